// Stand-in for the host platform: the outcome of one cron job run.
package de.hybris.platform.servicelayer.cronjob;

import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;

/**
 * Result and status of a job run.
 */
public class PerformResult
{
	private final CronJobResult result;
	private final CronJobStatus status;

	public PerformResult(final CronJobResult result, final CronJobStatus status)
	{
		this.result = result;
		this.status = status;
	}

	public CronJobResult getResult()
	{
		return result;
	}

	public CronJobStatus getStatus()
	{
		return status;
	}
}
