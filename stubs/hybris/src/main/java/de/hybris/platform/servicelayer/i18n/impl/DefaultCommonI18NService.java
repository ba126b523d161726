// Stand-in for the host platform: languages from the saved language models.
package de.hybris.platform.servicelayer.i18n.impl;

import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.jalo.JaloSession;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.impl.DefaultModelService;

import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;

/**
 * Languages are the saved LanguageModels; the current language sets the session locale (null:
 * English).
 */
public class DefaultCommonI18NService implements CommonI18NService
{
	private static final String ISO_CODE = "[a-zA-Z]{2,3}(_[a-zA-Z0-9]{2,3})?";

	@Resource
	private DefaultModelService modelService;
	private volatile LanguageModel currentLanguage;

	@Override
	public List<LanguageModel> getAllLanguages()
	{
		// Only languages saved through the in-memory model service are listed here, whereas the
		// platform reads its languages from the database.
		return modelService.getSavedModels(LanguageModel.class);
	}

	@Override
	public LanguageModel getLanguage(final String isocode)
	{
		return getAllLanguages().stream().filter(language -> language.getIsocode() != null && language.getIsocode().equals(isocode))
				.findFirst().orElseThrow(() -> new UnknownIdentifierException("No language with iso code " + isocode));
	}

	@Override
	public Locale getLocaleForLanguage(final LanguageModel language)
	{
		return getLocaleForIsoCode(language.getIsocode());
	}

	@Override
	public Locale getLocaleForIsoCode(final String isocode)
	{
		if (isocode == null || !isocode.matches(ISO_CODE))
		{
			return null;
		}
		final String[] parts = isocode.split("_");
		return parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
	}

	/**
	 * @return the language set last, else the saved language of the session locale (null when none)
	 */
	@Override
	public LanguageModel getCurrentLanguage()
	{
		if (currentLanguage != null)
		{
			return currentLanguage;
		}
		final String isocode = JaloSession.getCurrentSession().getSessionContext().getLocale().toString();
		return getAllLanguages().stream().filter(language -> isocode.equals(language.getIsocode())).findFirst().orElse(null);
	}

	@Override
	public void setCurrentLanguage(final LanguageModel language)
	{
		currentLanguage = language;
		JaloSession.getCurrentSession().getSessionContext().setLocale(language == null ? null : getLocaleForLanguage(language));
	}
}
