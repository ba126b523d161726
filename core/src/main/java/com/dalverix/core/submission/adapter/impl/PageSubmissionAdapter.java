/*
 * Adapts one CMS page to the submission interface. The item, name, uid and catalog version name
 * come straight from the page. The config is looked up through the config service by the page's
 * catalog version, so the page's catalog version decides which Dalverix settings apply.
 */
package com.dalverix.core.submission.adapter.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.submission.adapter.SubmissionAdapter;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.model.ItemModel;

/**
 * Submission adapter for CMS pages; the config is the one of the page's catalog version.
 */
public class PageSubmissionAdapter implements SubmissionAdapter
{
	private final AbstractPageModel page;
	private final DalverixConfigService dalverixConfigService;

	public PageSubmissionAdapter(final AbstractPageModel page, final DalverixConfigService dalverixConfigService)
	{
		this.page = page;
		this.dalverixConfigService = dalverixConfigService;
	}

	@Override
	public ItemModel getItem()
	{
		return page;
	}

	@Override
	public DalverixConfig getApplicableConfig()
	{
		// The config service is asked again on each call, and the result is not cached here.
		return dalverixConfigService.getConfig(page.getCatalogVersion());
	}

	@Override
	public String getItemName()
	{
		return page.getName();
	}

	@Override
	public String getItemIdentifier()
	{
		return page.getUid();
	}

	@Override
	public String getItemCatalogVersion()
	{
		// A page without a catalog version gives null here, instead of a NullPointerException.
		return page.getCatalogVersion() == null ? null : page.getCatalogVersion().getVersion();
	}

	@Override
	public String getFileUriBase()
	{
		// Uid plus PK keeps pages with the same uid apart; for example, uid "home" with PK 8796
		// gives "page/home_8796". The submission service adds ".xml" to this.
		return "page/" + page.getUid() + "_" + page.getPk();
	}
}
