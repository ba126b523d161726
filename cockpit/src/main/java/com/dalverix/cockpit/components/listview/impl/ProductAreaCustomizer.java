/*
 * A Spring bean post-processor. After each ProductPerspective bean is initialised, it replaces the
 * multi-select action configuration of the bean's browser area with a wrapper that adds the
 * configured extra actions. Other beans pass through unchanged.
 */
package com.dalverix.cockpit.components.listview.impl;

import de.hybris.platform.cockpit.components.listview.ActionColumnConfiguration;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.productcockpit.session.impl.ProductPerspective;

import java.util.Collection;
import java.util.Collections;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

public class ProductAreaCustomizer implements BeanPostProcessor
{
	/**
	 * The same collection is shared by every ProductPerspective this processor handles. The empty
	 * default leaves their action lists unchanged.
	 */
	private Collection<ListViewAction> multiSelectActions = Collections.emptyList();

	@Override
	public Object postProcessBeforeInitialization(final Object bean, final String beanName) throws BeansException
	{
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(final Object bean, final String beanName) throws BeansException
	{
		if (bean instanceof ProductPerspective)
		{
			final ProductPerspective productPerspective = (ProductPerspective) bean;

			// The existing configuration must not be null, because the wrapper forwards every call
			// to it.
			final ActionColumnConfiguration multiSelectActionsConfiguration =
					productPerspective.getBrowserArea().getMultiSelectActions();

			productPerspective.getBrowserArea()
					.setMultiSelectActions(wrap(multiSelectActionsConfiguration, multiSelectActions));
		}

		// Returns the same bean instance. Only the browser area's setting changes, not the
		// perspective itself.
		return bean;
	}

	private ActionColumnConfigurationWrapper wrap(final ActionColumnConfiguration cfg,
			final Collection<ListViewAction> listViewActions)
	{
		ActionColumnConfigurationWrapper actionColumnConfigurationWrapper = new ActionColumnConfigurationWrapper(cfg);
		actionColumnConfigurationWrapper.setExtraActions(listViewActions);
		return actionColumnConfigurationWrapper;
	}

	public Collection<ListViewAction> getMultiSelectActions()
	{
		return multiSelectActions;
	}

	public void setMultiSelectActions(final Collection<ListViewAction> multiSelectActions)
	{
		this.multiSelectActions = multiSelectActions;
	}
}
