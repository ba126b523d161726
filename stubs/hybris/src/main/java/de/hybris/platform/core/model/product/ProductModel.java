// Stand-in for the host platform: the model of a product.
package de.hybris.platform.core.model.product;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Generated-style model of type Product.
 */
public class ProductModel extends ItemModel
{
	public static final String _TYPECODE = "Product";
	public static final String CODE = "code";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String EAN = "ean";
	public static final String CATALOGVERSION = "catalogVersion";
	/**
	 * In this stub these four qualifiers have constants but no getters or setters, unlike the
	 * platform's ProductModel, which has accessors for them; read or write them through
	 * getAttributeValue or the localized accessors.
	 */
	public static final String MANUFACTURERTYPEDESCRIPTION = "manufacturerTypeDescription";
	public static final String REMARKS = "remarks";
	public static final String SEGMENT = "segment";
	public static final String KEYWORDS = "keywords";

	public String getCode()
	{
		return getAttributeValue(CODE);
	}

	public void setCode(final String value)
	{
		setAttributeValue(CODE, value);
	}

	public String getName()
	{
		return getName(null);
	}

	public String getName(final Locale loc)
	{
		return getLocalizedAttributeValue(NAME, loc);
	}

	public void setName(final String value)
	{
		setName(value, null);
	}

	public void setName(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(NAME, loc, value);
	}

	public String getDescription()
	{
		return getDescription(null);
	}

	public String getDescription(final Locale loc)
	{
		return getLocalizedAttributeValue(DESCRIPTION, loc);
	}

	public void setDescription(final String value)
	{
		setDescription(value, null);
	}

	public void setDescription(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(DESCRIPTION, loc, value);
	}

	public String getEan()
	{
		return getAttributeValue(EAN);
	}

	public void setEan(final String value)
	{
		setAttributeValue(EAN, value);
	}

	public CatalogVersionModel getCatalogVersion()
	{
		return getAttributeValue(CATALOGVERSION);
	}

	public void setCatalogVersion(final CatalogVersionModel value)
	{
		setAttributeValue(CATALOGVERSION, value);
	}
}
