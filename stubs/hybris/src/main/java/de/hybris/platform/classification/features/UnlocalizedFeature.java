// Stand-in for the host platform: a classification feature with the same values in every locale.
package de.hybris.platform.classification.features;

import de.hybris.platform.catalog.model.classification.ClassAttributeAssignmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Feature whose values do not depend on the locale.
 */
public class UnlocalizedFeature extends Feature
{
	private final List<FeatureValue> values;

	public UnlocalizedFeature(final String code, final List<FeatureValue> values)
	{
		super(code);
		this.values = new ArrayList<>(values);
	}

	public UnlocalizedFeature(final ClassAttributeAssignmentModel assignment, final List<FeatureValue> values)
	{
		super(assignment);
		this.values = new ArrayList<>(values);
	}

	@Override
	public List<FeatureValue> getValues()
	{
		return values;
	}
}
