// Stand-in for the host platform: an editor of a cell value.
package de.hybris.platform.cockpit.model.editor;

/**
 * A cell editor; the project only passes editors through, so it has no members here.
 */
public interface UIEditor
{
}
