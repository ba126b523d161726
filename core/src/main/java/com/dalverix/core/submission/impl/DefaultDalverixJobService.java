/*
 * Carries out translation job operations against the job API. For each call, the API config is
 * taken from the submission adapter of the item passed in, and overloads that take a
 * DalverixConfig skip that lookup. Job creation, file attachment, update and authorization go
 * straight to the API, and create, update and authorize are logged through the log service.
 * addFilesToJob hands the whole upload-and-attach sequence to the BackgroundRunner and returns
 * without waiting. That runner then calls attachFileToJob, getJobStatus and createAuthorizeJob
 * through its injected job service.
 */
package com.dalverix.core.submission.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.JobApiClient;
import com.dalverix.core.connector.DalverixFileConnector;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.locale.SystemLocalesService;
import com.dalverix.core.log.LogService;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.core.submission.adapter.SubmissionAdapter;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class DefaultDalverixJobService implements DalverixJobService
{
	private static final Logger LOGGER = Logger.getLogger(DefaultDalverixJobService.class);
	/**
	 * These are message keys that LogService resolves, not literal log text. updateJob logs under
	 * JOB_FILE_ADD_ACTION.
	 */
	private static final String JOB_FILE_ADD_ACTION = "log.job.file.add.action";
	private static final String JOB_WAS_AUTHORIZED_ACTION = "log.job.was.authorized";
	private static final String JOB_CREATE_ACTION = "log.job.create.action";

	@Resource
	protected LogService logService;
	@Resource
	protected SystemLocalesService systemLocalesService;
	@Resource
	private SubmissionService submissionService;
	@Resource
	private DalverixFileConnector dalverixFileConnector;
	@Resource
	private SubmissionAdapterFactory submissionAdapterFactory;
	@Resource
	private JobApiClient jobApiClient;
	@Resource
	private CommonI18NService commonI18NService;
	@Resource
	private BackgroundRunner backgroundRunner;



	@Override
	public List<Job> getJobList(final ItemModel item, final List<Job.State> states) throws DalverixConnectorException
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);
		return jobApiClient.listJobsByState(dalverixConfig, states);
	}


	@Override
	public List<Job> getJobList(DalverixConfig dalverixConfig, final List<Job.State> states) throws DalverixConnectorException
	{
		return jobApiClient.listJobsByState(dalverixConfig, states);
	}

	@Override
	public void createAuthorizeJob(final ItemModel item, final String jobId, final Job job) throws DalverixConnectorException
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);
		// The job name is sent with the id on authorization and appears again in the log message.
		jobApiClient.authorizeJob(dalverixConfig, jobId, job.getName());
		logService.info(LOGGER, JOB_WAS_AUTHORIZED_ACTION, jobId, job.getName());
	}

	@Override
	public void addLocaleToJob(final ItemModel item, final Job job, final Collection<String> jobLocales,
			final List<LanguageModel> selectedLanguageModels)
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);
		final List<String> selectedLocales = dalverixConfig.languageModelsToDalverixLocales(selectedLanguageModels);

		// Only locales absent from jobLocales are added, with one API call each. jobLocales is not
		// updated along the way, so a locale listed twice in the selection is sent twice.
		selectedLocales.stream().filter(locale -> !jobLocales.contains(locale))
				.forEach(locale -> jobApiClient.addLocaleToJob(dalverixConfig, job.getUid(), locale));

	}

	@Override
	public void updateJob(final ItemModel item, final Job job) throws DalverixConnectorException
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);

		jobApiClient.updateJob(dalverixConfig, job);

		logService.info(LOGGER, JOB_FILE_ADD_ACTION, job.getUid(), job.getName());
	}

	@Override
	public List<LanguageModel> getJobsLanguage(final ItemModel item, final Job job)
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);

		// Maps the job's target locale ids back to platform languages through the item's config.
		return dalverixConfig.dalverixLocalesToLanguageModels(job.getTargetLocaleIds());
	}

	@Override
	public Job.State getJobStatus(final ItemModel item, final String jobUid) throws DalverixConnectorException
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);

		// The status string of the loaded job must match a Job.State constant name exactly.
		// Otherwise valueOf throws IllegalArgumentException, for example for a lowercase value.
		return Job.State.valueOf(jobApiClient.loadJob(dalverixConfig, jobUid).getJobStatus());
	}

	@Override
	public Job loadFullJob(final ItemModel item, Job job) throws DalverixConnectorException, ParseException
	{
		final DalverixConfig dalverixConfig = getConfigByItem(item);

		// Only the uid of the passed job is used. The returned object is the one freshly loaded
		// from the API, with jobDate filled in when a due date is present.
		job = jobApiClient.loadJob(dalverixConfig, job.getUid());

		// A null or empty due date leaves jobDate unset instead of failing the parse.
		if (!StringUtils.isEmpty(job.getDueDate()))
		{
			// The trailing 'Z' means UTC, so the parser reads the timestamp in UTC. A value without
			// the trailing Z throws ParseException.
			final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			parser.setTimeZone(TimeZone.getTimeZone("UTC"));
			job.setJobDate(parser.parse(job.getDueDate()));
		}
		return job;
	}

	@Override
	public Job loadFullJob(final DalverixConfig dalverixConfig, Job job) throws DalverixConnectorException, ParseException
	{

		job = jobApiClient.loadJob(dalverixConfig, job.getUid());

		if (!StringUtils.isEmpty(job.getDueDate()))
		{
			// A new parser is created on each call because SimpleDateFormat holds mutable state
			// and cannot be shared across threads. The format and UTC handling match the
			// item-based overload.
			final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			parser.setTimeZone(TimeZone.getTimeZone("UTC"));
			job.setJobDate(parser.parse(job.getDueDate()));
		}
		return job;
	}

	@Override
	public void attachFileToJob(final String jobId, final ItemModel item, final List<LanguageModel> targetLocales)
			throws DalverixConnectorException
	{
		final SubmissionAdapter submissionAdapter = submissionAdapterFactory.getAdapterFor(item);
		final DalverixConfig dalverixConfig = submissionAdapter.getApplicableConfig();
		// The URI of the item's file is fetched, or created if needed, before the file is attached
		// to the job for the mapped locales.
		final String fileUri = submissionService.getOrCreateFileUri(submissionAdapter);

		final List<String> dalverixLocales = dalverixConfig.languageModelsToDalverixLocales(targetLocales);
		jobApiClient.addFileToJob(dalverixConfig, dalverixLocales, jobId, fileUri);
	}

	@Override
	public String createJob(final ItemModel item, final Job newJob, final List<LanguageModel> targetLocales)
			throws DalverixConnectorException
	{
		final SubmissionAdapter submissionAdapter = submissionAdapterFactory.getAdapterFor(item);
		final DalverixConfig dalverixConfig = submissionAdapter.getApplicableConfig();

		final List<String> dalverixLocales = dalverixConfig.languageModelsToDalverixLocales(targetLocales);
		// The job is created for all target locales at once. The returned id is what the later
		// attach, status and authorize calls take.
		final String jobId = jobApiClient.createJob(dalverixConfig, dalverixLocales, newJob);

		logService.info(LOGGER, JOB_CREATE_ACTION, jobId, newJob.getName(), newJob.getDescription(),
				systemLocalesService.languageModelsToString(targetLocales));

		return jobId;
	}
	@Override
	public void addFilesToJob(final Job newJob, final Set<ItemModel> selectedObjects, final List<LanguageModel> selectedLanguages,
			final boolean authorize, final String jobId) throws DalverixConnectorException, InterruptedException, MultiThreadUploadFilesException
	{
		// The work is queued on the runner's single flow thread. This returns before any file is
		// uploaded, so callers see none of the flow's errors.
		backgroundRunner.addFilesToJobInBackgroud(newJob, selectedObjects, selectedLanguages, authorize,jobId);
	}
	

	
	private DalverixConfig getConfigByItem(final ItemModel item)
	{
		// Every item-based method goes through here, so the item's adapter decides which config
		// each API call uses.
		final SubmissionAdapter submissionAdapter = submissionAdapterFactory.getAdapterFor(item);
		return submissionAdapter.getApplicableConfig();
	}
}
