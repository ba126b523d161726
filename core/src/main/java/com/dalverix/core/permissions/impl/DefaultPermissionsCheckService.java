/*
 * Answers permission questions for the current session user through platform services: group
 * membership comes from the user service, and type rights come from the permission checking
 * service, where both read and change must be granted.
 */
package com.dalverix.core.permissions.impl;

import com.dalverix.core.permissions.PermissionsCheckService;

import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.security.permissions.PermissionCheckingService;
import de.hybris.platform.servicelayer.security.permissions.PermissionsConstants;
import de.hybris.platform.servicelayer.type.TypeService;
import de.hybris.platform.servicelayer.user.UserService;

import javax.annotation.Resource;

/**
 * Translator group membership and type permissions of the current user.
 */
public class DefaultPermissionsCheckService implements PermissionsCheckService
{
	public static final String TRANSLATOR_GROUP = "translatorgroup";

	@Resource
	private UserService userService;
	@Resource
	private TypeService typeService;
	@Resource
	private PermissionCheckingService permissionCheckingService;

	@Override
	public boolean isMemberOfTranslationGroup()
	{
		try
		{
			return userService.isMemberOfGroup(userService.getCurrentUser(), userService.getUserGroupForUID(TRANSLATOR_GROUP));
		}
		catch (final UnknownIdentifierException e)
		{
			return false;
		}
	}

	@Override
	public boolean canReadAndChange(final Class<?> modelClass)
	{
		// The model class is first turned into the code of its composed type, so both overloads
		// share the same check.
		return canReadAndChange(typeService.getComposedTypeForClass(modelClass).getCode());
	}

	@Override
	public boolean canReadAndChange(final String typeCode)
	{
		// The && short-circuits, so when read is denied the change permission is never checked.
		return permissionCheckingService.checkTypePermission(typeCode, PermissionsConstants.READ).isGranted()
				&& permissionCheckingService.checkTypePermission(typeCode, PermissionsConstants.CHANGE).isGranted();
	}
}
