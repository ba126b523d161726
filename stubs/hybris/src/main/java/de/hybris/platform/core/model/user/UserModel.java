// Stand-in for the host platform: the model of a user.
package de.hybris.platform.core.model.user;

/**
 * Generated-style model of type User.
 */
public class UserModel extends PrincipalModel
{
	public static final String _TYPECODE = "User";
}
