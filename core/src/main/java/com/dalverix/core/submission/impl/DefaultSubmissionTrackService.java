/*
 * Answers read-only questions about an item's submissions for display: which configured target
 * language has one, how a status renders, and whether any file can be downloaded. Submissions are
 * found by example on the item's PK as a long, the same key DefaultSubmissionService writes.
 * Nothing is saved here.
 */
package com.dalverix.core.submission.impl;

import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionTrackService;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.enumeration.EnumerationService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Reads an item's submissions to tell its translation state per target language.
 */
public class DefaultSubmissionTrackService implements SubmissionTrackService
{
	@Resource
	private SubmissionAdapterFactory submissionAdapterFactory;
	@Resource
	private FlexibleSearchService flexibleSearchService;
	@Resource
	private EnumerationService enumerationService;

	/**
	 * Keys are the ISO codes of the config's target languages, in their order.
	 */
	@Override
	public Map<String, SubmissionModel> getLocaleSubmissionMap(final ItemModel item)
	{
		// Each configured language first gets a key mapped to null, so the map keeps the config
		// order and shows languages that have no submission yet.
		final Map<String, SubmissionModel> result = new LinkedHashMap<>();
		for (final LanguageModel language : submissionAdapterFactory.getAdapterFor(item).getApplicableConfig().getTargetLanguages())
		{
			result.put(language.getIsocode(), null);
		}
		for (final SubmissionModel submission : findSubmissions(item))
		{
			// replace only fills keys that already exist, so a submission for a language no longer
			// in the config is left out. If several match one language, the last one found wins.
			result.replace(submission.getTargetLocale(), submission);
		}
		return result;
	}

	/**
	 * The status name and the progress, e.g. "In progress (40%)".
	 */
	@Override
	public String renderStatus(final SubmissionStatus status, final int progress)
	{
		// Always the English enum name, whatever the user's locale.
		return enumerationService.getEnumerationName(status, Locale.ENGLISH) + " (" + progress + "%)";
	}

	@Override
	public boolean isDownloadAvailable(final ItemModel item)
	{
		// True once any submission is IN_PROGRESS or COMPLETED; NEW or FAILED ones, or none at
		// all, give false.
		return findSubmissions(item).stream().anyMatch(
				submission -> submission.getStatus() == SubmissionStatus.IN_PROGRESS || submission.getStatus() == SubmissionStatus.COMPLETED);
	}

	private List<SubmissionModel> findSubmissions(final ItemModel item)
	{
		final SubmissionModel example = new SubmissionModel();
		example.setSubmissionItemId(item.getPk().getLongValue());
		return flexibleSearchService.getModelsByExample(example);
	}
}
