// Stand-in for the host platform: the plain UI session.
package de.hybris.platform.cockpit.session.impl;

import de.hybris.platform.cockpit.events.CockpitEvent;
import de.hybris.platform.cockpit.services.meta.TypeService;
import de.hybris.platform.cockpit.services.meta.impl.DefaultTypeService;
import de.hybris.platform.cockpit.session.UISession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses a DefaultTypeService and keeps every global event in a list.
 */
public class DefaultUISession implements UISession
{
	private final TypeService typeService = new DefaultTypeService();
	private final List<CockpitEvent> globalEvents = Collections.synchronizedList(new ArrayList<>());

	@Override
	public TypeService getTypeService()
	{
		return typeService;
	}

	@Override
	public void sendGlobalEvent(final CockpitEvent event)
	{
		globalEvents.add(event);
	}

	@Override
	public List<CockpitEvent> getGlobalEvents()
	{
		synchronized (globalEvents)
		{
			return new ArrayList<>(globalEvents);
		}
	}
}
