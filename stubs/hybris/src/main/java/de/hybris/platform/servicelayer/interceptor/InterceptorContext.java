// Stand-in for the host platform: what an interceptor knows about the running save.
package de.hybris.platform.servicelayer.interceptor;

/**
 * Context of one save passed to interceptors.
 */
public interface InterceptorContext
{
	/**
	 * @return true when the model is being saved for the first time
	 */
	boolean isNew(Object model);
}
