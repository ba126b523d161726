// Stand-in for the host platform: the cockpit's type service.
package de.hybris.platform.cockpit.services.meta;

import de.hybris.platform.cockpit.model.meta.ObjectTemplate;
import de.hybris.platform.cockpit.model.meta.TypedObject;

/**
 * Gives templates by type code and wraps objects for the cockpit.
 */
public interface TypeService
{
	ObjectTemplate getObjectTemplate(String code);

	TypedObject wrapItem(Object item);
}
