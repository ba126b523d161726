package com.dalverix.core.classification;

import com.dalverix.core.dto.FeatureType;

import de.hybris.platform.core.model.product.ProductModel;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * SAP Hybris Classification manager.
 * <p>
 * Manages product classification features.
 */
public interface ClassificationManager
{
	/**
	 * Gets products features for translation. Only localized features with text type values will be returned.
	 *
	 * @param productModel product with features to translate
	 * @param locale       source locale of translated feature values
	 * @return list of translatable product features
	 */
	List<FeatureType> getFeaturesForTranslation(ProductModel productModel, Locale locale,
												Set<String> excludedProperties);

	/**
	 * Updates product features with translated values. Only modifies localized features.
	 *
	 * @param productModel       product to modify features of
	 * @param translatedFeatures list of features with translated values
	 * @param locale             target locale of translated feature values
	 */
	void updateFeatures(ProductModel productModel, List<FeatureType> translatedFeatures, Locale locale);
}
