// Stand-in for the host platform: the model of a link component.
package de.hybris.platform.cms2.model.contents.components;

import java.util.Locale;

/**
 * Generated-style model of type CMSLinkComponent.
 */
public class CMSLinkComponentModel extends AbstractCMSComponentModel
{
	public static final String _TYPECODE = "CMSLinkComponent";
	public static final String LINKNAME = "linkName";
	public static final String URL = "url";

	public String getLinkName()
	{
		return getLinkName(null);
	}

	public String getLinkName(final Locale loc)
	{
		return getLocalizedAttributeValue(LINKNAME, loc);
	}

	public void setLinkName(final String value)
	{
		setLinkName(value, null);
	}

	public void setLinkName(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(LINKNAME, loc, value);
	}

	public String getUrl()
	{
		return getAttributeValue(URL);
	}

	public void setUrl(final String value)
	{
		setAttributeValue(URL, value);
	}
}
