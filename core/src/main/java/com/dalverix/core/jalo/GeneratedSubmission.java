package com.dalverix.core.jalo;

import de.hybris.platform.jalo.GenericItem;
import de.hybris.platform.jalo.SessionContext;
import de.hybris.platform.jalo.enumeration.EnumerationValue;
import de.hybris.platform.jalo.user.User;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated class for type Submission.
 */
@SuppressWarnings("unused")
public abstract class GeneratedSubmission extends GenericItem
{
	/** Qualifier of the <code>Submission.submissionItemType</code> attribute **/
	public static final String SUBMISSIONITEMTYPE = "submissionItemType";
	/** Qualifier of the <code>Submission.submissionItemId</code> attribute **/
	public static final String SUBMISSIONITEMID = "submissionItemId";
	/** Qualifier of the <code>Submission.submissionItemHash</code> attribute **/
	public static final String SUBMISSIONITEMHASH = "submissionItemHash";
	/** Qualifier of the <code>Submission.fileUri</code> attribute **/
	public static final String FILEURI = "fileUri";
	/** Qualifier of the <code>Submission.sourceLocale</code> attribute **/
	public static final String SOURCELOCALE = "sourceLocale";
	/** Qualifier of the <code>Submission.targetLocale</code> attribute **/
	public static final String TARGETLOCALE = "targetLocale";
	/** Qualifier of the <code>Submission.status</code> attribute **/
	public static final String STATUS = "status";
	/** Qualifier of the <code>Submission.progress</code> attribute **/
	public static final String PROGRESS = "progress";
	/** Qualifier of the <code>Submission.wordsCount</code> attribute **/
	public static final String WORDSCOUNT = "wordsCount";
	/** Qualifier of the <code>Submission.submitter</code> attribute **/
	public static final String SUBMITTER = "submitter";
	/** Qualifier of the <code>Submission.submissionItemIdentifier</code> attribute **/
	public static final String SUBMISSIONITEMIDENTIFIER = "submissionItemIdentifier";
	/** Qualifier of the <code>Submission.submissionItemName</code> attribute **/
	public static final String SUBMISSIONITEMNAME = "submissionItemName";
	/** Qualifier of the <code>Submission.submissionItemCatalogVersion</code> attribute **/
	public static final String SUBMISSIONITEMCATALOGVERSION = "submissionItemCatalogVersion";
	/** Qualifier of the <code>Submission.submittedTime</code> attribute **/
	public static final String SUBMITTEDTIME = "submittedTime";
	/** Qualifier of the <code>Submission.appliedTime</code> attribute **/
	public static final String APPLIEDTIME = "appliedTime";
	/** Qualifier of the <code>Submission.lastError</code> attribute **/
	public static final String LASTERROR = "lastError";

