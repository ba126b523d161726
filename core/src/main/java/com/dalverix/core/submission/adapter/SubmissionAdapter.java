package com.dalverix.core.submission.adapter;

import com.dalverix.core.config.DalverixConfig;

import de.hybris.platform.core.model.ItemModel;

/**
 * What a submission needs to know of the item it translates.
 */
public interface SubmissionAdapter
{
	ItemModel getItem();

	/**
	 * The config can differ per item; the product and page adapters take it from the catalog
	 * version.
	 */
	DalverixConfig getApplicableConfig();

	String getItemName();

	String getItemIdentifier();

	String getItemCatalogVersion();

	/**
	 * Start of the file URI of the item's file on Dalverix.
	 */
	String getFileUriBase();
}
