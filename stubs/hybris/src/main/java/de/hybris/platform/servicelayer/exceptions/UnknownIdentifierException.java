// Stand-in for the host platform: no item has the given identifier.
package de.hybris.platform.servicelayer.exceptions;

/**
 * Unchecked error: no item has the given identifier.
 */
public class UnknownIdentifierException extends RuntimeException
{
	public UnknownIdentifierException(final String message)
	{
		super(message);
	}
}
