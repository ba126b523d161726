// Stand-in for the host platform: languages and the session language.
package de.hybris.platform.servicelayer.i18n;

import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.List;
import java.util.Locale;

/**
 * Languages from the saved language models, and the current session language.
 */
public interface CommonI18NService
{
	List<LanguageModel> getAllLanguages();

	/**
	 * @throws de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException when no saved
	 *            language has the iso code
	 */
	LanguageModel getLanguage(String isocode);

	Locale getLocaleForLanguage(LanguageModel language);

	/**
	 * @return the locale, null when the text is not shaped like an iso code
	 */
	Locale getLocaleForIsoCode(String isocode);

	LanguageModel getCurrentLanguage();

	/**
	 * Sets the language whose locale localized getters without a Locale use.
	 */
	void setCurrentLanguage(LanguageModel language);
}
