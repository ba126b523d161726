// Stand-in for the host platform: permission checks for the session user.
package de.hybris.platform.servicelayer.security.permissions;

/**
 * Checks type permissions of the current user.
 */
public interface PermissionCheckingService
{
	PermissionCheckResult checkTypePermission(String typeCode, String permissionCode);
}
