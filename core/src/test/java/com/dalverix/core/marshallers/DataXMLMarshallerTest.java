/*
 * Round-trip tests for the XML marshaller and unmarshaller. Each test builds a DataType tree,
 * marshals it to an XML string, unmarshals that string and asserts that the result equals the
 * original. One tree holds a product with a plain attribute, a map attribute and single- and
 * multi-value features. The other holds a page with a plain attribute, a map attribute and a
 * nested CMS item. Values containing markup such as <html> must come back unchanged for the
 * equality to hold.
 */
package com.dalverix.core.marshallers;

import com.dalverix.core.dto.AttributeType;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.EntityType;
import com.dalverix.core.dto.FeatureType;
import com.dalverix.core.dto.FeatureValueType;
import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.dto.MapAttributeType;
import com.dalverix.core.dto.ObjectFactory;
import com.dalverix.core.dto.PageType;
import com.dalverix.core.dto.ProductType;
import com.dalverix.core.log.LogService;
import com.dalverix.core.marshallers.impl.DataXMLMarshaller;
import com.dalverix.core.marshallers.impl.DataXMLUnmarshaller;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.PK;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class DataXMLMarshallerTest {
	
	private static final String MAP_ATRIBUTE_NAME = "map_atribute_name";
	/**
	 * The PKs are built from fixed longs, so the pk strings written into the tree are the same on
	 * every run.
	 */
	private static final PK TEST_CMS_ITEM_PK = PK.fromLong(1L);
	private static final PK TEST_PAGE_PK = PK.fromLong(2L);
	private static final PK TEST_PRODUCT_PK = PK.fromLong(3L);


	@Mock
	private LogService logService;
	
	/**
	 * Only the unmarshaller receives the LogService mock. The marshaller below is created
	 * directly, with nothing injected.
	 */
	@InjectMocks
	private DataUnmarshaller dataXMLUnmarshaller = new DataXMLUnmarshaller();
	private DataMarshaller dataXMLMarshaller = new DataXMLMarshaller();
	
	private DataType productData;
	private DataType pageData;

	private final ObjectFactory objectFactory = new ObjectFactory();

	@Test
	public void shouldMarshalProductToXml() throws Exception
	{
		prepareProductData();
		final String xmlDoc = dataXMLMarshaller.marshal(productData);
		// assertEquals compares through equals on the whole tree, so an element lost or altered in
		// either direction fails the test.
		final DataType productDataUnmarshalled = dataXMLUnmarshaller.unmarshal(xmlDoc);
		Assert.assertEquals(productDataUnmarshalled, productData);
	}
	
	@Test
	public void shouldMarshalPageToXml() throws Exception
	{
		preparePageData();
		final String xmlDoc = dataXMLMarshaller.marshal(pageData);
		final DataType pageDataUnmarshalled = dataXMLUnmarshaller.unmarshal(xmlDoc);
		Assert.assertEquals(pageDataUnmarshalled, pageData);
	}

	private void prepareProductData()
	{
		productData = objectFactory.createDataType();

		final ProductType product = objectFactory.createProductType();
		productData.setProduct(product);
		product.setPk(TEST_PRODUCT_PK.getLongValueAsString());
		
		// Items go into the list that the getter returns, and no setter is called afterwards.
		final List<Object> attributes = product.getAttributeOrMapAttribute();
		
		final AttributeType stringAttribute = objectFactory.createAttributeType();
		stringAttribute.setName("name");
		stringAttribute.setValue("string value with <html> code");

		attributes.add(stringAttribute);


		final MapAttributeType mapAttribute = objectFactory.createMapAttributeType();
		mapAttribute.setName("articleStatus");
		final List<EntityType> entities = mapAttribute.getEntity();
		final EntityType entity = objectFactory.createEntityType();
		entity.setKey("key");
		entity.setValue("value with <html> code");
		entities.add(entity);
		attributes.add(mapAttribute);


		final List<FeatureType> features = product.getFeature();
		features.add(feature("single-value-feature", "Single-value Feature", false, value("val1", "desc1")));
		// The second value has a null description, so the round trip must keep that description
		// null for equality.
		features.add(feature("multi-value-feature", "Multi-value Feature", true, value("val1", "desc1"), value("val2", null)));
	}


	/**
	 * Creates FeatureType with new instead of through the ObjectFactory. The values keep the order
	 * in which they are passed.
	 */
	private FeatureType feature(final String code, final String name, final boolean isMultiValue, final FeatureValueType... values)
	{
		final FeatureType featureType = new FeatureType();
		featureType.setName(name);
		featureType.setCode(code);
		featureType.setMultivalue(isMultiValue);

		featureType.getValue().addAll(Arrays.asList(values));

		return featureType;
	}

	private FeatureValueType value(final String value, final String description)
	{
		final FeatureValueType val = new FeatureValueType();
		val.setValue(value);
		val.setDescription(description);
		return val;
	}

	private void preparePageData()
	{
		pageData = objectFactory.createDataType();
		
		final PageType page = objectFactory.createPageType();
		pageData.setPage(page);
		page.setPk(TEST_PAGE_PK.getLongValueAsString());

		// This list mixes three element kinds: plain attribute, map attribute and CMS item.
		final List<Object> attributes = page.getAttributeOrMapAttributeOrCmsItem();
		
		final AttributeType stringAttribute = objectFactory.createAttributeType();
		stringAttribute.setName("title");
		stringAttribute.setValue("string value with <html> code");

		attributes.add(stringAttribute);

		final MapAttributeType mapAttribute = objectFactory.createMapAttributeType();
		mapAttribute.setName(MAP_ATRIBUTE_NAME);
		final List<EntityType> entities = mapAttribute.getEntity();
		final EntityType entity = objectFactory.createEntityType();
		entity.setKey("key");
		entity.setValue("value with <html> code");
		entities.add(entity);
		attributes.add(mapAttribute);
		
		final ItemDTO cmsItemAttribute = objectFactory.createItemDTO();
		cmsItemAttribute.setPk(TEST_CMS_ITEM_PK.getLongValueAsString());
		// The same attribute objects already in the page list are added again to the CMS item, so
		// they appear at both levels of the tree.
		cmsItemAttribute.getAttributeOrMapAttribute().add(stringAttribute);
		cmsItemAttribute.getAttributeOrMapAttribute().add(mapAttribute);
		
		attributes.add(cmsItemAttribute);
	}
}
