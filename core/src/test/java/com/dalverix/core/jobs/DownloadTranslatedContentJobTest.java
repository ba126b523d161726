/*
 * Unit tests for DownloadTranslatedContentJob, with Mockito mocks injected into the job's service
 * fields. setUp returns a one-submission list for the IN_PROGRESS/COMPLETED query, grants every
 * permission check and supplies a mocked default config. The tests then check the returned status
 * and result and verify which SubmissionService methods were called.
 */
package com.dalverix.core.jobs;

import static org.mockito.Matchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.common.collect.ImmutableSet;
import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.log.LogService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.permissions.PermissionsCheckService;
import com.dalverix.core.submission.SubmissionService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.cronjob.enums.CronJobResult;
import de.hybris.platform.cronjob.enums.CronJobStatus;
import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.servicelayer.cronjob.PerformResult;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class DownloadTranslatedContentJobTest
{
	private static final Double TOTALLY = 100D;
	private CronJobModel cronJob = mock(CronJobModel.class);
	private SubmissionModel submission = mock(SubmissionModel.class);
	private List<SubmissionModel> submissions = new ArrayList<>();
	/**
	 * The stub in setUp matches the job's own ImmutableSet.of call because set equality compares
	 * elements, not instances. A set with other statuses would make the mock return an empty list
	 * instead.
	 */
	private Set<SubmissionStatus> inProgressStatus = ImmutableSet.of(SubmissionStatus.IN_PROGRESS, SubmissionStatus.COMPLETED);
	@InjectMocks
	private DownloadTranslatedContentJob job = new DownloadTranslatedContentJob();
	@Mock
	private SubmissionService submissionService;
	@Mock
	private LogService logService;
	@Mock
	private PermissionsCheckService permissionsCheckService;
	@Mock
	DalverixConfigService dalverixConfigService;
	@Mock
	private UserService userService;

	@Before
	public void setUp() throws DalverixConnectorException
	{
		submissions.add(submission);
		when(cronJob.getStatus()).thenReturn(CronJobStatus.FINISHED);
		// The job asks for the IN_PROGRESS and COMPLETED submissions.
		when(submissionService.getSubmissionsWithStatus(inProgressStatus)).thenReturn(submissions);
		// Both overloads of canReadAndChange are stubbed, one for the SubmissionModel class check
		// and one for each item type string. This lets perform reach synchronizeAllSubmissions.
		when(permissionsCheckService.canReadAndChange(any(Class.class))).thenReturn(true);
		when(permissionsCheckService.canReadAndChange(any(String.class))).thenReturn(true);
		// The mocked config returns null for getProjectId, so the job puts an empty project id
		// into the MDC instead of failing.
		when(dalverixConfigService.getDefaultConfig()).thenReturn(mock(DalverixConfig.class));
	}

	@Test
	public void shouldNotProcessEmptySubmissionsCollection()
	{
		// This overrides the setUp stub. With no submissions the job logs NO_SUBMISSIONS and still
		// reports FINISHED and SUCCESS.
		when(submissionService.getSubmissionsWithStatus(inProgressStatus)).thenReturn(Collections.EMPTY_LIST);

		PerformResult result = job.perform(cronJob);

		Assert.assertEquals("The job is NOT started when should be", CronJobStatus.FINISHED, result.getStatus());
		Assert.assertEquals("The job is NOT started when result is correct", CronJobResult.SUCCESS, result.getResult());
		verify(submissionService, never()).forceUpdateItemForSubmission(any(SubmissionModel.class));
	}

	@Test
	public void shouldProcessAllSubmissions()
	{
		PerformResult result = job.perform(cronJob);

		Assert.assertEquals("The job is NOT started when should be", CronJobStatus.FINISHED, result.getStatus());
		Assert.assertEquals("The job is NOT started when result is correct", CronJobResult.SUCCESS, result.getResult());
		// The verify matches by equals against the same one-element list returned by the stubbed
		// query.
		verify(submissionService).synchronizeAllSubmissions(submissions);
	}

}
