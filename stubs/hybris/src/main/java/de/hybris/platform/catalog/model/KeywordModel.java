// Stand-in for the host platform: the model of a keyword.
package de.hybris.platform.catalog.model;

import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type Keyword.
 */
public class KeywordModel extends ItemModel
{
	public static final String _TYPECODE = "Keyword";
	public static final String KEYWORD = "keyword";

	public String getKeyword()
	{
		return getAttributeValue(KEYWORD);
	}

	public void setKeyword(final String value)
	{
		setAttributeValue(KEYWORD, value);
	}
}
