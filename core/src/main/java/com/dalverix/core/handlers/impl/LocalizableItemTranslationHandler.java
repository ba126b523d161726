/*
 * Applies translations to each listed item of the received data, looking each one up by PK and
 * saving it after its attributes are applied. Items run in order and each is saved on its own, so
 * a later failure leaves earlier items already saved. Applicability requires only that the item
 * list is non-empty.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.TranslalableItemType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class LocalizableItemTranslationHandler extends AbstractTranslationHandler<DataType>
{
	private static final Logger LOGGER = Logger.getLogger(LocalizableItemTranslationHandler.class);

	@Resource
	private AttributeUtils attributeUtils;

	@Resource
	private ItemModelResolver itemModelResolver;

	@Override
	public void handle(final DataType data, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws HandleException
	{
		for (final TranslalableItemType itemType : data.getItems())
		{
			try
			{
				// A ModelLoadingException or IllegalArgumentException escaping an item, for
				// example from resolving its PK, stops the loop as a HandleException. A PK the
				// resolver returns empty for is skipped without error.
				handleSingleItem(itemType, locale, propertyMappings);
			}
			catch (final ModelLoadingException | IllegalArgumentException e)
			{
				throw new HandleException("No model found for PK " + itemType.getPk(), e);
			}
		}
	}

	private void handleSingleItem(final TranslalableItemType itemType, final Locale locale, final Map<String, PropertyParser> propertyMappings)
	{
		itemModelResolver.resolve(PK.parse(itemType.getPk())).ifPresent(item -> saveAttributes(item, itemType, locale, propertyMappings));
	}

	private void saveAttributes(final ItemModel item, final TranslalableItemType itemType, final Locale locale, final Map<String, PropertyParser> propertyMappings)
	{
		final List<Object> attributesToHandle = itemType.getAttributeOrMapAttribute();
		attributeUtils.logExtraModelAttributes(attributesToHandle, item.getClass(), propertyMappings);
		for (final Object attribute : attributesToHandle)
		{
			// A failure on one attribute is logged with the attribute, and the remaining attributes
			// are still applied and the item is still saved.
			try
			{
				// This runs before the localizable check, so it is called for every attribute,
				// localizable or not, inside the same catch.
				attributeUtils.addLoggerToAttribute(item, attribute, locale);
				if (attributeUtils.isLocalizableInModel(attribute, item.getClass()))
				{
					attributeHandler.handle(item, attribute, locale);
				}
			}
			catch (final Exception e)
			{
				LOGGER.error("Attribute " + attribute + " is not applied to " + item.getItemtype() + " pk=" + item.getPk(), e);
			}
		}
		// Saved once per item after all its attributes, also when some of them failed.
		modelService.save(item);
	}

	@Override
	public boolean isApplicableFor(final DataType data)
	{
		// Only list emptiness counts here; the items' content is not checked.
		return !data.getItems().isEmpty();
	}
}
