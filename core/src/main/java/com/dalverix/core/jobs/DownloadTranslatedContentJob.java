/*
 * A cron job that loads every submission with status IN_PROGRESS or COMPLETED and hands the whole
 * collection to submissionService.synchronizeAllSubmissions. It runs under the current user's
 * permissions. Without read and change rights on SubmissionModel, it only logs a warning and syncs
 * nothing. A missing right on a single submission's item type only adds a warning. All log
 * messages go through LogService as message keys with arguments.
 */
package com.dalverix.core.jobs;

import com.google.common.collect.ImmutableSet;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.log.LogService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.permissions.PermissionsCheckService;
import com.dalverix.core.submission.SubmissionService;

import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;
import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.servicelayer.cronjob.AbstractJobPerformable;
import de.hybris.platform.servicelayer.cronjob.PerformResult;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.Collection;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.slf4j.MDC;

public class DownloadTranslatedContentJob extends AbstractJobPerformable<CronJobModel>
{
	private static final Logger LOGGER = Logger.getLogger(DownloadTranslatedContentJob.class);

	/**
	 * These are message keys that LogService resolves, not literal log text, so renaming one needs
	 * a matching message entry.
	 */
	private static final String END_OF_WORK = "log.job.end";
	private static final String STARTING_JOB = "log.job.start";
	private static final String NO_SUBMISSIONS = "log.submission.no_submissions_in_progress";
	private static final String SUBMISSIONS_TO_PROCESS = "log.submission.some_submissions_in_progress";
	private static final String NO_SUBMISSION_PERMISSIONS = "log.submission.no_submission_permissions";
	private static final String NO_ITEM_PERMISSIONS = "log.submission.no_item_permissions";

	@Resource
	private LogService logService;
	@Resource
	private SubmissionService submissionService;
	@Resource
	private PermissionsCheckService permissionsCheckService;
	@Resource
	private UserService userService;
	@Resource
	private DalverixConfigService dalverixConfigService;

	@Override
	public PerformResult perform(CronJobModel cronJob)
	{
		// The project id is put into the MDC for every log line of this run and removed when the
		// block exits, even on an exception. The log4j MDC refuses null, so a missing id goes in empty.
		try (MDC.MDCCloseable projectId = MDC.putCloseable("projectId",
				StringUtils.defaultString(dalverixConfigService.getDefaultConfig().getProjectId())))
		{
			logService.info(LOGGER, STARTING_JOB);
			// This type-level check guards the query and sync. When it fails, the job still ends
			// with SUCCESS, so a user without rights sees only the warning.
			if (permissionsCheckService.canReadAndChange(SubmissionModel.class))
			{
				final Collection<SubmissionModel> submissions = submissionService.getSubmissionsWithStatus(
						ImmutableSet.of(SubmissionStatus.IN_PROGRESS, SubmissionStatus.COMPLETED));
				logInfoMessages(submissions);
				for (SubmissionModel submission : submissions)
				{
					// This check only warns. The submission stays in the collection and is still
					// passed to synchronizeAllSubmissions below.
					if (!permissionsCheckService.canReadAndChange(submission.getSubmissionItemType()))
					{
						logService.warn(LOGGER, NO_ITEM_PERMISSIONS, userService.getCurrentUser().getUid(), submission.getFileUri());
					}
				}
				// The full collection is passed, including an empty one.
				submissionService.synchronizeAllSubmissions(submissions);
			}
			else
			{
				logService.warn(LOGGER, NO_SUBMISSION_PERMISSIONS, userService.getCurrentUser().getUid());
			}
			logService.info(LOGGER, END_OF_WORK);
			// Any exception from the services propagates out of perform once the MDC entry is
			// removed. No FAILURE result is built anywhere in this method.
			return new PerformResult(CronJobResult.SUCCESS, CronJobStatus.FINISHED);
		}
	}

	/**
	 * CollectionUtils.isEmpty treats null like empty and logs NO_SUBMISSIONS. Otherwise the size
	 * is the argument, so three submissions log SUBMISSIONS_TO_PROCESS with 3.
	 */
	private void logInfoMessages(Collection<SubmissionModel> submissions)
	{
		if (CollectionUtils.isEmpty(submissions))
		{
			logService.info(LOGGER, NO_SUBMISSIONS);
		}
		else
		{
			logService.info(LOGGER, SUBMISSIONS_TO_PROCESS, submissions.size());
		}
	}

}
