// Stand-in for the host platform: a jalo item that keeps its attributes as properties.
package de.hybris.platform.jalo;

import de.hybris.platform.jalo.c2l.Language;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Item whose values live in memory: one map of plain properties and one map per language.
 */
public abstract class GenericItem extends Item
{
	private final Map<String, Object> properties = new HashMap<>();
	private final Map<String, Map<Language, Object>> localized = new HashMap<>();

	public Object getProperty(final SessionContext ctx, final String name)
	{
		return properties.get(name);
	}

	public Object setProperty(final SessionContext ctx, final String name, final Object value)
	{
		return properties.put(name, value);
	}

	/**
	 * @return the value for the context's language
	 */
	public Object getLocalizedProperty(final SessionContext ctx, final String name)
	{
		return values(name).get(ctx.getLanguage());
	}

	public Object setLocalizedProperty(final SessionContext ctx, final String name, final Object value)
	{
		return values(name).put(ctx.getLanguage(), value);
	}

	/**
	 * @return the values of the given languages that have one
	 */
	public Map<Language, ?> getAllLocalizedProperties(final SessionContext ctx, final String name,
			final Collection<Language> languages)
	{
		final Map<Language, Object> result = new HashMap<>(values(name));
		result.keySet().retainAll(languages);
		result.values().removeIf(value -> value == null);
		return result;
	}

	/**
	 * Sets the value of every language in the map; other languages keep theirs.
	 */
	public void setAllLocalizedProperties(final SessionContext ctx, final String name, final Map<Language, ?> values)
	{
		values(name).putAll(values);
	}

	private Map<Language, Object> values(final String name)
	{
		return localized.computeIfAbsent(name, key -> new HashMap<>());
	}
}
