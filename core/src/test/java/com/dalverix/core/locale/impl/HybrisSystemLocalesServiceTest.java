/*
 * Unit tests for HybrisSystemLocalesService run against Mockito mocks of CommonI18NService and
 * LogService, checking each conversion on success and on a failed lookup. Two kinds of language
 * fixture are used. testLanguage is a real LanguageModel whose active flag is set to true before
 * each test. The languageModel helper builds mocks that only answer getIsocode and getName.
 * Unstubbed mock calls return null, and several tests rely on that to reach the service's
 * not-found branches.
 */
package com.dalverix.core.locale.impl;

import static junit.framework.Assert.assertEquals;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.dalverix.core.connector.exceptions.LocaleNotFoundException;
import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.exceptions.UnknownIdentifierException;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class HybrisSystemLocalesServiceTest
{
	private static final String GERMAN = "German";
	private static final String JAPANESE = "Japanese";
	private static final Locale TEST_LOCALE = Locale.SIMPLIFIED_CHINESE;
	/**
	 * Locale.SIMPLIFIED_CHINESE.toString() gives "zh_CN", which is used as the ISO code in the
	 * stubs.
	 */
	private static final String TEST_LOCALE_ISO = TEST_LOCALE.toString();

	/**
	 * A real model rather than a mock, so the flag passed to setActive is what the service's
	 * active filter reads back.
	 */
	private final LanguageModel testLanguage = new LanguageModel();

	@Mock
	private CommonI18NService commonI18NService;
	@Mock
	private LogService logService;

	/**
	 * The runner injects the two mocks by type into the fields of this already created instance.
	 */
	@InjectMocks
	private final HybrisSystemLocalesService testedInstance = new HybrisSystemLocalesService();

	@Before
	public void setUp()
	{
		// Runs before every test, so the inactive flag set in shouldFilterOutInactiveLanguages
		// does not carry over to other tests.
		testLanguage.setActive(true);
	}

	@Test
	public void shouldConvertIsoCodeAndLanguageToLocale() throws LocaleNotFoundException
	{
		when(commonI18NService.getLocaleForLanguage(testLanguage)).thenReturn(TEST_LOCALE);
		when(commonI18NService.getLocaleForIsoCode(TEST_LOCALE_ISO)).thenReturn(TEST_LOCALE);
		assertEquals(TEST_LOCALE, testedInstance.isoCodeToLocale(TEST_LOCALE_ISO));
		assertEquals(TEST_LOCALE, testedInstance.languageModelToLocale(testLanguage));
	}

	@Test(expected = IllegalArgumentException.class)
	public void shouldThrowIllegalArgumentExceptionWhenIncorrectLocaleIsParsed()
	{
		// No stub exists for this code, so the mock returns null and the service's null check
		// throws.
		testedInstance.isoCodeToLocale("Invalid locale");
	}

	@Test
	public void shouldTransformNullLanguageModelsToEmptyString()
	{
		// A null list takes the same early-return path as an empty one.
		final String result = testedInstance.languageModelsToString(null);

		assertEquals("Incorrect language models conversion", "", result);
	}

	@Test
	public void shouldTransformEmptyLanguageModelsListToEmptyString()
	{
		final String result = testedInstance.languageModelsToString(Collections.<LanguageModel> emptyList());

		assertEquals("Incorrect language models conversion", "", result);
	}

	@Test
	public void shouldTransformLanguageModelsToStringCorrectly()
	{
		final List<LanguageModel> locales = Arrays.asList(languageModel("jp", JAPANESE), languageModel("de", GERMAN));

		final String result = testedInstance.languageModelsToString(locales);

		// Names follow the input order, with "; " between them and no trailing separator.
		assertEquals("Not correct trnasformation for language models", JAPANESE + "; " + GERMAN, result);
	}

	@Test
	public void shouldTransformSingleLanguageModelToStringCorrectly()
	{
		final LanguageModel japanese = languageModel("jp", JAPANESE);

		final String result = testedInstance.languageModelsToString(Collections.singletonList(japanese));

		assertEquals("Not correct transformation for language models", japanese.getName(), result);
	}

	@Test
	public void shouldHandleExceptionAndReturnInitialValueDuringHybrisLocaleDisplayStringCall()
	{
		// The exception is caught inside the service. logService.warn is only a mock call, so
		// nothing is actually logged, and the input comes back unchanged.
		when(commonI18NService.getLanguage(TEST_LOCALE_ISO)).thenThrow(new UnknownIdentifierException("Illegal argument"));

		final String result = testedInstance.getIsoCodeHybrisDisplayName(TEST_LOCALE_ISO);

		assertEquals(TEST_LOCALE_ISO, result);
	}

	@Test
	public void shouldConvertIsoCodeToLanguageModel() throws LocaleNotFoundException
	{
		when(commonI18NService.getLanguage(TEST_LOCALE_ISO)).thenReturn(testLanguage);
		final LanguageModel languageModel = testedInstance.isoCodeToLanguageModel(TEST_LOCALE_ISO);
		Assert.assertSame("Converted ISO code must match to expected LanguageModel ", testLanguage, languageModel);
	}

	@Test(expected = LocaleNotFoundException.class)
	public void shouldThrowExceptionIfCouldNotConvertIsoCodeToLanguageModel() throws LocaleNotFoundException
	{
		when(commonI18NService.getLanguage(TEST_LOCALE_ISO)).thenThrow(new UnknownIdentifierException("Test"));
		testedInstance.isoCodeToLanguageModel(TEST_LOCALE_ISO);
	}

	@Test
	public void shouldReturnInitialValueDuringHybrisLocaleDisplayStringCallWithNull()
	{
		// A null language, unlike an exception, is handled by the ternary without any warning.
		when(commonI18NService.getLanguage(TEST_LOCALE_ISO)).thenReturn(null);

		final String result = testedInstance.getIsoCodeHybrisDisplayName(TEST_LOCALE_ISO);

		assertEquals(TEST_LOCALE_ISO, result);
	}

	@Test
	public void shouldReturnHybrisStringValueDuringHybrisLocaleDisplayStringCallWithCorrectParams()
	{
		final LanguageModel german = languageModel("de", GERMAN);
		// The name itself is passed as the ISO code. The mock returns the German model for it, and
		// that model's non-blank name is the result.
		when(commonI18NService.getLanguage(GERMAN)).thenReturn(german);

		final String result = testedInstance.getIsoCodeHybrisDisplayName(GERMAN);

		assertEquals(GERMAN, result);
	}

	@Test
	public void shouldReturnAllLanguages()
	{
		when(commonI18NService.getAllLanguages()).thenReturn(Collections.singletonList(testLanguage));

		final List<LanguageModel> languages = testedInstance.getActiveLanguages();
		assertThat(languages, hasItem(testLanguage));
	}

	@Test
	public void shouldFilterOutInactiveLanguages()
	{
		// Overrides the setUp value for this test only.
		testLanguage.setActive(false);
		when(commonI18NService.getAllLanguages()).thenReturn(Collections.singletonList(testLanguage));

		final List<LanguageModel> languages = testedInstance.getActiveLanguages();
		assertThat(languages, not(hasItem(testLanguage)));
	}

	private static LanguageModel languageModel(final String isoCode, final String name)
	{
		// A mock, so only the two stubbed getters return values and every other getter returns
		// null.
		final LanguageModel languageModel = mock(LanguageModel.class);
		when(languageModel.getIsocode()).thenReturn(isoCode);
		when(languageModel.getName()).thenReturn(name);
		return languageModel;
	}
}
