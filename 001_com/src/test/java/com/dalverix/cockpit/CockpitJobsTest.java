package com.dalverix.cockpit;

import static com.dalverix.cockpit.utils.TranslateActionType.UPLOAD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalverix.cockpit.components.navigationarea.renderer.DefaultCatalogSectionRenderer;
import com.dalverix.cockpit.session.impl.StatusBoardBrowserModel;
import com.dalverix.core.enums.RetrievalType;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.server.DalverixServer;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.components.sectionpanel.SectionPanel;
import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.UIBrowserArea;
import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.cockpit.session.impl.BaseUICockpitNavigationArea;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.productcockpit.session.impl.ProductPerspective;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.security.permissions.impl.DefaultPermissionCheckingService;
import de.hybris.platform.servicelayer.user.UserService;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Toolbarbutton;

/**
 * The cockpit jobs as the cockpit starts them, on the stand-in, core and cockpit XMLs against the
 * replacement server (retrieval PENDING: translated without authorization).
 */
public class CockpitJobsTest extends BaseUITest
{
	private DalverixServer server;
	private ClassPathXmlApplicationContext context;
	private final UserModel user = new UserModel();
	private final StatusBoardBrowserModel browser = new StatusBoardBrowserModel();

	@Before
	public void setUp() throws Exception
	{
		server = DalverixServer.start(0);
		context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml", "dalverixcore-spring.xml", "quarono-spring.xml");
		final DalverixConfigModel config = new DalverixConfigModel();
		for (final String iso : Arrays.asList("en", "de", "fr"))
		{
			final LanguageModel language = new LanguageModel();
			language.setIsocode(iso);
			language.setName(iso.toUpperCase());
			config.setSourceLocale(config.getSourceLocale() == null ? language : config.getSourceLocale());
			save(language);
		}
		final UserGroupModel group = new UserGroupModel();
		group.setUid("translatorgroup");
		user.setUid("translator");
		user.setGroups(Collections.singleton(save(group)));
		context.getBean(UserService.class).setCurrentUser(save(user));
		config.setCode("default");
		config.setApiUrl(server.getBaseUrl());
		config.setProjectId("shop");
		config.setUserIdentifier("user");
		config.setTokenSecret("secret");
		config.setRetrievalType(RetrievalType.PENDING);
		config.setTargetLocale("de-DE", Locale.GERMAN);
		config.setTargetLocale("fr-FR", Locale.FRENCH);
		save(config);
	}

	@After
	public void tearDown()
	{
		context.close();
		server.stop();
	}

	@Test
	public void uploadSendsProductsAndPagesForTheRowOrTheSelection() throws Exception
	{
		final ListViewAction productUpload = bean("productUploadAction"), pageUpload = bean("pageUploadAction");
		assertEquals(UPLOAD.getImageUnavaliable(), productUpload.getMultiSelectImageURI(context(productUpload, null)));
		assertNull(pageUpload.getMultiSelectEventListener(context(pageUpload, null)));
		final ProductModel shirt = product("Shirt");
		final ContentPageModel home = page("home");
		assertEquals(UPLOAD.getImageAvaliable(), productUpload.getImageURI(context(productUpload, shirt)));
		productUpload.getEventListener(context(productUpload, shirt)).onEvent(null);
		pageUpload.getEventListener(context(pageUpload, home)).onEvent(null);
		browser.setSelectedItems(Arrays.asList(wrap(product("Shoe"))));
		productUpload.getMultiSelectEventListener(context(productUpload, null)).onEvent(null);
		browser.setSelectedItems(Arrays.asList(wrap(page("about"))));
		pageUpload.getMultiSelectEventListener(context(pageUpload, null)).onEvent(null);
		browser.updateItems();
		assertEquals(8, browser.getItems().size());

		home.setLockedBy(new UserModel());
		home.getLockedBy().setUid("other");
		assertNull(pageUpload.getImageURI(context(pageUpload, home)));
		user.setGroups(Collections.emptySet());
		assertNull(productUpload.getImageURI(context(productUpload, shirt)));
	}

	@Test
	public void downloadAppliesTranslationsAndRefreshesTheBoard() throws Exception
	{
		final ListViewAction upload = bean("productUploadAction"), download = bean("productDownloadAction");
		final ListViewAction submissionAction = bean("submissionAction");
		final ProductModel shirt = product("Shirt"), shoe = product("Shoe");
		assertNull(download.getEventListener(context(download, shirt)));
		browser.setSelectedItems(Arrays.asList(wrap(shirt), wrap(shoe)));
		upload.getMultiSelectEventListener(context(upload, null)).onEvent(null);
		download.getEventListener(context(download, shirt)).onEvent(null);
		browser.updateItems();
		submissionAction.getEventListener(context(submissionAction, browser.getItems().get(2))).onEvent(null);
		browser.setSelectedItems(Arrays.asList(browser.getItems().get(3)));
		submissionAction.getMultiSelectEventListener(context(submissionAction, null)).onEvent(null);

		assertEquals(Arrays.asList("[de-DE] Shirt", "[fr-FR] Shirt", "[de-DE] Shoe", "[fr-FR] Shoe"), Arrays.asList(
				shirt.getName(Locale.GERMAN), shirt.getName(Locale.FRENCH), shoe.getName(Locale.GERMAN), shoe.getName(Locale.FRENCH)));
		assertEquals(4, UISessionUtils.getCurrentSession().getGlobalEvents().size());
	}

