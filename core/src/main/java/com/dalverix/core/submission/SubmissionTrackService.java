package com.dalverix.core.submission;

import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.SubmissionModel;

import de.hybris.platform.core.model.ItemModel;

import java.util.Map;

/**
 * Tells the translation state of an item per target locale.
 */
public interface SubmissionTrackService
{
	/**
	 * Per target locale of the item's config, its submission, or null when none exists.
	 */
	Map<String, SubmissionModel> getLocaleSubmissionMap(ItemModel item);

	/**
	 * progress is an int here while SubmissionModel stores a Double, so callers convert before
	 * rendering.
	 */
	String renderStatus(SubmissionStatus status, int progress);

	/**
	 * True when the item has a submission whose translation can be downloaded.
	 */
	boolean isDownloadAvailable(ItemModel item);
}
