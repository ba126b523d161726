package com.dalverix.core.submission.adapter;

import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.model.SubmissionModel;

import de.hybris.platform.core.model.ItemModel;

/**
 * Gives the submission adapter for an item, or for the item of a submission.
 */
public interface SubmissionAdapterFactory
{
	SubmissionAdapter getAdapterFor(ItemModel item);

	/**
	 * Only the submission overload declares DalverixConnectorException, so its callers must handle
	 * connector errors.
	 */
	SubmissionAdapter getAdapterFor(SubmissionModel submission) throws DalverixConnectorException;
}
