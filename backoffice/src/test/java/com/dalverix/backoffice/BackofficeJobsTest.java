/*
 * Drives the backoffice actions and the translate wizard end to end on the core test base, with
 * the backoffice Spring XML added. The wizard tests open the view through
 * TranslateMultipleItemsAction, tick list rows by label, fire the Submit button's onClick
 * listeners directly, then poll the job service until the named job is IN_PROGRESS. Message boxes
 * are read by capturing what the current ZK Execution is asked to build, so each check's refusal
 * text can be asserted without a desktop. Auto-authorize is on for every test, so the wizard's
 * Authorize box starts checked.
 */
package com.dalverix.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.dalverix.backoffice.actions.CustomDeleteAction;
import com.dalverix.backoffice.actions.DownloadSubmissionsAction;
import com.dalverix.backoffice.actions.TranslateMultipleItemsAction;
import com.dalverix.backoffice.utils.DalverixBackofficeUtil;
import com.dalverix.backoffice.widgets.TranslateWizardController;
import com.dalverix.core.DalverixCoreTestBase;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.SubmissionService;
import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;

import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.mockito.ArgumentCaptor;
import org.zkoss.xel.VariableResolver;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.sys.ExecutionsCtrl;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

/**
 * The backoffice jobs from their start, on the core test host plus the backoffice XML (content
 * authorized automatically), then the stops they rest on.
 */
public class BackofficeJobsTest extends DalverixCoreTestBase
{
	/**
	 * Extra Spring XML for this test host; the actions, the util and the TranslateWizardController
	 * beans are then looked up by type through bean().
	 */
	@Override
	protected List<String> extensionXmls()
	{
		return List.of("dalverixbackoffice-spring.xml");
	}

	/**
	 * Runs before each test; onWizardContext reads this flag to check the Authorize box, and
	 * submit passes that box on to addFilesToJob.
	 */
	@Before
	public void autoAuthorize()
	{
		config.setAutoAuthorizeContent(true);
		save(config);
	}

	@Test
	public void translatesTwoProductsAndAPageThroughTheWizard() throws Throwable
	{
		final ContentPageModel page = page("welcome");
		final ProductModel cap = product("cap");
		// The wizard reads its languages and open jobs from whichever item the HashSet's iterator
		// yields first, so the set's order decides which item that is.
		final Window view = openWizard(product("shirt"), cap, page);
		// The language list holds the names of the config's target languages, and the rows are
		// matched by those names.
		select(view, "languages", "German", "French");
		((Textbox) view.getFellow("jobName")).setValue("Spring sale");
		// A non-blank job name sends submit down the branch that creates a new job instead of
		// extending a listed one.
		submit(view);

		// Waits until the job appears as IN_PROGRESS for cap, then checks its target locale ids in
		// their order.
		assertEquals(List.of("de-DE", "fr-FR"), awaitInProgress(cap, "Spring sale").getTargetLocaleIds());
		// Synchronizes every stored submission, because the translated names are read from the
		// items only after this step.
		bean(SubmissionService.class).synchronizeAllSubmissions(bean(FlexibleSearchService.class).getModelsByExample(new SubmissionModel()));
		assertEquals("[fr-FR] Shirt", cap.getName(Locale.FRENCH));
		assertEquals("[de-DE] Welcome", page.getTitle(Locale.GERMAN));
	}

	@Test
	public void downloadForcesUpdateOfEachSelectedSubmission() throws Throwable
	{
		final ProductModel bag = product("bag");
		// Builds an authorized job by hand (upload, create, attach the file, authorize), so that
		// de and fr submissions exist for the download action.
		bean(SubmissionService.class).tryUploadItem(bag, List.of(de, fr));
		final Job job = new Job();
		job.setName("Bags");
		final DalverixJobService jobService = bean(DalverixJobService.class);
		final String jobId = jobService.createJob(bag, job, List.of(de, fr));
		jobService.attachFileToJob(jobId, bag, List.of(de, fr));
		jobService.createAuthorizeJob(bag, jobId, job);
		final DownloadSubmissionsAction download = bean(DownloadSubmissionsAction.class);

		// message() runs perform and returns the text of the single box it shows.
		assertEquals("Success",
				message(() -> download.perform(new ActionContext<>(new HashSet<>(List.of(submission(bag, "de"), submission(bag, "fr")))))));
		assertEquals("[de-DE] Shirt", bag.getName(Locale.GERMAN));
		assertEquals("[fr-FR] Shirt", bag.getName(Locale.FRENCH));
		// An empty selection gets its own message instead of a download.
		assertEquals("Didn't select Submissions", message(() -> download.perform(new ActionContext<>(new HashSet<>()))));
	}

