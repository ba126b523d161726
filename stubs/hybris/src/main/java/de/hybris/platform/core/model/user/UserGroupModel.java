// Stand-in for the host platform: the model of a user group.
package de.hybris.platform.core.model.user;

/**
 * Generated-style model of type UserGroup.
 */
public class UserGroupModel extends PrincipalModel
{
	public static final String _TYPECODE = "UserGroup";
}
