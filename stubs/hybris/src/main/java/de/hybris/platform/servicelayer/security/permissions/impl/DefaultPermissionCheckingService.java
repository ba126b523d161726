// Stand-in for the host platform: type permissions, granted unless denied.
package de.hybris.platform.servicelayer.security.permissions.impl;

import de.hybris.platform.servicelayer.security.permissions.PermissionCheckResult;
import de.hybris.platform.servicelayer.security.permissions.PermissionCheckingService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

/**
 * Every type permission is granted to every user, except those denied through
 * {@link #denyTypePermission(String, String, String)}.
 */
public class DefaultPermissionCheckingService implements PermissionCheckingService
{
	private final Set<String> denied = ConcurrentHashMap.newKeySet();

	@Resource
	private UserService userService;

	@Override
	public PermissionCheckResult checkTypePermission(final String typeCode, final String permissionCode)
	{
		return new PermissionCheckResult(!denied.contains(key(userService.getCurrentUser().getUid(), typeCode, permissionCode)));
	}

	/**
	 * Denies the permission (e.g. "read", "change") on the type to the user with the uid.
	 */
	public void denyTypePermission(final String userUid, final String typeCode, final String permissionCode)
	{
		denied.add(key(userUid, typeCode, permissionCode));
	}

	private static String key(final String userUid, final String typeCode, final String permissionCode)
	{
		return userUid + "|" + typeCode + "|" + permissionCode;
	}
}
