// Stand-in for the host platform: a classification feature with values per locale.
package de.hybris.platform.classification.features;

import de.hybris.platform.catalog.model.classification.ClassAttributeAssignmentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Feature whose values differ per locale; {@link #getValues()} gives those of the current locale.
 */
public class LocalizedFeature extends Feature
{
	private final Map<Locale, List<FeatureValue>> values;
	private final Locale currentLocale;

	public LocalizedFeature(final String code, final Map<Locale, List<FeatureValue>> values, final Locale currentLocale)
	{
		super(code);
		this.values = new HashMap<>(values);
		this.currentLocale = currentLocale;
	}

	public LocalizedFeature(final ClassAttributeAssignmentModel assignment, final Map<Locale, List<FeatureValue>> values,
			final Locale currentLocale)
	{
		super(assignment);
		this.values = new HashMap<>(values);
		this.currentLocale = currentLocale;
	}

	@Override
	public List<FeatureValue> getValues()
	{
		return getValues(currentLocale);
	}

	/**
	 * @return the values of the locale, empty when it has none
	 */
	public List<FeatureValue> getValues(final Locale locale)
	{
		return values.getOrDefault(locale, Collections.emptyList());
	}

	public void setValues(final List<FeatureValue> newValues, final Locale locale)
	{
		values.put(locale, new ArrayList<>(newValues));
	}
}
