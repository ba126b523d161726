/*
 * Translates between ISO codes, Locale objects and LanguageModel items by delegating lookups to
 * the injected CommonI18NService, and builds display strings from language models. Each method
 * handles a missing lookup in its own way: the Locale lookup throws IllegalArgumentException, the
 * LanguageModel lookup rethrows as LocaleNotFoundException, and the display-name lookup logs a
 * warning and returns the ISO code. Display names and joined lists both go through
 * languageModelToString.
 */
package com.dalverix.core.locale.impl;

import com.google.common.collect.Lists;
import com.dalverix.core.connector.exceptions.LocaleNotFoundException;
import com.dalverix.core.locale.SystemLocalesService;
import com.dalverix.core.log.LogService;

import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class HybrisSystemLocalesService implements SystemLocalesService {

	private static final Logger LOGGER = Logger.getLogger(HybrisSystemLocalesService.class);

	private static final String LOCALE_NOT_FOUND = "log.locale.locale_not_found";

	@Resource
	private CommonI18NService commonI18NService;

	@Resource
	private LogService logService;

	@Override
	public Locale isoCodeToLocale(final String isoCode) {
		final Locale localeForIsoCode = commonI18NService.getLocaleForIsoCode(isoCode);
		// A null result means no locale exists, and it is turned into an IllegalArgumentException
		// that names the code.
		if (localeForIsoCode != null)
		{
			return localeForIsoCode;
		}
		throw new IllegalArgumentException(new StringBuilder("Locale for iso code ").append(isoCode).append(" does not exist").toString());
	}

	@Override
	public LanguageModel isoCodeToLanguageModel(final String isoCode) throws LocaleNotFoundException {
		try
		{
			return commonI18NService.getLanguage(isoCode);
		}
		catch (final UnknownIdentifierException e)
		{
			// The message is resolved through logService from the LOCALE_NOT_FOUND key with the
			// ISO code as argument, and the original exception stays attached as the cause.
			throw new LocaleNotFoundException(logService.getMessage(LOCALE_NOT_FOUND, isoCode), e);
		}
	}

	@Override
	public String getIsoCodeHybrisDisplayName(final String isoCode) {
		try
		{
			final LanguageModel lang = commonI18NService.getLanguage(isoCode);

			// A null language and an unknown code (caught below) both return the input unchanged,
			// so "xx" yields "xx".
			return lang != null ? languageModelToString(lang) : isoCode;
		}
		catch (final UnknownIdentifierException e)
		{
			logService.warn(LOGGER, LOCALE_NOT_FOUND, isoCode, e);
		}

		return isoCode;
	}

	@Override
	public Locale languageModelToLocale(final LanguageModel languageModel) {
		return commonI18NService.getLocaleForLanguage(languageModel);
	}

	@Override
	public String languageModelToString(final LanguageModel lang)
	{
		// Blank names fall back to the ISO code: name "German" with isocode "de" gives "German",
		// while a name of null or "  " gives "de".
		return StringUtils.defaultIfBlank(lang.getName(), lang.getIsocode());
	}

	@Override
	public String languageModelsToString(final List<LanguageModel> languageModels) {
		if (CollectionUtils.isEmpty(languageModels))
		{
			// Null and empty lists both give an empty string, never null.
			return "";
		}

		final List<String> localeNames = new ArrayList<>();
		for (final LanguageModel langModel : languageModels)
		{
			localeNames.add(languageModelToString(langModel));
		}

		// Joins in list order with "; " between items, so Japanese then German gives "Japanese;
		// German".
		return org.springframework.util.StringUtils.collectionToDelimitedString(localeNames, "; ");
	}

	@Override
	public List<LanguageModel> getActiveLanguages()
	{
		final List<LanguageModel> allLanguages = commonI18NService.getAllLanguages();

		// Sized for the full count, because at most every language is kept. The order from
		// getAllLanguages is preserved.
		final List<LanguageModel> activeLanguages = Lists.newArrayListWithExpectedSize(allLanguages.size());
		for (final LanguageModel model : allLanguages)
		{
			if (model.getActive())
			{
				activeLanguages.add(model);
			}
		}

		return activeLanguages;
	}
}
