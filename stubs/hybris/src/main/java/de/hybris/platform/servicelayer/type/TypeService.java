// Stand-in for the host platform: the types of models and their attributes.
package de.hybris.platform.servicelayer.type;

import de.hybris.platform.core.HybrisEnumValue;
import de.hybris.platform.core.model.enumeration.EnumerationValueModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.core.model.type.ComposedTypeModel;

import java.util.Set;

/**
 * Describes model types, derived from the model classes.
 */
public interface TypeService
{
	ComposedTypeModel getComposedTypeForClass(Class<?> modelClass);

	Set<AttributeDescriptorModel> getAttributeDescriptorsForType(ComposedTypeModel type);

	EnumerationValueModel getEnumerationValue(HybrisEnumValue value);
}
