package com.dalverix.core.handlers.exceptions;

/**
 * Translated data could not be applied to an item.
 */
public class HandleException extends Exception
{
	public HandleException(final String message)
	{
		super(message);
	}

	/**
	 * Wraps the parse or load failure behind an item that cannot be found.
	 */
	public HandleException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
