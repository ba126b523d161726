// Stand-in for the host platform: a tenant (one data set of the host).
package de.hybris.platform.core;

/**
 * A tenant, known by its id.
 */
public class Tenant
{
	private final String tenantID;

	public Tenant(final String tenantID)
	{
		this.tenantID = tenantID;
	}

	public String getTenantID()
	{
		return tenantID;
	}
}
