/*
 * Checks how the config service resolves a catalog version's config. A catalog version without its
 * own config gets the config coded "default", one that holds a config gets that one, and the
 * target languages map only to the locale ids fr-FR and de-DE.
 */
package com.dalverix.core.config.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.constants.GeneratedDalverixCoreConstants;
import com.dalverix.core.model.DalverixConfigModel;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.model.ModelService;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DefaultDalverixConfigServiceTest
{
	@Test
	public void shouldUseCatalogVersionConfigElseDefaultWithLanguagesHavingLocaleIds()
	{
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml",
				"dalverixcore-spring.xml"))
		{
			final ModelService modelService = context.getBean(ModelService.class);
			final DalverixConfigService service = context.getBean(DalverixConfigService.class);
			// Saves the languages so the config's target locales can be matched to language
			// models.
			for (final String isocode : Arrays.asList("en", "fr", "de"))
			{
				final LanguageModel language = new LanguageModel();
				language.setIsocode(isocode);
				modelService.save(language);
			}
			final DalverixConfigModel other = new DalverixConfigModel();
			other.setCode("other");
			final DalverixConfigModel defaultConfig = new DalverixConfigModel();
			defaultConfig.setCode("default");
			// English gets a blank locale id; the assertion below expects it to be left out of the
			// locale list.
			defaultConfig.setTargetLocale(" ", Locale.ENGLISH);
			defaultConfig.setTargetLocale("fr-FR", Locale.FRENCH);
			defaultConfig.setTargetLocale("de-DE", Locale.GERMAN);
			modelService.saveAll(Arrays.asList(other, defaultConfig));
			final CatalogVersionModel catalogVersion = new CatalogVersionModel();
			// Only this catalog version references "other"; the one passed at the first getConfig
			// call has no config.
			catalogVersion.setAttributeValue(GeneratedDalverixCoreConstants.Attributes.CatalogVersion.DALVERIXCONFIGURATION, other);

			// A new catalog version has no config attribute, so the service falls back to
			// "default".
			final DalverixConfig config = service.getConfig(new CatalogVersionModel());

			assertSame(defaultConfig, config.getModel());
			assertEquals(Arrays.asList("fr-FR", "de-DE"), config.languageModelsToDalverixLocales(config.getTargetLanguages()));
			// A config set on the catalog version wins over the default.
			assertSame(other, service.getConfig(catalogVersion).getModel());
		}
	}
}
