// Stand-in for the host platform: a language item (jalo layer).
package de.hybris.platform.jalo.c2l;

import de.hybris.platform.jalo.GenericItem;

/**
 * A language; {@link C2LManager} keeps one per iso code.
 */
public class Language extends GenericItem
{
	private final String isocode;

	public Language(final String isocode)
	{
		this.isocode = isocode;
	}

	public String getIsoCode()
	{
		return isocode;
	}

}
