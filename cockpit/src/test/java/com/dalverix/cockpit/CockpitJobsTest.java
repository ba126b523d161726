/*
 * Exercises the cockpit list-view actions, the status board browser and the cell renderers on the
 * core test base with the cockpit Spring XML added. Each test runs in a fresh UI session with
 * retrieval set to PENDING. Actions are run by building a context on one shared
 * StatusBoardBrowserModel and calling the returned EventListener with a null event: a non-null
 * item gives the row listener, and null gives the multi-select listener, which acts on the
 * browser's selected items. The board is then reloaded with updateItems to count the submissions
 * that the actions created.
 */
package com.dalverix.cockpit;

import static com.dalverix.cockpit.utils.TranslateActionType.UPLOAD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalverix.cockpit.components.navigationarea.renderer.DefaultCatalogSectionRenderer;
import com.dalverix.cockpit.session.impl.StatusBoardBrowserModel;
import com.dalverix.core.DalverixCoreTestBase;
import com.dalverix.core.enums.RetrievalType;
import com.dalverix.core.enums.SubmissionStatus;

import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.components.sectionpanel.SectionPanel;
import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.cockpit.session.impl.BaseUICockpitNavigationArea;
import de.hybris.platform.cockpit.session.impl.DefaultUISession;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.productcockpit.session.impl.ProductPerspective;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.security.permissions.impl.DefaultPermissionCheckingService;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Toolbarbutton;

/**
 * The cockpit jobs as the cockpit starts them, on the core test host plus the cockpit XML in a fresh
 * UI session (retrieval PENDING: translated without authorization).
 */
public class CockpitJobsTest extends DalverixCoreTestBase
{
	/**
	 * The shared browser for every context: its selected items are what the multi-select listeners
	 * act on, and its items are the board's rows.
	 */
	private final StatusBoardBrowserModel browser = new StatusBoardBrowserModel();

	@Override
	protected List<String> extensionXmls()
	{
		return List.of("quarono-spring.xml");
	}

	@Before
	public void setUpUISession()
	{
		// A new session per test keeps wrapped items and global events from one test out of the
		// next.
		UISessionUtils.setCurrentSession(new DefaultUISession());
		config.setRetrievalType(RetrievalType.PENDING);
		save(config);
	}

	@Test
	public void uploadSendsProductsAndPagesForTheRowOrTheSelection() throws Exception
	{
		final ListViewAction productUpload = bean("productUploadAction"), pageUpload = bean("pageUploadAction");
		// With no row item, the product upload shows its unavailable image for the multi-select
		// button.
		assertEquals(UPLOAD.getImageUnavaliable(), productUpload.getMultiSelectImageURI(context(productUpload, null)));
		// Without a row item, page upload offers no multi-select listener.
		assertNull(pageUpload.getMultiSelectEventListener(context(pageUpload, null)));
		final ProductModel shirt = product("Shirt");
		final ContentPageModel home = page("home");
		assertEquals(UPLOAD.getImageAvaliable(), productUpload.getImageURI(context(productUpload, shirt)));
		perform(productUpload, shirt);
		perform(pageUpload, home);
		// Shoe is the only selection, so the multi-select upload sends only Shoe.
		browser.setSelectedItems(List.of(wrap(product("Shoe"))));
		perform(productUpload, null);
		browser.setSelectedItems(List.of(wrap(page("about"))));
		perform(pageUpload, null);
		browser.updateItems();
		// Four items, each sent to the two target languages, give 8 submissions.
		assertEquals(8, browser.getItems().size());

		// Once the page is locked by another user, the page upload offers no image for it.
		home.setLockedBy(new UserModel());
		home.getLockedBy().setUid("other");
		assertNull(pageUpload.getImageURI(context(pageUpload, home)));
		// Emptying the translator's groups hides the product upload image as well.
		translator.setGroups(Set.of());
		assertNull(productUpload.getImageURI(context(productUpload, shirt)));
	}

	@Test
	public void downloadAppliesTranslationsAndRefreshesTheBoard() throws Exception
	{
		final ListViewAction download = bean("productDownloadAction"), submissionAction = bean("submissionAction");
		final ProductModel shirt = product("Shirt"), shoe = product("Shoe");
		// Before any upload, the download action gives Shirt no listener.
		assertNull(download.getEventListener(context(download, shirt)));
		browser.setSelectedItems(List.of(wrap(shirt), wrap(shoe)));
		// One multi-select upload sends both selected products.
		perform(bean("productUploadAction"), null);
		perform(download, shirt);
		browser.updateItems();
		// Runs the submission action on the third board row, then on the fourth through the
		// selection.
		perform(submissionAction, browser.getItems().get(2));
		browser.setSelectedItems(List.of(browser.getItems().get(3)));
		perform(submissionAction, null);

		assertEquals(List.of("[de-DE] Shirt", "[fr-FR] Shirt", "[de-DE] Shirt", "[fr-FR] Shirt"), List.of(
				shirt.getName(Locale.GERMAN), shirt.getName(Locale.FRENCH), shoe.getName(Locale.GERMAN), shoe.getName(Locale.FRENCH)));
		// Four actions ran in this session, and four global events are recorded.
		assertEquals(4, UISessionUtils.getCurrentSession().getGlobalEvents().size());
	}

