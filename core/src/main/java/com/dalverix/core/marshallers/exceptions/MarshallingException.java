package com.dalverix.core.marshallers.exceptions;

/**
 * Item data could not be written to or read from the file text.
 */
public class MarshallingException extends Exception
{
	/**
	 * Keeps the cause so the underlying parser or binding error stays in the trace.
	 */
	public MarshallingException(final String message, final Throwable cause)
	{
		super(message, cause);
	}

	public MarshallingException(final String message)
	{
		super(message);
	}
}
