// Stand-in for the host platform: search over the models saved in memory.
package de.hybris.platform.servicelayer.search.impl;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.servicelayer.exceptions.ModelNotFoundException;
import de.hybris.platform.servicelayer.model.impl.DefaultModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Matches the saved models of exactly the example's class on every attribute of its type (see
 * TypeService) for which the example has a value, plain or per Locale.
 */
public class DefaultFlexibleSearchService implements FlexibleSearchService
{
	@Resource
	private DefaultModelService modelService;
	@Resource
	private TypeService typeService;

	@Override
	@SuppressWarnings("unchecked")
	public <T> List<T> getModelsByExample(final T example)
	{
		final ItemModel sample = (ItemModel) example;
		final Set<AttributeDescriptorModel> attributes = typeService
				.getAttributeDescriptorsForType(typeService.getComposedTypeForClass(sample.getClass()));
		// Only models held in memory by the model service are searched, not a database.
		return modelService.getSavedModels(ItemModel.class).stream()
				.filter(model -> model.getClass() == sample.getClass() && matches(sample, model, attributes))
				.map(model -> (T) model).collect(Collectors.toList());
	}

	@Override
	public <T> T getModelByExample(final T example)
	{
		final List<T> found = getModelsByExample(example);
		if (found.isEmpty())
		{
			throw new ModelNotFoundException("No model matches " + example);
		}
		// With several matches this stub returns the first in PK order, whereas the platform's
		// getModelByExample throws AmbiguousIdentifierException.
		return found.get(0);
	}

	private static boolean matches(final ItemModel example, final ItemModel model, final Set<AttributeDescriptorModel> attributes)
	{
		for (final AttributeDescriptorModel attribute : attributes)
		{
			final String qualifier = attribute.getQualifier();
			final Object value = example.getAttributeValue(qualifier);
			if (value != null && !value.equals(model.getAttributeValue(qualifier)))
			{
				return false;
			}
			for (final Map.Entry<Locale, Object> entry : example.getLocalizedAttributeValues(qualifier).entrySet())
			{
				if (!Objects.equals(entry.getValue(), model.getLocalizedAttributeValue(qualifier, entry.getKey())))
				{
					return false;
				}
			}
		}
		return true;
	}
}
