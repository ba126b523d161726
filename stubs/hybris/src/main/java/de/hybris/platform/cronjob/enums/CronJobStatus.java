// Stand-in for the host platform: the states of a cron job.
package de.hybris.platform.cronjob.enums;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Values of the enumeration type CronJobStatus.
 */
public enum CronJobStatus implements HybrisEnumValue
{
	RUNNING, FINISHED, ABORTED;

	@Override
	public String getCode()
	{
		return name();
	}

	@Override
	public String getType()
	{
		return "CronJobStatus";
	}
}
