// Stand-in for the host platform: what a backoffice action is performed on.
package com.hybris.cockpitng.actions;

/**
 * Carries the action's input data (for example the selected items).
 */
public class ActionContext<T>
{
	private final T data;

	public ActionContext(final T data)
	{
		this.data = data;
	}

	public T getData()
	{
		return data;
	}
}
