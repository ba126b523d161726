// Stand-in for the host platform: the base of an extension's type initializer.
package de.hybris.platform.persistence;

import de.hybris.platform.jalo.JaloBusinessException;

import java.util.Map;

/**
 * The four initialization hooks; each does nothing unless overridden.
 */
public abstract class AbstractTypeInitializer
{
	public AbstractTypeInitializer(final ManagerEJB manager, final Map params)
	{
	}

	protected void performRemoveObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
	}

	protected void performCreateTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
	}

	protected void performModifyTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
	}

	protected void performCreateObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException
	{
	}
}
