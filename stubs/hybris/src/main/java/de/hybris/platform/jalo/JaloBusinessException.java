// Stand-in for the host platform: a checked business error of the jalo layer.
package de.hybris.platform.jalo;

/**
 * Checked error raised by jalo operations.
 */
public class JaloBusinessException extends Exception
{
	public JaloBusinessException(final String message)
	{
		super(message);
	}
}
