// Stand-in for the host platform: an invalid argument given to a jalo operation.
package de.hybris.platform.jalo;

/**
 * Unchecked error for an invalid parameter; the error number is not kept.
 */
public class JaloInvalidParameterException extends RuntimeException
{
	public JaloInvalidParameterException(final String message, final int errorCode)
	{
		super(message);
	}
}