	@Test
	public void statusBoardOpensForSubmissionEditorsAndShowsTheSubmissions() throws Exception
	{
		final ListViewAction status = bean("translateStatusAction");
		final ProductModel shirt = product("Shirt");
		perform(bean("productUploadAction"), shirt);
		// The board button is the first child of the rendered section.
		final Toolbarbutton button = (Toolbarbutton) section().getFirstChild();
		assertEquals("Open the translation status board", button.getTooltiptext());
		// Clicking opens the board as the focused browser of the product perspective.
		button.getEventListeners("onClick").iterator().next().onEvent(null);
		final ProductPerspective perspective = bean("productPerspective");
		final StatusBoardBrowserModel board = (StatusBoardBrowserModel) perspective.getBrowserArea().getFocusedBrowser();
		assertEquals(2, board.getItems().size());
		// After one submission is removed, a second click reuses the same board instead of adding
		// a browser, and its reload shows one row.
		bean(ModelService.class).remove(board.getItems().get(1).getObject());
		button.getEventListeners("onClick").iterator().next().onEvent(null);
		assertEquals(List.of(board), perspective.getBrowserArea().getBrowsers());
		assertEquals(1, board.getItems().size());
		// The tooltip gives each locale's status and progress on its own line, joined with the
		// platform line separator.
		assertEquals("de - in_progress (0%)" + System.lineSeparator() + "fr - not_translated (0%)",
				status.getTooltip(context(status, shirt)));
		// Without change permission on Submission, the section renders nothing.
		bean(DefaultPermissionCheckingService.class).denyTypePermission("translator", "Submission", "change");
		assertEquals(0, section().getChildren().size());
	}

	@Test
	public void renderersShowGoodValuesAndFallBackForEmptyOrWrongOnes()
	{
		final Date date = new Date();
		// Each renderer gets a good value and an empty or wrong one. 42.9 shows as 42%, so
		// progress is truncated rather than rounded; ContentPage shows as Page while Keyword
		// passes through unchanged.
		assertEquals(List.of("German", "Unknown locale", "42%", "N/A", "12", "N/A", "in_progress", "", "Page", "Keyword",
				DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date), ""),
				List.of(label("defaultLocaleRenderer", "de"), label("defaultLocaleRenderer", null),
						label("defaultProgressRenderer", 42.9), label("defaultProgressRenderer", 42),
						label("defaultWordsSubmittedRenderer", 12), label("defaultWordsSubmittedRenderer", null),
						label("defaultStatusRenderer", SubmissionStatus.IN_PROGRESS), label("defaultStatusRenderer", "x"),
						label("defaultItemTypeRenderer", "ContentPage"), label("defaultItemTypeRenderer", "Keyword"),
						label("defaultDateTimeRenderer", date), label("defaultDateTimeRenderer", null)));
		final Div cell = new Div();
		// The action renderer only styles the cell and is given a null model.
		this.<CellRenderer> bean("defaultActionRenderer").render(null, 0, 0, cell);
		assertEquals("text-align:center;", cell.getStyle());
	}

	@Test
	public void productToolbarGetsTheExtraActionsAfterTheOriginalOnes()
	{
		// The product perspective's multi-select actions are exactly the upload action followed by
		// the download action.
		assertEquals(List.of(bean("productUploadAction"), bean("productDownloadAction")),
				this.<ProductPerspective> bean("productPerspective").getBrowserArea().getMultiSelectActions().getActions());
	}

	/**
	 * Runs the action on the row's item, or on the selection when the item is null.
	 */
	private void perform(final ListViewAction action, final Object item) throws Exception
	{
		(item == null ? action.getMultiSelectEventListener(context(action, null)) : action.getEventListener(context(action, item))).onEvent(null);
	}

	private ListViewAction.Context context(final ListViewAction action, final Object item)
	{
		// A null item stays null instead of being wrapped, so the context carries only the
		// browser.
		return action.createContext(browser, item == null ? null : wrap(item));
	}

	private TypedObject wrap(final Object object)
	{
		// Uses the current session's type service, so it only works after setUpUISession has run.
		return UISessionUtils.getCurrentSession().getTypeService().wrapItem(object);
	}

	private Component section()
	{
		final DefaultCatalogSectionRenderer renderer = bean("defaultCatalogSectionRenderer");
		// The renderer gets a new navigation area bound to the product perspective before it
		// renders.
		renderer.setNavigationArea(new BaseUICockpitNavigationArea());
		renderer.getNavigationArea().setPerspective(bean("productPerspective"));
		final Div parent = new Div();
		// Renders into a fresh Div and returns that Div's first child.
		renderer.render(new SectionPanel(), parent, null, null);
		return parent.getFirstChild();
	}

	private String label(final String renderer, final Object value)
	{
		final Div cell = new Div();
		// The model lambda returns the same value for any column and row; the cell's first child
		// is then read as a Label.
		this.<CellRenderer> bean(renderer).render((column, row) -> value, 0, 0, cell);
		return ((Label) cell.getFirstChild()).getValue();
	}
}
