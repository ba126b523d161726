/*
 * Checks that PageToStringConverter accepts a page subtype and rejects a UserModel. It also checks
 * that toString passes the page pattern key, item type, name, uid and the catalog version's
 * version to the mocked logService. A real ContentPageModel linked to a real CatalogVersionModel
 * supplies these values.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.acceleratorservices.model.cms2.pages.EmailPageModel;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.core.model.user.UserModel;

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
 * Test cases for the {@link PageToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class PageToStringConverterTest {

    private static final String PAGE_UID = "page UID";

    private static final String PAGE_NAME = "page name";

    private static final String PAGE_TYPE = "ContentPage";

    private static final String PAGE_PATTERN = "util.page_pattern";

    private static final String PAGE_CATALOG_VERSION = "page catalog version";

    /**
     * Declared as AbstractPageModel but built as ContentPageModel, so the verify expects the
     * concrete item type "ContentPage".
     */
    private AbstractPageModel page = new ContentPageModel();

    private CatalogVersionModel catalogVersion = new CatalogVersionModel();

    @InjectMocks
    private PageToStringConverter pageConverter = new PageToStringConverter();

    @Mock
    private LogService logService;

    @Before
    public void setUp() {
        page.setUid(PAGE_UID);
        page.setName(PAGE_NAME);
        // The converter dereferences getCatalogVersion, so toString can reach logService only if
        // this link is set.
        page.setCatalogVersion(catalogVersion);
        catalogVersion.setVersion(PAGE_CATALOG_VERSION);
        // This five-argument stub matches key, type, name, uid and version; its return value is
        // ignored.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class))).thenReturn(new String());
    }

    @Test
    public void shouldBeApplicableForPageModels() {
        // EmailPageModel passes through the instanceof check on AbstractPageModel, so subclasses
        // other than ContentPageModel are accepted.
        Assert.assertTrue(pageConverter.isApplicableFor(new EmailPageModel()));
    }

    @Test
    public void shouldNotBeApplicableForNotPageModels() {
        Assert.assertFalse(pageConverter.isApplicableFor(new UserModel()));
    }

    @Test
    public void shouldReturnPageModelSpecificRepresentation() {
        pageConverter.toString(page);
        Mockito.verify(logService).getMessage(PAGE_PATTERN, PAGE_TYPE, PAGE_NAME, PAGE_UID, PAGE_CATALOG_VERSION);
    }
}
