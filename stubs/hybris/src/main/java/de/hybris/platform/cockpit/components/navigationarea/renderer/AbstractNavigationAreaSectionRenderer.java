// Stand-in for the host platform: base class of navigation area section renderers.
package de.hybris.platform.cockpit.components.navigationarea.renderer;

import de.hybris.platform.cockpit.components.sectionpanel.Section;
import de.hybris.platform.cockpit.components.sectionpanel.SectionPanel;
import de.hybris.platform.cockpit.session.impl.BaseUICockpitNavigationArea;

import org.zkoss.zk.ui.Component;

/**
 * Renders one section of a navigation area into ZK components.
 */
public abstract class AbstractNavigationAreaSectionRenderer
{
	private BaseUICockpitNavigationArea navigationArea;

	public BaseUICockpitNavigationArea getNavigationArea()
	{
		return navigationArea;
	}

	public void setNavigationArea(final BaseUICockpitNavigationArea navigationArea)
	{
		this.navigationArea = navigationArea;
	}

	/**
	 * Renders the section of the panel; parent receives the section's header components and
	 * panelContent its body.
	 */
	public abstract void render(SectionPanel sectionPanel, Component parent, Component panelContent, Section section);
}
