/*
 * Checks that PreviewDataToStringConverter accepts PreviewDataModel and rejects a plain Object. It
 * also checks that toString hands logService the preview data pattern key, the item type and all
 * eight preview settings in a fixed order. setUp fills a real PreviewDataModel with mocked related
 * models, a one-element immutable set of catalog versions and the DESKTOP experience level. The
 * verify can then compare each argument by identity or equality.
 */
package com.dalverix.core.utils.log.impl;

import com.google.common.collect.ImmutableSet;
import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.cms2.model.preview.PreviewDataModel;
import de.hybris.platform.cms2.model.site.CMSSiteModel;
import de.hybris.platform.commerceservices.enums.UiExperienceLevel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;

import java.util.Collection;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;

/**
 * Test cases for the {@link PreviewDataToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class PreviewDataToStringConverterTest {

    private static final String PREVIEW_DATA_PATTERN = "util.preview_data_pattern";

    private static final String PREVIEW_DATA_TYPE = "PreviewData";

    private static final UiExperienceLevel DESKTOP = UiExperienceLevel.DESKTOP;

    private PreviewDataModel previewData = new PreviewDataModel();

    @InjectMocks
    private PreviewDataToStringConverter previewDataConverter = new PreviewDataToStringConverter();

    @Mock
    private LogService logService;

    @Mock
    private CatalogVersionModel catalogVersionModel;

    @Mock
    private CMSSiteModel cmsSiteModel;

    @Mock
    private LanguageModel languageModel;

    @Mock
    private AbstractPageModel pageModel;

    @Mock
    private UserGroupModel userGroupModel;

    @Mock
    private UserModel userModel;

    /**
     * Kept as a field so the verify can compare against the collection that was given to
     * setCatalogVersions.
     */
    private Collection<CatalogVersionModel> versionModels;

    @Before
    public void setUp() {
        // Guava's ImmutableSet.of gives a one-item collection that holds the mocked catalog
        // version.
        versionModels = ImmutableSet.of(catalogVersionModel);
        previewData.setActiveCatalogVersion(catalogVersionModel);
        previewData.setActiveSite(cmsSiteModel);
        previewData.setCatalogVersions(versionModels);
        previewData.setLanguage(languageModel);
        previewData.setPage(pageModel);
        previewData.setUiExperience(DESKTOP);
        previewData.setUserGroup(userGroupModel);
        previewData.setUser(userModel);
        // The vararg stub covers the nine message arguments after the key: the item type plus
        // eight settings.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.anyVararg())).thenReturn(new String());
    }

    @Test
    public void shouldCheckApplicability() {
        Assert.assertTrue(previewDataConverter.isApplicableFor(new PreviewDataModel()));
        Assert.assertFalse(previewDataConverter.isApplicableFor(new Object()));
    }

    @Test
    public void shouldReturnCorrectRepresentation() {
        previewDataConverter.toString(previewData);
        // The arguments must follow the converter's order exactly: active catalog version, site,
        // catalog versions, language, page, UI experience, user group, then user.
        Mockito.verify(logService).getMessage(PREVIEW_DATA_PATTERN, PREVIEW_DATA_TYPE, catalogVersionModel, cmsSiteModel,
                        versionModels, languageModel, pageModel, DESKTOP, userGroupModel, userModel);
    }

}
