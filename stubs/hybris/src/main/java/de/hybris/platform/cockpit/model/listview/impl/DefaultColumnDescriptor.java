// Stand-in for the host platform: describes a list view column.
package de.hybris.platform.cockpit.model.listview.impl;

/**
 * A column descriptor holding the column name.
 */
public class DefaultColumnDescriptor
{
	private final String name;

	public DefaultColumnDescriptor(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
