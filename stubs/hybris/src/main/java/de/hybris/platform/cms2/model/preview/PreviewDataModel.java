// Stand-in for the host platform: the model of the settings of a CMS preview.
package de.hybris.platform.cms2.model.preview;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.cms2.model.site.CMSSiteModel;
import de.hybris.platform.commerceservices.enums.UiExperienceLevel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;

import java.util.Collection;
import java.util.Collections;

/**
 * Generated-style model of type PreviewData.
 */
public class PreviewDataModel extends ItemModel
{
	public static final String _TYPECODE = "PreviewData";
	public static final String ACTIVECATALOGVERSION = "activeCatalogVersion";
	public static final String ACTIVESITE = "activeSite";
	public static final String CATALOGVERSIONS = "catalogVersions";
	public static final String LANGUAGE = "language";
	public static final String PAGE = "page";
	public static final String UIEXPERIENCE = "uiExperience";
	public static final String USERGROUP = "userGroup";
	public static final String USER = "user";

	public CatalogVersionModel getActiveCatalogVersion()
	{
		return getAttributeValue(ACTIVECATALOGVERSION);
	}

	public void setActiveCatalogVersion(final CatalogVersionModel value)
	{
		setAttributeValue(ACTIVECATALOGVERSION, value);
	}

	public CMSSiteModel getActiveSite()
	{
		return getAttributeValue(ACTIVESITE);
	}

	public void setActiveSite(final CMSSiteModel value)
	{
		setAttributeValue(ACTIVESITE, value);
	}

	public Collection<CatalogVersionModel> getCatalogVersions()
	{
		final Collection<CatalogVersionModel> value = getAttributeValue(CATALOGVERSIONS);
		return value == null ? Collections.emptyList() : value;
	}

	public void setCatalogVersions(final Collection<CatalogVersionModel> value)
	{
		setAttributeValue(CATALOGVERSIONS, value);
	}

	public LanguageModel getLanguage()
	{
		return getAttributeValue(LANGUAGE);
	}

	public void setLanguage(final LanguageModel value)
	{
		setAttributeValue(LANGUAGE, value);
	}

	public AbstractPageModel getPage()
	{
		return getAttributeValue(PAGE);
	}

	public void setPage(final AbstractPageModel value)
	{
		setAttributeValue(PAGE, value);
	}

	public UiExperienceLevel getUiExperience()
	{
		return getAttributeValue(UIEXPERIENCE);
	}

	public void setUiExperience(final UiExperienceLevel value)
	{
		setAttributeValue(UIEXPERIENCE, value);
	}

	public UserGroupModel getUserGroup()
	{
		return getAttributeValue(USERGROUP);
	}

	public void setUserGroup(final UserGroupModel value)
	{
		setAttributeValue(USERGROUP, value);
	}

	public UserModel getUser()
	{
		return getAttributeValue(USER);
	}

	public void setUser(final UserModel value)
	{
		setAttributeValue(USER, value);
	}
}
