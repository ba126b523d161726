// Stand-in for the host platform: configuration of a list view column holding actions.
package de.hybris.platform.cockpit.components.listview;

import de.hybris.platform.cockpit.model.editor.UIEditor;
import de.hybris.platform.cockpit.model.listview.CellRenderer;
import de.hybris.platform.cockpit.model.listview.ValueHandler;
import de.hybris.platform.cockpit.model.listview.impl.DefaultColumnDescriptor;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.List;
import java.util.Map;

/**
 * A column of a list view whose cells show actions.
 */
public interface ActionColumnConfiguration
{
	List<ListViewAction> getActions();

	UIEditor getCellEditor();

	void setCellEditor(UIEditor cellEditor);

	CellRenderer getCellRenderer();

	void setCellRenderer(CellRenderer cellRenderer);

	DefaultColumnDescriptor getColumnDescriptor();

	String getEditor();

	void setEditor(String editor);

	List<LanguageModel> getLanguages();

	void setLanguages(List<LanguageModel> languages);

	String getName();

	void setName(String name);

	String getParameter(String key);

	void setParameter(String key, String value);

	Map<String, String> getParameters();

	void setParameters(Map<String, String> parameters);

	int getPosition();

	void setPosition(int position);

	ValueHandler getValueHandler();

	String getWidth();

	void setWidth(String width);

	boolean isLocalized();

	boolean isSelectable();

	boolean isSortable();

	boolean isVisible();

	void setVisible(boolean visible);
}
