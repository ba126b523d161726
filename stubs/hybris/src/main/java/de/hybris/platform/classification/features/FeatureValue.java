// Stand-in for the host platform: one value of a classification feature.
package de.hybris.platform.classification.features;

/**
 * A value with its description and unit.
 */
public class FeatureValue
{
	private final Object value;
	private final String description;
	private final Object unit;

	public FeatureValue(final Object value, final String description, final Object unit)
	{
		this.value = value;
		this.description = description;
		this.unit = unit;
	}

	public Object getValue()
	{
		return value;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getUnit()
	{
		return unit;
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
