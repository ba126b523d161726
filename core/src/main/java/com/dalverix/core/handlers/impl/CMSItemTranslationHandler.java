/*
 * Applies one received CMS item's translations to the stored item named by its PK, then saves it.
 * The item is looked up through the item model resolver and extra attributes are logged. Each
 * attribute that is localizable in the model's class then goes to the shared attribute handler for
 * the given locale.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

public class CMSItemTranslationHandler extends AbstractTranslationHandler<ItemDTO>
{

	private static final String NO_CMS_ITEM_FOUND = "log.handler.no_cms_item_found";

	@Resource
	private LogService logService;
	@Resource
	private AttributeUtils attributeUtils;

	@Resource
	private ItemModelResolver itemModelResolver;

	@Override
	public boolean isApplicableFor(final ItemDTO data)
	{
		// Always throws, so callers must call handle directly rather than pick this handler
		// through an applicability check.
		throw new UnsupportedOperationException();
	}

	@Override
	public void handle(final ItemDTO data, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws HandleException
	{
		try
		{
			// A PK the resolver does not find ends in a HandleException thrown here. It is not
			// caught below, so its own message is kept.
			final ItemModel item = itemModelResolver.resolve(PK.parse(data.getPk())).orElseThrow(() -> new HandleException("Item type is not recognized pk=" + data.getPk()));

			attributeUtils.logExtraModelAttributes(data.getAttributeOrMapAttribute(), item.getClass(), propertyMappings);

			for (final Object attribute : data.getAttributeOrMapAttribute())
			{
				if (attributeUtils.isLocalizableInModel(attribute, item.getClass()))
				{
					attributeHandler.handle(item, attribute, locale);
				}
			}
			// There is no catch around each attribute, so one failing attribute aborts the item
			// before this save.
			modelService.save(item);
		}
		catch (final ModelLoadingException | IllegalArgumentException e)
		{
			// Resolver or parse failures of these two types are rewrapped with the item's PK in a
			// logged message.
			throw new HandleException(logService.getMessage(NO_CMS_ITEM_FOUND, data.getPk()), e);
		}
	}

}
