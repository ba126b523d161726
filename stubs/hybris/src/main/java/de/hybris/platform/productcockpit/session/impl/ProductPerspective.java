// Stand-in for the host platform: the product cockpit's perspective.
package de.hybris.platform.productcockpit.session.impl;

import de.hybris.platform.cockpit.components.listview.impl.DefaultActionColumnConfiguration;
import de.hybris.platform.cockpit.session.UIBrowserArea;
import de.hybris.platform.cockpit.session.UICockpitPerspective;
import de.hybris.platform.cockpit.session.impl.DefaultUIBrowserArea;

import java.util.Collections;

/**
 * The product perspective; its browser area starts with an empty multi-select action column named
 * "multiSelectActions", which extensions may replace or wrap.
 */
public class ProductPerspective implements UICockpitPerspective
{
	private final UIBrowserArea browserArea = new DefaultUIBrowserArea(
			new DefaultActionColumnConfiguration("multiSelectActions", Collections.emptyList()));

	@Override
	public UIBrowserArea getBrowserArea()
	{
		return browserArea;
	}
}
