package com.dalverix.core.utils.log;

/**
 * Renders a model as readable text for log messages.
 */
public interface ModelToStringConverter
{
	/**
	 * Decides whether toString below may be used for the object.
	 */
	boolean isApplicableFor(Object object);

	String toString(Object object);
}
