/*
 * Runs the translation handler from the test Spring context on a product parsed from an XML
 * fixture, with the model, type and classification services mocked. setUp clears the shared mocks,
 * creates a product mock, and stubs a writable, localized attribute descriptor for each of six
 * product attributes. It also records every setAttributeValue and replaceFeatures call into maps.
 * The valid-product test then checks, through a captured FeatureList, the translated feature
 * values and which attributes received a value for the target locale. A second test checks that a
 * failed product lookup surfaces as HandleException.
 */
package com.dalverix.core.handlers;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.anyMapOf;
import static org.mockito.Matchers.anyString;
import static org.mockito.Matchers.same;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.common.collect.Lists;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.marshallers.DataUnmarshaller;
import com.dalverix.core.marshallers.impl.DataXMLUnmarshaller;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.catalog.model.KeywordModel;
import de.hybris.platform.classification.ClassificationService;
import de.hybris.platform.classification.features.Feature;
import de.hybris.platform.classification.features.FeatureList;
import de.hybris.platform.classification.features.FeatureValue;
import de.hybris.platform.classification.features.LocalizedFeature;
import de.hybris.platform.classification.features.UnlocalizedFeature;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.core.model.type.ComposedTypeModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The context's ModelService, TypeService and ClassificationService beans have to be Mockito
 * mocks, because reset and when are applied to them.
 */
@Ignore
@IntegrationTest
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = { "classpath:smartlingcore/tests/test-spring-context.xml" })
public class ProductTranslationHandlerIntegrationTest
{
	private static final String PRODUCT_NOT_FOUND = "Product not found";
	private static final long VALID_PRODUCT_PK = 12345;
	// Resolved through modelService.get to a KeywordModel, which lets the keywords attribute be
	// translated.
	private static final long VALID_KEYWORD_PK = 123;
	private static final String PRODUCT_VALID_XML = "/smartlingcore/tests/xml/product-valid-xml-for-translation.xml";
	private static final Locale ENGLISH = new Locale("en");
	private static final Locale GERMAN = new Locale("de");
	// Passed to LocalizedFeature as its current locale. It differs from the target locale, which
	// equals GERMAN since both have the language "de".
	private static final Locale CURRENT_LOCALE = ENGLISH;

	@Resource
	private TranslationHandler<DataType> defaultTranslationHandler;
	@Resource
	private ModelService modelService;
	@Resource
	private TypeService typeService;
	@Resource
	private ClassificationService classificationService;

	private DataUnmarshaller dataXMLUnmarshaller = new DataXMLUnmarshaller();
	private DataType data;

	private final Locale locale = Locale.GERMAN;

	private Map<String, Map<Locale, Object>> savedAttributes;
	// Holds at most one entry, under an empty key, filled each time replaceFeatures is called.
	private Map<String, Map<Locale, Object>> savedFeatures;
	private ProductModel productModel;
	// One shared empty map, passed unchanged to every handle call.
	private Map<String, PropertyParser> propertyMappings = new HashMap<>();


	@Before
	public void setUp()
	{
		// The context is reused across test methods, so earlier stubs and recorded calls are
		// cleared before new ones are added.
		reset(modelService);
		reset(classificationService);
		savedAttributes = new HashMap<>();
		savedFeatures = new HashMap<>();
		productModel = mock(ProductModel.class);
		// The product mock reports the item type "Product".
		when(productModel.getItemtype()).thenReturn("Product");
		prepareServices();
	}

	@Test
	public void shouldHandleValidProduct() throws Exception
	{
		when(modelService.get(PK.fromLong(VALID_PRODUCT_PK))).thenReturn(productModel);
		prepareValidProductData();
		// The handler is given the product's current features: two localized features and one
		// unlocalized feature, in that order.
		when(classificationService.getFeatures(productModel)).thenReturn(productFeatures());
		ArgumentCaptor<FeatureList> featuresCaptor = ArgumentCaptor.forClass(FeatureList.class);

		defaultTranslationHandler.handle(data, locale, propertyMappings);

		// every argument must be a matcher once the captor is used
		verify(classificationService).replaceFeatures(same(productModel), featuresCaptor.capture());
		List<Feature> features = featuresCaptor.getValue().getFeatures();
		// The assertions depend on the order from productFeatures. Index 2 is the unlocalized
		// feature, which starts with a single value, so a second value reading "translated value4"
		// can only have been written by the handler from the fixture.
		assertThat(features, hasSize(3));
		assertEquals(features.get(0).getValues().get(0).getValue(), "translated value1");
		assertEquals(features.get(2).getValues().get(1).getValue(), "translated value4");

		Assert.assertNotNull(savedAttributes.get("name").get(locale));
		Assert.assertNotNull(savedAttributes.get("description").get(locale));
		Assert.assertNotNull(savedAttributes.get("manufacturerTypeDescription").get(locale));
		Assert.assertNotNull(savedAttributes.get("remarks").get(locale));
		Assert.assertNotNull(savedAttributes.get("segment").get(locale));
		Assert.assertNotNull(savedAttributes.get("keywords").get(locale));
		// Present only if replaceFeatures ran, since only its answer fills savedFeatures.
		Assert.assertNotNull(savedFeatures.get("").get(locale));

		verify(modelService).save(productModel);
	}

