/*
 * Builds the translation root for a single item: its localized attributes, read once through
 * AttributeUtils, are checked for content and then copied into one TranslalableItemType placed in
 * the root's item list.
 */
package com.dalverix.core.converters.impl;

import com.dalverix.core.converters.exceptions.ConvertException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.TranslalableItemType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.log.LogService;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Converts any item other than a product or a page to data with one item: its PK and localized
 * attributes.
 */
public class LocalizableItemDataConverter extends AbstractDataConverter<DataType, ItemModel>
{
	private static final String UNABLE_CONVERT_ITEM = "log.converter.item_without_translatable_data";

	@Resource
	private LogService logService;

	@Override
	public boolean isApplicableFor(final ItemModel itemModel)
	{
		// Any ProductModel or AbstractPageModel subclass is refused, whatever the page type.
		return !(itemModel instanceof ProductModel) && !(itemModel instanceof AbstractPageModel);
	}

	@Override
	public DataType convert(final ItemModel model, final Locale locale, final Map<String, PropertyParser> propertyMappings)
			throws ConvertException
	{
		// allMatch is true on an empty list, so an item with no localized attributes at all throws
		// just like one whose attributes are all empty.
		final List<Object> attributes = getLocalizedAttributes(model, locale, propertyMappings);
		// An item with nothing translatable fails like a product does.
		if (attributes.stream().allMatch(attributeUtils::isAttributeEmpty))
		{
			// The message key is resolved through LogService to become the exception text.
			throw new ConvertException(logService.getMessage(UNABLE_CONVERT_ITEM));
		}
		final TranslalableItemType item = objectFactory.createTranslalableItemType();
		item.setPk(model.getPk().getLongValueAsString());
		item.getAttributeOrMapAttribute().addAll(attributes);

		final DataType data = objectFactory.createDataType();
		data.getItems().add(item);
		return data;
	}
}
