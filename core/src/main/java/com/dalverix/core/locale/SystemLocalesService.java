/*
 * Lookup contract behind the locale conversions: isoCodeToLanguageModel is the only method that
 * declares a checked exception, LocaleNotFoundException, and getActiveLanguages lists the system's
 * active languages.
 */
package com.dalverix.core.locale;

import com.dalverix.core.connector.exceptions.LocaleNotFoundException;

import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.List;
import java.util.Locale;

/**
 * Converts between ISO codes, locales and the system's language models.
 */
public interface SystemLocalesService
{
	Locale isoCodeToLocale(String isoCode);

	LanguageModel isoCodeToLanguageModel(String isoCode) throws LocaleNotFoundException;

	String getIsoCodeHybrisDisplayName(String isoCode);

	Locale languageModelToLocale(LanguageModel languageModel);

	String languageModelToString(LanguageModel lang);

	String languageModelsToString(List<LanguageModel> languageModels);

	List<LanguageModel> getActiveLanguages();
}
