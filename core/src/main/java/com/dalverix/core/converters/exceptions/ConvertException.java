package com.dalverix.core.converters.exceptions;

/**
 * An item could not be converted to data for translation.
 */
public class ConvertException extends Exception
{
	public ConvertException(final String message)
	{
		super(message);
	}

	public ConvertException(final String message, final Throwable cause)
	{
		// Keeps the cause so the underlying failure stays in the stack trace.
		super(message, cause);
	}
}
