// Stand-in for the host platform: reads and writes a column's value.
package de.hybris.platform.cockpit.model.listview;

/**
 * A column value handler; the project only passes handlers through, so it has no members here.
 */
public interface ValueHandler
{
}
