// Stand-in for the host platform: the plain cockpit type service.
package de.hybris.platform.cockpit.services.meta.impl;

import de.hybris.platform.cockpit.model.meta.ObjectTemplate;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.model.meta.impl.DefaultObjectTemplate;
import de.hybris.platform.cockpit.model.meta.impl.DefaultTypedObject;
import de.hybris.platform.cockpit.services.meta.TypeService;

/**
 * Makes a template for any code and wraps any object; an object that is already a TypedObject is
 * returned as it is.
 */
public class DefaultTypeService implements TypeService
{
	@Override
	public ObjectTemplate getObjectTemplate(final String code)
	{
		return new DefaultObjectTemplate(code);
	}

	@Override
	public TypedObject wrapItem(final Object item)
	{
		return item instanceof TypedObject ? (TypedObject) item : new DefaultTypedObject(item);
	}
}
