/*
 * Maps each job operation to a JSON call under the project's jobs path, all through sendJson.
 * Create and update share jobBody, which carries only name, description and dueDate; create adds
 * the target locales and returns the uid from the answer. addLocaleToJob and
 * asyncProcessesCompleted turn a connector failure into a log entry (and false), while every other
 * call lets DalverixConnectorException reach the caller.
 */
package com.dalverix.core.connector.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.JobApiClient;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.Job;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * Job API client over HTTP; job JSON is read into {@link Job} (its jobDate is never sent).
 */
public class DefaultJobApiClient extends AbstractDalverixClient implements JobApiClient
{
	private static final Logger LOGGER = Logger.getLogger(DefaultJobApiClient.class);

	@Override
	public List<Job> listJobsByState(final DalverixConfig config, final List<Job.State> states) throws DalverixConnectorException
	{
		// The names are joined before encoding, so the comma itself becomes %2C and all states
		// travel in one query value; an empty list sends an empty value.
		final String query = encode(states.stream().map(Job.State::name).collect(Collectors.joining(",")));
		return sendJson(config, "GET", "jobs?states=" + query, null,
				MAPPER.getTypeFactory().constructCollectionType(List.class, Job.class));
	}

	@Override
	public String createJob(final DalverixConfig config, final List<String> localeIds, final Job job) throws DalverixConnectorException
	{
		// jobBody builds a new map on each call, so adding targetLocaleIds here leaves the body
		// built for updateJob untouched.
		final Map<String, Object> body = jobBody(job);
		body.put("targetLocaleIds", localeIds);
		final Job created = sendJson(config, "POST", "jobs", body, MAPPER.constructType(Job.class));
		return created.getUid();
	}

	@Override
	public Job loadJob(final DalverixConfig config, final String jobUid) throws DalverixConnectorException
	{
		return sendJson(config, "GET", "jobs/" + encode(jobUid), null, MAPPER.constructType(Job.class));
	}

	@Override
	public void updateJob(final DalverixConfig config, final Job job) throws DalverixConnectorException
	{
		// The uid goes only into the path, and the answer is not parsed because the type is null.
		sendJson(config, "PUT", "jobs/" + encode(job.getUid()), jobBody(job), null);
	}

	@Override
	public void addLocaleToJob(final DalverixConfig config, final String jobUid, final String localeId)
	{
		try
		{
			sendJson(config, "POST", "jobs/" + encode(jobUid) + "/locales/" + encode(localeId), null, null);
		}
		catch (final DalverixConnectorException e)
		{
			// The failure ends here: callers get no sign that the locale was not added.
			LOGGER.error("Unable to add locale " + localeId + " to job " + jobUid, e);
		}
	}

	@Override
	public void addFileToJob(final DalverixConfig config, final List<String> localeIds, final String jobUid, final String fileUri)
			throws DalverixConnectorException
	{
		final Map<String, Object> body = new LinkedHashMap<>();
		body.put("fileUri", fileUri);
		body.put("targetLocaleIds", localeIds);
		sendJson(config, "POST", "jobs/" + encode(jobUid) + "/files", body, null);
	}

	@Override
	public void authorizeJob(final DalverixConfig config, final String jobUid, final String jobName) throws DalverixConnectorException
	{
		sendJson(config, "POST", "jobs/" + encode(jobUid) + "/authorize", null, null);
	}

	@Override
	public boolean asyncProcessesCompleted(final DalverixConfig config, final String jobUid)
	{
		try
		{
			final Map<String, Object> answer = sendJson(config, "GET", "jobs/" + encode(jobUid) + "/processes", null,
					MAPPER.constructType(Map.class));
			// Only a JSON boolean true counts; a missing key or the string "true" gives false.
			return Boolean.TRUE.equals(answer.get("completed"));
		}
		catch (final DalverixConnectorException e)
		{
			LOGGER.error("Unable to check the processes of job " + jobUid, e);
			return false;
		}
	}

	/**
	 * Null fields stay in the map, so they reach Dalverix as JSON nulls.
	 */
	private static Map<String, Object> jobBody(final Job job)
	{
		final Map<String, Object> body = new LinkedHashMap<>();
		body.put("name", job.getName());
		body.put("description", job.getDescription());
		body.put("dueDate", job.getDueDate());
		return body;
	}
}
