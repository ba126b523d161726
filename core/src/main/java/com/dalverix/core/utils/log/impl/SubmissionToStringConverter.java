/*
 * Formats a SubmissionModel as a log message built from a message pattern, the submission's type,
 * a text form of the submitted item and display names of its source and target locales. The item
 * is found by turning the stored submission item id into a PK and resolving it, and its text comes
 * from a delegated converter. If that lookup or conversion throws ModelLoadingException, a warning
 * is logged and a fixed placeholder replaces the item text.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.locale.SystemLocalesService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.log.ModelToStringConverter;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class SubmissionToStringConverter extends DefaultModelToStringConverter
{
	private static final Logger LOGGER = Logger.getLogger(SubmissionToStringConverter.class);

	private static final String SUBMISSION_PATTERN = "util.submission_pattern";
	/**
	 * Used as the item text whenever the referenced item cannot be loaded.
	 */
	private static final String SUBMISSION_ITEM_DELETED = "<Submission item is deleted>";

	@Resource
	private SystemLocalesService systemLocalesService;

	@Resource
	private ModelToStringConverter modelToStringConverter;

	@Resource
	private ItemModelResolver itemModelResolver;

	@Override
	public boolean isApplicableFor(Object object)
	{
		return object instanceof SubmissionModel;
	}

	@Override
	public String toString(Object object)
	{
		SubmissionModel submission = (SubmissionModel) object;
		// Both locale names are resolved before the try block so the success and failure branches
		// reuse them; exceptions thrown here are not caught.
		String sourceLocale = systemLocalesService.getIsoCodeHybrisDisplayName(submission.getSourceLocale());
		String targetLocale = systemLocalesService.getIsoCodeHybrisDisplayName(submission.getTargetLocale());
		try
		{
			Optional<ItemModel> item = itemModelResolver.resolve(PK.fromLong(submission.getSubmissionItemId()));
			return logService.getMessage(SUBMISSION_PATTERN, getType(submission), modelToStringConverter.toString(item.orElse(null)), sourceLocale, targetLocale);
		} catch(ModelLoadingException e)
		{
			LOGGER.warn("Failed to convert submission to string", e);
			return logService.getMessage(SUBMISSION_PATTERN, getType(submission), SUBMISSION_ITEM_DELETED, sourceLocale, targetLocale);
		}
	}
}