	/**
	 * Every attribute of the type is registered with INITIAL mode, so any of them may be supplied
	 * in the initial attribute map when the item is created.
	 */
	protected static final Map<String, AttributeMode> DEFAULT_INITIAL_ATTRIBUTES;
	static
	{
		// Built in a temporary map and wrapped once, so the shared static map cannot be changed
		// after class initialization.
		final Map<String, AttributeMode> tmp = new HashMap<String, AttributeMode>();
		tmp.put(SUBMISSIONITEMTYPE, AttributeMode.INITIAL);
		tmp.put(SUBMISSIONITEMID, AttributeMode.INITIAL);
		tmp.put(SUBMISSIONITEMHASH, AttributeMode.INITIAL);
		tmp.put(FILEURI, AttributeMode.INITIAL);
		tmp.put(SOURCELOCALE, AttributeMode.INITIAL);
		tmp.put(TARGETLOCALE, AttributeMode.INITIAL);
		tmp.put(STATUS, AttributeMode.INITIAL);
		tmp.put(PROGRESS, AttributeMode.INITIAL);
		tmp.put(WORDSCOUNT, AttributeMode.INITIAL);
		tmp.put(SUBMITTER, AttributeMode.INITIAL);
		tmp.put(SUBMISSIONITEMIDENTIFIER, AttributeMode.INITIAL);
		tmp.put(SUBMISSIONITEMNAME, AttributeMode.INITIAL);
		tmp.put(SUBMISSIONITEMCATALOGVERSION, AttributeMode.INITIAL);
		tmp.put(SUBMITTEDTIME, AttributeMode.INITIAL);
		tmp.put(APPLIEDTIME, AttributeMode.INITIAL);
		tmp.put(LASTERROR, AttributeMode.INITIAL);
		// The wrapped map is read-only; getDefaultAttributeModes hands out this same instance, and
		// any put on it throws UnsupportedOperationException.
		DEFAULT_INITIAL_ATTRIBUTES = Collections.unmodifiableMap(tmp);
	}
	/**
	 * Returns the attribute modes used when a Submission is created; a new attribute left out of
	 * this map falls back to the superclass defaults.
	 */
	@Override
	protected Map<String, AttributeMode> getDefaultAttributeModes()
	{
		return DEFAULT_INITIAL_ATTRIBUTES;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.appliedTime</code> attribute.
	 * @return the appliedTime - Timestamp indicating when the submission was applied. Null when the submission was not applied.
	 */
	public Date getAppliedTime(final SessionContext ctx)
	{
		// The stored value is cast to Date; a value of another type stored under this qualifier
		// fails here with ClassCastException.
		return (Date)getProperty( ctx, APPLIEDTIME);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.appliedTime</code> attribute.
	 * @return the appliedTime - Timestamp indicating when the submission was applied. Null when the submission was not applied.
	 */
	public Date getAppliedTime()
	{
		// Each overload without a context delegates to the context form using the current
		// session's context, so subclasses only need to override the context form.
		return getAppliedTime( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.appliedTime</code> attribute. 
	 * @param value the appliedTime - Timestamp indicating when the submission was applied. Null when the submission was not applied.
	 */
	public void setAppliedTime(final SessionContext ctx, final Date value)
	{
		// Null is stored as given and marks the submission as not applied.
		setProperty(ctx, APPLIEDTIME,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.appliedTime</code> attribute. 
	 * @param value the appliedTime - Timestamp indicating when the submission was applied. Null when the submission was not applied.
	 */
	public void setAppliedTime(final Date value)
	{
		setAppliedTime( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.fileUri</code> attribute.
	 * @return the fileUri - The dalverix uri for the file
	 */
	public String getFileUri(final SessionContext ctx)
	{
		// The file URI is kept as a plain string with no format check at this level.
		return (String)getProperty( ctx, FILEURI);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.fileUri</code> attribute.
	 * @return the fileUri - The dalverix uri for the file
	 */
	public String getFileUri()
	{
		return getFileUri( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.fileUri</code> attribute. 
	 * @param value the fileUri - The dalverix uri for the file
	 */
	public void setFileUri(final SessionContext ctx, final String value)
	{
		// No validation here; whatever string is given is stored.
		setProperty(ctx, FILEURI,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.fileUri</code> attribute. 
	 * @param value the fileUri - The dalverix uri for the file
	 */
	public void setFileUri(final String value)
	{
		setFileUri( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.lastError</code> attribute.
	 * @return the lastError - The last error that was encountered
	 */
	public String getLastError(final SessionContext ctx)
	{
		// Returns null when no error has been recorded.
		return (String)getProperty( ctx, LASTERROR);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.lastError</code> attribute.
	 * @return the lastError - The last error that was encountered
	 */
	public String getLastError()
	{
		return getLastError( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.lastError</code> attribute. 
	 * @param value the lastError - The last error that was encountered
	 */
	public void setLastError(final SessionContext ctx, final String value)
	{
		// Overwrites any earlier error, so only the most recent one is kept.
		setProperty(ctx, LASTERROR,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.lastError</code> attribute. 
	 * @param value the lastError - The last error that was encountered
	 */
	public void setLastError(final String value)
	{
		setLastError( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.progress</code> attribute.
	 * @return the progress
	 */
	public Double getProgress(final SessionContext ctx)
	{
		// May return null when progress was never set; use getProgressAsPrimitive for a zero
		// default.
		return (Double)getProperty( ctx, PROGRESS);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.progress</code> attribute.
	 * @return the progress
	 */
	public Double getProgress()
	{
		// Returns the boxed value, which can be null.
		return getProgress( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.progress</code> attribute.
	 * @return the progress - Translation completed progress. Value from 0.0 to 100.0
	 */
	public double getProgressAsPrimitive(final SessionContext ctx)
	{
		// Reads the boxed value through the context getter, so an override of getProgress also
		// affects this method.
		Double value = getProgress( ctx );
		// An unset progress reads as 0.0, so "never set" and "0 percent done" look the same to
		// callers of this method.
		return value != null ? value.doubleValue() : 0.0d;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.progress</code> attribute.
	 * @return the progress - Translation completed progress. Value from 0.0 to 100.0
	 */
	public double getProgressAsPrimitive()
	{
		// Same null-to-0.0 rule as the context form.
		return getProgressAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.progress</code> attribute. 
	 * @param value the progress
	 */
	public void setProgress(final SessionContext ctx, final Double value)
	{
		// Null clears the stored progress; the 0.0 to 100.0 range is not enforced here.
		setProperty(ctx, PROGRESS,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.progress</code> attribute. 
	 * @param value the progress
	 */
	public void setProgress(final Double value)
	{
		// Boxed form; null is passed through unchanged.
		setProgress( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.progress</code> attribute. 
	 * @param value the progress - Translation completed progress. Value from 0.0 to 100.0
	 */
	public void setProgress(final SessionContext ctx, final double value)
	{
		// Boxes the primitive and goes through the Double setter, so both paths store the same
		// way.
		setProgress(ctx, Double.valueOf(value) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.progress</code> attribute. 
	 * @param value the progress - Translation completed progress. Value from 0.0 to 100.0
	 */
	public void setProgress(final double value)
	{
		// A primitive cannot be null, so this overload always stores a number.
		setProgress( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.sourceLocale</code> attribute.
	 * @return the sourceLocale - The source locale
	 */
	public String getSourceLocale(final SessionContext ctx)
	{
		// The locale is stored as a string, not as a locale object.
		return (String)getProperty( ctx, SOURCELOCALE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.sourceLocale</code> attribute.
	 * @return the sourceLocale - The source locale
	 */
	public String getSourceLocale()
	{
		return getSourceLocale( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.sourceLocale</code> attribute. 
	 * @param value the sourceLocale - The source locale
	 */
	public void setSourceLocale(final SessionContext ctx, final String value)
	{
		// The locale string is stored without any format check.
		setProperty(ctx, SOURCELOCALE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.sourceLocale</code> attribute. 
	 * @param value the sourceLocale - The source locale
	 */
	public void setSourceLocale(final String value)
	{
		setSourceLocale( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.status</code> attribute.
	 * @return the status - Enum indicating the submission status.
	 */
	public EnumerationValue getStatus(final SessionContext ctx)
	{
		// Returns the raw EnumerationValue; callers compare it against the status enumeration
		// themselves.
		return (EnumerationValue)getProperty( ctx, STATUS);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.status</code> attribute.
	 * @return the status - Enum indicating the submission status.
	 */
	public EnumerationValue getStatus()
	{
		return getStatus( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.status</code> attribute. 
	 * @param value the status - Enum indicating the submission status.
	 */
	public void setStatus(final SessionContext ctx, final EnumerationValue value)
	{
		// Null is stored as given; no status transition rules are checked here.
		setProperty(ctx, STATUS,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.status</code> attribute. 
	 * @param value the status - Enum indicating the submission status.
	 */
	public void setStatus(final EnumerationValue value)
	{
		setStatus( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemCatalogVersion</code> attribute.
	 * @return the submissionItemCatalogVersion - The catalog version this submission was created with. Used for resubmissions.
	 */
	public String getSubmissionItemCatalogVersion(final SessionContext ctx)
	{
		// The catalog version is held as a string captured at creation time, so later catalog
		// changes do not update it.
		return (String)getProperty( ctx, SUBMISSIONITEMCATALOGVERSION);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemCatalogVersion</code> attribute.
	 * @return the submissionItemCatalogVersion - The catalog version this submission was created with. Used for resubmissions.
	 */
	public String getSubmissionItemCatalogVersion()
	{
		return getSubmissionItemCatalogVersion( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemCatalogVersion</code> attribute. 
	 * @param value the submissionItemCatalogVersion - The catalog version this submission was created with. Used for resubmissions.
	 */
	public void setSubmissionItemCatalogVersion(final SessionContext ctx, final String value)
	{
		// Stored as given; resubmissions read this value back.
		setProperty(ctx, SUBMISSIONITEMCATALOGVERSION,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemCatalogVersion</code> attribute. 
	 * @param value the submissionItemCatalogVersion - The catalog version this submission was created with. Used for resubmissions.
	 */
	public void setSubmissionItemCatalogVersion(final String value)
	{
		setSubmissionItemCatalogVersion( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemHash</code> attribute.
	 * @return the submissionItemHash
	 */
	public String getSubmissionItemHash(final SessionContext ctx)
	{
		// The hash is an opaque string; this class neither computes nor checks it.
		return (String)getProperty( ctx, SUBMISSIONITEMHASH);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemHash</code> attribute.
	 * @return the submissionItemHash
	 */
	public String getSubmissionItemHash()
	{
		return getSubmissionItemHash( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemHash</code> attribute. 
	 * @param value the submissionItemHash
	 */
	public void setSubmissionItemHash(final SessionContext ctx, final String value)
	{
		// Stored without recomputation; callers must keep it in step with the item.
		setProperty(ctx, SUBMISSIONITEMHASH,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemHash</code> attribute. 
	 * @param value the submissionItemHash
	 */
	public void setSubmissionItemHash(final String value)
	{
		setSubmissionItemHash( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemId</code> attribute.
	 * @return the submissionItemId - Id of the submitted item
	 */
	public Long getSubmissionItemId(final SessionContext ctx)
	{
		// Returns null when unset; the primitive getter maps that to 0.
		return (Long)getProperty( ctx, SUBMISSIONITEMID);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemId</code> attribute.
	 * @return the submissionItemId - Id of the submitted item
	 */
	public Long getSubmissionItemId()
	{
		return getSubmissionItemId( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemId</code> attribute.
	 * @return the submissionItemId - Id of the submitted item
	 */
	public long getSubmissionItemIdAsPrimitive(final SessionContext ctx)
	{
		// Reads through the context getter, so an override of getSubmissionItemId is honored.
		Long value = getSubmissionItemId( ctx );
		// A missing id reads as 0L, so 0 cannot be told apart from "unset" through this method.
		return value != null ? value.longValue() : 0L;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemId</code> attribute.
	 * @return the submissionItemId - Id of the submitted item
	 */
	public long getSubmissionItemIdAsPrimitive()
	{
		// Same null-to-0L rule as the context form.
		return getSubmissionItemIdAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemId</code> attribute. 
	 * @param value the submissionItemId - Id of the submitted item
	 */
	public void setSubmissionItemId(final SessionContext ctx, final Long value)
	{
		// Null clears the stored id.
		setProperty(ctx, SUBMISSIONITEMID,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemId</code> attribute. 
	 * @param value the submissionItemId - Id of the submitted item
	 */
	public void setSubmissionItemId(final Long value)
	{
		// Boxed form; null passes through unchanged.
		setSubmissionItemId( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemId</code> attribute. 
	 * @param value the submissionItemId - Id of the submitted item
	 */
	public void setSubmissionItemId(final SessionContext ctx, final long value)
	{
		// Boxes the primitive and delegates to the Long setter, so both overloads share one
		// storage path.
		setSubmissionItemId(ctx, Long.valueOf(value) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemId</code> attribute. 
	 * @param value the submissionItemId - Id of the submitted item
	 */
	public void setSubmissionItemId(final long value)
	{
		// The primitive form can never store null.
		setSubmissionItemId( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemIdentifier</code> attribute.
	 * @return the submissionItemIdentifier
	 */
	public String getSubmissionItemIdentifier(final SessionContext ctx)
	{
		// Returns null when unset.
		return (String)getProperty( ctx, SUBMISSIONITEMIDENTIFIER);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemIdentifier</code> attribute.
	 * @return the submissionItemIdentifier
	 */
	public String getSubmissionItemIdentifier()
	{
		return getSubmissionItemIdentifier( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemIdentifier</code> attribute. 
	 * @param value the submissionItemIdentifier
	 */
	public void setSubmissionItemIdentifier(final SessionContext ctx, final String value)
	{
		// Stored as given without validation.
		setProperty(ctx, SUBMISSIONITEMIDENTIFIER,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemIdentifier</code> attribute. 
	 * @param value the submissionItemIdentifier
	 */
	public void setSubmissionItemIdentifier(final String value)
	{
		setSubmissionItemIdentifier( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemName</code> attribute.
	 * @return the submissionItemName
	 */
	public String getSubmissionItemName(final SessionContext ctx)
	{
		// Returns null when unset.
		return (String)getProperty( ctx, SUBMISSIONITEMNAME);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemName</code> attribute.
	 * @return the submissionItemName
	 */
	public String getSubmissionItemName()
	{
		return getSubmissionItemName( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemName</code> attribute. 
	 * @param value the submissionItemName
	 */
	public void setSubmissionItemName(final SessionContext ctx, final String value)
	{
		// Stored as given without validation.
		setProperty(ctx, SUBMISSIONITEMNAME,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemName</code> attribute. 
	 * @param value the submissionItemName
	 */
	public void setSubmissionItemName(final String value)
	{
		setSubmissionItemName( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemType</code> attribute.
	 * @return the submissionItemType - The type of the item submitted for translation
	 */
	public String getSubmissionItemType(final SessionContext ctx)
	{
		// The type code is stored as a string; the job passes it to the permission check.
		return (String)getProperty( ctx, SUBMISSIONITEMTYPE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submissionItemType</code> attribute.
	 * @return the submissionItemType - The type of the item submitted for translation
	 */
	public String getSubmissionItemType()
	{
		return getSubmissionItemType( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemType</code> attribute. 
	 * @param value the submissionItemType - The type of the item submitted for translation
	 */
	public void setSubmissionItemType(final SessionContext ctx, final String value)
	{
		// Stored as given; a wrong type string makes later permission checks refer to that string.
		setProperty(ctx, SUBMISSIONITEMTYPE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submissionItemType</code> attribute. 
	 * @param value the submissionItemType - The type of the item submitted for translation
	 */
	public void setSubmissionItemType(final String value)
	{
		setSubmissionItemType( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submittedTime</code> attribute.
	 * @return the submittedTime - Timestamp indicating when the submission was submitted
	 */
	public Date getSubmittedTime(final SessionContext ctx)
	{
		// Returns null when no submission time has been stored.
		return (Date)getProperty( ctx, SUBMITTEDTIME);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submittedTime</code> attribute.
	 * @return the submittedTime - Timestamp indicating when the submission was submitted
	 */
	public Date getSubmittedTime()
	{
		return getSubmittedTime( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submittedTime</code> attribute. 
	 * @param value the submittedTime - Timestamp indicating when the submission was submitted
	 */
	public void setSubmittedTime(final SessionContext ctx, final Date value)
	{
		// Stored as given; null clears it.
		setProperty(ctx, SUBMITTEDTIME,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submittedTime</code> attribute. 
	 * @param value the submittedTime - Timestamp indicating when the submission was submitted
	 */
	public void setSubmittedTime(final Date value)
	{
		setSubmittedTime( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submitter</code> attribute.
	 * @return the submitter - Employee initiated the translation
	 */
	public User getSubmitter(final SessionContext ctx)
	{
		// The stored value is cast to User and may be null.
		return (User)getProperty( ctx, SUBMITTER);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.submitter</code> attribute.
	 * @return the submitter - Employee initiated the translation
	 */
	public User getSubmitter()
	{
		return getSubmitter( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submitter</code> attribute. 
	 * @param value the submitter - Employee initiated the translation
	 */
	public void setSubmitter(final SessionContext ctx, final User value)
	{
		// Holds a reference to the user item; null clears it.
		setProperty(ctx, SUBMITTER,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.submitter</code> attribute. 
	 * @param value the submitter - Employee initiated the translation
	 */
	public void setSubmitter(final User value)
	{
		setSubmitter( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.targetLocale</code> attribute.
	 * @return the targetLocale - The target locale
	 */
	public String getTargetLocale(final SessionContext ctx)
	{
		// Returns null when unset.
		return (String)getProperty( ctx, TARGETLOCALE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.targetLocale</code> attribute.
	 * @return the targetLocale - The target locale
	 */
	public String getTargetLocale()
	{
		return getTargetLocale( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.targetLocale</code> attribute. 
	 * @param value the targetLocale - The target locale
	 */
	public void setTargetLocale(final SessionContext ctx, final String value)
	{
		// The locale string is stored without any format check.
		setProperty(ctx, TARGETLOCALE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.targetLocale</code> attribute. 
	 * @param value the targetLocale - The target locale
	 */
	public void setTargetLocale(final String value)
	{
		setTargetLocale( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.wordsCount</code> attribute.
	 * @return the wordsCount - Words count in source file
	 */
	public Integer getWordsCount(final SessionContext ctx)
	{
		// Returns null when unset; the primitive getter maps that to 0.
		return (Integer)getProperty( ctx, WORDSCOUNT);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.wordsCount</code> attribute.
	 * @return the wordsCount - Words count in source file
	 */
	public Integer getWordsCount()
	{
		return getWordsCount( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.wordsCount</code> attribute.
	 * @return the wordsCount - Words count in source file
	 */
	public int getWordsCountAsPrimitive(final SessionContext ctx)
	{
		// Reads through the context getter, so an override of getWordsCount is honored.
		Integer value = getWordsCount( ctx );
		// A missing count reads as 0, so 0 cannot be told apart from "unset" here.
		return value != null ? value.intValue() : 0;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>Submission.wordsCount</code> attribute.
	 * @return the wordsCount - Words count in source file
	 */
	public int getWordsCountAsPrimitive()
	{
		// Same null-to-0 rule as the context form.
		return getWordsCountAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.wordsCount</code> attribute. 
	 * @param value the wordsCount - Words count in source file
	 */
	public void setWordsCount(final SessionContext ctx, final Integer value)
	{
		// Null clears the count; negative values are not rejected here.
		setProperty(ctx, WORDSCOUNT,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.wordsCount</code> attribute. 
	 * @param value the wordsCount - Words count in source file
	 */
	public void setWordsCount(final Integer value)
	{
		// Boxed form; null passes through unchanged.
		setWordsCount( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.wordsCount</code> attribute. 
	 * @param value the wordsCount - Words count in source file
	 */
	public void setWordsCount(final SessionContext ctx, final int value)
	{
		// Boxes the primitive and delegates to the Integer setter.
		setWordsCount(ctx, Integer.valueOf(value) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of the <code>Submission.wordsCount</code> attribute. 
	 * @param value the wordsCount - Words count in source file
	 */
	public void setWordsCount(final int value)
	{
		// The primitive form can never store null.
		setWordsCount( getSession().getSessionContext(), value );
	}
	
}
