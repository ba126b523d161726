// Stand-in for the host platform: renderer of an action column cell.
package de.hybris.platform.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Hbox;

/**
 * Appends an empty Hbox to the cell, the container the row's action icons go into.
 */
public class DefaultActionCellRenderer implements CellRenderer
{
	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		// This stub ignores the table model, column and row and leaves the Hbox empty, whereas the
		// platform renderer fills it with the row's action icons.
		component.appendChild(new Hbox());
	}
}
