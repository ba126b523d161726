// Stand-in for the host platform: names of enumeration values kept in memory.
package de.hybris.platform.enumeration.impl;

import de.hybris.platform.core.HybrisEnumValue;
import de.hybris.platform.enumeration.EnumerationService;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names per enumeration value and locale; a value without a name shows its code.
 */
public class DefaultEnumerationService implements EnumerationService
{
	private final Map<String, String> names = new ConcurrentHashMap<>();

	@Override
	public String getEnumerationName(final HybrisEnumValue value, final Locale locale)
	{
		return names.getOrDefault(key(value, locale), value.getCode());
	}

	@Override
	public void setEnumerationName(final HybrisEnumValue value, final Locale locale, final String name)
	{
		if (name == null)
		{
			names.remove(key(value, locale));
		}
		else
		{
			names.put(key(value, locale), name);
		}
	}

	private static String key(final HybrisEnumValue value, final Locale locale)
	{
		return value.getType() + "|" + value.getCode() + "|" + locale;
	}
}
