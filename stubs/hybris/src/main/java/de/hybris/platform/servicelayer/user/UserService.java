// Stand-in for the host platform: users, groups and the session user.
package de.hybris.platform.servicelayer.user;

import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;

/**
 * Users and user groups from the saved models, and the current session user.
 */
public interface UserService
{
	UserModel getCurrentUser();

	void setCurrentUser(UserModel user);

	/**
	 * @throws de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException when not saved
	 */
	UserModel getUserForUID(String uid);

	/**
	 * @throws de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException when not saved
	 */
	UserGroupModel getUserGroupForUID(String uid);

	/**
	 * @return true when the group is among the user's groups or their groups, transitively
	 */
	boolean isMemberOfGroup(UserModel user, UserGroupModel group);
}
