/*
 * Drives submission upload, job handling, background checks, the download job and the track
 * service through the beans from DalverixCoreTestBase. The tests check both the stored
 * SubmissionModel fields and the files held on the Dalverix server. Translated text comes back
 * prefixed with the Dalverix locale, for example "[de-DE] Shirt", which is how the assertions tell
 * applied translations apart. Background work is awaited by polling with sleeps. The later tests
 * cover error paths: empty items, locked pages, HTTP errors, a stopped server and a denied
 * permission.
 */
package com.dalverix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.DalverixFileConnector;
import com.dalverix.core.connector.JobApiClient;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.enums.RetrievalType;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.jobs.DownloadTranslatedContentJob;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.core.submission.SubmissionTrackService;
import com.dalverix.core.submission.impl.BackgroundRunner;
import com.dalverix.core.submission.impl.CheckStatusWorker;

import de.hybris.platform.catalog.model.CatalogModel;
import de.hybris.platform.classification.ClassificationService;
import de.hybris.platform.classification.features.LocalizedFeature;
import de.hybris.platform.cms2.model.contents.components.CMSLinkComponentModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.enumeration.EnumerationService;
import de.hybris.platform.servicelayer.security.permissions.impl.DefaultPermissionCheckingService;

import java.io.StringWriter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * The jobs of the core extension from their real start, on the stand-in host against the
 * replacement Dalverix server, then the error paths they rest on.
 */
public class DalverixCoreJobsTest extends DalverixCoreTestBase
{
	@Test
	public void uploadKeepsOneSubmissionPerTargetLanguageAndSendsTheConverterXml() throws Exception
	{
		final SubmissionService submissionService = bean("submissionService");
		final ProductModel product = product("P1");
		final ContentPageModel page = page("home");
		final CatalogModel catalog = catalog();
		// The product is uploaded twice, so its two rows are reused: 3 distinct items times 2
		// languages gives 6 IN_PROGRESS submissions, not 8.
		for (final ItemModel item : List.of(product, page, catalog, product))
		{
			submissionService.tryUploadItem(item, List.of(de, fr));
		}

		assertEquals(6, submissionService.getSubmissionsWithStatus(Set.of(SubmissionStatus.IN_PROGRESS)).size());
		final SubmissionModel productDe = submission(product, "de");
		// Arrays.asList accepts null elements, so an unset field fails the comparison instead of
		// throwing. The URI is the adapter base plus ".xml", and progress starts at 0.
		assertEquals(Arrays.asList("product/P1_" + product.getPk() + ".xml", 4, 0D, "en", "Product", "Shirt", "P1", "Staged", translator),
				Arrays.asList(productDe.getFileUri(), productDe.getWordsCount(), productDe.getProgress(), productDe.getSourceLocale(),
						productDe.getSubmissionItemType(), productDe.getSubmissionItemName(), productDe.getSubmissionItemIdentifier(),
						productDe.getSubmissionItemCatalogVersion(), productDe.getSubmitter()));
		assertNotNull(productDe.getSubmittedTime());
		// (?s) lets .* cross line breaks, so each pattern checks the order of elements across the
		// whole multi-line XML.
		assertTrue(serverFile(product).matches("(?s).*<product pk=.*\\[de-DE] Shirt.*<feature.*\\[de-DE] Red.*"));
		assertTrue(serverFile(page).matches("(?s).*<page pk=.*\\[de-DE] Welcome.*<cmsItem.*\\[de-DE] Contact us.*"));
		assertTrue(serverFile(catalog).matches("(?s).*<item pk=.*\\[de-DE] Clothes.*"));
		assertEquals(32, config.getCallbackToken().length());
	}

