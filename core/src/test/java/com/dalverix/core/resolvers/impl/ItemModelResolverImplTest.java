/*
 * Checks each branch of ItemModelResolverImpl.resolve by stubbing what ModelService.get returns
 * for one fixed PK: a plain ItemModel, an enum value converted through TypeService, null, and an
 * object of another type. The last two must both give an empty Optional.
 */
package com.dalverix.core.resolvers.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.enumeration.EnumerationValueModel;
import de.hybris.platform.europe1.enums.ProductTaxGroup;
import de.hybris.platform.servicelayer.model.DummyModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class ItemModelResolverImplTest {
    /**
     * The same PK is stubbed and queried in every test, so each stub matches the resolver's
     * lookup.
     */
    private static final PK ITEM_PK = PK.fromLong(42);
    @Mock
    protected ModelService modelService;
    @Mock
    private TypeService typeService;
    /**
     * Mockito puts both mocked services into this instance before each test.
     */
    @InjectMocks
    private ItemModelResolverImpl itemModelResolver = new ItemModelResolverImpl();

    @Test
    public void shouldReturnNormalItemModel() {
        // given
        final ItemModel itemModel = new ItemModel();
        // A real ItemModel instance, so the direct instanceof ItemModel branch returns it
        // unchanged.
        when(modelService.get(ITEM_PK)).thenReturn(itemModel);
        // when
        final Optional<ItemModel> result = itemModelResolver.resolve(ITEM_PK);
        // then
        assertTrue(result.isPresent());
        assertEquals(result.get(), itemModel);
    }

    @Test
    public void shouldReturnEnumerationValueModel() {
        // given
        final ProductTaxGroup productTaxGroup = mock(ProductTaxGroup.class);
        final EnumerationValueModel productTaxGroupModel = mock(EnumerationValueModel.class);
        doReturn(productTaxGroup).when(modelService).get(ITEM_PK);
        // The resolver is expected to return exactly this mocked model, not the enum value itself.
        doReturn(productTaxGroupModel).when(typeService).getEnumerationValue(productTaxGroup);
        // when
        final Optional<ItemModel> result = itemModelResolver.resolve(ITEM_PK);
        // then
        assertTrue(result.isPresent());
        assertEquals(result.get(), productTaxGroupModel);
    }

    /**
     * Covers the null case, which returns empty without logging.
     */
    @Test
    public void shouldReturnEmptyValueOnNullModel() {
        // given
        when(modelService.get(ITEM_PK)).thenReturn(null);
        // when
        final Optional<ItemModel> result = itemModelResolver.resolve(ITEM_PK);
        // then
        assertFalse(result.isPresent());
    }

    @Test
    public void shouldReturnEmptyValueOnUnrecognizedModel() {
        // given
        when(modelService.get(ITEM_PK)).thenReturn(new DummyModel());
        // when
        final Optional<ItemModel> result = itemModelResolver.resolve(ITEM_PK);
        // then
        assertFalse(result.isPresent());
    }

}
