/*
 * Waits for an item's uploads to settle, then reports the outcome. It polls the submission service
 * every 200 ms until no submission in status NEW belongs to the item. If a FAILED one is found
 * afterwards, it throws MultiThreadUploadFilesException with that submission's last error;
 * otherwise it returns null. An interrupt during the sleep ends the call with
 * InterruptedException.
 */
package com.dalverix.core.submission.impl;

import com.google.common.collect.ImmutableSet;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionService;

import de.hybris.platform.core.model.ItemModel;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Waits until none of the item's submissions is NEW any more, then fails when one of them is
 * FAILED.
 */
public class CheckStatusWorker implements Callable<Void>
{
	/**
	 * The polling interval in milliseconds; each round runs one query per status asked for.
	 */
	private static final long WAIT_PERIOD = 200L;

	private final ItemModel item;
	private final SubmissionService submissionService;

	public CheckStatusWorker(final ItemModel item, final SubmissionService submissionService)
	{
		this.item = item;
		this.submissionService = submissionService;
	}

	@Override
	public Void call() throws InterruptedException, MultiThreadUploadFilesException
	{
		// If a submission stays NEW for good, this loop never ends unless the thread is
		// interrupted.
		while (findItemSubmission(SubmissionStatus.NEW).isPresent())
		{
			Thread.sleep(WAIT_PERIOD);
		}
		final Optional<SubmissionModel> failed = findItemSubmission(SubmissionStatus.FAILED);
		if (failed.isPresent())
		{
			// Only the first FAILED submission found is reported; others for the item are not
			// mentioned.
			throw new MultiThreadUploadFilesException("Upload of " + item + " failed: " + failed.get().getLastError());
		}
		return null;
	}

	private Optional<SubmissionModel> findItemSubmission(final SubmissionStatus status)
	{
		// Loads every submission with the status and filters in memory, matching the item's PK as
		// a long against the stored submission item id.
		return submissionService.getSubmissionsWithStatus(ImmutableSet.of(status)).stream()
				.filter(submission -> item.getPk().getLongValue() == submission.getSubmissionItemId()).findFirst();
	}
}