	@Test
	public void jobServiceManagesJobsAndAddsFilesInTheBackground() throws Exception
	{
		final DalverixJobService jobService = bean("dalverixJobService");
		final ProductModel product = product("P1");
		final Job job = new Job();
		job.setDueDate("2030-01-02T03:04:05Z");
		// createJob returns the uid under which every later call finds the job.
		job.setUid(jobService.createJob(product, job, List.of(de)));
		assertEquals(job.getUid(), jobService.getJobList(product, List.of(Job.State.AWAITING_AUTHORIZATION)).get(0).getUid());
		final Job loaded = jobService.loadFullJob(product, job);
		// The due date is an ISO-8601 UTC string and must load back as the same instant.
		assertEquals(Date.from(Instant.parse(job.getDueDate())), loaded.getJobDate());

		loaded.setName("Summer");
		jobService.updateJob(product, loaded);
		jobService.addLocaleToJob(product, loaded, loaded.getTargetLocaleIds(), List.of(de, fr));
		final Job updated = jobService.loadFullJob(product, job);
		assertEquals("Summer", updated.getName());
		assertEquals(List.of(de, fr), jobService.getJobsLanguage(product, updated));

		// Files are added in the background. The loop polls the job status up to 100 times at 100
		// ms, about 10 s, before the file is checked.
		jobService.addFilesToJob(updated, Set.of(product), List.of(de, fr), true, job.getUid());
		for (int i = 0; i < 100 && jobService.getJobStatus(product, job.getUid()) != Job.State.IN_PROGRESS; i++)
		{
			Thread.sleep(100);
		}
		assertEquals(100D, this.<DalverixFileConnector> bean("dalverixFileConnector")
				.getFileStatus(dalverixConfig(), submission(product, "fr").getFileUri(), "fr-FR").getCompletedPercent(), 0D);
	}

	@Test
	public void backgroundFlowLogsConnectorFailuresAndAnInterruptedCheckStops() throws Exception
	{
		final StringWriter lines = new StringWriter();
		final WriterAppender appender = new WriterAppender(new SimpleLayout(), lines);
		Logger.getLogger(BackgroundRunner.class).addAppender(appender);
		final ProductModel product = product("P1");
		// Uid "unknown" leads the server to answer 404. The loop waits up to about 10 s for
		// BackgroundRunner to log that.
		this.<DalverixJobService> bean("dalverixJobService").addFilesToJob(new Job(), Set.of(product), List.of(de), true, "unknown");
		for (int i = 0; i < 100 && !lines.toString().contains("Dalverix answered 404"); i++)
		{
			Thread.sleep(100);
		}
		Logger.getLogger(BackgroundRunner.class).removeAppender(appender);
		// The appender is removed before the assertion so later logging does not reach this
		// writer; the first line logged must be the error.
		assertTrue(lines.toString().startsWith("ERROR - Error during adding files to job jobUid = unknown"));

		final BackgroundRunner runner = bean("backgroundRunner");
		// asyncProcessesCompleted blocks, so it runs on its own thread. After an interrupt at 300
		// ms and a further second, no thread may still show an AsyncProcessesCompletenessChecker
		// frame.
		final Thread caller = new Thread(() -> runner.asyncProcessesCompleted(product, "unknown"));
		caller.start();
		Thread.sleep(300);
		caller.interrupt();
		caller.join();
		Thread.sleep(1000);
		assertFalse(Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.anyMatch(frame -> frame.getClassName().endsWith("AsyncProcessesCompletenessChecker")));
	}

	@Test
	public void loadedJobReadsItsDueDateAsUtcWhateverTheHostZone() throws Exception
	{
		final TimeZone hostZone = TimeZone.getDefault();
		// Berlin is ahead of UTC, so reading the due date in the host zone would shift it by hours
		// and fail both asserts. finally restores the JVM-wide default.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try
		{
			final DalverixJobService jobService = bean("dalverixJobService");
			final ProductModel product = product("P1");
			final Job job = new Job();
			job.setDueDate("2031-05-06T07:08:09Z");
			job.setUid(jobService.createJob(product, job, List.of(de)));
			final Date due = Date.from(Instant.parse("2031-05-06T07:08:09Z"));
			assertEquals(due, jobService.loadFullJob(product, job).getJobDate());
			// Loading by item and loading by config must give the same date.
			assertEquals(due, jobService.loadFullJob(dalverixConfig(), job).getJobDate());
		}
		finally
		{
			TimeZone.setDefault(hostZone);
		}
	}

