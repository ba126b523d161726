/*
 * Dispatches one received data object to every configured handler that reports itself applicable,
 * in list order, and fails when none applies. The list comes from the setter and starts empty, so
 * until it is set every call ends in a HandleException.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.connector.exceptions.PageLockedException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.TranslationHandler;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.log.LogService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

public class DefaultTranslationHandler extends AbstractTranslationHandler<DataType>
{
	private static final String SUPPORTED_HANDLER_IS_NOT_FOUND = "log.exception.supported_hander_is_not_found";
	@Resource
	private LogService logService;
	private List<TranslationHandler> supportedHandlers = new ArrayList<>();

	public void setSupportedHandlers(final List<TranslationHandler> supportedHandlers)
	{
		this.supportedHandlers = supportedHandlers;
	}

	@Override
	public boolean isApplicableFor(final DataType data)
	{
		// Always throws, so this dispatcher cannot itself sit in a list that is polled through
		// isApplicableFor.
		throw new UnsupportedOperationException();
	}

	@Override
	public void handle(final DataType data, final Locale locale, final Map<String, PropertyParser> propertyMappings) throws HandleException, PageLockedException
	{
		// Every applicable handler is run; at least one has to apply
		boolean handlerFound = false;
		for (final TranslationHandler handler : supportedHandlers)
		{
			if (handler.isApplicableFor(data))
			{
				// An exception from one handler, including PageLockedException, stops the loop, so
				// later handlers in the list are not run.
				handler.handle(data, locale, propertyMappings);
				handlerFound = true;
			}
		}

		if (!handlerFound)
		{
			throw new HandleException(logService.getMessage(SUPPORTED_HANDLER_IS_NOT_FOUND));
		}
	}
}
