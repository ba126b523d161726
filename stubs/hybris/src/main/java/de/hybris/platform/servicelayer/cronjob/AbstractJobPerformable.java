// Stand-in for the host platform: the base of the code a cron job runs.
package de.hybris.platform.servicelayer.cronjob;

import de.hybris.platform.cronjob.model.CronJobModel;

/**
 * The work of a cron job; a host calls {@link #perform(CronJobModel)}.
 */
public abstract class AbstractJobPerformable<T extends CronJobModel>
{
	public abstract PerformResult perform(T cronJob);
}