	@Test
	public void downloadJobAppliesCompletedTranslationsAndForcedUpdateAppliesAtOnce() throws Exception
	{
		final SubmissionService submissionService = bean("submissionService");
		final ProductModel product = product("P1");
		final ContentPageModel page = page("home");
		final ContentPageModel lockedPage = page("locked");
		// A page locked by any user is refused when translations are applied; the job stores that
		// as FAILED with the lock message.
		lockedPage.setLockedBy(new UserModel());
		final CatalogModel catalog = catalog();
		for (final ItemModel item : List.of(product, page, lockedPage, catalog))
		{
			submissionService.tryUploadItem(item, List.of(de, fr));
		}
		// After authorizeGerman the job applies the de files only; fr stays IN_PROGRESS, as
		// asserted below.
		authorizeGerman(product, page, lockedPage, catalog);
		this.<DownloadTranslatedContentJob> bean("downloadTranslatedContentJob").perform(new CronJobModel());

		final LocalizedFeature color = (LocalizedFeature) this.<ClassificationService> bean("classificationService")
				.getFeatures(product).getFeatureByCode("color");
		final CMSLinkComponentModel link = (CMSLinkComponentModel) page.getContentSlots().get(0).getContentSlot().getCmsComponents()
				.get(0);
		// One list comparison covers product name and description, a classification feature value,
		// a page title, a CMS link name and a catalog name.
		assertEquals(List.of("[de-DE] Shirt", "[de-DE] Soft cotton", "[de-DE] Red", "[de-DE] Welcome", "[de-DE] Contact us",
				"[de-DE] Clothes"), List.of(product.getName(Locale.GERMAN), product.getDescription(Locale.GERMAN),
						color.getValues(Locale.GERMAN).get(0).getValue(), page.getTitle(Locale.GERMAN), link.getLinkName(Locale.GERMAN),
						catalog.getName(Locale.GERMAN)));
		final SubmissionModel productDe = submission(product, "de");
		assertEquals(SubmissionStatus.COMPLETED, productDe.getStatus());
		assertEquals(100D, productDe.getProgress(), 0D);
		assertNotNull(productDe.getAppliedTime());
		assertNull(lockedPage.getTitle(Locale.GERMAN));
		assertEquals(SubmissionStatus.FAILED, submission(lockedPage, "de").getStatus());
		assertEquals("Page is locked by another user", submission(lockedPage, "de").getLastError());
		assertEquals(SubmissionStatus.IN_PROGRESS, submission(catalog, "fr").getStatus());
		assertNull(catalog.getName(Locale.FRENCH));

		// PENDING retrieval lets the unfinished fr file be downloaded, and
		// forceUpdateItemForSubmission applies it without checking progress.
		config.setRetrievalType(RetrievalType.PENDING);
		submissionService.forceUpdateItemForSubmission(submission(catalog, "fr"));
		assertEquals("[fr-FR] Clothes", catalog.getName(Locale.FRENCH));
		assertNotNull(submission(catalog, "fr").getAppliedTime());
	}

	@Test
	public void trackServiceTellsTheStatePerTargetLanguage()
	{
		final SubmissionTrackService trackService = bean("submissionTrackService");
		final ProductModel product = product("P1");
		// With no submission yet, no download can be available.
		assertFalse(trackService.isDownloadAvailable(product));
		this.<SubmissionService> bean("submissionService").tryUploadItem(product, List.of(fr));

		// The upload covered only fr, yet the keys are de and fr in config order, and de maps to
		// null.
		assertEquals(List.of("de", "fr"), new ArrayList<>(trackService.getLocaleSubmissionMap(product).keySet()));
		assertEquals(Arrays.asList(null, submission(product, "fr")), new ArrayList<>(trackService.getLocaleSubmissionMap(product).values()));
		assertTrue(trackService.isDownloadAvailable(product));
		// Gives the enum an English label so renderStatus has known text to combine with the
		// percent.
		this.<EnumerationService> bean("enumerationService").setEnumerationName(SubmissionStatus.IN_PROGRESS, Locale.ENGLISH, "In progress");
		assertEquals("In progress (40%)", trackService.renderStatus(SubmissionStatus.IN_PROGRESS, 40));
	}

