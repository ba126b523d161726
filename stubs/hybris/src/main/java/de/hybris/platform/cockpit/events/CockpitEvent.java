// Stand-in for the host platform: an event sent within the cockpit session.
package de.hybris.platform.cockpit.events;

/**
 * An event with the object that caused it.
 */
public interface CockpitEvent
{
	Object getSource();
}
