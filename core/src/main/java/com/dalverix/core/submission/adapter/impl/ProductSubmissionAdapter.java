/*
 * Adapts one product to the submission interface. The product code serves as the identifier, and
 * the config is chosen through the config service by the product's catalog version. Both fields
 * are set once in the constructor, so each adapter speaks for exactly one product.
 */
package com.dalverix.core.submission.adapter.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.submission.adapter.SubmissionAdapter;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;

/**
 * Submission adapter for products; the config is the one of the product's catalog version.
 */
public class ProductSubmissionAdapter implements SubmissionAdapter
{
	private final ProductModel product;
	private final DalverixConfigService dalverixConfigService;

	public ProductSubmissionAdapter(final ProductModel product, final DalverixConfigService dalverixConfigService)
	{
		this.product = product;
		this.dalverixConfigService = dalverixConfigService;
	}

	@Override
	public ItemModel getItem()
	{
		return product;
	}

	@Override
	public DalverixConfig getApplicableConfig()
	{
		// The config service is asked again on each call, and the result is not cached here.
		return dalverixConfigService.getConfig(product.getCatalogVersion());
	}

	@Override
	public String getItemName()
	{
		return product.getName();
	}

	@Override
	public String getItemIdentifier()
	{
		// The code, not the uid or PK, is what the submission stores as the item identifier.
		return product.getCode();
	}

	@Override
	public String getItemCatalogVersion()
	{
		// A product without a catalog version gives null instead of throwing.
		return product.getCatalogVersion() == null ? null : product.getCatalogVersion().getVersion();
	}

	@Override
	public String getFileUriBase()
	{
		// Code plus PK, for example "product/P1_8796"; the tests expect this base with ".xml"
		// appended as the stored file URI.
		return "product/" + product.getCode() + "_" + product.getPk();
	}
}
