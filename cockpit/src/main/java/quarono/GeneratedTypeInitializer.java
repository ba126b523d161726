/*
 * Gives a type initializer whose create-types, modify-types and create-objects steps are final
 * no-ops, so subclasses can only override object removal.
 */
package quarono;

import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.persistence.AbstractTypeInitializer;
import de.hybris.platform.persistence.ManagerEJB;

import java.util.Map;

public class GeneratedTypeInitializer extends AbstractTypeInitializer {

	public GeneratedTypeInitializer(final ManagerEJB manager, final Map params) {
		// Hands the manager and parameter map unchanged to the AbstractTypeInitializer
		// constructor.
		super(manager, params);
	}

	/**
	 * Override this if you need to remove objects.
	 */
	protected void performRemoveObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException {
	}

	/**
	 * Marked final, so a subclass cannot add type creation; the two steps below are sealed the
	 * same way.
	 */
	protected final void performCreateTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException {
		// do nothing
	}

	protected final void performModifyTypes(final ManagerEJB manager, final Map params) throws JaloBusinessException {
		// do nothing
	}

	protected final void performCreateObjects(final ManagerEJB manager, final Map params) throws JaloBusinessException {
		// do nothing
	}

}
