/*
 * Chooses the SubmissionAdapter for a platform item by its runtime type. For a SubmissionModel, it
 * first loads the item from the stored primary key and then makes the same choice. Products and
 * CMS pages get adapters built with the config service. Every other item gets a
 * DefaultSubmissionAdapter built with the default config and the item name resolver.
 */
package com.dalverix.core.submission.adapter.impl;

import com.google.common.base.Preconditions;
import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.submission.adapter.ItemNameResolver;
import com.dalverix.core.submission.adapter.SubmissionAdapter;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;

import javax.annotation.Resource;

public class DefaultSubmissionAdapterFactory implements SubmissionAdapterFactory
{

	@Resource
	private LogService logService;
	@Resource
	private DalverixConfigService dalverixConfigService;
	@Resource
	private ItemNameResolver itemNameResolver;
	@Resource
	private ItemModelResolver itemModelResolver;

	@Override
	public SubmissionAdapter getAdapterFor(final ItemModel item)
	{
		Preconditions.checkNotNull(item, "Item cannot be null");

		final DalverixConfig dalverixConfig = dalverixConfigService.getDefaultConfig();

		// Product is tested before page, and an item that matches neither falls through to the
		// generic adapter below.
		if (item instanceof ProductModel)
		{
			return new ProductSubmissionAdapter((ProductModel) item, dalverixConfigService);
		}
		if (item instanceof AbstractPageModel)
		{
			return new PageSubmissionAdapter((AbstractPageModel) item, dalverixConfigService);
		}

		return new DefaultSubmissionAdapter(item, dalverixConfig, itemNameResolver);
	}

	@Override
	public SubmissionAdapter getAdapterFor(final SubmissionModel submission) throws DalverixConnectorException
	{
		Preconditions.checkNotNull(submission, "Submission can not be null");

		// The stored item id is turned into a PK and resolved. An empty result becomes a
		// DalverixConnectorException, whose text comes from the log.exception.item_not_found
		// message with the id as its argument.
		return itemModelResolver.resolve(PK.fromLong(submission.getSubmissionItemId())) //
				.map(this::getAdapterFor) //
				.orElseThrow(() -> new DalverixConnectorException(logService.getMessage("log.exception.item_not_found", //
						submission.getSubmissionItemId())));
	}
}
