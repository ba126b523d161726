/*
 * Shows an existing action column configuration with extra list view actions added to the end of
 * its action list. Every other getter and setter passes straight through to the wrapped
 * configuration, so settings such as name, width and parameters are read from and written to that
 * object. Only the extra actions are held by the wrapper. Each call to getActions builds a new
 * combined list from the wrapped actions and the extras.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import de.hybris.platform.cockpit.components.listview.ActionColumnConfiguration;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.model.editor.UIEditor;
import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.ValueHandler;
import de.hybris.platform.cockpit.model.listview.impl.DefaultColumnDescriptor;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ActionColumnConfigurationWrapper implements ActionColumnConfiguration
{
	/**
	 * Receives every forwarded read and write, and the wrapper keeps no copy of these settings. It
	 * must not be null, because each forwarding method dereferences it.
	 */
	private final ActionColumnConfiguration wrappedConfiguration;

	/**
	 * Starts empty, so a wrapper with no extras reports exactly the wrapped actions. It must not
	 * be set to null, because getActions passes it to Iterables.concat.
	 */
	private Collection<ListViewAction> extraActions = Collections.emptyList();

	public ActionColumnConfigurationWrapper(final ActionColumnConfiguration config)
	{
		this.wrappedConfiguration = config;
	}

	public Collection<ListViewAction> getExtraActions()
	{
		return extraActions;
	}

	/**
	 * Stores the given collection reference as it is, so later changes to that collection appear
	 * in the next getActions result.
	 */
	public void setExtraActions(final Collection<ListViewAction> extraActions)
	{
		this.extraActions = extraActions;
	}

	@Override
	public List<ListViewAction> getActions()
	{
		// Builds an immutable snapshot with the wrapped actions first and the extras after them.
		// For example, wrapped [A, B] plus extras [C] gives [A, B, C]. Guava's copyOf rejects null
		// elements, so neither source may contain null, and callers cannot modify the returned
		// list.
		return ImmutableList.copyOf(Iterables.concat(wrappedConfiguration.getActions(), extraActions));
	}

	@Override
	public UIEditor getCellEditor()
	{
		return wrappedConfiguration.getCellEditor();
	}

	@Override
	public CellRenderer getCellRenderer()
	{
		return wrappedConfiguration.getCellRenderer();
	}

	@Override
	public DefaultColumnDescriptor getColumnDescriptor()
	{
		return wrappedConfiguration.getColumnDescriptor();
	}

	@Override
	public String getEditor()
	{
		return wrappedConfiguration.getEditor();
	}

	@Override
	public List<LanguageModel> getLanguages()
	{
		return wrappedConfiguration.getLanguages();
	}

	@Override
	public String getName()
	{
		return wrappedConfiguration.getName();
	}

	@Override
	public String getParameter(final String key)
	{
		return wrappedConfiguration.getParameter(key);
	}

	@Override
	public Map<String, String> getParameters()
	{
		return wrappedConfiguration.getParameters();
	}

	@Override
	public int getPosition()
	{
		return wrappedConfiguration.getPosition();
	}

	@Override
	public ValueHandler getValueHandler()
	{
		return wrappedConfiguration.getValueHandler();
	}

	@Override
	public String getWidth()
	{
		return wrappedConfiguration.getWidth();
	}

	@Override
	public boolean isLocalized()
	{
		return wrappedConfiguration.isLocalized();
	}

	@Override
	public boolean isSelectable()
	{
		return wrappedConfiguration.isSelectable();
	}

	@Override
	public boolean isSortable()
	{
		return wrappedConfiguration.isSortable();
	}

	@Override
	public boolean isVisible()
	{
		return wrappedConfiguration.isVisible();
	}

	/**
	 * Setters work like the getters and act on the wrapped configuration, so changes made through
	 * the wrapper are visible to anyone holding the original object.
	 */
	@Override
	public void setCellEditor(final UIEditor cellEditor)
	{
		wrappedConfiguration.setCellEditor(cellEditor);
	}

	@Override
	public void setCellRenderer(final CellRenderer cellRenderer)
	{
		wrappedConfiguration.setCellRenderer(cellRenderer);
	}

	@Override
	public void setEditor(final String editor)
	{
		wrappedConfiguration.setEditor(editor);
	}

	@Override
	public void setLanguages(final List<LanguageModel> languages)
	{
		wrappedConfiguration.setLanguages(languages);
	}

	@Override
	public void setName(final String name)
	{
		wrappedConfiguration.setName(name);
	}

	@Override
	public void setParameter(final String key, final String value)
	{
		wrappedConfiguration.setParameter(key, value);
	}

	@Override
	public void setParameters(final Map<String, String> parameters)
	{
		wrappedConfiguration.setParameters(parameters);
	}

	@Override
	public void setPosition(final int position)
	{
		wrappedConfiguration.setPosition(position);
	}

	@Override
	public void setVisible(final boolean visible)
	{
		wrappedConfiguration.setVisible(visible);
	}

	@Override
	public void setWidth(final String width)
	{
		wrappedConfiguration.setWidth(width);
	}

}
