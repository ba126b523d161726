// Stand-in for the host platform: the backoffice delete action.
package com.hybris.cockpitng.actions.delete;

import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;

import de.hybris.platform.servicelayer.model.ModelService;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Resource;

/**
 * Removes the selected models, given as a collection in the context data, through the model
 * service.
 */
public class DeleteAction implements CockpitAction<Object, Object>
{
	@Resource
	private ModelService modelService;

	/**
	 * Removes every model of the collection and returns SUCCESS; data that is not a collection
	 * gives ERROR and removes nothing.
	 */
	@Override
	public ActionResult<Object> perform(final ActionContext<Object> ctx)
	{
		if (!(ctx.getData() instanceof Collection))
		{
			return new ActionResult<>(ActionResult.ERROR);
		}
		for (final Object model : new ArrayList<>((Collection<?>) ctx.getData()))
		{
			modelService.remove(model);
		}
		return new ActionResult<>(ActionResult.SUCCESS);
	}

	/**
	 * True when the data is a non-empty collection.
	 */
	@Override
	public boolean canPerform(final ActionContext<Object> ctx)
	{
		return ctx.getData() instanceof Collection && !((Collection<?>) ctx.getData()).isEmpty();
	}
}
