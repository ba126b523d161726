// Stand-in for the host platform: the values of a list view.
package de.hybris.platform.cockpit.model.listview;

/**
 * Gives the value shown in a list view cell.
 */
public interface TableModel
{
	Object getValueAt(int column, int row);
}
