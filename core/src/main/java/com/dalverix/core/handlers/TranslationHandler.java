/*
 * Contract for applying translated data to items: isApplicableFor says whether a handler accepts
 * the data, and handle writes it for one locale using the property mappings.
 */
package com.dalverix.core.handlers;

import com.dalverix.core.connector.exceptions.PageLockedException;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;

import java.util.Locale;
import java.util.Map;

/**
 * Writes translated data back into the items it names.
 */
public interface TranslationHandler<T>
{
	boolean isApplicableFor(T data);

	void handle(T data, Locale locale, Map<String, PropertyParser> propertyMappings) throws HandleException, PageLockedException;
}
