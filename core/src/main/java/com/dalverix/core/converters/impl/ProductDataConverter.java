/*
 * Converts a product into a DataType holding a ProductType that carries the product's localized
 * attributes and its translatable classification features. Property mappings set to DONOTTRANSLATE
 * are turned into an exclusion set for the ClassificationManager, so features with those attribute
 * codes are never fetched. The method throws ConvertException when neither the attributes nor the
 * features hold anything to translate.
 */
package com.dalverix.core.converters.impl;

import com.dalverix.core.classification.ClassificationManager;
import com.dalverix.core.converters.exceptions.ConvertException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.FeatureType;
import com.dalverix.core.dto.ProductType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.log.LogService;
import com.dalverix.core.log.annotations.Loggable;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link de.hybris.platform.core.model.product.ProductModel} item converter.
 */
public class ProductDataConverter extends AbstractDataConverter<DataType, ProductModel>
{
	private static final Logger LOGGER = Logger.getLogger(ProductDataConverter.class);

	private static final String SEND_PRODUCT_FOR_TRANSLATION = "log.converter.send_product_for_translation";
	private static final String UNABLE_CONVERT_PRODUCT = "log.converter.product_without_translatable_data";
	@Resource
	private LogService logService;

	@Resource
	private ClassificationManager classificationManager;

	@Override
	public boolean isApplicableFor(final ItemModel itemModel)
	{
		return itemModel instanceof ProductModel;
	}

	@Override
	@Loggable(messageKey = SEND_PRODUCT_FOR_TRANSLATION)
	public DataType convert(final ProductModel model, final Locale locale, final Map<String, PropertyParser> propertyMappings)
			throws ConvertException
	{
		// For example, the mappings {"color"→DONOTTRANSLATE, "material"→any other value} give the
		// set {"color"}.
		final Set<String> excludedProperties = propertyMappings.entrySet().stream()
				.filter(mapping -> mapping.getValue() == PropertyParser.DONOTTRANSLATE)
				.map(Map.Entry::getKey)
				.collect(Collectors.toSet());

		// The full mapping map still goes to the inherited getLocalizedAttributes, which does its
		// own handling of plain attributes.
		final List<Object> attributes = getLocalizedAttributes(model, locale, propertyMappings);
		final List<FeatureType> features = classificationManager.getFeaturesForTranslation(model, locale, excludedProperties);

		final ProductType product = objectFactory.createProductType();
		product.setPk(model.getPk().getLongValueAsString());

		boolean containsNotEmptyAttribute = false;
		for (final Object attr : attributes)
		{
			if (!attributeUtils.isAttributeEmpty(attr))
			{
				containsNotEmptyAttribute = true;
			}
			// Every attribute is added, including empty ones. Only the flag depends on emptiness.
			product.getAttributeOrMapAttribute().add(attr);
		}

		for (FeatureType feature : features)
		{
			// Unlike attributes, a feature with a null or empty value list is dropped entirely and
			// does not count toward the flag.
			if (feature.getValue() != null && !feature.getValue().isEmpty())
			{
				LOGGER.debug("Sending feature: " + feature);
				containsNotEmptyAttribute = true;
				product.getFeature().add(feature);
			}
		}
		// For example, if every attribute is empty and every feature lacks values, the product is
		// refused here.
		if (!containsNotEmptyAttribute)
		{
			throw new ConvertException(logService.getMessage(UNABLE_CONVERT_PRODUCT));
		}

		final DataType data = objectFactory.createDataType();
		data.setProduct(product);

		return data;
	}


}
