// Stand-in for the host platform: an action shown in a list view row or in the multi-select toolbar.
package de.hybris.platform.cockpit.components.listview;

import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.BrowserModel;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Menupopup;

/**
 * A list view action; every method is asked with the context of the row (or the selection) it is
 * shown for.
 */
public interface ListViewAction
{
	/**
	 * Builds the context for the given row item (null for the multi-select toolbar) in the browser.
	 */
	Context createContext(BrowserModel browserModel, TypedObject item);

	String getImageURI(Context context);

	String getMultiSelectImageURI(Context context);

	EventListener<Event> getEventListener(Context context);

	EventListener<Event> getMultiSelectEventListener(Context context);

	Menupopup getPopup(Context context);

	Menupopup getContextPopup(Context context);

	String getTooltip(Context context);

	String getStatusCode(Context context);

	/**
	 * What an action is asked about: the row item and the browser it is shown in.
	 */
	interface Context
	{
		TypedObject getItem();

		BrowserModel getBrowserModel();
	}
}
