// Stand-in for the host platform: the cockpit user's UI session.
package de.hybris.platform.cockpit.session;

import de.hybris.platform.cockpit.events.CockpitEvent;
import de.hybris.platform.cockpit.services.meta.TypeService;

import java.util.List;

/**
 * Gives the cockpit type service and carries the global events sent in the session.
 */
public interface UISession
{
	TypeService getTypeService();

	void sendGlobalEvent(CockpitEvent event);

	/**
	 * The global events sent so far, oldest first.
	 */
	List<CockpitEvent> getGlobalEvents();
}
