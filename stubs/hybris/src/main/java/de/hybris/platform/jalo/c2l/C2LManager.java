// Stand-in for the host platform: the manager of languages (jalo layer).
package de.hybris.platform.jalo.c2l;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one {@link Language} per iso code, created on first request.
 */
public class C2LManager
{
	private static final C2LManager INSTANCE = new C2LManager();

	private final Map<String, Language> languages = new ConcurrentHashMap<>();

	public static C2LManager getInstance()
	{
		return INSTANCE;
	}

	public Language getLanguage(final String isocode)
	{
		// Unlike the platform, lookup creates unknown iso codes.
		return languages.computeIfAbsent(isocode, Language::new);
	}

	public Set<Language> getAllLanguages()
	{
		return Collections.unmodifiableSet(new LinkedHashSet<>(languages.values()));
	}
}