	@Test(expected = HandleException.class)
	public void shouldThrowHandleExceptionIfProductNotFound() throws Exception
	{
		when(modelService.get(PK.fromLong(VALID_PRODUCT_PK))).thenThrow(new ModelLoadingException(PRODUCT_NOT_FOUND));
		prepareValidProductData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);
	}

	private void prepareServices()
	{
		// Records the qualifier in args[1] and the localized map in args[2]; a later write of the
		// same qualifier replaces the earlier one.
		doAnswer(invocation -> {
			final Object[] args = invocation.getArguments();
			savedAttributes.put((String) args[1], (Map<Locale, Object>) args[2]);
			return null;
		}).when(modelService).setAttributeValue(any(), anyString(), anyMapOf(Locale.class, Object.class));
		// Feature writes are recorded under an empty key, for the target locale.
		doAnswer(invocation -> {
			// Keeps the FeatureList argument for the target locale in an immutable single-entry
			// map.
			savedFeatures.put("", Collections.singletonMap(locale, invocation.getArguments()[1]));
			return null;
		}).when(classificationService).replaceFeatures(any(ProductModel.class), any(FeatureList.class));

		// The same KeywordModel instance is returned on every lookup of VALID_KEYWORD_PK.
		when(modelService.get(PK.fromLong(VALID_KEYWORD_PK))).thenReturn(new KeywordModel());

		// Keys are the product attribute qualifiers that get descriptors; each value becomes the
		// current value returned by getAttributeValue for the target locale.
		Map<String, String> attributes = new HashMap<>();
		attributes.put(ProductModel.NAME, "");
		attributes.put(ProductModel.DESCRIPTION, "");
		attributes.put(ProductModel.MANUFACTURERTYPEDESCRIPTION, "");
		attributes.put(ProductModel.REMARKS, "");
		attributes.put(ProductModel.SEGMENT, "");
		attributes.put(ProductModel.KEYWORDS, "");

		prepareAttributeDescriptors(productModel, attributes);
	}

	private void prepareAttributeDescriptors(ItemModel model, Map<String, String> attributes)
	{
		ComposedTypeModel typeModel = mock(ComposedTypeModel.class);
		// model.getClass() on a Mockito mock is a generated subclass, so the handler only gets
		// typeModel back when it asks with the product mock's own class.
		when(typeService.getComposedTypeForClass(model.getClass())).thenReturn(typeModel);
		Set<AttributeDescriptorModel> attributesDescriptors = new HashSet<>();
		for (String qualifier : attributes.keySet())
		{
			AttributeDescriptorModel attributeDescriptor = mock(AttributeDescriptorModel.class);
			when(attributeDescriptor.getQualifier()).thenReturn(qualifier);
			// Every descriptor reports itself as localized and writable.
			when(attributeDescriptor.getLocalized()).thenReturn(Boolean.TRUE);
			when(attributeDescriptor.getWritable()).thenReturn(Boolean.TRUE);
			attributesDescriptors.add(attributeDescriptor);
			// The stub matches only this model, this qualifier and the target locale; reads for
			// any other locale get the mock's default, null.
			when(modelService.getAttributeValue(model, attributeDescriptor.getQualifier(), locale)).thenReturn(attributes.get(qualifier));
		}

		when(typeService.getAttributeDescriptorsForType(typeModel)).thenReturn(attributesDescriptors);
	}

	private FeatureList productFeatures()
	{
		// Builds the three features in a fixed order; the assertions on the captured list rely on
		// this order.
		return new FeatureList(
				localizedFeature("feature1"),
				localizedFeature("feature2"),
				unLocalizedFeature("featiure3"));
	}

	private LocalizedFeature localizedFeature(String code)
	{
		Map<Locale, List<FeatureValue>> localizedValues = new HashMap<>();
		// Each feature has two values per language. For example, featureValue("feature1", ENGLISH,
		// "value1", "some description") yields the value "feature1 en value1" with the description
		// "feature1 some description".
		localizedValues.put(ENGLISH, Lists.newArrayList(featureValue(code, ENGLISH, "value1", "some description"),
				featureValue(code, ENGLISH, "value2", "another description")));
		localizedValues.put(GERMAN, Lists.newArrayList(featureValue(code, GERMAN, "value1", "some description"),
				featureValue(code, GERMAN, "value2", "another description")));
		return new LocalizedFeature(code, localizedValues, CURRENT_LOCALE);
	}

	private FeatureValue featureValue(String code, Locale locale, String value, String description)
	{
		// The third constructor argument, the unit, is null for every value built here.
		return new FeatureValue(code + " " + locale.getLanguage() + " " + value, code + " " + description, null);
	}

	private UnlocalizedFeature unLocalizedFeature(String code)
	{
		FeatureValue value = new FeatureValue("unlocalized value", code + " some description", null);
		// Holds a single value that has no locale.
		return new UnlocalizedFeature(code, Lists.newArrayList(value));
	}

	private void prepareValidProductData() throws Exception
	{
		// Reads the classpath fixture, decodes it with the platform default charset, and
		// unmarshals it into the DataType passed to handle.
		data = dataXMLUnmarshaller
				.unmarshal(new String(Files.readAllBytes(Paths.get(getClass().getResource(PRODUCT_VALID_XML).toURI()))));
	}

}
