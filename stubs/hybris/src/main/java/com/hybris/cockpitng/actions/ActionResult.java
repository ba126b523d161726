// Stand-in for the host platform: the outcome of a backoffice action.
package com.hybris.cockpitng.actions;

/**
 * A result code, normally SUCCESS or ERROR.
 */
public class ActionResult<T>
{
	public static final String SUCCESS = "success";
	public static final String ERROR = "error";

	private final String resultCode;

	public ActionResult(final String resultCode)
	{
		this.resultCode = resultCode;
	}

	public String getResultCode()
	{
		return resultCode;
	}
}
