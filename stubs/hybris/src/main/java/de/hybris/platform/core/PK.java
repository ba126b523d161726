// Stand-in for the host platform: the primary key of a stored item.
package de.hybris.platform.core;

/**
 * Primary key of an item: a plain long value.
 */
public class PK
{
	public static final PK BIG_PK = new PK(Long.MAX_VALUE);

	private final long value;

	private PK(final long value)
	{
		this.value = value;
	}

	public static PK fromLong(final long value)
	{
		return new PK(value);
	}

	/**
	 * @throws IllegalArgumentException when the text is not a long number
	 */
	public static PK parse(final String text)
	{
		try
		{
			return new PK(Long.parseLong(text == null ? "" : text.trim()));
		}
		catch (final NumberFormatException e)
		{
			throw new IllegalArgumentException("Invalid PK: " + text, e);
		}
	}

	public long getLongValue()
	{
		return value;
	}

	public String getLongValueAsString()
	{
		return Long.toString(value);
	}

	@Override
	public boolean equals(final Object other)
	{
		return other instanceof PK && ((PK) other).value == value;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(value);
	}

	@Override
	public String toString()
	{
		return getLongValueAsString();
	}
}
