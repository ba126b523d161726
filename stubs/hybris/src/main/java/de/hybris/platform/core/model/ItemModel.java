// Stand-in for the host platform: the base class of every model.
package de.hybris.platform.core.model;

import de.hybris.platform.core.PK;
import de.hybris.platform.jalo.JaloSession;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A model keeps its values in memory: one value per qualifier, and one value per Locale for
 * localized qualifiers. Generated-style getters and setters of subclasses go through the public
 * accessors below. The PK is set by the model service on the first save.
 */
public class ItemModel
{
	public static final String _TYPECODE = "Item";

	private volatile PK pk;
	private final Map<String, Object> values = new ConcurrentHashMap<>();
	private final Map<String, Map<Locale, Object>> localizedValues = new ConcurrentHashMap<>();

	/**
	 * @return the PK, null until the model is saved
	 */
	public PK getPk()
	{
		return pk;
	}

	/**
	 * @return the type code of the model class (its static {@code _TYPECODE})
	 */
	public String getItemtype()
	{
		try
		{
			return (String) getClass().getField("_TYPECODE").get(null);
		}
		catch (final ReflectiveOperationException e)
		{
			return _TYPECODE;
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getAttributeValue(final String qualifier)
	{
		return (T) values.get(qualifier);
	}

	public void setAttributeValue(final String qualifier, final Object value)
	{
		if (value == null)
		{
			values.remove(qualifier);
		}
		else
		{
			values.put(qualifier, value);
		}
	}

	/**
	 * @param locale the locale, null for the session locale
	 */
	@SuppressWarnings("unchecked")
	public <T> T getLocalizedAttributeValue(final String qualifier, final Locale locale)
	{
		return (T) getLocalizedAttributeValues(qualifier).get(resolve(locale));
	}

	/**
	 * @param locale the locale, null for the session locale
	 */
	public void setLocalizedAttributeValue(final String qualifier, final Locale locale, final Object value)
	{
		if (value == null)
		{
			getLocalizedAttributeValues(qualifier).remove(resolve(locale));
		}
		else
		{
			getLocalizedAttributeValues(qualifier).put(resolve(locale), value);
		}
	}

	/**
	 * @return the live map of the values per Locale of the qualifier (it takes no null values)
	 */
	public Map<Locale, Object> getLocalizedAttributeValues(final String qualifier)
	{
		return localizedValues.computeIfAbsent(qualifier, key -> new ConcurrentHashMap<>());
	}

	@Override
	public String toString()
	{
		return getItemtype() + " (" + pk + ")";
	}

	private static Locale resolve(final Locale locale)
	{
		return locale != null ? locale : JaloSession.getCurrentSession().getSessionContext().getLocale();
	}
}
