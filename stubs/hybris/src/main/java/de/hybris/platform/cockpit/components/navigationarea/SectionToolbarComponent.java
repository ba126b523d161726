// Stand-in for the host platform: the button bar of a navigation area section.
package de.hybris.platform.cockpit.components.navigationarea;

import org.zkoss.zul.Div;
import org.zkoss.zul.Toolbarbutton;

/**
 * A ZK Div holding the section's buttons.
 */
public class SectionToolbarComponent extends Div
{
	private static final long serialVersionUID = 1L;

	private final AbstractNavigationAreaModel model;

	public SectionToolbarComponent(final AbstractNavigationAreaModel model)
	{
		this.model = model;
	}

	public AbstractNavigationAreaModel getModel()
	{
		return model;
	}

	/**
	 * Appends the button after the ones already added.
	 */
	public void addButton(final Toolbarbutton button)
	{
		appendChild(button);
	}
}
