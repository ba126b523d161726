/*
 * Exercises DefaultModelToStringConverter with a single ProductToStringConverter in its list. Null
 * becomes "null" and isApplicableFor throws. A mocked product is routed to the product converter,
 * and a UserModel falls back to its own toString. Both converters are @InjectMocks targets, so
 * each receives the mocked logService, and setUp builds and sets the list before each test.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;
import com.dalverix.core.utils.log.ModelToStringConverter;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserModel;

import java.util.ArrayList;
import java.util.List;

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
 * Test cases for the {@link DefaultModelToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class DefaultModelToStringConverterTest {

    private static final String TYPE = "Product";

    private static final String PRODUCT_PATTERN = "util.product_pattern";

    private static final String EAN = "ean";

    private static final String CODE = "code";

    private static final String NAME = "name";

    private UserModel user = new UserModel();

    private List<ModelToStringConverter> converters = new ArrayList<>();

    /**
     * Needs the mocked logService too, because delegation calls this converter's toString, and
     * that call is what verify observes.
     */
    @InjectMocks
    private ProductToStringConverter productConverter = new ProductToStringConverter();

    @InjectMocks
    private DefaultModelToStringConverter baseConverter = new DefaultModelToStringConverter();

    @Mock
    private LogService logService;

    @Mock
    private ProductModel product;

    @Before
    public void setUp() {
        Mockito.when(product.getItemtype()).thenReturn(TYPE);
        Mockito.when(product.getName()).thenReturn(NAME);
        Mockito.when(product.getCode()).thenReturn(CODE);
        Mockito.when(product.getEan()).thenReturn(EAN);
        // Stubs both the vararg form and, below, the three-argument form of getMessage, each
        // returning an empty string.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.anyVararg())).thenReturn(new String());
        converters.add(productConverter);
        baseConverter.setSupportedConverters(converters);
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class))).thenReturn(new String());
    }

    @Test
    public void shouldConvertNullObjects() {
        Assert.assertEquals("null", baseConverter.toString(null));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void shouldThrowExceptionWhenIsApplicableCalled() {
        baseConverter.isApplicableFor(product);
    }

    @Test
    public void shouldConvertApplicableObjects() {
        baseConverter.setSupportedConverters(converters);
        // The product matches the only listed converter, so the call must reach logService with
        // the product pattern and the stubbed type, name, code and EAN.
        baseConverter.toString(product);
        Mockito.verify(logService).getMessage(PRODUCT_PATTERN, TYPE, NAME, CODE, EAN);
    }

    @Test
    public void shouldConvertNotApplicableObjectsUsingSimpleToStringMethod() {
        baseConverter.setSupportedConverters(converters);
        // No listed converter accepts a UserModel, so the result comes from UserModel.toString,
        // which the assertion expects to begin with "User".
        Assert.assertTrue(baseConverter.toString(user).startsWith("User"));
    }
}
