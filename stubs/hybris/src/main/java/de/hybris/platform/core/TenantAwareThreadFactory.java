// Stand-in for the host platform: creates threads that run with a given tenant.
package de.hybris.platform.core;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory whose threads have the tenant current while they run. The threads are daemons, so
 * they do not keep the JVM alive.
 */
public class TenantAwareThreadFactory implements ThreadFactory
{
	private final Tenant tenant;

	public TenantAwareThreadFactory(final Tenant tenant)
	{
		this.tenant = tenant;
	}

	@Override
	public Thread newThread(final Runnable runnable)
	{
		final Thread thread = new Thread(() -> {
			Registry.setCurrentTenant(tenant);
			try
			{
				runnable.run();
			}
			finally
			{
				Registry.setCurrentTenant(null);
			}
		});
		thread.setDaemon(true);
		return thread;
	}
}
