// Stand-in for the host platform: the model of a mini cart component.
package de.hybris.platform.acceleratorcms.model.components;

import de.hybris.platform.cms2.model.contents.components.AbstractCMSComponentModel;

import java.util.Locale;

/**
 * Generated-style model of type MiniCartComponent.
 */
public class MiniCartComponentModel extends AbstractCMSComponentModel
{
	public static final String _TYPECODE = "MiniCartComponent";
	public static final String TITLE = "title";

	public String getTitle()
	{
		return getTitle(null);
	}

	public String getTitle(final Locale loc)
	{
		return getLocalizedAttributeValue(TITLE, loc);
	}

	public void setTitle(final String value)
	{
		setTitle(value, null);
	}

	public void setTitle(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(TITLE, loc, value);
	}
}
