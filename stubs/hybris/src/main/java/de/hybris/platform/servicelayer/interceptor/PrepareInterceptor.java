// Stand-in for the host platform: an interceptor called before a model is saved.
package de.hybris.platform.servicelayer.interceptor;

/**
 * Called by the model service before it stores a model of the mapped type.
 */
public interface PrepareInterceptor
{
	void onPrepare(Object model, InterceptorContext ctx) throws InterceptorException;
}
