// Stand-in for the host platform: the classification features of a product.
package de.hybris.platform.classification.features;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ordered list of features.
 */
public class FeatureList
{
	private final List<Feature> features;

	public FeatureList(final Feature... features)
	{
		this(Arrays.asList(features));
	}

	public FeatureList(final List<Feature> features)
	{
		this.features = new ArrayList<>(features);
	}

	public List<Feature> getFeatures()
	{
		return features;
	}

	/**
	 * @return the first feature with the code, null when none has it
	 */
	public Feature getFeatureByCode(final String code)
	{
		return features.stream().filter(feature -> code != null && code.equals(feature.getCode())).findFirst().orElse(null);
	}
}
