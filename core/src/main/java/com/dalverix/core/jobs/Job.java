/*
 * Plain data holder for a translation job as Dalverix reports it: its identity, name, description,
 * dates, target locale ids and status, with getters and setters that do no checks.
 */
package com.dalverix.core.jobs;

import java.util.Date;
import java.util.List;

/**
 * A translation job on Dalverix: a named group of files translated into its target locales.
 */
public class Job
{
	/**
	 * Job states as Dalverix names them.
	 */
	public enum State
	{
		/**
		 * Only these two states are named here, and jobStatus is a free string that this class
		 * never ties to the enum.
		 */
		AWAITING_AUTHORIZATION, IN_PROGRESS
	}

	private String uid;
	private String name;
	private String description;
	/**
	 * dueDate is kept as text, unlike jobDate, so it holds the due date in whatever form it is
	 * given.
	 */
	private String dueDate;
	private Date jobDate;
	private List<String> targetLocaleIds;
	private String jobStatus;

	public String getUid()
	{
		return uid;
	}

	public void setUid(final String uid)
	{
		this.uid = uid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public String getDueDate()
	{
		return dueDate;
	}

	public void setDueDate(final String dueDate)
	{
		this.dueDate = dueDate;
	}

	public Date getJobDate()
	{
		return jobDate;
	}

	public void setJobDate(final Date jobDate)
	{
		this.jobDate = jobDate;
	}

	public List<String> getTargetLocaleIds()
	{
		return targetLocaleIds;
	}

	public void setTargetLocaleIds(final List<String> targetLocaleIds)
	{
		this.targetLocaleIds = targetLocaleIds;
	}

	public String getJobStatus()
	{
		return jobStatus;
	}

	public void setJobStatus(final String jobStatus)
	{
		this.jobStatus = jobStatus;
	}
}
