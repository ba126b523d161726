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
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.server.DalverixServer;
import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.mockito.ArgumentCaptor;
import org.springframework.context.support.ClassPathXmlApplicationContext;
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
 * The backoffice jobs from their start, on the stand-in host + extension XMLs against the replacement
 * Dalverix server, then the stops they rest on.
 */
public class BackofficeJobsTest
{
	private static DalverixServer server;
	private static ClassPathXmlApplicationContext ctx;
	private static ModelService modelService;
	private static UserModel translator;
	private static DalverixConfigModel defaultConfig;

	@BeforeClass
	public static void startHost() throws Exception
	{
		server = DalverixServer.start(0);
		ctx = new ClassPathXmlApplicationContext("hybris-standin-spring.xml", "dalverixcore-spring.xml", "dalverixbackoffice-spring.xml");
		modelService = bean(ModelService.class);
		for (final String iso : Arrays.asList("en", "de", "fr"))
		{
			final LanguageModel language = new LanguageModel();
			language.setIsocode(iso);
			language.setName(new Locale(iso).getDisplayLanguage(Locale.ENGLISH));
			modelService.save(language);
		}
		final UserGroupModel group = new UserGroupModel();
		group.setUid("translatorgroup");
		translator = new UserModel();
		translator.setUid("translator");
		translator.setGroups(Collections.singleton(group));
		modelService.saveAll(Arrays.asList(group, translator));
		bean(UserService.class).setCurrentUser(translator);
		defaultConfig = config("default");
		defaultConfig.setApiUrl(server.getBaseUrl());
		defaultConfig.setProjectId("shop");
		defaultConfig.setUserIdentifier("user");
		defaultConfig.setTokenSecret("secret");
		defaultConfig.setSourceLocale(language("en"));
		defaultConfig.setAutoAuthorizeContent(true);
		defaultConfig.setTargetLocale("de-DE", Locale.GERMAN);
		defaultConfig.setTargetLocale("fr-FR", Locale.FRENCH);
		modelService.save(defaultConfig);
	}

	@AfterClass
	public static void stopHost()
	{
		ctx.close();
		server.stop();
	}

	@Test
	public void translatesTwoProductsAndAPageThroughTheWizard() throws Throwable
	{
		final ContentPageModel page = new ContentPageModel();
		page.setTitle("Welcome");
		page.setCatalogVersion(new CatalogVersionModel());
		modelService.save(page);
		final ProductModel cap = product("cap");
		final Window view = openWizard(product("shirt"), cap, page);
		select(view, "languages", "German", "French");
		((Textbox) view.getFellow("jobName")).setValue("Spring sale");
		submit(view);

		assertEquals(Arrays.asList("de-DE", "fr-FR"), awaitInProgress(cap, "Spring sale").getTargetLocaleIds());
		bean(SubmissionService.class).synchronizeAllSubmissions(bean(FlexibleSearchService.class).getModelsByExample(new SubmissionModel()));
		assertEquals("[fr-FR] cap", cap.getName(Locale.FRENCH));
		assertEquals("[de-DE] Welcome", page.getTitle(Locale.GERMAN));
	}

	@Test
	public void downloadForcesUpdateOfEachSelectedSubmission() throws Throwable
	{
		final ProductModel bag = product("bag");
		final List<LanguageModel> languages = Arrays.asList(language("de"), language("fr"));
		bean(SubmissionService.class).tryUploadItem(bag, languages);
		final Job job = new Job();
		job.setName("Bags");
		final DalverixJobService jobService = bean(DalverixJobService.class);
		final String jobId = jobService.createJob(bag, job, languages);
		jobService.attachFileToJob(jobId, bag, languages);
		jobService.createAuthorizeJob(bag, jobId, job);
		final SubmissionModel example = new SubmissionModel();
		example.setSubmissionItemIdentifier("bag");
		final DownloadSubmissionsAction download = bean(DownloadSubmissionsAction.class);

		assertEquals("Success", message(() -> download.perform(
				new ActionContext<>(new HashSet<>(bean(FlexibleSearchService.class).getModelsByExample(example))))));
		assertEquals("[de-DE] bag", bag.getName(Locale.GERMAN));
		assertEquals("[fr-FR] bag", bag.getName(Locale.FRENCH));
		assertEquals("Didn't select Submissions", message(() -> download.perform(new ActionContext<>(new HashSet<>()))));
	}

