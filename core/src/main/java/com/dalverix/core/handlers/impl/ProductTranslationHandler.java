/*
 * Applies received translations to one product. It loads the product by PK, applies each
 * localizable attribute through the attribute handler, updates its classification features for the
 * locale, then saves it. Attribute failures are logged one by one and do not stop the rest. Only a
 * product that cannot be loaded ends the call with a HandleException.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.classification.ClassificationManager;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.ProductType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.log.annotations.Loggable;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class ProductTranslationHandler extends AbstractTranslationHandler<DataType>
{
	private static final String APPLY_TRANSLATION_FOR_PRODUCT = "log.handler.apply_translation_for_product";

	private static final String NO_PRODUCT_FOUND = "log.handler.no_product_found";
	private static final String EXTENDED_ATTRIBUTE_DATA = "log.handler.extended_attribute_data";

	private static final Logger LOGGER = Logger.getLogger(ProductTranslationHandler.class);

	@Resource
	private LogService logService;

	@Resource
	private AttributeUtils attributeUtils;

	@Resource
	private ClassificationManager classificationManager;

	@Override
	public boolean isApplicableFor(final DataType data)
	{
		if (data.getProduct() != null)
		{
			return true;
		}
		return false;
	}

	@Override
	@Loggable(messageKey = APPLY_TRANSLATION_FOR_PRODUCT)
	public void handle(final DataType data, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws HandleException
	{
		final ProductType productType = data.getProduct();
		ProductModel product = null;
		try
		{
			// The loaded model is cast to ProductModel; a failed parse or load is rewrapped with
			// the PK in the message.
			product = (ProductModel) modelService.get(PK.parse(productType.getPk()));
		}
		catch (final ModelLoadingException | IllegalArgumentException e)
		{
			throw new HandleException(logService.getMessage(NO_PRODUCT_FOUND, productType.getPk()), e);
		}

		final List<Object> attributesToHandle = productType.getAttributeOrMapAttribute();
		attributeUtils.logExtraModelAttributes(attributesToHandle, product.getClass(), propertyMappings);
		for (final Object attribute : attributesToHandle)
		{

			try
			{
				// Runs for every attribute before the localizable check, inside the same catch as
				// the handler call.
				attributeUtils.addLoggerToAttribute(product, attribute, locale);
				if (attributeUtils.isLocalizableInModel(attribute, product.getClass()))
				{
					attributeHandler.handle(product, attribute, locale);
				}
			}
			catch (final Exception e)
			{
				// Logs the attribute, item type and product PK with the stack trace, then moves on
				// to the next attribute.
				LOGGER.error("Attribute " + attribute + " is not applied to " + product.getItemtype() + " pk=" + product.getPk(), e);
			}
		}

		// Features are updated after all attributes and before the single save, so the save covers
		// both.
		classificationManager.updateFeatures(product, productType.getFeature(), locale);
		modelService.save(product);

	}
}
