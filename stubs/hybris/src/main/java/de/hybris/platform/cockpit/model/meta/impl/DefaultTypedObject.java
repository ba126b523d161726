// Stand-in for the host platform: the plain typed object.
package de.hybris.platform.cockpit.model.meta.impl;

import de.hybris.platform.cockpit.model.meta.TypedObject;

import java.util.Objects;

/**
 * Wraps one object; two typed objects are equal when they wrap equal objects.
 */
public class DefaultTypedObject implements TypedObject
{
	private final Object object;

	public DefaultTypedObject(final Object object)
	{
		this.object = object;
	}

	@Override
	public Object getObject()
	{
		return object;
	}

	@Override
	public boolean equals(final Object other)
	{
		return other instanceof DefaultTypedObject && Objects.equals(object, ((DefaultTypedObject) other).object);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(object);
	}
}
