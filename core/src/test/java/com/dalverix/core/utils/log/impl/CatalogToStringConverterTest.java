/*
 * Checks that CatalogToStringConverter accepts CatalogModel and rejects a plain Object. It also
 * checks that toString hands logService the catalog pattern key followed by the item type, name,
 * id, version and preview URL, in that order. setUp stubs the getters of a mocked catalog, and
 * @InjectMocks puts the mocked logService into the converter.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.catalog.model.CatalogModel;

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
 * Test cases for the {@link CatalogToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class CatalogToStringConverterTest {

    private static final String CATALOG_PATTERN = "util.catalog_pattern";

    private static final String CATALOG_TYPE = "Catalog";

    private static final String NAME = "name";

    private static final String ID = "id";

    private static final String VERSION = "version";

    private static final String PREVIEW_URL = "previewUrl";

    /**
     * This is a mock rather than a real model, so getItemtype, which the converter reads through
     * getType, can be stubbed to return "Catalog".
     */
    private CatalogModel catalog = Mockito.mock(CatalogModel.class);

    @InjectMocks
    private CatalogToStringConverter catalogConverter = new CatalogToStringConverter();

    @Mock
    private LogService logService;

    @Before
    public void setUp() {
        Mockito.when(catalog.getItemtype()).thenReturn(CATALOG_TYPE);
        Mockito.when(catalog.getName()).thenReturn(NAME);
        Mockito.when(catalog.getId()).thenReturn(ID);
        Mockito.when(catalog.getVersion()).thenReturn(VERSION);
        Mockito.when(catalog.getPreviewURLTemplate()).thenReturn(PREVIEW_URL);
        // Any key with any varargs returns an empty string. The test checks the call with verify,
        // not the returned value.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.anyVararg())).thenReturn(new String());
    }

    @Test
    public void shouldCheckApplicability() {
        Assert.assertTrue(catalogConverter.isApplicableFor(new CatalogModel()));
        Assert.assertFalse(catalogConverter.isApplicableFor(new Object()));
    }

    @Test
    public void shouldReturnCorrectRepresentation() {
        catalogConverter.toString(catalog);
        Mockito.verify(logService).getMessage(CATALOG_PATTERN, CATALOG_TYPE, NAME, ID, VERSION, PREVIEW_URL);
    }

}
