// Stand-in for the host platform: a model could not be loaded.
package de.hybris.platform.servicelayer.exceptions;

/**
 * Unchecked error: a model could not be loaded.
 */
public class ModelLoadingException extends RuntimeException
{
	public ModelLoadingException(final String message)
	{
		super(message);
	}
}
