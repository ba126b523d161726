// Stand-in for the host platform: the model of a CMS site.
package de.hybris.platform.cms2.model.site;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type CMSSite.
 */
public class CMSSiteModel extends ItemModel
{
	public static final String _TYPECODE = "CMSSite";
	public static final String UID = "uid";

	public String getUid()
	{
		return getAttributeValue(UID);
	}

	public void setUid(final String value)
	{
		setAttributeValue(UID, value);
	}
}
