// Stand-in for the host platform: a classification feature of a product.
package de.hybris.platform.classification.features;

import de.hybris.platform.catalog.model.classification.ClassAttributeAssignmentModel;

import java.util.List;

/**
 * A feature: a code and its values. A feature built from an assignment takes its code and name from
 * the assignment's classification attribute.
 */
public abstract class Feature
{
	private final String code;
	private final ClassAttributeAssignmentModel assignment;

	protected Feature(final String code)
	{
		this.code = code;
		this.assignment = null;
	}

	protected Feature(final ClassAttributeAssignmentModel assignment)
	{
		this.code = null;
		this.assignment = assignment;
	}

	public String getCode()
	{
		return assignment != null ? assignment.getClassificationAttribute().getCode() : code;
	}

	/**
	 * @return the classification attribute's name (session locale), else the code
	 */
	public String getName()
	{
		return assignment != null ? assignment.getClassificationAttribute().getName() : code;
	}

	public ClassAttributeAssignmentModel getClassAttributeAssignment()
	{
		return assignment;
	}

	public abstract List<FeatureValue> getValues();

	@Override
	public String toString()
	{
		return getCode() + "=" + getValues();
	}
}
