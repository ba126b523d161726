// Stand-in for the host platform: classification features kept in memory.
package de.hybris.platform.classification.impl;

import de.hybris.platform.classification.ClassificationService;
import de.hybris.platform.classification.features.FeatureList;
import de.hybris.platform.core.model.product.ProductModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the feature list given to {@link #replaceFeatures} per product instance.
 */
public class DefaultClassificationService implements ClassificationService
{
	/**
	 * Kept in memory; the platform persists product features.
	 */
	private final Map<ProductModel, FeatureList> features = new ConcurrentHashMap<>();

	@Override
	public FeatureList getFeatures(final ProductModel product)
	{
		final FeatureList list = features.get(product);
		return list != null ? list : new FeatureList();
	}

	@Override
	public void replaceFeatures(final ProductModel product, final FeatureList featureList)
	{
		features.put(product, featureList);
	}
}
