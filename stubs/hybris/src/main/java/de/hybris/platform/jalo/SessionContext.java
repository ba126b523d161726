// Stand-in for the host platform: the settings of a session.
package de.hybris.platform.jalo;

import de.hybris.platform.jalo.c2l.C2LManager;
import de.hybris.platform.jalo.c2l.Language;

import java.util.Locale;

/**
 * Session locale (English by default); the stand-in sets no session attributes.
 */
public class SessionContext
{
	private volatile Locale locale = Locale.ENGLISH;

	/**
	 * @return null: no attribute is ever set
	 */
	public Object getAttribute(final String name)
	{
		// The platform returns stored session attributes.
		return null;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(final Locale locale)
	{
		this.locale = locale == null ? Locale.ENGLISH : locale;
	}

	/**
	 * @return the language whose iso code is the session locale
	 */
	public Language getLanguage()
	{
		return C2LManager.getInstance().getLanguage(locale.toString());
	}
}
