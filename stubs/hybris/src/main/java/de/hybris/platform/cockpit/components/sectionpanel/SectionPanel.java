// Stand-in for the host platform: a ZK panel made of sections.
package de.hybris.platform.cockpit.components.sectionpanel;

import org.zkoss.zul.Div;

/**
 * A ZK Div with the model its sections are rendered from (null until set).
 */
public class SectionPanel extends Div
{
	private static final long serialVersionUID = 1L;

	private Object model;

	public Object getModel()
	{
		return model;
	}

	public void setModel(final Object model)
	{
		this.model = model;
	}
}
