package com.dalverix.core.utils;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Readable one-line text of the XML data objects for logs.
 */
public final class ToStringUtils
{
	/**
	 * Only static helpers; never instantiated.
	 */
	private ToStringUtils()
	{
	}

	/**
	 * Every field of the object by name, with the short class name, e.g.
	 * {@code AttributeType[value=Red,name=color]}.
	 */
	public static String dtoToString(final Object dto)
	{
		// Reads private fields by reflection, so data objects need no toString of their own.
		return ToStringBuilder.reflectionToString(dto, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
