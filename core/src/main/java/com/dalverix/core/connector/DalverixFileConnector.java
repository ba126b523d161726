package com.dalverix.core.connector;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.enums.RetrievalType;

/**
 * Client of the Dalverix file API of the config's project.
 */
public interface DalverixFileConnector
{
	/**
	 * Uploads (or replaces) the file and returns its word count.
	 */
	int uploadFile(DalverixConfig config, String fileUri, String content) throws DalverixConnectorException;

	/**
	 * Returns the word count and completed percent of the file for the Dalverix locale.
	 */
	FileStatus getFileStatus(DalverixConfig config, String fileUri, String localeId) throws DalverixConnectorException;

	/**
	 * Returns the file's content for the locale as text, in the state the retrieval type selects.
	 */
	String downloadFile(DalverixConfig config, String fileUri, String localeId, RetrievalType retrievalType)
			throws DalverixConnectorException;

	/**
	 * Translation figures of one file for one locale.
	 */
	class FileStatus
	{
		/**
		 * Fields absent from the JSON answer stay 0.
		 */
		private int wordCount;
		private double completedPercent;

		public int getWordCount()
		{
			return wordCount;
		}

		public void setWordCount(final int wordCount)
		{
			this.wordCount = wordCount;
		}

		public double getCompletedPercent()
		{
			return completedPercent;
		}

		public void setCompletedPercent(final double completedPercent)
		{
			this.completedPercent = completedPercent;
		}
	}
}
