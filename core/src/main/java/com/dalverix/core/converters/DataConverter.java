/*
 * Contract for turning an item model into translation data of type T in one locale, using the
 * given per-attribute parsers.
 */
package com.dalverix.core.converters;

import com.dalverix.core.converters.exceptions.ConvertException;
import com.dalverix.core.enums.PropertyParser;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;
import java.util.Map;

/**
 * Converts an item to the data sent for translation.
 */
public interface DataConverter<T, M>
{
	boolean isApplicableFor(ItemModel itemModel);

	T convert(M model, Locale locale, Map<String, PropertyParser> propertyMappings) throws ConvertException;
}
