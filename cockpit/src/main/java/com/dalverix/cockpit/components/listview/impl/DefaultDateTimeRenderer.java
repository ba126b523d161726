/*
 * Renders a cell as a right-floated label with the value in short date and time format, or an
 * empty label when the value is not a Date.
 */
package com.dalverix.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import java.text.DateFormat;
import java.util.Date;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

/**
 * Renderer used to display date in short format (date and time aligned to the right border)
 */
public class DefaultDateTimeRenderer implements CellRenderer
{
	public static final String EMPTY_CELL = "";
	public static final int DATE_STYLE = DateFormat.SHORT;
	public static final int TIME_STYLE = DateFormat.SHORT;

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		Object cellValue = tableModel.getValueAt(column, row);

		final StringBuilder text = new StringBuilder();

		// A null value fails this instanceof check and takes the empty branch.
		if (cellValue instanceof Date)
		{
			// A new formatter is created on each call in the JVM default locale, so renders do not
			// share a DateFormat instance.
			text.append(DateFormat.getDateTimeInstance(DATE_STYLE, TIME_STYLE).format(cellValue));
		}
		else
		{
			text.append(EMPTY_CELL);
		}

		final Label cellLabel = new Label(text.toString());
		cellLabel.setStyle("float: right");
		component.appendChild(cellLabel);
	}
}
