// Stand-in for the host platform: an error raised by an interceptor.
package de.hybris.platform.servicelayer.interceptor;

/**
 * Checked error an interceptor raises to stop a save.
 */
public class InterceptorException extends Exception
{
	public InterceptorException(final String message)
	{
		super(message);
	}

	public InterceptorException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
