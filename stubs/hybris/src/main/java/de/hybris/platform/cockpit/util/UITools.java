// Stand-in for the host platform: ZK helper methods of the cockpit.
package de.hybris.platform.cockpit.util;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.util.Clients;

/**
 * ZK helpers.
 */
public final class UITools
{
	private UITools()
	{
	}

	/**
	 * Adds the listener to the component for the event. With a busy message, ZK's busy indicator
	 * shows it (over busyComponent, or over the page when that is null) while the listener runs.
	 */
	public static void addBusyListener(final Component component, final String eventName,
			final EventListener<Event> listener, final Component busyComponent, final String busyMessage)
	{
		if (busyMessage == null)
		{
			component.addEventListener(eventName, listener);
			return;
		}
		component.addEventListener(eventName, event -> {
			showBusy(busyComponent, busyMessage);
			try
			{
				listener.onEvent(event);
			}
			finally
			{
				clearBusy(busyComponent);
			}
		});
	}

	private static void showBusy(final Component busyComponent, final String busyMessage)
	{
		if (busyComponent == null)
		{
			Clients.showBusy(busyMessage);
		}
		else
		{
			Clients.showBusy(busyComponent, busyMessage);
		}
	}

	private static void clearBusy(final Component busyComponent)
	{
		if (busyComponent == null)
		{
			Clients.clearBusy();
		}
		else
		{
			Clients.clearBusy(busyComponent);
		}
	}
}
