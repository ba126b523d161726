// Stand-in for the host platform: the UI experience levels of a storefront.
package de.hybris.platform.commerceservices.enums;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Values of the enumeration type UiExperienceLevel.
 */
public enum UiExperienceLevel implements HybrisEnumValue
{
	DESKTOP, MOBILE;

	@Override
	public String getCode()
	{
		return name();
	}

	@Override
	public String getType()
	{
		return "UiExperienceLevel";
	}
}
