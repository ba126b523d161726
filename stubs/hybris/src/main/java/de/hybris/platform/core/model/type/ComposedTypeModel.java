// Stand-in for the host platform: the model of a type of items.
package de.hybris.platform.core.model.type;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type ComposedType.
 */
public class ComposedTypeModel extends ItemModel
{
	public static final String _TYPECODE = "ComposedType";
	public static final String CODE = "code";

	public String getCode()
	{
		return getAttributeValue(CODE);
	}

	public void setCode(final String value)
	{
		setAttributeValue(CODE, value);
	}
}
