// Stand-in for the host platform: the navigation area of a perspective.
package de.hybris.platform.cockpit.session.impl;

import de.hybris.platform.cockpit.session.UICockpitPerspective;

/**
 * Knows the perspective it belongs to.
 */
public class BaseUICockpitNavigationArea
{
	private UICockpitPerspective perspective;

	public UICockpitPerspective getPerspective()
	{
		return perspective;
	}

	public void setPerspective(final UICockpitPerspective perspective)
	{
		this.perspective = perspective;
	}
}
