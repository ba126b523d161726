// Stand-in for the host platform: base class of browser models.
package de.hybris.platform.cockpit.session.impl;

import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.BrowserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items, the selection and the view mode; subclasses load the items in updateItems.
 */
public abstract class AbstractBrowserModel implements BrowserModel
{
	private List<TypedObject> items = new ArrayList<>();
	private List<TypedObject> selectedItems = new ArrayList<>();
	private String viewMode;

	@Override
	public List<TypedObject> getItems()
	{
		return items;
	}

	public void setItems(final List<TypedObject> items)
	{
		this.items = new ArrayList<>(items);
	}

	@Override
	public List<TypedObject> getSelectedItems()
	{
		return selectedItems;
	}

	public void setSelectedItems(final List<TypedObject> selectedItems)
	{
		this.selectedItems = new ArrayList<>(selectedItems);
	}

	public String getViewMode()
	{
		return viewMode;
	}

	public void setViewMode(final String viewMode)
	{
		this.viewMode = viewMode;
	}

	@Override
	public abstract void updateItems();
}