	@Test
	public void deleteRefusesASelectionWithTheDefaultConfig() throws Throwable
	{
		final CustomDeleteAction delete = bean(CustomDeleteAction.class);
		assertEquals(ActionResult.SUCCESS, delete.perform(new ActionContext<>(new HashSet<>(Arrays.asList(config("old"))))).getResultCode());
		final DalverixConfigModel kept = config("kept");
		assertEquals("You can't delete default settings!",
				message(() -> delete.perform(new ActionContext<>(new HashSet<>(Arrays.asList(defaultConfig, kept))))));
		assertEquals(Arrays.asList(defaultConfig, kept), bean(FlexibleSearchService.class).getModelsByExample(new DalverixConfigModel()));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void everyActionGivesErrorOutsideTheTranslatorGroup()
	{
		bean(UserService.class).setCurrentUser(new UserModel());
		final ActionContext context = new ActionContext<>(new HashSet<>(Arrays.asList(product("guarded"))));
		try
		{
			assertEquals(3, ctx.getBeansOfType(CockpitAction.class).size());
			for (final CockpitAction action : ctx.getBeansOfType(CockpitAction.class).values())
			{
				assertFalse(action.canPerform(context));
				assertEquals(ActionResult.ERROR, action.perform(context).getResultCode());
			}
		}
		finally
		{
			bean(UserService.class).setCurrentUser(translator);
		}
	}

	@Test
	public void wizardStopsOnEachFailedCheckAndExtendsAnExistingJob() throws Throwable
	{
		assertEquals("Please select an item", message(() -> bean(TranslateMultipleItemsAction.class).perform(new ActionContext<>(new HashSet<>()))));
		final ProductModel sock = product("sock");
		final Job job = new Job();
		job.setName("Socks");
		bean(DalverixJobService.class).createJob(sock, job, Arrays.asList(language("de")));
		final Window view = openWizard(sock);
		assertEquals("Please select language", message(() -> submit(view)));
		select(view, "languages", "French");
		((Textbox) view.getFellow("jobName")).setValue("Socks");
		assertEquals("Job is not created because job name is not unique", message(() -> submit(view)));
		assertEquals("Couldn't create job please check log", message(() -> bean(DalverixBackofficeUtil.class).validJobId("")));

		((Textbox) view.getFellow("jobName")).setValue("");
		select(view, "jobs", "Socks");
		submit(view);
		assertEquals(Arrays.asList("de-DE", "fr-FR"), awaitInProgress(sock, "Socks").getTargetLocaleIds());
	}

	/**
	 * Runs the step in a stand-in ZK execution and returns the text of the box Messagebox.show was
	 * asked for (no box is built, which ends in a NullPointerException).
	 */
	@SuppressWarnings("rawtypes")
	private static String message(final ThrowingRunnable step) throws Throwable
	{
		final Execution execution = mock(Execution.class, RETURNS_DEEP_STUBS);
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
			ExecutionsCtrl.setCurrent(null);
		}
		final ArgumentCaptor<Map> arguments = ArgumentCaptor.forClass(Map.class);
		verify(execution).createComponents(anyString(), any(Page.class), any(VariableResolver.class), arguments.capture());
		return (String) arguments.getValue().get("message");
	}

	private static Window openWizard(final ItemModel... items)
	{
		final ActionContext<Set<ItemModel>> context = new ActionContext<>(new HashSet<>(Arrays.asList(items)));
		assertEquals(ActionResult.SUCCESS, bean(TranslateMultipleItemsAction.class).perform(context).getResultCode());
		return bean(TranslateWizardController.class).getView();
	}

	private static void select(final Window view, final String listboxId, final String... labels)
	{
		for (final Listitem item : ((Listbox) view.getFellow(listboxId)).getItems())
		{
			item.setSelected(item.isSelected() || Arrays.asList(labels).contains(item.getLabel()));
		}
	}

	@SuppressWarnings("unchecked")
	private static void submit(final Window view) throws Exception
	{
		for (final EventListener listener : view.getFellow("submit").getEventListeners("onClick"))
		{
			listener.onEvent(null);
		}
	}

	/**
	 * Waits a bounded time for the background file flow to authorize the job.
	 */
	private static Job awaitInProgress(final ItemModel item, final String jobName) throws Exception
	{
		for (int i = 0; i < 300; i++, Thread.sleep(100))
		{
			for (final Job job : bean(DalverixJobService.class).getJobList(item, Arrays.asList(Job.State.IN_PROGRESS)))
			{
				if (jobName.equals(job.getName()))
				{
					return job;
				}
			}
		}
		throw new AssertionError(jobName + " not authorized");
	}

	private static ProductModel product(final String code)
	{
		final ProductModel product = new ProductModel();
		product.setCode(code);
		product.setName(code);
		modelService.save(product);
		return product;
	}

	private static DalverixConfigModel config(final String code)
	{
		final DalverixConfigModel config = new DalverixConfigModel();
		config.setCode(code);
		modelService.save(config);
		return config;
	}

	private static <T> T bean(final Class<T> type)
	{
		return ctx.getBean(type);
	}

	private static LanguageModel language(final String isocode)
	{
		return bean(CommonI18NService.class).getLanguage(isocode);
	}
}
