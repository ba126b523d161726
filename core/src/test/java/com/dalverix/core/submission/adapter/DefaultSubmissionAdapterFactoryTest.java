/*
 * Checks how the submission adapter factory picks an adapter class. An ItemModel is chosen by
 * type: products get the product adapter, pages the page adapter, and anything else, including
 * enumeration value models, the default one. A SubmissionModel is first turned into an item
 * through the mocked ItemModelResolver, using its stored item id as a PK. An empty result raises
 * DalverixConnectorException, and null input raises NullPointerException.
 */
package com.dalverix.core.submission.adapter;

import static org.hamcrest.Matchers.instanceOf;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.submission.adapter.impl.DefaultSubmissionAdapter;
import com.dalverix.core.submission.adapter.impl.DefaultSubmissionAdapterFactory;
import com.dalverix.core.submission.adapter.impl.PageSubmissionAdapter;
import com.dalverix.core.submission.adapter.impl.ProductSubmissionAdapter;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.enumeration.EnumerationValueModel;
import de.hybris.platform.core.model.product.ProductModel;

import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Answers;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class DefaultSubmissionAdapterFactoryTest {
    /**
     * A null typed as ItemModel, so the call at the use site binds to the ItemModel overload of
     * getAdapterFor.
     */
    private static final ItemModel NULL_OBJECT = null;
    /**
     * Stored on each submission and stubbed as PK.fromLong of the same value, so the factory's
     * lookup matches the stub.
     */
    private static long ITEM_ID = 42;
    @Mock
    private LogService logService;
    @Mock
    private DalverixConfigService dalverixConfigService;
    @Mock
    private ItemNameResolver itemNameResolver;
    @Mock
    private ItemModelResolver itemModelResolver;
    /**
     * Mockito fills the factory's dependencies from the four mocks above.
     */
    @InjectMocks
    private SubmissionAdapterFactory adapterFactory = new DefaultSubmissionAdapterFactory();

    @Before
    public void setUp() {
        // The default config becomes a mock whose own methods also answer with mocks, so code
        // reading it gets non-null values.
        when(dalverixConfigService.getDefaultConfig()).thenAnswer(Answers.RETURNS_MOCKS.get());
    }

    @Test(expected = NullPointerException.class)
    public void shouldValidateNullInput() {
        // when
        adapterFactory.getAdapterFor(NULL_OBJECT);
    }

    /**
     * A plain ItemModel matches no specific type, so the default adapter is expected.
     */
    @Test
    public void shouldReturnDefaultAdapterForGenericItem() {
        // when
        final SubmissionAdapter adapter = adapterFactory.getAdapterFor(new ItemModel());
        // then
        assertTrue("Returned adapter must be Default submission adapter", adapter instanceof DefaultSubmissionAdapter);
    }

    @Test
    public void shouldReturnPageAdapterForPageObject() {
        // when
        final SubmissionAdapter adapter = adapterFactory.getAdapterFor(newPageModel());
        // then
        assertTrue("Returned adapter must be Page submission adapter", adapter instanceof PageSubmissionAdapter);
    }

    @Test
    public void shouldReturnProductAdapterForProductObject() {
        // when
        final SubmissionAdapter adapter = adapterFactory.getAdapterFor(newProductModel());
        // then
        assertTrue("Returned adapter must be Product submission adapter", adapter instanceof ProductSubmissionAdapter);
    }

    @Test(expected = NullPointerException.class)
    public void shouldThrowExceptionForNullSubmission() throws DalverixConnectorException {
        adapterFactory.getAdapterFor(null);
    }

    @Test
    public void shouldAdaptProductSubmission() throws DalverixConnectorException {
        // Only this PK is stubbed; a lookup with any other PK would get Mockito's default answer
        // instead of the product.
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.of(newProductModel()));

        SubmissionAdapter adapter = adapterFactory.getAdapterFor(submissionWithItemId(ITEM_ID));
        assertThat(adapter, instanceOf(ProductSubmissionAdapter.class));
    }

    @Test
    public void shouldAdaptPageSubmission() throws DalverixConnectorException {
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.of(newPageModel()));

        SubmissionAdapter adapter = adapterFactory.getAdapterFor(submissionWithItemId(ITEM_ID));
        assertThat(adapter, instanceOf(PageSubmissionAdapter.class));
    }

    @Test
    public void shouldAdaptEnumSubmission() throws DalverixConnectorException {
        // Enumeration value models have no adapter of their own, so the default adapter is
        // expected.
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.of(newEnumerationValueModel()));
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.of(newEnumerationValueModel()));

        SubmissionAdapter adapter = adapterFactory.getAdapterFor(submissionWithItemId(ITEM_ID));
        assertThat(adapter, instanceOf(DefaultSubmissionAdapter.class));
    }

    @Test
    public void shouldAdaptDefaultSubmission() throws DalverixConnectorException {
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.of(new ItemModel()));

        SubmissionAdapter adapter = adapterFactory.getAdapterFor(submissionWithItemId(ITEM_ID));
        assertThat(adapter, instanceOf(DefaultSubmissionAdapter.class));
    }

    /**
     * An empty resolver result must turn into DalverixConnectorException rather than a default
     * adapter.
     */
    @Test(expected = DalverixConnectorException.class)
    public void shouldThrowExceptionIfCanNotFindItemForSubmission() throws DalverixConnectorException {
        when(itemModelResolver.resolve(PK.fromLong(ITEM_ID))).thenReturn(Optional.empty());

        adapterFactory.getAdapterFor(submissionWithItemId(ITEM_ID));
    }

    /**
     * Only the item id is set; every other submission field keeps its default.
     */
    private static SubmissionModel submissionWithItemId(long itemId) {
        final SubmissionModel submission = new SubmissionModel();
        submission.setSubmissionItemId(itemId);
        return submission;
    }

    private static ProductModel newProductModel() {
        final ProductModel productModel = new ProductModel();
        // The product is given a catalog version, so the adapter built for it has one to read.
        productModel.setCatalogVersion(new CatalogVersionModel());
        return productModel;
    }

    private static AbstractPageModel newPageModel() {
        final AbstractPageModel pageModel = new AbstractPageModel();
        pageModel.setCatalogVersion(new CatalogVersionModel());
        return pageModel;
    }

    /**
     * A bare instance with no fields set; only its type matters to the factory.
     */
    private EnumerationValueModel newEnumerationValueModel() {
        final EnumerationValueModel enumerationValueModel = new EnumerationValueModel();
        return enumerationValueModel;
    }
}
