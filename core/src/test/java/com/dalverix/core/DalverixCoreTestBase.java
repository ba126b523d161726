/*
 * Gives each test a running Dalverix server and a fresh Spring context built from
 * hybris-standin-spring.xml, dalverixcore-spring.xml and any extensionXmls(), then saves the data
 * the core expects: languages en, de and fr, a translator in group translatorgroup made current
 * user, a "default" config whose API URL is the server's base URL, and a Staged catalog version.
 * JUnit runs startHost before each test and stopHost after it, so no model or bean carries over
 * between tests. The helpers build items on that state: product() and page() attach items to the
 * Staged version, submission() reads tracked submissions, and authorizeGerman() drives the job
 * client against the server.
 */
package com.dalverix.core;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.connector.JobApiClient;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionTrackService;
import com.dalverix.server.DalverixServer;

import de.hybris.platform.catalog.enums.ClassificationAttributeTypeEnum;
import de.hybris.platform.catalog.model.CatalogModel;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.catalog.model.classification.ClassAttributeAssignmentModel;
import de.hybris.platform.catalog.model.classification.ClassificationAttributeModel;
import de.hybris.platform.classification.ClassificationService;
import de.hybris.platform.classification.features.FeatureList;
import de.hybris.platform.classification.features.FeatureValue;
import de.hybris.platform.classification.features.LocalizedFeature;
import de.hybris.platform.cms2.model.contents.components.CMSLinkComponentModel;
import de.hybris.platform.cms2.model.contents.contentslot.ContentSlotModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.cms2.model.relations.ContentSlotForPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Runs the core extension as a host does: stand-in and core Spring XML (and a subclass's extension
 * XML) in one context, the replacement Dalverix server, languages en, de, fr named in English, a
 * translator as current user and the default config pointing at the server.
 */
public abstract class DalverixCoreTestBase
{
	/**
	 * Started again for every test; its base URL becomes the config's API URL, so all connector
	 * calls in the test reach this server.
	 */
	protected DalverixServer server;
	protected ClassPathXmlApplicationContext context;
	protected LanguageModel de;
	protected LanguageModel fr;
	/**
	 * Created at field initialisation, and JUnit 4 builds a new instance per test method, so each
	 * test gets its own user and config models.
	 */
	protected UserModel translator = new UserModel();
	protected DalverixConfigModel config = new DalverixConfigModel();
	/**
	 * The catalog version that product() and page() assign, so every item they create shares one
	 * version.
	 */
	private final CatalogVersionModel staged = new CatalogVersionModel();

	@Before
	public void startHost() throws Exception
	{
		// The server must run before the context is built, because the config saved below needs
		// its base URL.
		server = DalverixServer.start(0);
		// Core beans come before the extension files, so an extension's beans can refer to core
		// beans, and a later file can replace a bean with the same id.
		context = new ClassPathXmlApplicationContext(
				Stream.concat(Stream.of("hybris-standin-spring.xml", "dalverixcore-spring.xml"), extensionXmls().stream()).toArray(String[]::new));
		// English is kept only as the config's source locale, so it needs no field.
		final LanguageModel en = language("en");
		de = language("de");
		fr = language("fr");
		final UserGroupModel group = new UserGroupModel();
		group.setUid("translatorgroup");
		translator.setUid("translator");
		translator.setGroups(Set.of(group));
		// The group is saved before the translator that references it.
		save(group, translator);
		// Services that check the current user, such as translator-group membership, see this user
		// for the whole test.
		this.<UserService> bean("userService").setCurrentUser(translator);
		config.setCode("default");
		config.setApiUrl(server.getBaseUrl());
		config.setProjectId("project");
		config.setUserIdentifier("user");
		config.setTokenSecret("secret");
		config.setSourceLocale(en);
		// Maps a Dalverix locale id to a Java locale, giving two targets: de-DE (German) and fr-FR
		// (French).
		config.setTargetLocale("de-DE", Locale.GERMAN);
		config.setTargetLocale("fr-FR", Locale.FRENCH);
		save(config);
		staged.setVersion("Staged");
		save(staged);
	}

	@After
	public void stopHost()
	{
		// Stops things in reverse order of startHost, so no bean is still using the server when it
		// stops.
		context.close();
		server.stop();
	}

	/**
	 * The Spring XML of further extensions, loaded after the stand-in's and the core's; none by default.
	 */
	protected List<String> extensionXmls()
	{
		return List.of();
	}

