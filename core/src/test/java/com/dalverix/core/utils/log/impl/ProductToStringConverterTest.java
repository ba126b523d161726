/*
 * Unit tests for ProductToStringConverter. A mocked LogService is injected into the converter, and
 * a mocked ProductModel supplies a type, name, code and EAN. The tests check that the converter
 * accepts product models and passes those four values to getMessage in a fixed order under the
 * product pattern key.
 */
package com.dalverix.core.utils.log.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.anyVararg;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class ProductToStringConverterTest
{
	private static final String TYPE = "Product";
	private static final String PRODUCT_PATTERN = "util.product_pattern";
	private static final String EAN = "ean";
	private static final String CODE = "code";
	private static final String NAME = "name";

	@InjectMocks
	private ProductToStringConverter productConverter = new ProductToStringConverter();

	@Mock
	private LogService logService;

	@Mock
	private ProductModel product;

	@Before
	public void setUp()
	{
		when(product.getItemtype()).thenReturn(TYPE);
		when(product.getName()).thenReturn(NAME);
		when(product.getCode()).thenReturn(CODE);
		when(product.getEan()).thenReturn(EAN);
		// anyVararg lets this single stub match getMessage whatever the number of message
		// arguments, and returns an empty string instead of null.
		when(logService.getMessage(any(String.class), anyVararg())).thenReturn(new String());
	}

	@Test
	public void shouldCheckApplicability()
	{
		// Real model instances are used here because applicability depends only on the runtime
		// type; a UserModel must be rejected.
		assertTrue(productConverter.isApplicableFor(new ProductModel()));
		assertFalse(productConverter.isApplicableFor(new UserModel()));
	}

	@Test
	public void shouldReturnProductModelSpecificRepresentation()
	{
		productConverter.toString(product);

		// The verification fails unless the arguments arrive in exactly this order: type, name,
		// code, EAN. The returned string itself is not checked.
		verify(logService).getMessage(PRODUCT_PATTERN, TYPE, NAME, CODE, EAN);
	}
}
