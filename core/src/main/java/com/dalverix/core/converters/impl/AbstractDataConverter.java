package com.dalverix.core.converters.impl;

import com.dalverix.core.converters.DataConverter;
import com.dalverix.core.dto.ObjectFactory;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.core.model.ItemModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Base for converters: the DTO factory and the item's localized attributes.
 */
public abstract class AbstractDataConverter<T, M extends ItemModel> implements DataConverter<T, M>
{
	/**
	 * Each converter instance has its own factory.
	 */
	protected final ObjectFactory objectFactory = new ObjectFactory();

	@Resource
	protected AttributeUtils attributeUtils;

	/**
	 * The item's localized attributes in the locale, see {@link AttributeUtils#getLocalizedAttributes}.
	 */
	protected List<Object> getLocalizedAttributes(final ItemModel item, final Locale locale,
			final Map<String, PropertyParser> propertyMappings)
	{
		// The list is typed Object, so it can go as it is into an attributeOrMapAttribute list.
		return attributeUtils.getLocalizedAttributes(item, locale, propertyMappings);
	}
}
