package com.dalverix.core.enums;

import com.dalverix.core.constants.GeneratedDalverixCoreConstants;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * How a mapped property is treated when an item is sent for translation.
 */
public enum PropertyParser implements HybrisEnumValue
{
	/**
	 * The only constant, so any non-null value in a property mapping map is this one.
	 */
	DONOTTRANSLATE(GeneratedDalverixCoreConstants.Enumerations.PropertyParser.DONOTTRANSLATE);

	private final String code;

	PropertyParser(final String code)
	{
		this.code = code;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getType()
	{
		return GeneratedDalverixCoreConstants.TC.PROPERTYPARSER;
	}
}
