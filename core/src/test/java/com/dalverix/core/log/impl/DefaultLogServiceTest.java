/*
 * Checks how the log service formats messages: a model argument goes through its converter and is
 * shown in text form, a number is shown as given, and an unknown key comes back unchanged.
 */
package com.dalverix.core.log.impl;

import static org.junit.Assert.assertEquals;

import com.dalverix.core.log.LogService;

import de.hybris.platform.core.model.product.ProductModel;

import java.util.Locale;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DefaultLogServiceTest
{
	@Test
	public void shouldShowModelsThroughConvertersAndUnknownKeysAsGiven()
	{
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml",
				"dalverixcore-spring.xml"))
		{
			final LogService logService = context.getBean(LogService.class);
			final ProductModel product = new ProductModel();
			product.setCode("P1");
			product.setName("Red", Locale.ENGLISH);

			// The product is shown via its converter's text, with null for the unset EAN, and
			// Locale.GERMAN appears as "de".
			assertEquals("Send product Product [name: Red, code: P1, ean: null] for translation (locale de)",
					logService.getMessage("log.converter.send_product_for_translation", product, Locale.GERMAN));
			assertEquals("No item found for PK 8796093022209", logService.getMessage("log.exception.item_not_found", 8796093022209L));
			// An unknown key is returned as is and its argument is not used.
			assertEquals("no.such.key", logService.getMessage("no.such.key", product));
		}
	}
}
