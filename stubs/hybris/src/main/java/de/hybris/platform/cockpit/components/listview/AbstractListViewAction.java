// Stand-in for the host platform: base class of list view actions.
package de.hybris.platform.cockpit.components.listview;

import de.hybris.platform.cockpit.components.listview.impl.DefaultListViewActionContext;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.BrowserModel;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * Builds a plain context and lets the subclass add to it; the multi-select methods and the status
 * code default to null.
 */
public abstract class AbstractListViewAction implements ListViewAction
{
	@Override
	public Context createContext(final BrowserModel browserModel, final TypedObject item)
	{
		final Context context = new DefaultListViewActionContext(item, browserModel);
		doCreateContext(context);
		return context;
	}

	/**
	 * Called for every context this action creates.
	 */
	protected abstract void doCreateContext(Context context);

	/**
	 * The row item of the context, or null without a context.
	 */
	protected TypedObject getItem(final Context context)
	{
		return context == null ? null : context.getItem();
	}

	@Override
	public String getMultiSelectImageURI(final Context context)
	{
		return null;
	}

	@Override
	public EventListener<Event> getMultiSelectEventListener(final Context context)
	{
		return null;
	}

	@Override
	public String getStatusCode(final Context context)
	{
		return null;
	}
}
