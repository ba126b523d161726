// Stand-in for the host platform: the model of a value of an enumeration type.
package de.hybris.platform.core.model.enumeration;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Generated-style model of type EnumerationValue.
 */
public class EnumerationValueModel extends ItemModel
{
	public static final String _TYPECODE = "EnumerationValue";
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