	@Test
	public void deleteRefusesASelectionWithTheDefaultConfig() throws Throwable
	{
		final CustomDeleteAction delete = bean(CustomDeleteAction.class);
		// A set holding one non-default config is deleted with SUCCESS.
		assertEquals(ActionResult.SUCCESS, delete.perform(new ActionContext<>(new HashSet<>(List.of(config("old"))))).getResultCode());
		// A List as the context data is accepted as well.
		assertEquals(ActionResult.SUCCESS, delete.perform(new ActionContext<>(List.of(config("listed")))).getResultCode());
		// The default config passed alone as the data is refused.
		assertEquals("You can't delete default settings!", message(() -> delete.perform(new ActionContext<>(config))));
		final DalverixConfigModel kept = config("kept");
		// A selection that includes the default config is refused as a whole: the final lookup
		// shows that kept is still stored too.
		assertEquals("You can't delete default settings!",
				message(() -> delete.perform(new ActionContext<>(new HashSet<>(List.of(config, kept))))));
		assertEquals(List.of(config, kept), bean(FlexibleSearchService.class).getModelsByExample(new DalverixConfigModel()));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void everyActionGivesErrorOutsideTheTranslatorGroup()
	{
		// With the translator's groups emptied, each action bean must fail both canPerform and
		// perform.
		translator.setGroups(Set.of());
		final ActionContext context = new ActionContext<>(new HashSet<>(List.of(product("guarded"))));
		// The loop below covers exactly these three action beans.
		assertEquals(3, this.context.getBeansOfType(CockpitAction.class).size());
		for (final CockpitAction action : this.context.getBeansOfType(CockpitAction.class).values())
		{
			assertFalse(action.canPerform(context));
			assertEquals(ActionResult.ERROR, action.perform(context).getResultCode());
		}
	}

	@Test
	public void wizardStopsOnEachFailedCheckAndExtendsAnExistingJob() throws Throwable
	{
		// The action refuses an empty selection before any wizard view is built.
		assertEquals("Please select an item", message(() -> bean(TranslateMultipleItemsAction.class).perform(new ActionContext<>(new HashSet<>()))));
		final ProductModel sock = product("sock");
		final Job job = new Job();
		job.setName("Socks");
		// An open German-only job named Socks, so the wizard lists it and the name is already
		// taken.
		bean(DalverixJobService.class).createJob(sock, job, List.of(de));
		final Window view = openWizard(sock);
		// No language ticked, so submit stops at its first check.
		assertEquals("Please select language", message(() -> submit(view)));
		select(view, "languages", "French");
		((Textbox) view.getFellow("jobName")).setValue("Socks");
		// The name matches the existing job, so the uniqueness check stops submit before any job
		// is created.
		assertEquals("Job is not created because job name is not unique", message(() -> submit(view)));
		// validJobId is called directly with an empty id to read its refusal text.
		assertEquals("Couldn't create job please check log", message(() -> bean(DalverixBackofficeUtil.class).validJobId("")));

		((Textbox) view.getFellow("jobName")).setValue("");
		select(view, "jobs", "Socks");
		submit(view);
		// de-DE comes from the job's creation and fr-FR from the wizard.
		assertEquals(List.of("de-DE", "fr-FR"), awaitInProgress(sock, "Socks").getTargetLocaleIds());
	}

	/**
	 * Runs the step in a stand-in ZK execution and returns the text of the box Messagebox.show was
	 * asked for (no box is built, which ends in a NullPointerException).
	 */
	@SuppressWarnings("rawtypes")
	private static String message(final ThrowingRunnable step) throws Throwable
	{
		// Deep stubs let Messagebox.show call into the execution without any setup; the call it
		// makes is checked afterwards.
		final Execution execution = mock(Execution.class, RETURNS_DEEP_STUBS);
		// Makes this the current ZK execution for the thread, so the UI code run by the step finds
		// it.
		ExecutionsCtrl.setCurrent(execution);
		try
		{
			step.run();
		}
		catch (final NullPointerException boxNotBuilt)
		{
			// the box itself needs the host
		}
		finally
		{
			// Cleared in finally so that a later step or test never sees this execution.
			ExecutionsCtrl.setCurrent(null);
		}
		final ArgumentCaptor<Map> arguments = ArgumentCaptor.forClass(Map.class);
		// verify fails unless createComponents was called exactly once, so each step must show
		// exactly one box; the argument map holds the text under "message".
		verify(execution).createComponents(anyString(), any(Page.class), any(VariableResolver.class), arguments.capture());
		return (String) arguments.getValue().get("message");
	}

	private Window openWizard(final ItemModel... items)
	{
		// The controller listens on this action's wizardContext socket and builds a fresh view
		// from the items; getView returns the view built last.
		assertEquals(ActionResult.SUCCESS, bean(TranslateMultipleItemsAction.class).perform(new ActionContext<>(new HashSet<>(List.of(items)))).getResultCode());
		return bean(TranslateWizardController.class).getView();
	}

	private static void select(final Window view, final String listboxId, final String... labels)
	{
		for (final Listitem item : ((Listbox) view.getFellow(listboxId)).getItems())
		{
			// Keeps earlier selections and adds the rows whose label matches, so repeated calls
			// accumulate and no row is ever deselected.
			item.setSelected(item.isSelected() || List.of(labels).contains(item.getLabel()));
		}
	}

	@SuppressWarnings("unchecked")
	private static void submit(final Window view) throws Exception
	{
		for (final EventListener listener : view.getFellow("submit").getEventListeners("onClick"))
		{
			// A null event is enough, because the wizard's listener ignores the event and just
			// calls submit().
			listener.onEvent(null);
		}
	}

	/**
	 * Waits a bounded time for the background file flow to authorize the job.
	 */
	private Job awaitInProgress(final ItemModel item, final String jobName) throws Exception
	{
		// Up to 300 passes, with a 100 ms sleep after each one without a match, which is about 30
		// seconds in all before giving up.
		for (int i = 0; i < 300; i++, Thread.sleep(100))
		{
			for (final Job job : bean(DalverixJobService.class).getJobList(item, List.of(Job.State.IN_PROGRESS)))
			{
				if (jobName.equals(job.getName()))
				{
					return job;
				}
			}
		}
		throw new AssertionError(jobName + " not authorized");
	}

	private DalverixConfigModel config(final String code)
	{
		// A saved non-default config with the given code, used by the delete checks.
		final DalverixConfigModel other = new DalverixConfigModel();
		other.setCode(code);
		save(other);
		return other;
	}
}
