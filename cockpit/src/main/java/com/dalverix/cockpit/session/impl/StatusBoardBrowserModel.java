/*
 * Fills the submission status board by loading every stored SubmissionModel with a query by
 * example and wrapping each one as a cockpit TypedObject for the current UI session.
 */
package com.dalverix.cockpit.session.impl;

import com.dalverix.core.model.SubmissionModel;

import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.services.meta.TypeService;
import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.cockpit.session.impl.AbstractBrowserModel;
import de.hybris.platform.core.Registry;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.ArrayList;
import java.util.List;

/**
 * The submission status board: a browser listing every submission.
 */
public class StatusBoardBrowserModel extends AbstractBrowserModel
{
	/**
	 * Loads all submissions, wrapped for the cockpit, as the board's items.
	 */
	@Override
	public void updateItems()
	{
		// The search service is taken from the platform application context on each call.
		final FlexibleSearchService flexibleSearchService = Registry.getApplicationContext().getBean("flexibleSearchService",
				FlexibleSearchService.class);
		final TypeService typeService = UISessionUtils.getCurrentSession().getTypeService();
		final List<TypedObject> items = new ArrayList<>();
		// An example model with no values set matches every stored submission.
		for (final SubmissionModel submission : flexibleSearchService.getModelsByExample(new SubmissionModel()))
		{
			items.add(typeService.wrapItem(submission));
		}
		// Replaces the whole item list, so a submission removed since the last call drops out.
		setItems(items);
	}
}
