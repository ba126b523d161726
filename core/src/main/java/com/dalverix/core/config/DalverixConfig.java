package com.dalverix.core.config;

import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.enums.RetrievalType;
import com.dalverix.core.model.DalverixConfigModel;

import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A Dalverix connection as the services use it: the config model's values plus its target
 * languages, each with the Dalverix locale id it is translated into.
 */
public class DalverixConfig
{
	/**
	 * The map's iteration order decides the order of getTargetLanguages and
	 * dalverixLocalesToLanguageModels.
	 */
	private final DalverixConfigModel model;
	private final Map<LanguageModel, String> targetLocales;

	/**
	 * @param targetLocales
	 *           the languages that have a Dalverix locale id, in order, with that id
	 */
	public DalverixConfig(final DalverixConfigModel model, final Map<LanguageModel, String> targetLocales)
	{
		this.model = model;
		// The map is kept as given, not copied, so later changes to it show through here.
		this.targetLocales = targetLocales;
	}

	public DalverixConfigModel getModel()
	{
		return model;
	}

	public String getApiUrl()
	{
		return model.getApiUrl();
	}

	public String getProjectId()
	{
		return model.getProjectId();
	}

	public String getUserIdentifier()
	{
		return model.getUserIdentifier();
	}

	public String getTokenSecret()
	{
		return model.getTokenSecret();
	}

	public RetrievalType getRetrievalType()
	{
		// An unset retrieval type means PUBLISHED.
		return model.getRetrievalType() == null ? RetrievalType.PUBLISHED : model.getRetrievalType();
	}

	public boolean isAutoAuthorizeContent()
	{
		// Null counts as false.
		return Boolean.TRUE.equals(model.getAutoAuthorizeContent());
	}

	public LanguageModel getSourceLanguage()
	{
		return model.getSourceLocale();
	}

	public Map<String, PropertyParser> getPropertyMappings()
	{
		// Never null. Unset mappings give an empty map.
		return model.getPropertyMappings() == null ? Collections.emptyMap() : model.getPropertyMappings();
	}

	public List<LanguageModel> getTargetLanguages()
	{
		// A new list each call, so callers may change it without touching the config.
		return new ArrayList<>(targetLocales.keySet());
	}

	/**
	 * The Dalverix locale id of a target language, or null for a language that is not a target.
	 */
	public String getDalverixLocale(final LanguageModel language)
	{
		return targetLocales.get(language);
	}

	/**
	 * The Dalverix locale ids of the languages; languages that are not targets are left out.
	 */
	public List<String> languageModelsToDalverixLocales(final List<LanguageModel> languages)
	{
		final List<String> result = new ArrayList<>();
		// The output follows the input order. A language listed twice yields its id twice.
		for (final LanguageModel language : languages)
		{
			if (targetLocales.containsKey(language))
			{
				result.add(targetLocales.get(language));
			}
		}
		return result;
	}

	/**
	 * The target languages of the Dalverix locale ids; unknown ids are left out.
	 */
	public List<LanguageModel> dalverixLocalesToLanguageModels(final Collection<String> localeIds)
	{
		final List<LanguageModel> result = new ArrayList<>();
		// The output follows the target order, not the order of localeIds. Duplicate ids add
		// nothing, and null localeIds gives an empty list.
		for (final Map.Entry<LanguageModel, String> entry : targetLocales.entrySet())
		{
			if (localeIds != null && localeIds.contains(entry.getValue()))
			{
				result.add(entry.getKey());
			}
		}
		return result;
	}
}
