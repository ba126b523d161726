// Stand-in for the host platform: the registration of an interceptor for a type code.
package de.hybris.platform.servicelayer.interceptor.impl;

import de.hybris.platform.servicelayer.interceptor.PrepareInterceptor;

/**
 * Spring bean that registers an interceptor for the models of one type code.
 */
public class InterceptorMapping
{
	private String typeCode;
	private PrepareInterceptor interceptor;

	public String getTypeCode()
	{
		return typeCode;
	}

	public void setTypeCode(final String typeCode)
	{
		this.typeCode = typeCode;
	}

	public PrepareInterceptor getInterceptor()
	{
		return interceptor;
	}

	public void setInterceptor(final PrepareInterceptor interceptor)
	{
		this.interceptor = interceptor;
	}
}
