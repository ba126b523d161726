/*
 * Renders an action cell with the inherited behaviour, then centres the cell's content.
 */
package com.dalverix.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.components.listview.impl.DefaultActionCellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlBasedComponent;

public class DefaultActionRenderer extends DefaultActionCellRenderer
{
	public static final String CSS_TEXT_ALIGN_CENTER = "text-align:center;";

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		// The base rendering runs first. setStyle then replaces the whole inline style with the
		// centring rule, and the cast needs an HtmlBasedComponent.
		super.render(tableModel, column, row, component);
		((HtmlBasedComponent) component).setStyle(CSS_TEXT_ALIGN_CENTER);
	}
}
