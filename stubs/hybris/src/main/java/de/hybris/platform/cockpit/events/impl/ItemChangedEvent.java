// Stand-in for the host platform: event telling that an item changed.
package de.hybris.platform.cockpit.events.impl;

import de.hybris.platform.cockpit.events.CockpitEvent;
import de.hybris.platform.cockpit.model.meta.TypedObject;

import java.util.Collection;

/**
 * Tells listeners that an item changed, with the properties that changed (may be empty).
 */
public class ItemChangedEvent implements CockpitEvent
{
	/**
	 * The kind of change.
	 */
	public enum ChangeType
	{
		CHANGED
	}

	private final Object source;
	private final TypedObject item;
	private final Collection<?> modifiedProperties;
	private final ChangeType changeType;

	public ItemChangedEvent(final Object source, final TypedObject item, final Collection<?> modifiedProperties,
			final ChangeType changeType)
	{
		this.source = source;
		this.item = item;
		this.modifiedProperties = modifiedProperties;
		this.changeType = changeType;
	}

	@Override
	public Object getSource()
	{
		return source;
	}

	public TypedObject getItem()
	{
		return item;
	}

	public Collection<?> getModifiedProperties()
	{
		return modifiedProperties;
	}

	public ChangeType getChangeType()
	{
		return changeType;
	}
}
