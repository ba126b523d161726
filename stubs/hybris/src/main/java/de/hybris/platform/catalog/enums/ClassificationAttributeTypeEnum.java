// Stand-in for the host platform: the value types of a classification attribute.
package de.hybris.platform.catalog.enums;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Values of the enumeration type ClassificationAttributeTypeEnum.
 */
public enum ClassificationAttributeTypeEnum implements HybrisEnumValue
{
	STRING, NUMBER, BOOLEAN, ENUM, DATE;

	@Override
	public String getCode()
	{
		return name();
	}

	@Override
	public String getType()
	{
		return "ClassificationAttributeTypeEnum";
	}
}