	@Test
	public void statusBoardOpensForSubmissionEditorsAndShowsTheSubmissions() throws Exception
	{
		final ListViewAction upload = bean("productUploadAction"), status = bean("translateStatusAction");
		final ProductModel shirt = product("Shirt");
		upload.getEventListener(context(upload, shirt)).onEvent(null);
		final Toolbarbutton button = (Toolbarbutton) section().getFirstChild();
		assertEquals("Open the translation status board", button.getTooltiptext());
		button.getEventListeners("onClick").iterator().next().onEvent(null);
		final UIBrowserArea area = this.<ProductPerspective> bean("productPerspective").getBrowserArea();
		final StatusBoardBrowserModel board = (StatusBoardBrowserModel) area.getFocusedBrowser();
		assertEquals(2, board.getItems().size());
		context.getBean(ModelService.class).remove(board.getItems().get(1).getObject());
		button.getEventListeners("onClick").iterator().next().onEvent(null);
		assertEquals(Arrays.asList(board), area.getBrowsers());
		assertEquals(1, board.getItems().size());
		assertEquals("de - in_progress (0%)" + System.lineSeparator() + "fr - not_translated (0%)",
				status.getTooltip(context(status, shirt)));
		context.getBean(DefaultPermissionCheckingService.class).denyTypePermission("translator", "Submission", "change");
		assertEquals(0, section().getChildren().size());
	}

	@Test
	public void renderersShowGoodValuesAndFallBackForEmptyOrWrongOnes()
	{
		final Date date = new Date();
		assertEquals(Arrays.asList("DE", "Unknown locale", "42%", "N/A", "12", "N/A", "in_progress", "", "Page", "Keyword",
				DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date), ""),
				Arrays.asList(label("defaultLocaleRenderer", "de"), label("defaultLocaleRenderer", null),
						label("defaultProgressRenderer", 42.9), label("defaultProgressRenderer", 42),
						label("defaultWordsSubmittedRenderer", 12), label("defaultWordsSubmittedRenderer", null),
						label("defaultStatusRenderer", SubmissionStatus.IN_PROGRESS), label("defaultStatusRenderer", "x"),
						label("defaultItemTypeRenderer", "ContentPage"), label("defaultItemTypeRenderer", "Keyword"),
						label("defaultDateTimeRenderer", date), label("defaultDateTimeRenderer", null)));
		final Div cell = new Div();
		this.<CellRenderer> bean("defaultActionRenderer").render(null, 0, 0, cell);
		assertEquals("text-align:center;", cell.getStyle());
	}

	@Test
	public void productToolbarGetsTheExtraActionsAfterTheOriginalOnes()
	{
		assertEquals(Arrays.asList(bean("productUploadAction"), bean("productDownloadAction")),
				this.<ProductPerspective> bean("productPerspective").getBrowserArea().getMultiSelectActions().getActions());
	}

	private ProductModel product(final String name)
	{
		final ProductModel product = new ProductModel();
		product.setCode(name);
		product.setName(name);
		return save(product);
	}

	private ContentPageModel page(final String uid)
	{
		final ContentPageModel page = new ContentPageModel();
		page.setUid(uid);
		page.setTitle(uid);
		page.setCatalogVersion(new CatalogVersionModel());
		return save(page);
	}

	private <T> T save(final T model)
	{
		context.getBean(ModelService.class).save(model);
		return model;
	}

	private ListViewAction.Context context(final ListViewAction action, final Object item)
	{
		return action.createContext(browser, item == null ? null : wrap(item));
	}

	private TypedObject wrap(final Object object)
	{
		return UISessionUtils.getCurrentSession().getTypeService().wrapItem(object);
	}

	private Component section()
	{
		final DefaultCatalogSectionRenderer renderer = bean("defaultCatalogSectionRenderer");
		renderer.setNavigationArea(new BaseUICockpitNavigationArea());
		renderer.getNavigationArea().setPerspective(bean("productPerspective"));
		final Div parent = new Div();
		renderer.render(new SectionPanel(), parent, null, null);
		return parent.getFirstChild();
	}

	private String label(final String renderer, final Object value)
	{
		final Div cell = new Div();
		this.<CellRenderer> bean(renderer).render((column, row) -> value, 0, 0, cell);
		return ((Label) cell.getFirstChild()).getValue();
	}

	@SuppressWarnings("unchecked")
	private <T> T bean(final String id)
	{
		return (T) context.getBean(id);
	}
}
