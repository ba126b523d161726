// Stand-in for the host platform: the model of a catalog version.
package de.hybris.platform.catalog.model;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type CatalogVersion.
 */
public class CatalogVersionModel extends ItemModel
{
	/**
	 * Only these three attributes are modelled here, while the platform's CatalogVersionModel has
	 * more.
	 */
	public static final String _TYPECODE = "CatalogVersion";
	public static final String VERSION = "version";
	public static final String ACTIVE = "active";
	public static final String CATALOG = "catalog";

	public String getVersion()
	{
		return getAttributeValue(VERSION);
	}

	public void setVersion(final String value)
	{
		setAttributeValue(VERSION, value);
	}

	public Boolean getActive()
	{
		return getAttributeValue(ACTIVE);
	}

	public void setActive(final Boolean value)
	{
		setAttributeValue(ACTIVE, value);
	}

	public CatalogModel getCatalog()
	{
		return getAttributeValue(CATALOG);
	}

	public void setCatalog(final CatalogModel value)
	{
		setAttributeValue(CATALOG, value);
	}
}
