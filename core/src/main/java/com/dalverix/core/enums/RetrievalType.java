package com.dalverix.core.enums;

import com.dalverix.core.constants.GeneratedDalverixCoreConstants;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Which state of a translated file Dalverix returns; the code is sent as the retrievalType
 * parameter.
 */
public enum RetrievalType implements HybrisEnumValue
{
	/**
	 * The code is taken from the generated constants, not from the constant name, so renaming a
	 * constant here does not change what is sent.
	 */
	PUBLISHED(GeneratedDalverixCoreConstants.Enumerations.RetrievalType.PUBLISHED),
	PENDING(GeneratedDalverixCoreConstants.Enumerations.RetrievalType.PENDING),
	PSEUDO(GeneratedDalverixCoreConstants.Enumerations.RetrievalType.PSEUDO);

	private final String code;

	RetrievalType(final String code)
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
		return GeneratedDalverixCoreConstants.TC.RETRIEVALTYPE;
	}
}
