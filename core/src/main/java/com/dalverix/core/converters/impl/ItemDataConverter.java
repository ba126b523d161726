package com.dalverix.core.converters.impl;

import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.enums.PropertyParser;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;
import java.util.Map;

/**
 * Converts any item, e.g. a CMS component of a page, to an {@link ItemDTO} with its PK and
 * localized attributes.
 */
public class ItemDataConverter extends AbstractDataConverter<ItemDTO, ItemModel>
{
	@Override
	public boolean isApplicableFor(final ItemModel itemModel)
	{
		// Accepts every item, including products and pages.
		return true;
	}

	@Override
	public ItemDTO convert(final ItemModel model, final Locale locale, final Map<String, PropertyParser> propertyMappings)
	{
		final ItemDTO item = objectFactory.createItemDTO();
		// The item must have a PK. Its long value is sent as decimal text.
		item.setPk(model.getPk().getLongValueAsString());
		// Unlike LocalizableItemDataConverter, an item whose attributes are all empty is still
		// converted.
		item.getAttributeOrMapAttribute().addAll(getLocalizedAttributes(model, locale, propertyMappings));
		return item;
	}
}
