// Stand-in for the host platform: the product tax group enumeration (a dynamic enumeration).
package de.hybris.platform.europe1.enums;

import de.hybris.platform.core.HybrisEnumValue;

/**
 * Value of the dynamic enumeration type ProductTaxGroup.
 */
public class ProductTaxGroup implements HybrisEnumValue
{
	private final String code;

	public ProductTaxGroup(final String code)
	{
		this.code = code;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getType()
	{
		return "ProductTaxGroup";
	}
}
