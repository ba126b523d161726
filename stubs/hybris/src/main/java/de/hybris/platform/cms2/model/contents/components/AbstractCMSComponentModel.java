// Stand-in for the host platform: the model of a CMS component.
package de.hybris.platform.cms2.model.contents.components;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type AbstractCMSComponent.
 */
public class AbstractCMSComponentModel extends ItemModel
{
	public static final String _TYPECODE = "AbstractCMSComponent";
	public static final String UID = "uid";
	public static final String NAME = "name";

	public String getUid()
	{
		return getAttributeValue(UID);
	}

	public void setUid(final String value)
	{
		setAttributeValue(UID, value);
	}

	public String getName()
	{
		return getAttributeValue(NAME);
	}

	public void setName(final String value)
	{
		setAttributeValue(NAME, value);
	}
}
