package com.dalverix.core.log;

import org.apache.log4j.Logger;

/**
 * Builds readable log messages from message keys; model arguments are shown through the model to
 * string converters.
 */
public interface LogService
{
	/**
	 * Returns the formatted message for the key; info and warn log that same text.
	 */
	String getMessage(String key, Object... args);

	void info(Logger logger, String key, Object... args);

	void warn(Logger logger, String key, Object... args);
}
