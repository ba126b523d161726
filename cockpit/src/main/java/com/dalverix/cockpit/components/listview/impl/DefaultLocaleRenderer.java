/*
 * Renders a cell that holds a locale code as a label with the display name from the system locales
 * service. Null values, and codes the service rejects with IllegalArgumentException, show "Unknown
 * locale".
 */
package com.dalverix.cockpit.components.listview.impl;

import com.dalverix.core.locale.SystemLocalesService;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.zkoss.spring.SpringUtil;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

public class DefaultLocaleRenderer implements CellRenderer
{
	public final static String UNKNOWN_LOCALE = "Unknown locale";
	private static final String LOCALES_SERVICE = "systemLocalesService";
	private final static Logger LOGGER = Logger.getLogger(DefaultLocaleRenderer.class);

	/**
	 * The container fills this when the renderer is a managed bean. Otherwise
	 * getSystemLocalesService looks it up on first use.
	 */
	@Resource
	private SystemLocalesService systemLocalesService;

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		final StringBuilder text = new StringBuilder();
		final Object cellValue = tableModel.getValueAt(column, row);

		if (cellValue == null)
		{
			text.append(UNKNOWN_LOCALE);
		}
		else
		{
			try
			{
				// The value must be a String. Other exception types thrown by the service are not
				// caught and propagate out of render.
				text.append(getSystemLocalesService().getIsoCodeHybrisDisplayName((String) cellValue));
			}
			catch (final IllegalArgumentException e)
			{
				text.append(UNKNOWN_LOCALE);
				LOGGER.info("Could not render cell (Reason: 'Unknown locale format'):", e);
			}
		}

		final Label cellLabel = new Label(text.toString());
		component.appendChild(cellLabel);

	}

	/**
	 * Returns the injected service. If the field is null, it fetches the systemLocalesService bean
	 * through ZK's SpringUtil and caches it in the field for later calls.
	 */
	public SystemLocalesService getSystemLocalesService()
	{
		if (systemLocalesService == null)
		{
			systemLocalesService = (SystemLocalesService) SpringUtil.getBean(LOCALES_SERVICE, SystemLocalesService.class);
		}
		return systemLocalesService;
	}
}
