/*
 * Renders a word count as a right-floated label. It shows the number when the value is an Integer
 * and "N/A" otherwise.
 */
package com.dalverix.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

public class DefaultWordsSubmittedRenderer implements CellRenderer
{
	public static final String NOT_AVAILABLE = "N/A";

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		Object cellValue = tableModel.getValueAt(column, row);
		final StringBuilder strNumber = new StringBuilder();

		if (cellValue == null)
		{
			strNumber.append(NOT_AVAILABLE);
		}
		else if (cellValue instanceof Integer)
		{
			strNumber.append(cellValue.toString());
		}
		else
		{
			strNumber.append(NOT_AVAILABLE);
		}

		final Label cellLabel = new Label(strNumber.toString());
		cellLabel.setStyle("float: right");
		component.appendChild(cellLabel);
	}
}
