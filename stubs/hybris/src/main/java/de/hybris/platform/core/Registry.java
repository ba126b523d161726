// Stand-in for the host platform: the static access point to the application context and tenants.
package de.hybris.platform.core;

import org.springframework.context.ApplicationContext;

/**
 * Holds the application context (set by {@link RegistryContextSetter} when the stand-in XML loads)
 * and the tenant current in each thread; there is one tenant, "master".
 */
public final class Registry
{
	private static final Tenant MASTER = new Tenant("master");
	private static final ThreadLocal<Tenant> CURRENT = new ThreadLocal<>();
	private static volatile ApplicationContext applicationContext;

	private Registry()
	{
	}

	public static ApplicationContext getApplicationContext()
	{
		return applicationContext;
	}

	static void setApplicationContext(final ApplicationContext context)
	{
		applicationContext = context;
	}

	public static boolean hasCurrentTenant()
	{
		return CURRENT.get() != null;
	}

	/**
	 * @throws IllegalStateException when this thread has no tenant
	 */
	public static Tenant getCurrentTenant()
	{
		final Tenant tenant = CURRENT.get();
		if (tenant == null)
		{
			throw new IllegalStateException("no tenant is active in this thread");
		}
		return tenant;
	}

	/**
	 * Makes the master tenant current in this thread.
	 */
	public static Tenant activateMasterTenant()
	{
		setCurrentTenant(MASTER);
		return MASTER;
	}

	static void setCurrentTenant(final Tenant tenant)
	{
		if (tenant == null)
		{
			CURRENT.remove();
		}
		else
		{
			CURRENT.set(tenant);
		}
	}
}
