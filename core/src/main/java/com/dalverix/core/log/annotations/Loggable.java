package com.dalverix.core.log.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose calls are logged with the given message key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Loggable
{
	/**
	 * The key looked up by the log service; an unknown key is logged as the key itself.
	 */
	String messageKey();
}
