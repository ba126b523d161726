/*
 * Loads the message patterns once, in the constructor, from a classpath properties file, and
 * formats them on request. getMessage finds the pattern, replaces item models with their converted
 * text and applies MessageFormat. info and warn both go through log, which also passes a trailing
 * Throwable to the logger.
 */
package com.dalverix.core.log.impl;

import com.dalverix.core.log.LogService;
import com.dalverix.core.utils.log.ModelToStringConverter;

import de.hybris.platform.core.model.ItemModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Messages from dalverixcore-messages.properties, formatted with {@link MessageFormat}; model
 * arguments are shown through the model to string converters, and an unknown key is its own
 * message.
 */
public class DefaultLogService implements LogService
{
	private static final String MESSAGES = "dalverixcore-messages.properties";

	private final Properties messages = new Properties();

	@Resource
	private ModelToStringConverter modelToStringConverter;

	public DefaultLogService()
	{
		try (InputStream in = DefaultLogService.class.getClassLoader().getResourceAsStream(MESSAGES))
		{
			// The file is read through a UTF-8 reader because Properties.load with an InputStream
			// assumes ISO-8859-1, so this way the file can hold non-Latin text directly.
			messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (final IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String getMessage(final String key, final Object... args)
	{
		final String pattern = messages.getProperty(key);
		if (pattern == null)
		{
			return key;
		}
		// The arguments are copied, so the caller's array stays unchanged when a model is replaced
		// by its text.
		final Object[] shown = args.clone();
		for (int i = 0; i < shown.length; i++)
		{
			if (shown[i] instanceof ItemModel)
			{
				shown[i] = modelToStringConverter.toString(shown[i]);
			}
		}
		// Example: for a pattern "Sent {0}" and an item model argument, the result is "Sent "
		// followed by the converter's text for that model.
		return MessageFormat.format(pattern, shown);
	}

	@Override
	public void info(final Logger logger, final String key, final Object... args)
	{
		log(logger, Level.INFO, key, args);
	}

	@Override
	public void warn(final Logger logger, final String key, final Object... args)
	{
		log(logger, Level.WARN, key, args);
	}

	// a trailing Throwable argument is logged as the throwable of the message
	private void log(final Logger logger, final Level level, final String key, final Object... args)
	{
		// The trailing Throwable is also passed to getMessage, so a placeholder for it in the
		// pattern shows its toString.
		final Object last = args.length == 0 ? null : args[args.length - 1];
		logger.log(level, getMessage(key, args), last instanceof Throwable ? (Throwable) last : null);
	}
}
