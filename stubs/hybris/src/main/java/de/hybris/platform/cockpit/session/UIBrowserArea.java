// Stand-in for the host platform: the area of a perspective showing browsers.
package de.hybris.platform.cockpit.session;

import de.hybris.platform.cockpit.components.listview.ActionColumnConfiguration;

import java.util.List;

/**
 * Holds the open browsers, the one shown, and the actions of the multi-select toolbar.
 */
public interface UIBrowserArea
{
	/**
	 * The open browsers in display order (a copy).
	 */
	List<BrowserModel> getBrowsers();

	/**
	 * Opens the browser at the given position (clamped to the list).
	 */
	void addVisibleBrowser(int index, BrowserModel browser);

	/**
	 * Shows the browser, opening it at the end first if it is not open.
	 */
	void show(BrowserModel browser);

	/**
	 * The browser last shown, or null.
	 */
	BrowserModel getFocusedBrowser();

	ActionColumnConfiguration getMultiSelectActions();

	void setMultiSelectActions(ActionColumnConfiguration multiSelectActions);
}
