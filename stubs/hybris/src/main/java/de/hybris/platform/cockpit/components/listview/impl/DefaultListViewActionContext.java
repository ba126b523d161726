// Stand-in for the host platform: the plain list view action context.
package de.hybris.platform.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.BrowserModel;

/**
 * Holds the row item (null for the multi-select toolbar) and the browser model.
 */
public class DefaultListViewActionContext implements ListViewAction.Context
{
	private final TypedObject item;
	private final BrowserModel browserModel;

	public DefaultListViewActionContext(final TypedObject item, final BrowserModel browserModel)
	{
		this.item = item;
		this.browserModel = browserModel;
	}

	@Override
	public TypedObject getItem()
	{
		return item;
	}

	@Override
	public BrowserModel getBrowserModel()
	{
		return browserModel;
	}
}
