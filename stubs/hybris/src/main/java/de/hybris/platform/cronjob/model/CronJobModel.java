// Stand-in for the host platform: the model of a cron job.
package de.hybris.platform.cronjob.model;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.cronjob.enums.CronJobStatus;

/**
 * Generated-style model of type CronJob.
 */
public class CronJobModel extends ItemModel
{
	public static final String _TYPECODE = "CronJob";
	public static final String CODE = "code";
	public static final String STATUS = "status";

	public String getCode()
	{
		return getAttributeValue(CODE);
	}

	public void setCode(final String value)
	{
		setAttributeValue(CODE, value);
	}

	public CronJobStatus getStatus()
	{
		return getAttributeValue(STATUS);
	}

	public void setStatus(final CronJobStatus value)
	{
		setAttributeValue(STATUS, value);
	}
}
