/*
 * Implements the file calls on top of the shared send helper, each addressed by an encoded fileUri
 * query parameter. Upload posts the XML and keeps only the word count of the JSON answer, status
 * reads the answer as FileStatus, and download returns the localized content as raw text.
 */
package com.dalverix.core.connector.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.DalverixFileConnector;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.enums.RetrievalType;

/**
 * File API client over HTTP; file contents travel as XML text.
 */
public class DefaultDalverixFileConnector extends AbstractDalverixClient implements DalverixFileConnector
{
	@Override
	public int uploadFile(final DalverixConfig config, final String fileUri, final String content) throws DalverixConnectorException
	{
		// A fileUri of "a b/c.xml" travels as a%20b%2Fc.xml; a null content would be sent with no
		// body and no Content-Type.
		final FileStatus answer = read(send(config, "POST", "files?fileUri=" + encode(fileUri), content, "application/xml"),
				MAPPER.constructType(FileStatus.class));
		return answer.getWordCount();
	}

	@Override
	public FileStatus getFileStatus(final DalverixConfig config, final String fileUri, final String localeId)
			throws DalverixConnectorException
	{
		return sendJson(config, "GET", "files/status?fileUri=" + encode(fileUri) + "&locale=" + encode(localeId), null,
				MAPPER.constructType(FileStatus.class));
	}

	@Override
	public String downloadFile(final DalverixConfig config, final String fileUri, final String localeId,
			final RetrievalType retrievalType) throws DalverixConnectorException
	{
		// The body is not parsed: the text is returned as Dalverix sent it.
		return send(config, "GET", "files/content?fileUri=" + encode(fileUri) + "&locale=" + encode(localeId) + "&retrievalType="
				+ encode(retrievalType.getCode()), null, null);
	}
}
