// Stand-in for the host platform: no model matches a search.
package de.hybris.platform.servicelayer.exceptions;

/**
 * Unchecked error: no model matches a search.
 */
public class ModelNotFoundException extends RuntimeException
{
	public ModelNotFoundException(final String message)
	{
		super(message);
	}
}
