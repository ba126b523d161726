/*
 * Runs one translation round through the backoffice, with the command-line arguments as product
 * names. Control passes from the translate action to the wizard, whose list is fully selected and
 * submitted. Work then continues on another thread, so main polls the job service until a job is
 * in progress before running the download job. The products kept in argument order are then
 * printed with their names in three languages and their submissions, found by a search for each
 * product's PK. The server is stopped in finally whether or not the run fails.
 */
package com.dalverix.example;

import com.hybris.cockpitng.actions.ActionContext;
import com.dalverix.backoffice.actions.TranslateMultipleItemsAction;
import com.dalverix.backoffice.widgets.TranslateWizardController;
import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.DownloadTranslatedContentJob;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.server.DalverixServer;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.cronjob.model.CronJobModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;

/**
 * The host's part, nothing more: starts the Dalverix replacement server, loads the stand-in platform
 * and the three extensions into one context, saves what a host has, sends one product per English
 * name through the backoffice translate action and wizard to German and French, runs the download
 * cron job and prints each product's names and submissions.
 */
public final class ExampleHost
{
	/**
	 * Private, because only main is used.
	 */
	private ExampleHost()
	{
	}

	public static void main(final String[] args) throws Exception
	{
		// Without names it prints usage and returns before any server or context starts.
		if (args.length == 0)
		{
			System.out.println("Usage: give one or more English product names, e.g. -Dexec.args=\"'Red Chair' 'Blue Table'\"");
			return;
		}
		// Started outside the try, so finally can stop it even when building the context fails.
		final DalverixServer server = DalverixServer.start(0);
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml",
				"dalverixcore-spring.xml", "quarono-spring.xml", "dalverixbackoffice-spring.xml"))
		{
			final ModelService modelService = context.getBean("modelService", ModelService.class);
			final LanguageModel en = language(modelService, "en", "English");
			language(modelService, "de", "German");
			language(modelService, "fr", "French");
			final UserGroupModel group = new UserGroupModel();
			group.setUid("translatorgroup");
			final UserModel translator = new UserModel();
			translator.setUid("translator");
			translator.setGroups(Collections.singleton(group));
			modelService.save(group);
			modelService.save(translator);
			// Set before the action runs, so permission checks see a member of translatorgroup.
			context.getBean("userService", UserService.class).setCurrentUser(translator);

			final DalverixConfigModel config = new DalverixConfigModel();
			config.setCode("default");
			config.setApiUrl(server.getBaseUrl());
			config.setProjectId("example");
			config.setUserIdentifier("example-user");
			config.setTokenSecret("example-secret");
			config.setSourceLocale(en);
			config.setTargetLocale("de-DE", Locale.GERMAN);
			config.setTargetLocale("fr-FR", Locale.FRENCH);
			// Auto-authorization is on, so the job can reach the in-progress state that
			// waitForAuthorizedJob polls for.
			config.setAutoAuthorizeContent(Boolean.TRUE);
			modelService.save(config);

			// Keeps insertion order, so output follows argument order.
			final Set<ItemModel> products = new LinkedHashSet<>();
			for (final String name : args)
			{
				final ProductModel product = new ProductModel();
				// The code is derived from the name, e.g. "Red Chair" becomes "red-chair"; two
				// names that differ only in case give the same code.
				product.setCode(name.toLowerCase(Locale.ENGLISH).replace(' ', '-'));
				product.setName(name, Locale.ENGLISH);
				modelService.save(product);
				products.add(product);
			}

			context.getBean(TranslateMultipleItemsAction.class).perform(new ActionContext<>(products));
			// The wizard is fetched after the action has run with the products.
			final TranslateWizardController wizard = context.getBean(TranslateWizardController.class);
			final Listbox languages = (Listbox) wizard.getView().getFellow("languages");
			// Selects every listed language, so the job targets all of them, here German and
			// French.
			for (final Listitem language : languages.getItems())
			{
				languages.addItemToSelection(language);
			}
			((Textbox) wizard.getView().getFellow("jobName")).setValue("Example job");
			wizard.submit();

			// Download must wait for the job started by the wizard; running it sooner could find
			// nothing to download.
			waitForAuthorizedJob(context.getBean("dalverixJobService", DalverixJobService.class),
					context.getBean("dalverixConfigService", DalverixConfigService.class).getDefaultConfig());
			// A new, unsaved cron job model is enough for the perform call here.
			context.getBean(DownloadTranslatedContentJob.class).perform(new CronJobModel());

			final FlexibleSearchService flexibleSearchService = context.getBean("flexibleSearchService", FlexibleSearchService.class);
			for (final ItemModel item : products)
			{
				final ProductModel product = (ProductModel) item;
				System.out.println(product.getCode() + ": en=" + product.getName(Locale.ENGLISH) + " | de="
						+ product.getName(Locale.GERMAN) + " | fr=" + product.getName(Locale.FRENCH));
				// A search example with only submissionItemId set matches every submission of this
				// product, one per target locale.
				final SubmissionModel example = new SubmissionModel();
				example.setSubmissionItemId(product.getPk().getLongValue());
				for (final SubmissionModel submission : flexibleSearchService.getModelsByExample(example))
				{
					System.out.println("  submission " + submission.getTargetLocale() + ": " + submission.getStatus());
				}
			}
		}
		finally
		{
			server.stop();
		}
	}

	private static LanguageModel language(final ModelService modelService, final String isocode, final String name)
	{
		final LanguageModel language = new LanguageModel();
		language.setIsocode(isocode);
		// The display name is given explicitly, not derived from the iso code.
		language.setName(name);
		language.setActive(Boolean.TRUE);
		modelService.save(language);
		return language;
	}

	/**
	 * The wizard adds the files and authorizes the job on a background thread; waits until the job is
	 * in progress on Dalverix.
	 */
	private static void waitForAuthorizedJob(final DalverixJobService dalverixJobService, final DalverixConfig config)
			throws DalverixConnectorException, InterruptedException
	{
		// Polls up to 600 times at 100 ms, about 60 seconds; on timeout it returns without error
		// and the download runs anyway.
		for (int tries = 0; tries < 600 && dalverixJobService.getJobList(config, Collections.singletonList(Job.State.IN_PROGRESS))
				.isEmpty(); tries++)
		{
			Thread.sleep(100L);
		}
	}
}
