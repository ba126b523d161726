// Stand-in for the host platform: the model of a CMS page.
package de.hybris.platform.cms2.model.pages;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.relations.ContentSlotForPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.user.UserModel;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Generated-style model of type AbstractPage.
 */
public class AbstractPageModel extends ItemModel
{
	public static final String _TYPECODE = "AbstractPage";
	public static final String UID = "uid";
	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String LOCKEDBY = "lockedBy";
	public static final String CATALOGVERSION = "catalogVersion";
	public static final String CONTENTSLOTS = "contentSlots";

	public String getUid()
	{
		return getAttributeValue(UID);
	}

	public void setUid(final String value)
	{
		setAttributeValue(UID, value);
	}

	public String getName()
	{
		return getAttributeValue(NAME);
	}

	public void setName(final String value)
	{
		setAttributeValue(NAME, value);
	}

	public String getTitle()
	{
		return getTitle(null);
	}

	public String getTitle(final Locale loc)
	{
		return getLocalizedAttributeValue(TITLE, loc);
	}

	public void setTitle(final String value)
	{
		setTitle(value, null);
	}

	public void setTitle(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(TITLE, loc, value);
	}

	public UserModel getLockedBy()
	{
		return getAttributeValue(LOCKEDBY);
	}

	public void setLockedBy(final UserModel value)
	{
		setAttributeValue(LOCKEDBY, value);
	}

	public CatalogVersionModel getCatalogVersion()
	{
		return getAttributeValue(CATALOGVERSION);
	}

	public void setCatalogVersion(final CatalogVersionModel value)
	{
		setAttributeValue(CATALOGVERSION, value);
	}

	public List<ContentSlotForPageModel> getContentSlots()
	{
		final List<ContentSlotForPageModel> value = getAttributeValue(CONTENTSLOTS);
		return value == null ? Collections.emptyList() : value;
	}

	public void setContentSlots(final List<ContentSlotForPageModel> value)
	{
		setAttributeValue(CONTENTSLOTS, value);
	}
}
