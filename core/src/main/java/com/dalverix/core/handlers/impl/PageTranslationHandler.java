/*
 * Applies received translations to a CMS page. It loads the page by PK, refuses to go on when
 * another user holds its lock, then walks a mixed list of page attributes and nested CMS items.
 * Nested items that belong to the page go to the injected CMS item handler, and items not on the
 * page only draw a warning. Page components absent from the data are warned about afterwards, and
 * the page itself is saved last.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.connector.exceptions.PageLockedException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.dto.PageType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.TranslationHandler;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.log.annotations.Loggable;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class PageTranslationHandler extends AbstractTranslationHandler<DataType>
{
	private static final Logger LOGGER = Logger.getLogger(PageTranslationHandler.class);
	private static final String APPLY_TRANSLATION_FOR_PAGE = "log.handler.apply_translation_for_page";

	private static final String NO_PAGE_FOUND = "log.handler.no_page_found";

	private static final String CMS_ITEM_NOT_ASSIGNED_TO_PAGE = "log.handler.cms_item_not_assigned_to_page";
	private static final String CMS_ITEM_TRANSLATION_NOT_FOUND = "log.handler.cms_item_translation_not_found";

	@Resource
	private LogService logService;

	@Resource
	private UserService userService;

	@Resource
	private TranslationHandler<ItemDTO> cmsItemTranslationHandler;

	@Resource
	private AttributeUtils attributeUtils;

	@Override
	public boolean isApplicableFor(final DataType data)
	{
		if (data.getPage() != null)
		{
			return true;
		}
		return false;
	}

	@Override
	@Loggable(messageKey = APPLY_TRANSLATION_FOR_PAGE)
	public void handle(final DataType data, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws HandleException, PageLockedException
	{
		LOGGER.debug("PropertyMappings: " + propertyMappings.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(", ")));
		final PageType pageType = data.getPage();

		AbstractPageModel page = null;
		try
		{
			// A PK that cannot be parsed or loaded becomes a HandleException before any lock check
			// or change.
			page = (AbstractPageModel) modelService.get(PK.parse(pageType.getPk()));
		}
		catch (final ModelLoadingException | IllegalArgumentException e)
		{
			throw new HandleException(logService.getMessage(NO_PAGE_FOUND, pageType.getPk()), e);
		}

		// A page locked by another user must not be changed
		final UserModel locker = page.getLockedBy();
		// An unlocked page, or one locked by the current user, goes ahead; users are compared by
		// uid.
		if (locker != null && !userService.getCurrentUser().getUid().equals(locker.getUid()))
		{
			throw new PageLockedException();
		}
		applyPageTranslation(page, pageType, locale, propertyMappings);


	}

	private void applyPageTranslation(final AbstractPageModel page, final PageType pageType, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws PageLockedException
	{
		attributeUtils.logExtraModelAttributes(pageType.getAttributeOrMapAttributeOrCmsItem(), page.getClass(), propertyMappings);
		// PKs of the components on the stored page; logMissingCmsItems changes this set
		// afterwards.
		final Set<String> actualCMSComponentsPKs = attributeUtils.getCMSComponentsPKsBelongsToPage(page, propertyMappings);
		final Set<String> xmlCMSComponentsPKs = new HashSet<>();

		for (final Object attribute : pageType.getAttributeOrMapAttributeOrCmsItem())
		{
			// Nested CMS items are recognised by type. Each PK is recorded even when the item is
			// not on the page, so it is not reported again as missing.
			if (attribute instanceof ItemDTO)
			{
				final ItemDTO cmsItemAttribute = (ItemDTO) attribute;
				xmlCMSComponentsPKs.add(cmsItemAttribute.getPk());
				if (actualCMSComponentsPKs.contains(cmsItemAttribute.getPk()))
				{
					handleCmsItem(locale, cmsItemAttribute, propertyMappings);
				}
				else
				{
					logService.warn(LOGGER, CMS_ITEM_NOT_ASSIGNED_TO_PAGE, cmsItemAttribute.getPk(), page.getUid());
				}
			}
			else if (attributeUtils.isLocalizableInModel(attribute, page.getClass()))
			{
				attributeHandler.handle(page, attribute, locale);
			}
		}

		logMissingCmsItems(actualCMSComponentsPKs, xmlCMSComponentsPKs);

		modelService.save(page);
	}

	private void handleCmsItem(final Locale locale, final ItemDTO cmsItemAttribute, final Map<String, PropertyParser> propertyMappings) throws PageLockedException
	{
		try
		{
			// A HandleException for one CMS item is only logged, so the remaining items and the
			// page save still go ahead; PageLockedException is passed on.
			cmsItemTranslationHandler.handle(cmsItemAttribute, locale, propertyMappings);
		}
		catch (final HandleException e)
		{
			LOGGER.error(e.getMessage(), e);
		}
	}

	// Warns about components of the page that have no translation in the received data
	private void logMissingCmsItems(final Set<String> actualCMSComponentsPKs, final Set<String> xmlCMSComponentsPKs)
	{
		// Example: page components {1, 2, 3} and received {2, 4} leave {1, 3}, and each gets one
		// warning; 4 was already warned about as not assigned.
		actualCMSComponentsPKs.removeAll(xmlCMSComponentsPKs);
		if (!actualCMSComponentsPKs.isEmpty())
		{
			for (final String pk : actualCMSComponentsPKs)
			{
				logService.warn(LOGGER, CMS_ITEM_TRANSLATION_NOT_FOUND, pk);
			}
		}
	}

}
