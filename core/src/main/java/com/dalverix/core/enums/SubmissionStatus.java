/*
 * Lists the states a submission can be in; each value carries its code from the generated
 * constants and reports it through getCode, while getType names the type they all belong to.
 */
package com.dalverix.core.enums;

import com.dalverix.core.constants.GeneratedDalverixCoreConstants;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Translation state of one submission; codes as in {@link GeneratedDalverixCoreConstants}.
 */
public enum SubmissionStatus implements HybrisEnumValue
{
	NOT_TRANSLATED(GeneratedDalverixCoreConstants.Enumerations.SubmissionStatus.NOT_TRANSLATED),
	NEW(GeneratedDalverixCoreConstants.Enumerations.SubmissionStatus.NEW),
	IN_PROGRESS(GeneratedDalverixCoreConstants.Enumerations.SubmissionStatus.IN_PROGRESS),
	COMPLETED(GeneratedDalverixCoreConstants.Enumerations.SubmissionStatus.COMPLETED),
	FAILED(GeneratedDalverixCoreConstants.Enumerations.SubmissionStatus.FAILED);

	private final String code;

	SubmissionStatus(final String code)
	{
		this.code = code;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	/**
	 * Every value returns the same type code, so only getCode tells the values apart.
	 */
	@Override
	public String getType()
	{
		return GeneratedDalverixCoreConstants.TC.SUBMISSIONSTATUS;
	}
}
