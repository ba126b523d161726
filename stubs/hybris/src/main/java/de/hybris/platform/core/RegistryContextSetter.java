// Stand-in for the host platform: hands the loaded application context to the Registry.
package de.hybris.platform.core;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Bean of the stand-in XML that makes {@link Registry#getApplicationContext()} return its context.
 */
public class RegistryContextSetter implements ApplicationContextAware
{
	@Override
	public void setApplicationContext(final ApplicationContext context) throws BeansException
	{
		Registry.setApplicationContext(context);
	}
}
