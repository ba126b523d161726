/*
 * Writes one translated attribute into an item through the model service as the item's value for a
 * single locale. A plain attribute sets its string value, and a map attribute sets a key-to-value
 * map built from its entities. The item is only changed in memory, so the change lasts only once
 * the item is saved elsewhere.
 */
package com.dalverix.core.handlers.attributes.impl;

import com.dalverix.core.dto.AttributeType;
import com.dalverix.core.dto.EntityType;
import com.dalverix.core.dto.MapAttributeType;
import com.dalverix.core.handlers.attributes.AttributeHandler;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.model.ModelService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Sets the value of an AttributeType, or the map of a MapAttributeType's entities, as the item's
 * localized value for the locale; the item is not saved.
 */
public class DefaultAttributeHandler implements AttributeHandler
{
	@Resource
	private ModelService modelService;

	@Override
	public void handle(final ItemModel item, final Object attribute, final Locale locale)
	{
		// An attribute of any other class falls through both branches and changes nothing.
		if (attribute instanceof AttributeType)
		{
			final AttributeType value = (AttributeType) attribute;
			// The value goes in as a one-entry map keyed by the locale, the form used for a
			// localized attribute, so only this locale is given a value.
			modelService.setAttributeValue(item, value.getName(), Collections.singletonMap(locale, value.getValue()));
		}
		else if (attribute instanceof MapAttributeType)
		{
			// LinkedHashMap keeps the entities in their file order, and a repeated key keeps the
			// last value read.
			final Map<String, String> entities = new LinkedHashMap<>();
			for (final EntityType entity : ((MapAttributeType) attribute).getEntity())
			{
				entities.put(entity.getKey(), entity.getValue());
			}
			modelService.setAttributeValue(item, ((MapAttributeType) attribute).getName(), Collections.singletonMap(locale, entities));
		}
	}
}
