// Stand-in for the host platform: users and groups from the saved models.
package de.hybris.platform.servicelayer.user.impl;

import de.hybris.platform.core.model.user.PrincipalModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.model.impl.DefaultModelService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

/**
 * Finds saved users and groups by uid; the session user is "anonymous" until another is set.
 */
public class DefaultUserService implements UserService
{
	@Resource
	private DefaultModelService modelService;
	/**
	 * The current user is one field shared by every caller in this stub, unlike the platform,
	 * where each session holds its own current user.
	 */
	private volatile UserModel currentUser;

	/**
	 * @return the user set last, else the saved user "anonymous", else a new unsaved one
	 */
	@Override
	public UserModel getCurrentUser()
	{
		if (currentUser == null)
		{
			currentUser = find(UserModel.class, "anonymous");
			if (currentUser == null)
			{
				final UserModel anonymous = new UserModel();
				anonymous.setUid("anonymous");
				currentUser = anonymous;
			}
		}
		return currentUser;
	}

	@Override
	public void setCurrentUser(final UserModel user)
	{
		currentUser = user;
	}

	@Override
	public UserModel getUserForUID(final String uid)
	{
		return found(find(UserModel.class, uid), uid);
	}

	@Override
	public UserGroupModel getUserGroupForUID(final String uid)
	{
		return found(find(UserGroupModel.class, uid), uid);
	}

	@Override
	public boolean isMemberOfGroup(final UserModel user, final UserGroupModel group)
	{
		final Deque<PrincipalModel> open = new ArrayDeque<>();
		final Set<PrincipalModel> seen = new HashSet<>();
		open.add(user);
		while (!open.isEmpty())
		{
			for (final UserGroupModel parent : open.pop().getGroups())
			{
				if (parent == group || parent.getUid() != null && parent.getUid().equals(group.getUid()))
				{
					return true;
				}
				if (seen.add(parent))
				{
					open.add(parent);
				}
			}
		}
		return false;
	}

	private <T extends PrincipalModel> T find(final Class<T> type, final String uid)
	{
		return modelService.getSavedModels(type).stream().filter(principal -> Objects.equals(uid, principal.getUid())).findFirst()
				.orElse(null);
	}

	private static <T> T found(final T principal, final String uid)
	{
		if (principal == null)
		{
			throw new UnknownIdentifierException("No principal with uid " + uid);
		}
		return principal;
	}
}
