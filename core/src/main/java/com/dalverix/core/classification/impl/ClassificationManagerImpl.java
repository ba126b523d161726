/*
 * Reads a product's classification features through the platform ClassificationService and
 * converts the localized, string-typed ones into FeatureType DTOs holding the values of one
 * locale. It can also write translated DTO values back onto the product. getFeaturesForTranslation
 * filters the feature list and maps each survivor through toFeatureType and toFeatureValueType.
 * updateFeatures reloads the feature list, overwrites the values of each feature whose code
 * matches, and then stores the whole list back with one replaceFeatures call.
 */
package com.dalverix.core.classification.impl;

import com.dalverix.core.classification.ClassificationManager;
import com.dalverix.core.dto.FeatureType;
import com.dalverix.core.dto.FeatureValueType;

import de.hybris.platform.catalog.enums.ClassificationAttributeTypeEnum;
import de.hybris.platform.classification.ClassificationService;
import de.hybris.platform.classification.features.Feature;
import de.hybris.platform.classification.features.FeatureList;
import de.hybris.platform.classification.features.FeatureValue;
import de.hybris.platform.classification.features.LocalizedFeature;
import de.hybris.platform.core.model.product.ProductModel;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class ClassificationManagerImpl implements ClassificationManager
{
	private static final Logger LOGGER = Logger.getLogger(ClassificationManagerImpl.class);
	@Resource
	private ClassificationService classificationService;

	@Override
	public List<FeatureType> getFeaturesForTranslation(final ProductModel productModel, final Locale locale,
													   final Set<String> excludedProperties)
	{
		final FeatureList productFeatureList = classificationService.getFeatures(productModel);
		// A feature survives only if it is a LocalizedFeature, its attribute type is STRING, and
		// its classification attribute code is not in excludedProperties. The exclusion compares
		// against the classification attribute's code, not the feature code that ends up in the
		// DTO.
		return productFeatureList.getFeatures().stream()
				.filter(feature -> feature instanceof LocalizedFeature)
				.filter(feature -> feature.getClassAttributeAssignment().getAttributeType() ==
						ClassificationAttributeTypeEnum.STRING)
				.filter(feature -> !excludedProperties.contains(
						feature.getClassAttributeAssignment().getClassificationAttribute().getCode()))
				.map(feature -> toFeatureType((LocalizedFeature) feature, locale))
				.collect(Collectors.toList());
	}

	@Override
	public void updateFeatures(final ProductModel productModel, final List<FeatureType> translatedFeatures,
							   final Locale locale)
	{
		FeatureList productFeatureList = classificationService.getFeatures(productModel);
		for (FeatureType translatedFeature : translatedFeatures)
		{
			// A code that has no matching feature gives null here, and null fails the instanceof
			// check, so such entries are skipped, as are features that are not localized.
			final Feature productFeature = productFeatureList.getFeatureByCode(translatedFeature.getCode());
			if (productFeature instanceof LocalizedFeature)
			{
				// Each translated value becomes a new FeatureValue with a null third argument. The
				// resulting list is set as the feature's values for the target locale only.
				final List<FeatureValue> featureValues = translatedFeature.getValue().stream()
						.map(featureValueType -> new FeatureValue(featureValueType.getValue(),
								featureValueType.getDescription(),
								null)
						).collect(Collectors.toList());

				((LocalizedFeature) productFeature).setValues(featureValues, locale);
			}
		}

		// This runs even when no translated feature matched, so the feature list read above is
		// always written back.
		classificationService.replaceFeatures(productModel, productFeatureList);
	}

	private FeatureType toFeatureType(final LocalizedFeature feature, final Locale locale)
	{
		final FeatureType result = new FeatureType();
		result.setCode(feature.getCode());
		result.setName(feature.getName());
		// The multivalue flag comes from the class attribute assignment, not from how many values
		// the feature currently holds.
		result.setMultivalue(feature.getClassAttributeAssignment().getMultiValued());
		final List<FeatureValue> values = feature.getValues(locale);
		final List<FeatureValueType> featureValues = values.stream()
				.map(this::toFeatureValueType)
				.collect(Collectors.toList());
		// Values are appended to the list returned by getValue rather than set through a setter.
		result.getValue().addAll(featureValues);
		LOGGER.debug("Found localized feature: " + feature.toString());
		return result;
	}

	private FeatureValueType toFeatureValueType(final FeatureValue featureValue)
	{
		final FeatureValueType result = new FeatureValueType();
		// The cast succeeds for features from getFeaturesForTranslation because that method passes
		// on only STRING-typed attributes. A value of any other type would throw
		// ClassCastException here.
		result.setValue((String) featureValue.getValue());
		result.setDescription(featureValue.getDescription());
		return result;
	}
}
