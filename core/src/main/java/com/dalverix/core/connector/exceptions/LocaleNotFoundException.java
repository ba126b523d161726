package com.dalverix.core.connector.exceptions;

/**
 * No system language exists for an ISO code.
 */
public class LocaleNotFoundException extends Exception
{
	public LocaleNotFoundException(final String message)
	{
		super(message);
	}

	/**
	 * Keeps the cause so the underlying failure stays in the stack trace.
	 */
	public LocaleNotFoundException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
