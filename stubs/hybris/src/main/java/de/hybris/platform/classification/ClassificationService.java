// Stand-in for the host platform: the classification features of products.
package de.hybris.platform.classification;

import de.hybris.platform.classification.features.FeatureList;
import de.hybris.platform.core.model.product.ProductModel;

/**
 * Reads and replaces the classification features of a product.
 */
public interface ClassificationService
{
	/**
	 * @return the product's features, an empty list when it has none
	 */
	FeatureList getFeatures(ProductModel product);

	void replaceFeatures(ProductModel product, FeatureList features);
}
