// Stand-in for the host platform: an object as the cockpit shows it.
package de.hybris.platform.cockpit.model.meta;

/**
 * Wraps an object (usually an item model) for the cockpit.
 */
public interface TypedObject
{
	Object getObject();
}