	@Test
	public void loggableMethodsLogTheirMessageWithReadableModels()
	{
		final StringWriter lines = new StringWriter();
		final WriterAppender appender = new WriterAppender(new SimpleLayout(), lines);
		Logger.getRootLogger().addAppender(appender);
		this.<SubmissionService> bean("submissionService").tryUploadItem(product("P1"), List.of(de));
		Logger.getRootLogger().removeAppender(appender);
		// The root logger catches the upload message, in which the product appears with its name,
		// code and ean.
		assertTrue(lines.toString().contains("INFO - Send product Product [name: Shirt, code: P1, ean: null] for translation"));
	}

	@Test
	public void failedUploadsEndFailedWithTheErrorAndFailTheUploadCheck() throws Exception
	{
		final SubmissionService submissionService = bean("submissionService");
		// A saved product without data has nothing to translate, so its upload fails and stores
		// this message as the last error.
		final ProductModel empty = new ProductModel();
		save(empty);
		final ProductModel product = product("P1");
		submissionService.tryUploadItem(empty, List.of(de));
		submissionService.tryUploadItem(product, List.of(de));

		assertEquals(SubmissionStatus.FAILED, submission(empty, "de").getStatus());
		assertEquals("The product has no translatable data and is not sent for translation", submission(empty, "de").getLastError());
		// The worker returns null for the product, which has neither NEW nor FAILED submissions
		// left, and throws for the empty one whose de submission FAILED.
		assertNull(new CheckStatusWorker(product, submissionService).call());
		assertThrows(MultiThreadUploadFilesException.class, new CheckStatusWorker(empty, submissionService)::call);
	}

	@Test
	public void failedDalverixCallsBecomeConnectorExceptionsOrAreOnlyLogged() throws Exception
	{
		final DalverixConfig dalverixConfig = dalverixConfig();
		final JobApiClient jobApiClient = bean("jobApiClient");
		final DalverixFileConnector fileConnector = bean("dalverixFileConnector");
		// A file unknown to the server makes getFileStatus throw, and a blank token secret makes
		// the upload get a 401.
		assertThrows(DalverixConnectorException.class, () -> fileConnector.getFileStatus(dalverixConfig, "unknown.xml", "de-DE"));
		config.setTokenSecret(" ");
		assertTrue(assertThrows(DalverixConnectorException.class, () -> fileConnector.uploadFile(dalverixConfig, "a.xml", "<data/>"))
				.getMessage().startsWith("Dalverix answered 401"));
		// These two job calls do not throw on failure: addLocaleToJob returns normally and
		// asyncProcessesCompleted gives false.
		jobApiClient.addLocaleToJob(dalverixConfig, "unknown", "de-DE");
		assertFalse(jobApiClient.asyncProcessesCompleted(dalverixConfig, "unknown"));
		// Once the server is stopped, loadJob throws a connector exception.
		server.stop();
		assertThrows(DalverixConnectorException.class, () -> jobApiClient.loadJob(dalverixConfig, "unknown"));
	}

	@Test
	public void downloadJobWithoutChangePermissionOnSubmissionOnlyWarns() throws Exception
	{
		final ProductModel product = product("P1");
		this.<SubmissionService> bean("submissionService").tryUploadItem(product, List.of(de));
		authorizeGerman(product);
		// With change on Submission denied to the translator, the job still ends without throwing;
		// the submission stays IN_PROGRESS and no German name is written.
		this.<DefaultPermissionCheckingService> bean("permissionCheckingService").denyTypePermission("translator", "Submission", "change");

		this.<DownloadTranslatedContentJob> bean("downloadTranslatedContentJob").perform(new CronJobModel());
		assertEquals(SubmissionStatus.IN_PROGRESS, submission(product, "de").getStatus());
		assertNull(product.getName(Locale.GERMAN));
	}

	private String serverFile(final ItemModel item) throws Exception
	{
		// PENDING retrieval returns the file before it is complete, always in de-DE for the item's
		// de submission.
		return this.<DalverixFileConnector> bean("dalverixFileConnector").downloadFile(dalverixConfig(), submission(item, "de").getFileUri(),
				"de-DE", RetrievalType.PENDING);
	}
}
