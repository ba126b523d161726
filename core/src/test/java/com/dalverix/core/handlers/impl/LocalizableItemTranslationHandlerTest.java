/*
 * Unit tests for the localizable item handler, run with Mockito. The handler gets mocked attribute
 * utilities, resolver, model service and attribute handler, and the item-based tests build data
 * whose item carries the big PK as a string. Tests cover applicability, dispatch of localizable
 * attributes, skipping of non-localizable ones, save order, logging of a failed attribute and
 * rewrapping of resolver failures.
 */
package com.dalverix.core.handlers.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.eq;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.dalverix.core.dto.AttributeType;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.TranslalableItemType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.attributes.AttributeHandler;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;
import de.hybris.platform.servicelayer.model.ModelService;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class LocalizableItemTranslationHandlerTest
{
	@Mock
	private AttributeUtils attributeUtils;

	@Mock
	private ModelService modelService;

	@Mock
	private AttributeHandler attributeHandler;

	@Mock
	private ItemModelResolver itemModelResolver;

	@Mock
	private ItemModel item;

	/**
	 * InjectMocks fills the handler's fields by type, including the model service and attribute
	 * handler inherited from the abstract base.
	 */
	@InjectMocks
	private final LocalizableItemTranslationHandler testedInsatance = new LocalizableItemTranslationHandler();

	private final Map<String, PropertyParser> propertyMappings = new HashMap<>();

	@Before
	public void setUp()
	{
		// The resolver returns the mocked item for the big PK, and every attribute counts as
		// localizable for that item's class. The mock's runtime class is the same one the handler
		// gets from item.getClass(), so the class matcher hits.
		when(itemModelResolver.resolve(PK.BIG_PK)).thenReturn(Optional.of(item));
		when(attributeUtils.isLocalizableInModel(any(), (Class<ItemModel>) eq(item.getClass()))).thenReturn(true);
	}

	@Test
	public void shoudlBeApplicableIfDtoContainsAnyItems()
	{
		final DataType data = new DataType();
		data.getItems().add(new TranslalableItemType());

		final boolean applicable = testedInsatance.isApplicableFor(data);

		assertTrue(applicable);
	}

	@Test
	public void shoudlNotBeApplicableIfNoItemsInDto()
	{
		final boolean applicable = testedInsatance.isApplicableFor(new DataType());

		assertFalse(applicable);
	}

	@Test
	public void shoudlHandleEachAttribute() throws HandleException
	{
		final AttributeType attributeDto = new AttributeType();
		final DataType data = newDataWithItem(newItemDto(attributeDto, PK.BIG_PK));

		testedInsatance.handle(data, Locale.CANADA, propertyMappings);

		verify(attributeHandler).handle(item, attributeDto, Locale.CANADA);
	}

	@Test
	public void shoudlSkipNotLocalizableAttributes() throws HandleException
	{
		final AttributeType attributeDto = new AttributeType();
		// Overrides the default stub for this one attribute only, so the handler must not be
		// called for it.
		when(attributeUtils.isLocalizableInModel(attributeDto, item.getClass())).thenReturn(false);

		final DataType data = newDataWithItem(newItemDto(attributeDto, PK.BIG_PK));
		testedInsatance.handle(data, Locale.CANADA, propertyMappings);

		verify(attributeHandler, never()).handle(eq(item), any(), any(Locale.class));
	}

	@Test
	public void shoudlSkipEmptyModels() throws HandleException
	{
		// The data has no items, so the loop is empty and no attribute may reach the handler.
		when(itemModelResolver.resolve(PK.BIG_PK)).thenReturn(Optional.empty());
		final DataType data = new DataType();

		testedInsatance.handle(data, Locale.CANADA, propertyMappings);

		verify(attributeHandler, never()).handle(eq(item), any(), any(Locale.class));
	}

	@Test
	public void shoudlSaveModelAtTheEnd() throws HandleException
	{
		final DataType data = newDataWithItem(newItemDto(new AttributeType(), PK.BIG_PK));
		testedInsatance.handle(data, Locale.CANADA, propertyMappings);

		// In-order check over all three collaborators: the save must be the last call they
		// receive, so nothing may touch an attribute after it.
		final InOrder inOrder = inOrder(modelService, attributeHandler, attributeUtils);

		inOrder.verify(modelService).save(item);
		inOrder.verifyNoMoreInteractions();
	}

	@Test
	public void shoudlLogFailedAttributeAndApplyTheRest() throws HandleException
	{
		final AttributeType failing = new AttributeType();
		failing.setName("name");
		final AttributeType next = new AttributeType();
		final DataType data = newDataWithItem(newItemDto(failing, PK.BIG_PK));
		data.getItems().get(0).getAttributeOrMapAttribute().add(next);
		// The first attribute's handler call throws; the second must still be applied and the item
		// saved.
		doThrow(new IllegalStateException("not writable")).when(attributeHandler).handle(item, failing, Locale.CANADA);
		final StringWriter lines = new StringWriter();
		// SimpleLayout writes "LEVEL - message" and the appender adds the stack trace. The output
		// therefore starts with the error line and contains the exception's class and message.
		final WriterAppender appender = new WriterAppender(new SimpleLayout(), lines);
		Logger.getLogger(LocalizableItemTranslationHandler.class).addAppender(appender);

		testedInsatance.handle(data, Locale.CANADA, propertyMappings);
		// Detached right after the call so the appender does not collect output from other tests.
		Logger.getLogger(LocalizableItemTranslationHandler.class).removeAppender(appender);

		assertTrue(lines.toString().startsWith("ERROR - Attribute " + failing + " is not applied"));
		assertTrue(lines.toString().contains("IllegalStateException: not writable"));
		verify(attributeHandler).handle(item, next, Locale.CANADA);
		verify(modelService).save(item);
	}

	@Test(expected = HandleException.class)
	public void shoudlThrowExceptionIfCouldNotLocateModel() throws HandleException
	{
		final DataType data = newDataWithItem(newItemDto(new AttributeType(), PK.BIG_PK));
		// A ModelLoadingException from the resolver must come out as a HandleException.
		when(itemModelResolver.resolve(PK.BIG_PK)).thenThrow(new ModelLoadingException(""));

		testedInsatance.handle(data, Locale.CANADA, propertyMappings);
	}

	private static DataType newDataWithItem(final TranslalableItemType itemDto)
	{
		final DataType data = new DataType();
		data.getItems().add(itemDto);
		return data;
	}

	private static TranslalableItemType newItemDto(final AttributeType attributeDto, final PK pk)
	{
		final TranslalableItemType itemDto = new TranslalableItemType();
		// The PK travels as its long value in string form, so PK.parse in the handler gives a PK
		// equal to BIG_PK and the resolver stub matches.
		itemDto.setPk(pk.getLongValueAsString());
		itemDto.getAttributeOrMapAttribute().add(attributeDto);
		return itemDto;
	}
}
