// Stand-in for the host platform: the model of a language.
package de.hybris.platform.core.model.c2l;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Generated-style model of type Language.
 */
public class LanguageModel extends ItemModel
{
	public static final String _TYPECODE = "Language";
	public static final String ISOCODE = "isocode";
	public static final String NAME = "name";
	/**
	 * The platform's LanguageModel also has fallback languages, which this stub leaves out.
	 */
	public static final String ACTIVE = "active";

	public String getIsocode()
	{
		return getAttributeValue(ISOCODE);
	}

	public void setIsocode(final String value)
	{
		setAttributeValue(ISOCODE, value);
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

	public Boolean getActive()
	{
		return getAttributeValue(ACTIVE);
	}

	public void setActive(final Boolean value)
	{
		setAttributeValue(ACTIVE, value);
	}
}
