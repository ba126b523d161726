/*
 * Renders a progress value as a right-floated label. A Double becomes its whole-number part
 * followed by a percent sign, the marker -1 becomes an empty label, and anything else shows "N/A".
 */
package com.dalverix.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

public class DefaultProgressRenderer implements CellRenderer
{
	private static final String PERCENT = "%";
	private static final String NOT_AVAILABLE = "N/A";

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		Object cellValue = tableModel.getValueAt(column, row);

		final Label cellLabel = new Label(convertToString(cellValue));
		cellLabel.setStyle("float: right");
		component.appendChild(cellLabel);
	}

	private String convertToString(Object number)
	{
		if (number == null)
		{
			return NOT_AVAILABLE;
		}

		// Only Double values are formatted, so an Integer or other number type also shows "N/A".
		if (!(number instanceof Double))
		{
			return NOT_AVAILABLE;
		}

		else
		{
			final Double value = (Double) number;
			// -1 marks progress that is not specified
			if (-1 == value.intValue())
			{
				return StringUtils.EMPTY;
			}
			return new StringBuilder(String.valueOf(value.intValue())).append(PERCENT).toString();
		}
	}
}