	/**
	 * The cast is unchecked: the type comes from the caller, and a wrong type only fails with
	 * ClassCastException where the result is used.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T bean(final String id)
	{
		return (T) context.getBean(id);
	}

	protected <T> T bean(final Class<T> type)
	{
		return context.getBean(type);
	}

	/**
	 * Saves the models one by one in argument order, so a model must come after any models it
	 * references.
	 */
	protected void save(final ItemModel... models)
	{
		for (final ItemModel model : models)
		{
			this.<de.hybris.platform.servicelayer.model.ModelService> bean("modelService").save(model);
		}
	}

	/**
	 * A product with English name, description and localized string feature "color".
	 */
	protected ProductModel product(final String code)
	{
		final ProductModel product = new ProductModel();
		product.setCode(code);
		product.setName("Shirt", Locale.ENGLISH);
		product.setDescription("Soft cotton", Locale.ENGLISH);
		product.setCatalogVersion(staged);
		// The product is saved before features are attached, so classificationService gets a
		// persisted product.
		save(product);
		final ClassificationAttributeModel attribute = new ClassificationAttributeModel();
		attribute.setCode("color");
		final ClassAttributeAssignmentModel assignment = new ClassAttributeAssignmentModel();
		assignment.setAttributeType(ClassificationAttributeTypeEnum.STRING);
		assignment.setClassificationAttribute(attribute);
		// Gives the product one STRING feature "color" with the English value "Red"; the attribute
		// and assignment models are not saved themselves.
		this.<ClassificationService> bean("classificationService").replaceFeatures(product, new FeatureList(
				new LocalizedFeature(assignment, Map.of(Locale.ENGLISH, List.of(new FeatureValue("Red", null, null))), Locale.ENGLISH)));
		return product;
	}

	/**
	 * A content page with an English title and a link component in a content slot.
	 */
	protected ContentPageModel page(final String uid)
	{
		final CMSLinkComponentModel link = new CMSLinkComponentModel();
		link.setLinkName("Contact us", Locale.ENGLISH);
		final ContentSlotModel slot = new ContentSlotModel();
		slot.setCmsComponents(List.of(link));
		final ContentSlotForPageModel slotForPage = new ContentSlotForPageModel();
		slotForPage.setContentSlot(slot);
		final ContentPageModel page = new ContentPageModel();
		page.setUid(uid);
		page.setTitle("Welcome", Locale.ENGLISH);
		page.setContentSlots(List.of(slotForPage));
		page.setCatalogVersion(staged);
		// Saved from the leaf upward: link, slot, slot-for-page relation, then page.
		save(link, slot, slotForPage, page);
		return page;
	}

	/**
	 * A generic localizable item: a catalog with an English name.
	 */
	protected CatalogModel catalog()
	{
		final CatalogModel catalog = new CatalogModel();
		catalog.setName("Clothes", Locale.ENGLISH);
		save(catalog);
		return catalog;
	}

	/**
	 * The item's submission for the target language ISO code, null when none exists.
	 */
	protected SubmissionModel submission(final ItemModel item, final String targetLocale)
	{
		// The map is keyed by language iso code, e.g. "de", not by Dalverix locale id such as
		// "de-DE".
		return this.<SubmissionTrackService> bean("submissionTrackService").getLocaleSubmissionMap(item).get(targetLocale);
	}

	protected DalverixConfig dalverixConfig()
	{
		return this.<DalverixConfigService> bean("dalverixConfigService").getDefaultConfig();
	}

	/**
	 * Puts the items' files into an authorized job for de-DE, so Dalverix translates them.
	 */
	protected void authorizeGerman(final ItemModel... items) throws Exception
	{
		// A submission for "de" must already exist for each item; otherwise submission() returns
		// null and getFileUri throws NullPointerException.
		final JobApiClient jobApiClient = bean("jobApiClient");
		// The returned uid identifies the new de-DE job for the file and authorize calls below.
		final String uid = jobApiClient.createJob(dalverixConfig(), List.of("de-DE"), new Job());
		for (final ItemModel item : items)
		{
			jobApiClient.addFileToJob(dalverixConfig(), List.of("de-DE"), uid, submission(item, "de").getFileUri());
		}
		// Authorizes only after every file is added, so the job holds all given items.
		jobApiClient.authorizeJob(dalverixConfig(), uid, null);
	}

	private LanguageModel language(final String isocode)
	{
		final LanguageModel language = new LanguageModel();
		language.setIsocode(isocode);
		// Derives the English display name from the iso code, e.g. "de" becomes "German".
		language.setName(new Locale(isocode).getDisplayLanguage(Locale.ENGLISH));
		language.setActive(Boolean.TRUE);
		save(language);
		return language;
	}
}
