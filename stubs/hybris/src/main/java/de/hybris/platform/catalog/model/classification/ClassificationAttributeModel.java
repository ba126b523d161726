// Stand-in for the host platform: the model of a classification attribute.
package de.hybris.platform.catalog.model.classification;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Generated-style model of type ClassificationAttribute.
 */
public class ClassificationAttributeModel extends ItemModel
{
	public static final String _TYPECODE = "ClassificationAttribute";
	public static final String CODE = "code";
	public static final String NAME = "name";

	public String getCode()
	{
		return getAttributeValue(CODE);
	}

	public void setCode(final String value)
	{
		setAttributeValue(CODE, value);
	}

	public String getName()
	{
		return getName(null);
	}

	public String getName(final Locale loc)
	{
		return getLocalizedAttributeValue(NAME, loc);
	}

	public void setName(final String value)
	{
		setName(value, null);
	}

	public void setName(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(NAME, loc, value);
	}
}
