// Stand-in for the host platform: the plain action column configuration.
package de.hybris.platform.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.components.listview.ActionColumnConfiguration;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.model.editor.UIEditor;
import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.ValueHandler;
import de.hybris.platform.cockpit.model.listview.impl.DefaultColumnDescriptor;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the given actions and plain column settings; an action column is neither localized,
 * selectable nor sortable and has no value handler. Cells render with a DefaultActionCellRenderer.
 */
public class DefaultActionColumnConfiguration implements ActionColumnConfiguration
{
	private final List<ListViewAction> actions;
	private UIEditor cellEditor;
	private CellRenderer cellRenderer = new DefaultActionCellRenderer();
	private String editor;
	private List<LanguageModel> languages = new ArrayList<>();
	private String name;
	private Map<String, String> parameters = new LinkedHashMap<>();
	private int position;
	private String width;
	private boolean visible = true;

	public DefaultActionColumnConfiguration(final String name, final List<ListViewAction> actions)
	{
		this.name = name;
		this.actions = new ArrayList<>(actions);
	}

	@Override
	public List<ListViewAction> getActions()
	{
		return actions;
	}

	@Override
	public UIEditor getCellEditor()
	{
		return cellEditor;
	}

	@Override
	public void setCellEditor(final UIEditor cellEditor)
	{
		this.cellEditor = cellEditor;
	}

	@Override
	public CellRenderer getCellRenderer()
	{
		return cellRenderer;
	}

	@Override
	public void setCellRenderer(final CellRenderer cellRenderer)
	{
		this.cellRenderer = cellRenderer;
	}

	@Override
	public DefaultColumnDescriptor getColumnDescriptor()
	{
		return new DefaultColumnDescriptor(name);
	}

	@Override
	public String getEditor()
	{
		return editor;
	}

	@Override
	public void setEditor(final String editor)
	{
		this.editor = editor;
	}

	@Override
	public List<LanguageModel> getLanguages()
	{
		return languages;
	}

	@Override
	public void setLanguages(final List<LanguageModel> languages)
	{
		this.languages = languages;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(final String name)
	{
		this.name = name;
	}

	@Override
	public String getParameter(final String key)
	{
		return parameters.get(key);
	}

	@Override
	public void setParameter(final String key, final String value)
	{
		parameters.put(key, value);
	}

	@Override
	public Map<String, String> getParameters()
	{
		return parameters;
	}

	@Override
	public void setParameters(final Map<String, String> parameters)
	{
		this.parameters = parameters;
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public void setPosition(final int position)
	{
		this.position = position;
	}

	@Override
	public ValueHandler getValueHandler()
	{
		return null;
	}

	@Override
	public String getWidth()
	{
		return width;
	}

	@Override
	public void setWidth(final String width)
	{
		this.width = width;
	}

	@Override
	public boolean isLocalized()
	{
		return false;
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}

	@Override
	public boolean isSortable()
	{
		return false;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public void setVisible(final boolean visible)
	{
		this.visible = visible;
	}
}
