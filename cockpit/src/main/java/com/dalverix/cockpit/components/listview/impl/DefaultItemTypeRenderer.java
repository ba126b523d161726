/*
 * Renders a cell as a label that shows "Page" or "Product" when the value contains either word.
 * Otherwise it shows the value unchanged.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.google.common.base.Preconditions;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

public class DefaultItemTypeRenderer implements CellRenderer
{
	public static final String PAGE = "Page";
	public static final String PRODUCT = "Product";

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		final Object cellValue = tableModel.getValueAt(column, row);
		// A null value throws IllegalArgumentException here. A non-null value must also be a
		// String for the casts below.
		Preconditions.checkArgument(cellValue != null);

		final StringBuilder text = new StringBuilder();

		// Matching ignores case and tests "Page" first, so a value such as "productpage" shows as
		// "Page".
		if (StringUtils.containsIgnoreCase((String) cellValue, PAGE))
		{
			text.append(PAGE);
		}
		else if (StringUtils.containsIgnoreCase((String) cellValue, PRODUCT))
		{
			text.append(PRODUCT);
		}
		else
		{
			text.append(cellValue);
		}
		final Label cellLabel = new Label(text.toString());
		component.appendChild(cellLabel);
	}
}
