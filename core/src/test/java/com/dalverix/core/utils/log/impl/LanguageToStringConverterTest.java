/*
 * Checks that LanguageToStringConverter accepts LanguageModel and rejects a UserModel. It also
 * checks that toString routes the language through the mocked SystemLocalesService, then calls
 * logService with the language pattern key, the item type and the returned text. @InjectMocks puts
 * both mocked services into the converter.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.locale.SystemLocalesService;
import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.core.model.user.UserModel;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;

/**
 * Test cases for the {@link LanguageToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class LanguageToStringConverterTest {

    private static final String GERMAN = "GERMAN";

    private static final String LANGUAGE_TYPE = "Language";

    private static final String LANGUAGE_PATTERN = "util.language_pattern";

    @InjectMocks
    private LanguageToStringConverter languageConverter = new LanguageToStringConverter();

    @Mock
    private SystemLocalesService systemLocalesService;

    @Mock
    private LogService logService;

    /**
     * This is a real model. The stub in setUp keys on this exact instance, and the verify expects
     * its item type to be "Language".
     */
    private LanguageModel language = new LanguageModel();

    @Before
    public void setUp() {
        // The stub returns "GERMAN" for this language, so the verify shows the converter forwards
        // the service's text instead of formatting the language itself.
        Mockito.when(systemLocalesService.languageModelToString(language)).thenReturn(GERMAN);
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class))).thenReturn(new String());
    }

    @Test
    public void shouldBeApplicableForLanguageModels() {
        Assert.assertTrue(languageConverter.isApplicableFor(new LanguageModel()));
    }

    @Test
    public void shouldNotBeApplicableForNotLanguageModels() {
        Assert.assertFalse(languageConverter.isApplicableFor(new UserModel()));
    }

    @Test
    public void shouldReturnLanguageModelSpecificRepresentation() {
        languageConverter.toString(language);
        Mockito.verify(logService).getMessage(LANGUAGE_PATTERN, LANGUAGE_TYPE, GERMAN);
    }
}
