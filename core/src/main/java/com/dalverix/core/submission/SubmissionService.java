package com.dalverix.core.submission;

import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.adapter.SubmissionAdapter;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Sends items to Dalverix and keeps one submission per item and target language up to date.
 */
public interface SubmissionService
{
	/**
	 * Converts and uploads the item; its submissions for the languages end IN_PROGRESS, or FAILED
	 * with the error.
	 */
	void tryUploadItem(ItemModel item, List<LanguageModel> targetLanguages);

	/**
	 * The file URI of the item's existing submissions, else a new one.
	 */
	String getOrCreateFileUri(SubmissionAdapter submissionAdapter);

	/**
	 * Takes a set, so submissions in several states, for example IN_PROGRESS and FAILED, come back
	 * in one call; the result can then be passed to synchronizeAllSubmissions.
	 */
	Collection<SubmissionModel> getSubmissionsWithStatus(Set<SubmissionStatus> statuses);

	/**
	 * Reads progress from Dalverix and applies the translations that are complete.
	 */
	void synchronizeAllSubmissions(Collection<SubmissionModel> submissions);

	/**
	 * Downloads the translation with the config's retrieval type and applies it now.
	 */
	void forceUpdateItemForSubmission(SubmissionModel submission);
}
