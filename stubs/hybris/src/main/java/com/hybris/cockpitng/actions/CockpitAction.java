// Stand-in for the host platform: a backoffice action.
package com.hybris.cockpitng.actions;

/**
 * An action taking input I and giving a result of O.
 */
public interface CockpitAction<I, O>
{
	ActionResult<O> perform(ActionContext<I> ctx);

	boolean canPerform(ActionContext<I> ctx);
}
