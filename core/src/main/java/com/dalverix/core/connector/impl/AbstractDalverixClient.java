package com.dalverix.core.connector.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * HTTP plumbing shared by the Dalverix clients: requests to the config's project with its bearer
 * credentials; failed calls become {@link DalverixConnectorException}.
 */
public abstract class AbstractDalverixClient
{
	/**
	 * Unknown properties are ignored, so extra fields in an answer don't break reading.
	 */
	protected static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * One client instance is reused for every call made through this object.
	 */
	private final HttpClient httpClient = HttpClient.newHttpClient();

	/**
	 * Sends the request to {@code <apiUrl>/projects/<projectId>/<path>} and returns the answer body.
	 *
	 * @param pathAndQuery
	 *           the path below the project, with its (already encoded) query
	 * @param body
	 *           the body text (of the content type), null for none
	 */
	protected String send(final DalverixConfig config, final String method, final String pathAndQuery, final String body,
			final String contentType) throws DalverixConnectorException
	{
		// Only the project id is encoded here. apiUrl is used as it is, and pathAndQuery must
		// already be encoded.
		final String url = config.getApiUrl() + "/projects/" + encode(config.getProjectId()) + "/" + pathAndQuery;
		try
		{
			final HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
					.header("Authorization", "Bearer " + config.getUserIdentifier() + ":" + config.getTokenSecret());
			// Without a body no Content-Type header is sent.
			if (body == null)
			{
				request.method(method, HttpRequest.BodyPublishers.noBody());
			}
			else
			{
				request.header("Content-Type", contentType).method(method, HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
			}
			final HttpResponse<String> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			// Only 2xx counts as success. For example 204 passes, while 301 or 404 throw with the
			// answer body in the message.
			if (response.statusCode() / 100 != 2)
			{
				throw new DalverixConnectorException(
						"Dalverix answered " + response.statusCode() + " to " + method + " " + url + ": " + response.body());
			}
			return response.body();
		}
		catch (final IOException | IllegalArgumentException e)
		{
			throw new DalverixConnectorException("Dalverix call " + method + " " + url + " failed: " + e, e);
		}
		catch (final InterruptedException e)
		{
			// Restores the interrupt flag so callers can still see the interruption.
			Thread.currentThread().interrupt();
			throw new DalverixConnectorException("Dalverix call " + method + " " + url + " was interrupted", e);
		}
	}

	/**
	 * Sends the request with the value as JSON body (null for none) and reads the JSON answer (not
	 * at all for a null type).
	 */
	protected <T> T sendJson(final DalverixConfig config, final String method, final String pathAndQuery, final Object value,
			final JavaType answerType) throws DalverixConnectorException
	{
		final String body;
		try
		{
			body = value == null ? null : MAPPER.writeValueAsString(value);
		}
		catch (final IOException e)
		{
			throw new DalverixConnectorException("Unable to write the request " + method + " " + pathAndQuery, e);
		}
		// A null value sends no body and therefore no Content-Type.
		return read(send(config, method, pathAndQuery, body, "application/json"), answerType);
	}

	/**
	 * Reads the JSON answer as the type; null for a null type.
	 */
	protected static <T> T read(final String answer, final JavaType answerType) throws DalverixConnectorException
	{
		try
		{
			// A null type skips parsing, so any answer, even an empty one, is accepted.
			return answerType == null ? null : MAPPER.readValue(answer, answerType);
		}
		catch (final IOException e)
		{
			throw new DalverixConnectorException("Unreadable Dalverix answer: " + answer, e);
		}
	}

	/**
	 * The value encoded for a URL query or path segment.
	 */
	protected static String encode(final String value)
	{
		// URLEncoder turns a space into "+", which only means space in a query. Using %20 keeps
		// the value valid in a path segment too: "a b" becomes "a%20b". A null value is sent as
		// the text "null".
		return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20");
	}
}
