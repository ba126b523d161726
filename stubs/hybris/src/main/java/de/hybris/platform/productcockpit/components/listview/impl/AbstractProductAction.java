// Stand-in for the host platform: base class of the product cockpit's list view actions.
package de.hybris.platform.productcockpit.components.listview.impl;

import de.hybris.platform.cockpit.components.listview.AbstractListViewAction;

/**
 * List view action of the product cockpit; adds nothing to AbstractListViewAction.
 */
public abstract class AbstractProductAction extends AbstractListViewAction
{
}
