package com.dalverix.core.connector.exceptions;

/**
 * A call to Dalverix failed or its answer could not be used.
 */
public class DalverixConnectorException extends Exception
{
	public DalverixConnectorException(final String message)
	{
		super(message);
	}

	/**
	 * Keeps the cause so the underlying failure stays in the stack trace.
	 */
	public DalverixConnectorException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
