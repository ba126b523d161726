// Stand-in for the host platform: base class of the CMS cockpit's list view actions.
package de.hybris.platform.cmscockpit.components.listview.impl;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.cockpit.components.listview.AbstractListViewAction;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.core.Registry;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.user.UserService;

/**
 * List view action for CMS items that knows whether a page is locked by another user.
 */
public abstract class AbstractCmscockpitListViewAction extends AbstractListViewAction
{
	/**
	 * True when the wrapped object is a page locked by a user other than the current one (the
	 * userService bean of the platform context).
	 */
	protected boolean isComponentLockedForUser(final TypedObject item)
	{
		if (item == null || !(item.getObject() instanceof AbstractPageModel))
		{
			return false;
		}
		final UserModel locker = ((AbstractPageModel) item.getObject()).getLockedBy();
		if (locker == null)
		{
			return false;
		}
		final UserService userService = Registry.getApplicationContext().getBean("userService", UserService.class);
		return !locker.getUid().equals(userService.getCurrentUser().getUid());
	}
}
