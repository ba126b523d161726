// Stand-in for the host platform: codes of the type permissions.
package de.hybris.platform.servicelayer.security.permissions;

/**
 * Permission codes.
 */
public final class PermissionsConstants
{
	public static final String READ = "read";
	public static final String CHANGE = "change";

	private PermissionsConstants()
	{
	}
}
