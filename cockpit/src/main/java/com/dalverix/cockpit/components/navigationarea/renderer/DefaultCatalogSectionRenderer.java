/*
 * Renders a navigation-area section as a toolbar and attaches it to the parent. It adds an
 * open-board button only when PermissionsCheckService says the user can read and change
 * submissions. Clicking the button runs renderBrowser. That method reuses the first status-board
 * browser already in the perspective's browser area, or creates one in list mode at the front. It
 * then reloads the board's items and shows it.
 */
package com.dalverix.cockpit.components.navigationarea.renderer;

import com.dalverix.cockpit.session.impl.StatusBoardBrowserModel;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.permissions.PermissionsCheckService;

import de.hybris.platform.cockpit.components.navigationarea.AbstractNavigationAreaModel;
import de.hybris.platform.cockpit.components.navigationarea.SectionToolbarComponent;
import de.hybris.platform.cockpit.components.navigationarea.renderer.AbstractNavigationAreaSectionRenderer;
import de.hybris.platform.cockpit.components.sectionpanel.Section;
import de.hybris.platform.cockpit.components.sectionpanel.SectionPanel;
import de.hybris.platform.cockpit.session.BrowserModel;
import de.hybris.platform.cockpit.session.UIBrowserArea;
import de.hybris.platform.cockpit.session.UICockpitPerspective;
import de.hybris.platform.cockpit.session.impl.BaseUICockpitNavigationArea;
import de.hybris.platform.cockpit.util.UITools;

import java.util.List;

import javax.annotation.Resource;

import org.zkoss.util.resource.Labels;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Hbox;
import org.zkoss.zul.Toolbarbutton;

public class DefaultCatalogSectionRenderer extends AbstractNavigationAreaSectionRenderer
{
	public static final String STYLE_SECTION_LABEL = "infoAreaSectionLabel";
	public static final String STYLE_ROW = "inspectorRowCnt";
	public static final String ICON_SMALL = "/cockpit/images/Planet-icon-small.png";
	public static final String STYLE = "width:240px;";
	/**
	 * Label key resolved through ZK Labels for the button tooltip.
	 */
	public static final String KEY = "quarono.sectioncomponent.button.openboard.tooltip";

	private static final String LIST_VIEW_MODE = "LIST";

	@Resource
	private PermissionsCheckService permissionsCheckService;

	@Override
	public BaseUICockpitNavigationArea getNavigationArea()
	{
		// The cast throws if the navigation area set on this renderer is not a
		// BaseUICockpitNavigationArea.
		return (BaseUICockpitNavigationArea) super.getNavigationArea();
	}

	@SuppressWarnings("boxing")
	@Override
	public void render(final SectionPanel sectionPanel, final Component parent, final Component panelContent, final Section section)
	{
		final AbstractNavigationAreaModel model = (AbstractNavigationAreaModel) sectionPanel.getModel();

		final SectionToolbarComponent toolbarComponent = new SectionToolbarComponent(model);

		// The toolbar is attached in every case, but the button is added only when the permission
		// check passes. Without permission the section renders as an empty toolbar.
		if (submissionBoardAvailable())
		{
			toolbarComponent.addButton(createButton());
		}

		toolbarComponent.setParent(parent);
	}

	private Toolbarbutton createButton()
	{
		// The label is null, so the button shows only the small icon.
		final Toolbarbutton button = new Toolbarbutton(null, ICON_SMALL);
		button.setTooltiptext(Labels.getLabel(KEY));
		// The click handler is registered through UITools.addBusyListener and delegates to
		// renderBrowser.
		UITools.addBusyListener(button, "onClick", new EventListener()
		{
			@Override
			public void onEvent(final Event event) throws Exception
			{
				renderBrowser();
			}

		}, null, null);

		return button;
	}

	public Hbox createHbox()
	{ // NOPMD
		return new Hbox();
	}

	public void renderBrowser()
	{
		final UICockpitPerspective perspective = getNavigationArea().getPerspective();
		final UIBrowserArea browserArea = perspective.getBrowserArea();

		StatusBoardBrowserModel statusBoard = null;
		final List<BrowserModel> browsers = browserArea.getBrowsers();
		// The first matching browser wins, so at most one status board is reused even if several
		// exist.
		for (final BrowserModel browser : browsers)
		{
			if (browser instanceof StatusBoardBrowserModel)
			{
				statusBoard = (StatusBoardBrowserModel) browser;
				break;
			}
		}
		if (statusBoard == null)
		{
			// A new board is created only when none is found. Inserting it at index 0 puts it
			// ahead of the other visible browsers.
			statusBoard = new StatusBoardBrowserModel();
			statusBoard.setViewMode(LIST_VIEW_MODE);
			browserArea.addVisibleBrowser(0, statusBoard);
		}

		// updateItems also runs on a reused board, so reopening it reloads its contents before
		// showing.
		statusBoard.updateItems();
		browserArea.show(statusBoard);
	}

	private boolean submissionBoardAvailable()
	{
		return permissionsCheckService.canReadAndChange(SubmissionModel.class);
	}
}
