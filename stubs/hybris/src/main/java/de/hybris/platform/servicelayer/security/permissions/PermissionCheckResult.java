// Stand-in for the host platform: the outcome of a permission check.
package de.hybris.platform.servicelayer.security.permissions;

/**
 * Granted or denied.
 */
public class PermissionCheckResult
{
	private final boolean granted;

	public PermissionCheckResult(final boolean granted)
	{
		this.granted = granted;
	}

	public boolean isGranted()
	{
		return granted;
	}

	public boolean isDenied()
	{
		return !granted;
	}
}
