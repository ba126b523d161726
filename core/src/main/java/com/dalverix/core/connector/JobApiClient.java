package com.dalverix.core.connector;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.Job;

import java.util.List;

/**
 * Client of the Dalverix job API of the config's project.
 */
public interface JobApiClient
{
	/**
	 * Returns the jobs that are in any of the given states.
	 */
	List<Job> listJobsByState(DalverixConfig config, List<Job.State> states) throws DalverixConnectorException;

	/**
	 * Creates the job for the locales and returns its uid.
	 */
	String createJob(DalverixConfig config, List<String> localeIds, Job job) throws DalverixConnectorException;

	/**
	 * Reads the job with this uid.
	 */
	Job loadJob(DalverixConfig config, String jobUid) throws DalverixConnectorException;

	/**
	 * Writes the job's fields back under its uid.
	 */
	void updateJob(DalverixConfig config, Job job) throws DalverixConnectorException;

	/**
	 * Adds one locale to the job; a failure is only logged.
	 */
	void addLocaleToJob(DalverixConfig config, String jobUid, String localeId);

	/**
	 * Adds an uploaded file to the job for the given locales.
	 */
	void addFileToJob(DalverixConfig config, List<String> localeIds, String jobUid, String fileUri) throws DalverixConnectorException;

	/**
	 * Authorizes the job's content for translation.
	 */
	void authorizeJob(DalverixConfig config, String jobUid, String jobName) throws DalverixConnectorException;

	/**
	 * True when Dalverix has no pending file additions for the job; false also when it cannot be
	 * asked.
	 */
	boolean asyncProcessesCompleted(DalverixConfig config, String jobUid);
}
