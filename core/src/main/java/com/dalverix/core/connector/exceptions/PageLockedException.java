package com.dalverix.core.connector.exceptions;

/**
 * The page is locked by another user, so its translation must not be applied.
 */
public class PageLockedException extends Exception
{
	/**
	 * Always carries the same fixed message and never has a cause.
	 */
	public PageLockedException()
	{
		super("Page is locked by another user");
	}
}
