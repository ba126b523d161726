/*
 * Resolves the Dalverix settings for a catalog version, falling back to the config with code
 * "default" when the catalog version is null or has no config linked. Both paths end in toConfig,
 * which wraps the model together with a language-to-locale-id map built from the platform's
 * language list.
 */
package com.dalverix.core.config.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.config.DalverixConfigService;
import com.dalverix.core.constants.GeneratedDalverixCoreConstants;
import com.dalverix.core.model.DalverixConfigModel;

import de.hybris.platform.catalog.model.CatalogVersionModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;

/**
 * Reads the config models; the target languages are the system languages, in order, that have a
 * Dalverix locale id in the config.
 */
public class DefaultDalverixConfigService implements DalverixConfigService
{
	private static final String DEFAULT_CODE = "default";

	@Resource
	private FlexibleSearchService flexibleSearchService;
	@Resource
	private CommonI18NService commonI18NService;

	@Override
	public DalverixConfig getDefaultConfig()
	{
		final DalverixConfigModel example = new DalverixConfigModel();
		example.setCode(DEFAULT_CODE);
		// Finds the config by example on its code alone; the platform lookup raises an exception
		// when no config or more than one has that code, rather than returning null.
		return toConfig(flexibleSearchService.getModelByExample(example));
	}

	@Override
	public DalverixConfig getConfig(final CatalogVersionModel catalogVersion)
	{
		// A null catalog version short-circuits, so the attribute is never read from it.
		final DalverixConfigModel model = catalogVersion == null ? null
				: catalogVersion.getAttributeValue(GeneratedDalverixCoreConstants.Attributes.CatalogVersion.DALVERIXCONFIGURATION);
		return model == null ? getDefaultConfig() : toConfig(model);
	}

	private DalverixConfig toConfig(final DalverixConfigModel model)
	{
		// Insertion order follows getAllLanguages, which a plain HashMap would not keep.
		final Map<LanguageModel, String> targetLocales = new LinkedHashMap<>();
		for (final LanguageModel language : commonI18NService.getAllLanguages())
		{
			final String localeId = model.getTargetLocale(commonI18NService.getLocaleForLanguage(language));
			// A null or whitespace-only id means the language gets no entry at all.
			if (StringUtils.isNotBlank(localeId))
			{
				targetLocales.put(language, localeId);
			}
		}
		return new DalverixConfig(model, targetLocales);
	}
}
