package com.dalverix.core.submission.adapter.impl;

import com.dalverix.core.submission.adapter.ItemNameResolver;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * Names an item by its name, else its code, else its uid, when its type has such an attribute with
 * a value; else by its type and PK.
 */
public class DefaultItemNameResolver implements ItemNameResolver
{
	private static final List<String> NAME_ATTRIBUTES = Arrays.asList("name", "code", "uid");

	@Resource
	private TypeService typeService;
	@Resource
	private ModelService modelService;

	@Override
	public String resolveName(final ItemModel item)
	{
		// The type's qualifiers are collected first, so only attributes the type declares are
		// read.
		final Set<String> qualifiers = typeService.getAttributeDescriptorsForType(typeService.getComposedTypeForClass(item.getClass()))
				.stream().map(AttributeDescriptorModel::getQualifier).collect(Collectors.toSet());
		// Order matters: an item with both a name and a code is named by its name, and a null
		// value falls through to the next attribute.
		for (final String qualifier : NAME_ATTRIBUTES)
		{
			final Object value = qualifiers.contains(qualifier) ? modelService.getAttributeValue(item, qualifier) : null;
			if (value != null)
			{
				return String.valueOf(value);
			}
		}
		// Example: a Media item with PK 8796093022238 and none of the three values gives "Media
		// 8796093022238".
		return item.getItemtype() + " " + item.getPk();
	}
}
