// Stand-in for the host platform: the results of a cron job run.
package de.hybris.platform.cronjob.enums;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Values of the enumeration type CronJobResult.
 */
public enum CronJobResult implements HybrisEnumValue
{
	SUCCESS, FAILURE, ERROR;

	@Override
	public String getCode()
	{
		return name();
	}

	@Override
	public String getType()
	{
		return "CronJobResult";
	}
}
