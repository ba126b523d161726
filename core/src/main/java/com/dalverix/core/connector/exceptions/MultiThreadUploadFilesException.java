package com.dalverix.core.connector.exceptions;

/**
 * Uploading the files of a job on background threads failed.
 */
public class MultiThreadUploadFilesException extends Exception
{
	public MultiThreadUploadFilesException(final String message)
	{
		super(message);
	}

	/**
	 * Keeps the cause so the failure behind it stays in the stack trace.
	 */
	public MultiThreadUploadFilesException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
