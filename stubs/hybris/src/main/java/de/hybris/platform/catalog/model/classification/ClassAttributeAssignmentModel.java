// Stand-in for the host platform: the model of the assignment of a classification attribute to a class.
package de.hybris.platform.catalog.model.classification;

import de.hybris.platform.catalog.enums.ClassificationAttributeTypeEnum;
import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type ClassAttributeAssignment.
 */
public class ClassAttributeAssignmentModel extends ItemModel
{
	/**
	 * Only these three attributes are modelled here, while the platform's
	 * ClassAttributeAssignmentModel has more, such as classificationClass.
	 */
	public static final String _TYPECODE = "ClassAttributeAssignment";
	public static final String ATTRIBUTETYPE = "attributeType";
	public static final String MULTIVALUED = "multiValued";
	public static final String CLASSIFICATIONATTRIBUTE = "classificationAttribute";

	public ClassificationAttributeTypeEnum getAttributeType()
	{
		return getAttributeValue(ATTRIBUTETYPE);
	}

	public void setAttributeType(final ClassificationAttributeTypeEnum value)
	{
		setAttributeValue(ATTRIBUTETYPE, value);
	}

	public Boolean getMultiValued()
	{
		return getAttributeValue(MULTIVALUED);
	}

	public void setMultiValued(final Boolean value)
	{
		setAttributeValue(MULTIVALUED, value);
	}

	public ClassificationAttributeModel getClassificationAttribute()
	{
		return getAttributeValue(CLASSIFICATIONATTRIBUTE);
	}

	public void setClassificationAttribute(final ClassificationAttributeModel value)
	{
		setAttributeValue(CLASSIFICATIONATTRIBUTE, value);
	}
}
