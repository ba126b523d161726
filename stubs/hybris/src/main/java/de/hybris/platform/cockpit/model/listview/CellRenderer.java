// Stand-in for the host platform: renderer of a list view cell.
package de.hybris.platform.cockpit.model.listview;

import org.zkoss.zk.ui.Component;

/**
 * Renders the value at (column, row) of the table model into the cell component.
 */
public interface CellRenderer
{
	void render(TableModel tableModel, int column, int row, Component component);
}
