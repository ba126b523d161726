/*
 * Renders a LanguageModel for logging. systemLocalesService first turns the language into text,
 * then that text, the item type and a message key go to the inherited logService.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.locale.SystemLocalesService;

import de.hybris.platform.core.model.c2l.LanguageModel;

import javax.annotation.Resource;

/**
 * Default implementation of {@link LanguageModel} to {@link String} converter.
 */
public class LanguageToStringConverter extends DefaultModelToStringConverter {

    private static final String LANGUAGE_PATTERN = "util.language_pattern";

    /**
     * toString needs both this service and the inherited logService to be injected.
     */
    @Resource
    private SystemLocalesService systemLocalesService;

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof LanguageModel;
    }

    @Override
    public String toString(final Object object) {
        final LanguageModel language = (LanguageModel) object;
        return logService.getMessage(LANGUAGE_PATTERN, getType(language), systemLocalesService.languageModelToString(language));
    }

}
