// Stand-in for the host platform: the model of an attribute of a type.
package de.hybris.platform.core.model.type;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type AttributeDescriptor.
 */
public class AttributeDescriptorModel extends ItemModel
{
	public static final String _TYPECODE = "AttributeDescriptor";
	public static final String QUALIFIER = "qualifier";
	public static final String LOCALIZED = "localized";
	/**
	 * The platform's AttributeDescriptorModel has more attributes, such as readable and optional;
	 * this stub models only these three.
	 */
	public static final String WRITABLE = "writable";

	public String getQualifier()
	{
		return getAttributeValue(QUALIFIER);
	}

	public void setQualifier(final String value)
	{
		setAttributeValue(QUALIFIER, value);
	}

	public Boolean getLocalized()
	{
		return getAttributeValue(LOCALIZED);
	}

	public void setLocalized(final Boolean value)
	{
		setAttributeValue(LOCALIZED, value);
	}

	public Boolean getWritable()
	{
		return getAttributeValue(WRITABLE);
	}

	public void setWritable(final Boolean value)
	{
		setAttributeValue(WRITABLE, value);
	}
}
