// Stand-in for the host platform: the plain object template.
package de.hybris.platform.cockpit.model.meta.impl;

import de.hybris.platform.cockpit.model.meta.ObjectTemplate;

import java.util.Objects;

/**
 * A template naming a type code; two templates are equal when their codes are.
 */
public class DefaultObjectTemplate implements ObjectTemplate
{
	private final String code;

	public DefaultObjectTemplate(final String code)
	{
		this.code = code;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public boolean equals(final Object other)
	{
		return other instanceof DefaultObjectTemplate && Objects.equals(code, ((DefaultObjectTemplate) other).code);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(code);
	}
}
