/*
 * Checks that CatalogVersionToStringConverter accepts CatalogVersionModel and rejects a plain
 * Object. It also checks that toString calls logService with the catalog version pattern key, the
 * item type, the version and the active flag. A mocked model supplies these values, and the mocked
 * logService is injected into the converter.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.catalog.model.CatalogVersionModel;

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
 * Test cases for the {@link CatalogVersionToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class CatalogVersionToStringConverterTest {

    private static final String CATALOG_VERSION_PATTERN = "util.catalog_version_pattern";

    private static final String CATALOG_VERSION_TYPE = "CatalogVersion";

    private static final String VERSION = "version";

    /**
     * Boolean.TRUE is passed through unchanged as a message argument, and verify compares it by
     * equality.
     */
    private static final Boolean ACTIVE = Boolean.TRUE;

    private CatalogVersionModel catalogVersion = Mockito.mock(CatalogVersionModel.class);

    @InjectMocks
    private CatalogVersionToStringConverter catalogVersionConverter = new CatalogVersionToStringConverter();

    @Mock
    private LogService logService;

    @Before
    public void setUp() {
        Mockito.when(catalogVersion.getItemtype()).thenReturn(CATALOG_VERSION_TYPE);
        Mockito.when(catalogVersion.getVersion()).thenReturn(VERSION);
        Mockito.when(catalogVersion.getActive()).thenReturn(ACTIVE);
        // anyVararg covers the three message arguments after the key. The stub only fixes the
        // return value; the real check is the verify in shouldReturnCorrectRepresentation.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.anyVararg())).thenReturn(new String());
    }

    @Test
    public void shouldCheckApplicability() {
        // A plain new model is enough here, because only its class is checked.
        Assert.assertTrue(catalogVersionConverter.isApplicableFor(new CatalogVersionModel()));
        Assert.assertFalse(catalogVersionConverter.isApplicableFor(new Object()));
    }

    @Test
    public void shouldReturnCorrectRepresentation() {
        catalogVersionConverter.toString(catalogVersion);
        Mockito.verify(logService).getMessage(CATALOG_VERSION_PATTERN, CATALOG_VERSION_TYPE, VERSION, ACTIVE);
    }

}
