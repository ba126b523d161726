/*
 * Renders a SubmissionStatus cell as a label with the status's enumeration name in English. Any
 * other value, including null, gives an empty label. The enumeration service is injected, or
 * looked up lazily on first use.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.dalverix.core.enums.SubmissionStatus;

import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.TableModel;
import de.hybris.platform.core.Registry;
import de.hybris.platform.enumeration.EnumerationService;

import java.util.Locale;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;

/**
 * Renderer used to display status in table column
 */
public class DefaultStatusRenderer implements CellRenderer
{
	/**
	 * Every status name is resolved in this locale, whatever language the session uses.
	 */
	public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

	@Resource
	private EnumerationService enumerationService;

	@Override
	public void render(final TableModel tableModel, final int column, final int row, final Component component)
	{
		Object cellValue = tableModel.getValueAt(column, row);
		final StringBuilder text = new StringBuilder();

		if (cellValue instanceof SubmissionStatus)
		{
			text.append(getEnumerationService().getEnumerationName((SubmissionStatus) cellValue, DEFAULT_LOCALE));
		}
		else
		{
			text.append(StringUtils.EMPTY);
		}

		final Label cellLabel = new Label(text.toString());
		component.appendChild(cellLabel);
	}

	/**
	 * Falls back to the application context bean named enumerationService when the field was not
	 * injected. It keeps the result in the field, so the lookup runs once per renderer instance.
	 */
	public EnumerationService getEnumerationService()
	{
		if (enumerationService == null)
		{
			enumerationService = Registry.getApplicationContext().getBean("enumerationService", EnumerationService.class);
		}
		return enumerationService;
	}

}
