/*
 * Runs the add-files-to-job work away from the caller's thread and waits on completion checks with
 * a ten-minute limit. addFilesToJobInBackgroud queues an AddFilesFlow on a single-thread executor,
 * so flows run one at a time in the order they were queued. Each flow uploads every selected item,
 * waits on fileUploadCompleted, and then attaches the file to the job. When authorization is
 * requested, it also polls the job API through asyncProcessesCompleted before authorizing. Both
 * waits block the flow thread while a task runs on the shared ten-thread pool, and shutdown stops
 * both executors.
 */
package com.dalverix.core.submission.impl;

import com.google.common.collect.ImmutableList;
import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.JobApiClient;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.core.submission.adapter.SubmissionAdapter;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.Registry;
import de.hybris.platform.core.Tenant;
import de.hybris.platform.core.TenantAwareThreadFactory;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class BackgroundRunner
{
	@Resource
	protected DalverixJobService dalverixJobService;
	private static final Logger LOGGER = Logger.getLogger(BackgroundRunner.class);
	@Resource
	private SubmissionAdapterFactory submissionAdapterFactory;
	@Resource
	private JobApiClient jobApiClient;
	
	/**
	 * Both completion checks share this pool, and each invokeAny call holds one of its ten threads
	 * for up to ten minutes.
	 */
	private final ExecutorService executorService = Executors.newFixedThreadPool(10);
	
	/**
	 * getActiveTenant runs when the runner is constructed. The flow thread therefore comes from a
	 * factory given the tenant that was current at that moment, or the master tenant if none was.
	 */
	private ExecutorService uploadExecutor = Executors.newSingleThreadExecutor(new TenantAwareThreadFactory(getActiveTenant()));
	
	/**
	 * Stops both thread pools when the runner bean is destroyed; running checks and flows are
	 * interrupted.
	 */
	@PreDestroy
	public void shutdown()
	{
		executorService.shutdownNow();
		uploadExecutor.shutdownNow();
	}
	
	public void addFilesToJobInBackgroud(final Job newJob, final Set<ItemModel> selectedObjects, final List<LanguageModel> selectedLanguages, final boolean authorize,final String jobId)
			throws DalverixConnectorException, InterruptedException, MultiThreadUploadFilesException
	{
		// Returns as soon as the flow is queued, and nothing the flow throws reaches this caller.
		uploadExecutor.execute(new AddFilesFlow(newJob, selectedObjects, selectedLanguages, authorize,jobId));
	}
	
	
	
	/**
	 * Polls the job API once per second until it reports all async processes done. An interrupt,
	 * such as the cancel at the 10-minute invokeAny timeout, is logged and ends the polling.
	 */
	private static final class AsyncProcessesCompletenessChecker implements Callable<Void>
	{
		private static final long WAIT_PERIOD = 1000L;
		
		private final JobApiClient jobApiClient;
		private final String jobUid;
		private final DalverixConfig dalverixConfig;
		
		public AsyncProcessesCompletenessChecker(final JobApiClient jobApiClient, final String jobUid, final DalverixConfig dalverixConfig)
		{
			this.jobApiClient = jobApiClient;
			this.jobUid = jobUid;
			this.dalverixConfig = dalverixConfig;
			
		}
		
		@Override
		public Void call() throws InterruptedException
		{
			// Asks the API again after each one-second sleep. The loop ends only when the API
			// reports completion, on an interrupt, or when the client throws.
			while (!jobApiClient.asyncProcessesCompleted(dalverixConfig, jobUid))
			{
				try
				{
					Thread.sleep(WAIT_PERIOD);
				}
				catch (final InterruptedException e)
				{
					LOGGER.error("Error during checking asynchronous processes completeness jobUid =  "+ jobUid, e);
					throw e;
				}
			}
			return null;
		}
	}
	private  Tenant getActiveTenant()
	{
		// Activates the master tenant when the calling thread has no current tenant.
		return Registry.hasCurrentTenant() ? Registry.getCurrentTenant() : Registry.activateMasterTenant();
	}

	class AddFilesFlow implements Runnable
	{
		private final Job newJob;
		private final Set<ItemModel> selectedObjects;
		private final List<LanguageModel> selectedLanguages;
		private final boolean authorize;
		private final String jobId;

		AddFilesFlow(final Job newJob, final Set<ItemModel> selectedObjects, final List<LanguageModel> selectedLanguages, final boolean authorize,final String jobId)
		{
			this.newJob = newJob;
			this.selectedObjects = selectedObjects;
			this.selectedLanguages = selectedLanguages;
			this.authorize = authorize;
			this.jobId = jobId;
		}


		@Override
		public void run()
		{
			try
			{
				// Items are handled one after another in the set's iteration order. An item is
				// attached only if its check in fileUploadCompleted finishes within the time
				// limit.
				for (final ItemModel itemModel : selectedObjects)
				{
						// The submission service is looked up from the application context by bean
						// name on every pass.
						final SubmissionService submissionService = Registry.getApplicationContext().getBean(
								"defaultSubmissionService", DefaultSubmissionService.class);
						
						if(!StringUtils.isEmpty(itemModel.toString())){
							
							submissionService.tryUploadItem(itemModel, selectedLanguages);
							if(fileUploadCompleted(itemModel,submissionService)){
								dalverixJobService.attachFileToJob(jobId, itemModel, selectedLanguages);
							}
						}
				}
				// The first item of the set stands in for the whole job when the config for status
				// and authorization is chosen. It is null when the set is empty.
				final ItemModel item = CollectionUtils.isEmpty(selectedObjects) ? null : selectedObjects.iterator().next();
				// The conditions short-circuit, so the polling of up to ten minutes runs only when
				// authorization was requested and items exist.
				if (authorize && !CollectionUtils.isEmpty(selectedObjects) && asyncProcessesCompleted(item, jobId))
				{
					final Job.State jobStatus = dalverixJobService.getJobStatus(item, jobId);

					// The job is authorized only if the API reports it as awaiting authorization.
					// Any other state is logged and the job is left as it is.
					if (Job.State.AWAITING_AUTHORIZATION == jobStatus)
					{
						dalverixJobService.createAuthorizeJob(item, jobId, newJob);
					}
					else
					{
						LOGGER.warn("Unexpected job status translationJonbUid=" + jobId + ", status=" + jobStatus);
					}
				}
			}
			catch (final DalverixConnectorException e)
			{
				LOGGER.error("Error during adding files to job jobUid = " + jobId, e);
			}
		}
	}
	
	public boolean fileUploadCompleted(final ItemModel item, final SubmissionService submissionService)
	{
		// Submits a CheckStatusWorker for the item and service to the shared pool and turns the
		// outcome into a boolean.
		final CheckStatusWorker completenessChecker = new CheckStatusWorker(item, submissionService);
		try
		{
			getActiveTenant();
			
			// With a single task, invokeAny returns once that task finishes normally. A task
			// exception, a timeout after ten minutes or an interrupt of the waiting thread all
			// land in the catch and give false.
			executorService.invokeAny(ImmutableList.of(completenessChecker), 10L, TimeUnit.MINUTES);
			return true;
		}
		catch (final InterruptedException | ExecutionException | TimeoutException e)
		{
			LOGGER.error("Got error during asynchronous processes completeness check", e);
			return false;
		}
	}
	
	/**
	 * Checks if all asynchronous operations during translation job creation are completed according to dalverix API.
	 * If there's any error during checking - returns false.
	 *
	 * @return true if all async operations completed. False - if not. Also false if any error occurs.
	 */
	public boolean asyncProcessesCompleted(final ItemModel item, final String jobUid)
	{
		// The API config used for polling comes from the adapter for the given item.
		final SubmissionAdapter submissionAdapter = submissionAdapterFactory.getAdapterFor(item);
		final DalverixConfig dalverixConfig = submissionAdapter.getApplicableConfig();
		final AsyncProcessesCompletenessChecker completenessChecker = new AsyncProcessesCompletenessChecker(jobApiClient, jobUid,dalverixConfig);
		
		try
		{
			getActiveTenant();
			
			executorService.invokeAny(ImmutableList.of(completenessChecker), 10L, TimeUnit.MINUTES);
			return true;
		}
		catch (final InterruptedException | ExecutionException | TimeoutException e)
		{
			LOGGER.error("Got error during asynchronous processes completeness check", e);
			return false;
		}
	}
}
