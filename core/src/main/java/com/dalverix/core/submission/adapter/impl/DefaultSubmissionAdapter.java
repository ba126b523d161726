/*
 * Answers a submission's questions about an item from the item itself and from a config fixed at
 * construction. The name comes from the name resolver, the identifier is the text of the PK, and
 * there is no catalog version.
 */
package com.dalverix.core.submission.adapter.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.submission.adapter.ItemNameResolver;
import com.dalverix.core.submission.adapter.SubmissionAdapter;

import de.hybris.platform.core.model.ItemModel;

/**
 * Submission adapter for any item that is neither product nor page; it uses the default config.
 */
public class DefaultSubmissionAdapter implements SubmissionAdapter
{
	private final ItemModel item;
	private final DalverixConfig dalverixConfig;
	private final ItemNameResolver itemNameResolver;

	public DefaultSubmissionAdapter(final ItemModel item, final DalverixConfig dalverixConfig,
			final ItemNameResolver itemNameResolver)
	{
		this.item = item;
		this.dalverixConfig = dalverixConfig;
		this.itemNameResolver = itemNameResolver;
	}

	@Override
	public ItemModel getItem()
	{
		return item;
	}

	@Override
	public DalverixConfig getApplicableConfig()
	{
		return dalverixConfig;
	}

	@Override
	public String getItemName()
	{
		return itemNameResolver.resolveName(item);
	}

	@Override
	public String getItemIdentifier()
	{
		// For an item without a PK, such as one that is not yet saved, String.valueOf gives the
		// text "null".
		return String.valueOf(item.getPk());
	}

	@Override
	public String getItemCatalogVersion()
	{
		return null;
	}

	@Override
	public String getFileUriBase()
	{
		// Example: an item of type Media with PK 8796 gives "item/Media_8796".
		return "item/" + item.getItemtype() + "_" + item.getPk();
	}
}
