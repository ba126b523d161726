/*
 * Typed accessors for one submission, backed by the item attribute store: how it points at the
 * translated item, which file and locales it uses, and its status, progress, word count,
 * submitter, times and last error. Every value is stored under its qualifier constant, none is
 * localized, and setters only change the in-memory model.
 */
package com.dalverix.core.model;

import com.dalverix.core.enums.SubmissionStatus;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.user.UserModel;

import java.util.Date;

/**
 * Generated-style model of one item sent for translation into one target language; the attributes
 * are those of {@link com.dalverix.core.jalo.GeneratedSubmission}.
 */
public class SubmissionModel extends ItemModel
{
	public static final String _TYPECODE = "Submission";
	/**
	 * The item is stored as its type code and numeric id rather than as a model reference, so no
	 * typed link to the item is kept, and finding the item again needs both values.
	 */
	public static final String SUBMISSIONITEMTYPE = "submissionItemType";
	public static final String SUBMISSIONITEMID = "submissionItemId";
	public static final String SUBMISSIONITEMHASH = "submissionItemHash";
	public static final String FILEURI = "fileUri";
	/**
	 * Source and target locales are plain strings here, unlike the config, where the source is a
	 * LanguageModel.
	 */
	public static final String SOURCELOCALE = "sourceLocale";
	public static final String TARGETLOCALE = "targetLocale";
	public static final String STATUS = "status";
	public static final String PROGRESS = "progress";
	public static final String WORDSCOUNT = "wordsCount";
	public static final String SUBMITTER = "submitter";
	public static final String SUBMISSIONITEMIDENTIFIER = "submissionItemIdentifier";
	public static final String SUBMISSIONITEMNAME = "submissionItemName";
	public static final String SUBMISSIONITEMCATALOGVERSION = "submissionItemCatalogVersion";
	public static final String SUBMITTEDTIME = "submittedTime";
	public static final String APPLIEDTIME = "appliedTime";
	public static final String LASTERROR = "lastError";

	public String getSubmissionItemType()
	{
		return getAttributeValue(SUBMISSIONITEMTYPE);
	}

	public void setSubmissionItemType(final String value)
	{
		setAttributeValue(SUBMISSIONITEMTYPE, value);
	}

	public Long getSubmissionItemId()
	{
		return getAttributeValue(SUBMISSIONITEMID);
	}

	public void setSubmissionItemId(final Long value)
	{
		setAttributeValue(SUBMISSIONITEMID, value);
	}

	public String getSubmissionItemHash()
	{
		return getAttributeValue(SUBMISSIONITEMHASH);
	}

	public void setSubmissionItemHash(final String value)
	{
		setAttributeValue(SUBMISSIONITEMHASH, value);
	}

	public String getFileUri()
	{
		return getAttributeValue(FILEURI);
	}

	public void setFileUri(final String value)
	{
		setAttributeValue(FILEURI, value);
	}

	public String getSourceLocale()
	{
		return getAttributeValue(SOURCELOCALE);
	}

	public void setSourceLocale(final String value)
	{
		setAttributeValue(SOURCELOCALE, value);
	}

	public String getTargetLocale()
	{
		return getAttributeValue(TARGETLOCALE);
	}

	public void setTargetLocale(final String value)
	{
		setAttributeValue(TARGETLOCALE, value);
	}

	/**
	 * Holds a SubmissionStatus; the setter only changes the model in memory and does not save it.
	 */
	public SubmissionStatus getStatus()
	{
		return getAttributeValue(STATUS);
	}

	public void setStatus(final SubmissionStatus value)
	{
		setAttributeValue(STATUS, value);
	}

	/**
	 * Progress is a Double and the word count an Integer, both wrapper types, so either may be
	 * null when it has not been set.
	 */
	public Double getProgress()
	{
		return getAttributeValue(PROGRESS);
	}

	public void setProgress(final Double value)
	{
		setAttributeValue(PROGRESS, value);
	}

	public Integer getWordsCount()
	{
		return getAttributeValue(WORDSCOUNT);
	}

	public void setWordsCount(final Integer value)
	{
		setAttributeValue(WORDSCOUNT, value);
	}

	public UserModel getSubmitter()
	{
		return getAttributeValue(SUBMITTER);
	}

	public void setSubmitter(final UserModel value)
	{
		setAttributeValue(SUBMITTER, value);
	}

	public String getSubmissionItemIdentifier()
	{
		return getAttributeValue(SUBMISSIONITEMIDENTIFIER);
	}

	public void setSubmissionItemIdentifier(final String value)
	{
		setAttributeValue(SUBMISSIONITEMIDENTIFIER, value);
	}

	public String getSubmissionItemName()
	{
		return getAttributeValue(SUBMISSIONITEMNAME);
	}

	public void setSubmissionItemName(final String value)
	{
		setAttributeValue(SUBMISSIONITEMNAME, value);
	}

	public String getSubmissionItemCatalogVersion()
	{
		return getAttributeValue(SUBMISSIONITEMCATALOGVERSION);
	}

	public void setSubmissionItemCatalogVersion(final String value)
	{
		setAttributeValue(SUBMISSIONITEMCATALOGVERSION, value);
	}

	/**
	 * submittedTime and appliedTime are separate Date attributes; nothing here orders them or sets
	 * either one automatically.
	 */
	public Date getSubmittedTime()
	{
		return getAttributeValue(SUBMITTEDTIME);
	}

	public void setSubmittedTime(final Date value)
	{
		setAttributeValue(SUBMITTEDTIME, value);
	}

	public Date getAppliedTime()
	{
		return getAttributeValue(APPLIEDTIME);
	}

	public void setAppliedTime(final Date value)
	{
		setAttributeValue(APPLIEDTIME, value);
	}

	/**
	 * lastError is free text, and it is cleared only by an explicit setLastError(null).
	 */
	public String getLastError()
	{
		return getAttributeValue(LASTERROR);
	}

	public void setLastError(final String value)
	{
		setAttributeValue(LASTERROR, value);
	}
}
