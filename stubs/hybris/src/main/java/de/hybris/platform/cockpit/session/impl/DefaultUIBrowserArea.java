// Stand-in for the host platform: the plain browser area.
package de.hybris.platform.cockpit.session.impl;

import de.hybris.platform.cockpit.components.listview.ActionColumnConfiguration;
import de.hybris.platform.cockpit.session.BrowserModel;
import de.hybris.platform.cockpit.session.UIBrowserArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open browsers in a list and remembers the one last shown.
 */
public class DefaultUIBrowserArea implements UIBrowserArea
{
	private final List<BrowserModel> browsers = new ArrayList<>();
	private BrowserModel focusedBrowser;
	private ActionColumnConfiguration multiSelectActions;

	public DefaultUIBrowserArea(final ActionColumnConfiguration multiSelectActions)
	{
		this.multiSelectActions = multiSelectActions;
	}

	@Override
	public List<BrowserModel> getBrowsers()
	{
		return new ArrayList<>(browsers);
	}

	@Override
	public void addVisibleBrowser(final int index, final BrowserModel browser)
	{
		browsers.add(Math.max(0, Math.min(index, browsers.size())), browser);
	}

	@Override
	public void show(final BrowserModel browser)
	{
		if (!browsers.contains(browser))
		{
			browsers.add(browser);
		}
		focusedBrowser = browser;
	}

	@Override
	public BrowserModel getFocusedBrowser()
	{
		return focusedBrowser;
	}

	@Override
	public ActionColumnConfiguration getMultiSelectActions()
	{
		return multiSelectActions;
	}

	@Override
	public void setMultiSelectActions(final ActionColumnConfiguration multiSelectActions)
	{
		this.multiSelectActions = multiSelectActions;
	}
}
