/*
 * Tests three AttributeUtils operations against one context shared by the whole class: collecting
 * an item's localized attributes for one locale, deciding whether an item's attributes are empty,
 * and listing the PKs of a page's components that are not excluded. Each exclusion rule is a map
 * to PropertyParser.DONOTTRANSLATE, keyed by attribute name or by type code.
 */
package com.dalverix.core.utils;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalverix.core.dto.AttributeType;
import com.dalverix.core.dto.EntityType;
import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.dto.MapAttributeType;
import com.dalverix.core.enums.PropertyParser;

import de.hybris.platform.acceleratorcms.model.components.MiniCartComponentModel;
import de.hybris.platform.cms2.model.contents.components.CMSLinkComponentModel;
import de.hybris.platform.cms2.model.contents.contentslot.ContentSlotModel;
import de.hybris.platform.cms2.model.pages.ContentPageModel;
import de.hybris.platform.cms2.model.relations.ContentSlotForPageModel;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.servicelayer.model.ModelService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class AttributeUtilsTest
{
	/**
	 * Static and built once in setUp, so all tests share one context and its saved models;
	 * tearDown closes it after the last test.
	 */
	private static ClassPathXmlApplicationContext context;
	private static AttributeUtils utils;

	@BeforeClass
	public static void setUp()
	{
		context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml", "dalverixcore-spring.xml");
		utils = context.getBean(AttributeUtils.class);
	}

	@AfterClass
	public static void tearDown()
	{
		context.close();
	}

	@Test
	public void shouldCollectLocalizedAttributesOfLocaleKeepingEmptyAndLeavingOutDoNotTranslate()
	{
		final ProductModel product = new ProductModel();
		product.setName("", Locale.ENGLISH);
		product.setName("Rot", Locale.GERMAN);
		product.setDescription("Text", Locale.ENGLISH);

		// Only the English values count: the name stays in the result even though it is empty,
		// German "Rot" is not included, and the description is dropped because its name maps to
		// DONOTTRANSLATE.
		assertEquals(singletonList(attribute("name", "")), utils.getLocalizedAttributes(product, Locale.ENGLISH,
				singletonMap(ProductModel.DESCRIPTION, PropertyParser.DONOTTRANSLATE)));
	}

	@Test
	public void shouldCountOnlyNonBlankTextAsNotEmpty()
	{
		final EntityType entity = new EntityType();
		// A value of spaces only counts as empty, both in a plain attribute and in a map
		// attribute's entity.
		entity.setValue(" ");
		final MapAttributeType map = new MapAttributeType();
		map.getEntity().add(entity);
		final ItemDTO item = new ItemDTO();
		item.getAttributeOrMapAttribute().addAll(Arrays.asList(attribute("title", " "), map));

		assertTrue(utils.isAttributeEmpty(item));
		// One non-blank entity value is enough to make the whole item not empty.
		entity.setValue("x");
		assertFalse(utils.isAttributeEmpty(item));
	}

	@Test
	public void shouldGiveChangeablePksOfPageComponentsNotExcluded()
	{
		final CMSLinkComponentModel link = new CMSLinkComponentModel();
		final MiniCartComponentModel cart = new MiniCartComponentModel();
		// Both components are saved so they have PKs; the slot, relation and page stay unsaved.
		context.getBean(ModelService.class).saveAll(Arrays.asList(link, cart));
		final ContentSlotModel slot = new ContentSlotModel();
		slot.setCmsComponents(Arrays.asList(link, cart));
		final ContentSlotForPageModel slotForPage = new ContentSlotForPageModel();
		slotForPage.setContentSlot(slot);
		final ContentPageModel page = new ContentPageModel();
		page.setContentSlots(singletonList(slotForPage));

		// The exclusion map is keyed by type code, so every MiniCartComponent is excluded.
		final Set<String> pks = utils.getCMSComponentsPKsBelongsToPage(page,
				singletonMap(MiniCartComponentModel._TYPECODE, PropertyParser.DONOTTRANSLATE));

		// PKs come back as the long value in string form, and only the link remains.
		assertEquals(Collections.singleton(link.getPk().getLongValueAsString()), pks);
		pks.clear();
	}

	/**
	 * Builds a plain name and value attribute, used both as test input and as the expected result.
	 */
	private static AttributeType attribute(final String name, final String value)
	{
		final AttributeType attribute = new AttributeType();
		attribute.setName(name);
		attribute.setValue(value);
		return attribute;
	}
}
