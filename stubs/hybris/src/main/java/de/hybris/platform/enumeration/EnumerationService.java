// Stand-in for the host platform: names of enumeration values.
package de.hybris.platform.enumeration;

import de.hybris.platform.core.HybrisEnumValue;

import java.util.Locale;

/**
 * Localized names of enumeration values.
 */
public interface EnumerationService
{
	/**
	 * @return the name stored for the locale, else the value's code
	 */
	String getEnumerationName(HybrisEnumValue value, Locale locale);

	void setEnumerationName(HybrisEnumValue value, Locale locale, String name);
}
