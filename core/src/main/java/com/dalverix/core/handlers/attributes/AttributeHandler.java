package com.dalverix.core.handlers.attributes;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Writes one translated attribute (an AttributeType or a MapAttributeType) into an item for a
 * locale.
 */
public interface AttributeHandler
{
	/**
	 * Changes the item in memory only; the caller saves it.
	 */
	void handle(ItemModel item, Object attribute, Locale locale);
}
