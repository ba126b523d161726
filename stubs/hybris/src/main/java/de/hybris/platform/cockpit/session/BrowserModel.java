// Stand-in for the host platform: the model behind a browser (a list of items) in the cockpit.
package de.hybris.platform.cockpit.session;

import de.hybris.platform.cockpit.model.meta.TypedObject;

import java.util.List;

/**
 * A browser's items and the ones the user selected.
 */
public interface BrowserModel
{
	List<TypedObject> getItems();

	List<TypedObject> getSelectedItems();

	/**
	 * Reloads the items.
	 */
	void updateItems();
}
