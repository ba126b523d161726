package cyvavex;

import de.hybris.platform.persistence.AbstractTypeInitializer;

/**
 * Type initializer for the cyvavex extension; every hook is empty, so initialization
 * creates, modifies and removes nothing beyond the platform-generated type definitions.
 */
public class GeneratedTypeInitializer extends AbstractTypeInitializer
{
	/**
	 * Passes manager and params unchanged to AbstractTypeInitializer, which owns them; this class
	 * keeps no state of its own.
	 */
	public GeneratedTypeInitializer(final de.hybris.platform.persistence.ManagerEJB manager, final java.util.Map params)
	{
		// Must stay the first statement, as Java requires, so the base class holds the manager
		// before any perform hook runs.
		super(manager, params);
	}

	/**
	* Remove all data, that was created while creating the extension items.
	*
	* Be sure to include all data collections, even if you create objects only.
	*/
	@Override
	protected void performRemoveObjects(final de.hybris.platform.persistence.ManagerEJB manager, final java.util.Map params) throws de.hybris.platform.jalo.JaloBusinessException
	{
	}

	/**
	* In this method you have to perform any steps additionally to the hybris automatically generated type definitions. You can do nothing. You may check some database
	* setting like supported types. You may create objects on which your item may depend on but you should not create instances of your type.
	*/
	@Override
	protected final void performCreateTypes(final de.hybris.platform.persistence.ManagerEJB manager, final java.util.Map params) throws de.hybris.platform.jalo.JaloBusinessException
	{
	}

	/**
	* In this method you usually have to modify the type or extension. You may also use it for checking database constraints or additional database tuning.
	*/
	@Override
	protected final void performModifyTypes(final de.hybris.platform.persistence.ManagerEJB manager, final java.util.Map params) throws de.hybris.platform.jalo.JaloBusinessException
	{
	}

	/**
	* In this method initial data generation should take place.
	*/
	@Override
	protected final void performCreateObjects(final de.hybris.platform.persistence.ManagerEJB manager, final java.util.Map params) throws de.hybris.platform.jalo.JaloBusinessException
	{
	}

}
