/*
 * Turns a CMS page into a DataType holding a PageType. The PageType carries the page's localized
 * attributes plus one converted ItemDTO for each CMS component found for the page. convert creates
 * the PageType and fills it through convertPage. It then rejects the result with ConvertException
 * when no entry is non-empty. objectFactory and getLocalizedAttributes are inherited from
 * AbstractDataConverter, while each component is converted by the injected itemDataConverter.
 */
package com.dalverix.core.converters.impl;

import com.dalverix.core.converters.DataConverter;
import com.dalverix.core.converters.exceptions.ConvertException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.dto.PageType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.log.LogService;
import com.dalverix.core.log.annotations.Loggable;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link AbstractPageModel} item converter.
 */
public class PageDataConverter extends AbstractDataConverter<DataType, AbstractPageModel>
{
	private static final String SEND_PAGE_FOR_TRANSLATION = "log.converter.send_page_for_translation";
	private static final String UNABLE_CONVERT_PAGE = "log.converter.page_without_translatable_data";
	private static final String ADD_COMPONENT_TO_PAGE = "log.converter.page_component";
	private static final Logger LOGGER = Logger.getLogger(PageDataConverter.class);

	@Resource
	private LogService logService;
	@Resource
	private DataConverter<ItemDTO, ItemModel> itemDataConverter;
	@Resource
	private AttributeUtils attributeUtils;
	@Resource
	private ItemModelResolver itemModelResolver;

	@Override
	public boolean isApplicableFor(final ItemModel itemModel)
	{
		return itemModel instanceof AbstractPageModel;
	}

	@Override
	@Loggable(messageKey = SEND_PAGE_FOR_TRANSLATION)
	public DataType convert(final AbstractPageModel pageModel, final Locale locale,
							final Map<String, PropertyParser> propertyMappings) throws ConvertException
	{
		PageType pageType = objectFactory.createPageType();
		// The PK is sent as its decimal long string.
		pageType.setPk(pageModel.getPk().getLongValueAsString());

		convertPage(pageModel, pageType, locale, propertyMappings);

		boolean containsNotEmptyAttribute = false;
		// The list holds both page attributes and component ItemDTOs, so one non-empty component
		// is enough to accept the page. The loop keeps scanning after the first non-empty entry.
		for (final Object attr : pageType.getAttributeOrMapAttributeOrCmsItem())
		{
			if (!attributeUtils.isAttributeEmpty(attr))
			{
				containsNotEmptyAttribute = true;
			}
		}
		if (!containsNotEmptyAttribute)
		{
			// A page whose attributes and components are all empty is refused rather than sent
			// with nothing to translate.
			throw new ConvertException(logService.getMessage(UNABLE_CONVERT_PAGE));
		}
		DataType data = objectFactory.createDataType();
		data.setPage(pageType);

		return data;
	}

	// adds page attributes and components to the page type
	private void convertPage(final AbstractPageModel pageModel, final PageType page, final Locale locale,
							 final Map<String, PropertyParser> propertyMappings) throws ConvertException
	{
		List<Object> localizedAttributes = getLocalizedAttributes(pageModel, locale, propertyMappings);
		for (Object attr : localizedAttributes)
		{
			page.getAttributeOrMapAttributeOrCmsItem().add(attr);
		}

		// Component PKs arrive as strings and are parsed back with PK.parse before lookup.
		final Set<String> cmsComponentsPKsBelongsToPage = attributeUtils.getCMSComponentsPKsBelongsToPage(pageModel,
				propertyMappings);

		for (String pk : cmsComponentsPKsBelongsToPage)
		{
			Optional<ItemModel> cmsComponent = itemModelResolver.resolve(PK.parse(pk));
			// A PK that resolves to no item is skipped without logging.
			if (cmsComponent.isPresent())
			{
				LOGGER.debug(
						"Add item to page type=" + cmsComponent.get().getItemtype() + ", pk=" + cmsComponent.get().getPk()
								.toString());
				// A ConvertException from the component converter is not caught, so it aborts the
				// whole page conversion.
				ItemDTO itemDTO = itemDataConverter.convert(cmsComponent.get(), locale, propertyMappings);
				// A component whose DTO has no attributes is left out of the page entirely.
				if (!itemDTO.getAttributeOrMapAttribute().isEmpty())
				{
					page.getAttributeOrMapAttributeOrCmsItem().add(itemDTO);
				}
			}
		}
	}
}
