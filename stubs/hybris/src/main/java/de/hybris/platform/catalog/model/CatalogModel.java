// Stand-in for the host platform: the model of a catalog.
package de.hybris.platform.catalog.model;

import de.hybris.platform.core.model.ItemModel;

import java.util.Locale;

/**
 * Generated-style model of type Catalog.
 */
public class CatalogModel extends ItemModel
{
	/**
	 * Only these four attributes are modelled here, while the platform's CatalogModel has more,
	 * such as activeCatalogVersion and catalogVersions.
	 */
	public static final String _TYPECODE = "Catalog";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String VERSION = "version";
	public static final String PREVIEWURLTEMPLATE = "previewURLTemplate";

	public String getId()
	{
		return getAttributeValue(ID);
	}

	public void setId(final String value)
	{
		setAttributeValue(ID, value);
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

	public String getVersion()
	{
		return getAttributeValue(VERSION);
	}

	public void setVersion(final String value)
	{
		setAttributeValue(VERSION, value);
	}

	public String getPreviewURLTemplate()
	{
		return getAttributeValue(PREVIEWURLTEMPLATE);
	}

	public void setPreviewURLTemplate(final String value)
	{
		setAttributeValue(PREVIEWURLTEMPLATE, value);
	}
}
