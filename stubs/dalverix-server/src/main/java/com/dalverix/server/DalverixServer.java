/*
 * Replacement for the Dalverix translation service (not the real service): a small in-memory HTTP
 * server speaking the Dalverix HTTP API as the core's clients (DefaultJobApiClient,
 * DefaultDalverixFileConnector) call it, for the example and for tests.
 */
package com.dalverix.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Replacement of the Dalverix translation service: binds 127.0.0.1, keeps projects, files and jobs in
 * memory, and translates a text for locale L as {@code [L] text}. Start it with {@link #start(int)}
 * from Java, or run {@link #main(String[])} with the port as first argument (0 = a free port).
 */
public class DalverixServer
{
	private static final String AWAITING_AUTHORIZATION = "AWAITING_AUTHORIZATION";
	private static final String IN_PROGRESS = "IN_PROGRESS";
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final HttpServer httpServer;
	private final ExecutorService executor;
	private final Map<String, Project> projects = new HashMap<>();

	/**
	 * Files and jobs of one project.
	 */
	private static class Project
	{
		private final Map<String, StoredFile> files = new HashMap<>();
		private final Map<String, Job> jobs = new LinkedHashMap<>();
	}

	/**
	 * An uploaded file: its source XML, word count and completion percent per locale.
	 */
	private static class StoredFile
	{
		private String xml;
		private int wordCount;
		private final Map<String, Integer> completedPercent = new HashMap<>();
	}

	/**
	 * A translation job, with the files attached to it and the locales they were attached with.
	 */
	private static class Job
	{
		private final String uid = UUID.randomUUID().toString();
		private String name;
		private String description;
		private String dueDate;
		private final Set<String> targetLocaleIds = new LinkedHashSet<>();
		private String jobStatus = AWAITING_AUTHORIZATION;
		private final Map<String, Set<String>> fileLocales = new LinkedHashMap<>();
		private int pendingFileAdditions;
	}

	/**
	 * An answer other than 200: its HTTP status and message.
	 */
	private static class HttpError extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		private final int status;

		HttpError(final int status, final String message)
		{
			super(message);
			this.status = status;
		}
	}

	private DalverixServer(final int port) throws IOException
	{
		httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		executor = Executors.newFixedThreadPool(4, runnable -> {
			final Thread thread = new Thread(runnable, "dalverix-replacement");
			thread.setDaemon(true);
			return thread;
		});
		httpServer.setExecutor(executor);
		httpServer.createContext("/", this::handle);
		httpServer.start();
	}

	/**
	 * Starts a server on 127.0.0.1 at the given port (0 = a free port).
	 */
	public static DalverixServer start(final int port) throws IOException
	{
		return new DalverixServer(port);
	}

	/**
	 * Starts the server on the port given as first argument (0 or none = a free port) and prints it.
	 */
	public static void main(final String[] args) throws IOException
	{
		final DalverixServer server = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 0);
		System.out.println("Dalverix replacement server listening on 127.0.0.1:" + server.getPort());
		System.out.flush();
	}

	/**
	 * @return the port the server listens on
	 */
	public int getPort()
	{
		return httpServer.getAddress().getPort();
	}

	/**
	 * @return the base URL of the API, {@code http://127.0.0.1:PORT}
	 */
	public String getBaseUrl()
	{
		return "http://127.0.0.1:" + getPort();
	}

	/**
	 * Stops the server at once.
	 */
	public void stop()
	{
		httpServer.stop(0);
		executor.shutdownNow();
	}

	private void handle(final HttpExchange exchange) throws IOException
	{
		try
		{
			int status = 200;
			String contentType = "application/json";
			String body;
			try
			{
				final Object answer;
				checkAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
				final String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				synchronized (projects)
				{
					answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
							query(exchange.getRequestURI().getRawQuery()), requestBody);
				}
				if (answer instanceof String)
				{
					contentType = "application/xml; charset=UTF-8";
					body = (String) answer;
				}
				else
				{
					body = MAPPER.writeValueAsString(answer);
				}
			}
			catch (final HttpError e)
			{
				status = e.status;
				body = MAPPER.writeValueAsString(Map.of("error", String.valueOf(e.getMessage())));
			}
			catch (final RuntimeException e)
			{
				status = 500;
				body = MAPPER.writeValueAsString(Map.of("error", String.valueOf(e)));
			}
			final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(bytes);
			}
		}
		finally
		{
			exchange.close();
		}
	}

	/**
	 * Accepts {@code Bearer <userIdentifier>:<tokenSecret>} with both parts non-blank, else answers 401.
	 */
	private static void checkAuthorization(final String header)
	{
		final String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
		final int colon = token.indexOf(':');
		if (colon < 0 || token.substring(0, colon).isBlank() || token.substring(colon + 1).isBlank())
		{
			throw new HttpError(401, "Missing or blank credentials");
		}
	}

	private Object route(final String method, final String rawPath, final Map<String, String> query, final String body)
	{
		final List<String> path = new ArrayList<>();
		for (final String segment : rawPath.split("/"))
		{
			if (!segment.isEmpty())
			{
				path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
			}
		}
		final int size = path.size();
		if (size < 3 || !"projects".equals(path.get(0)))
		{
			throw new HttpError(404, "Unknown route");
		}
		final Project project = projects.computeIfAbsent(path.get(1), key -> new Project());
		// For example "POST jobs/{}/locales/{}": the job uid and the locale are left out of the route.
		final StringBuilder route = new StringBuilder(method).append(' ');
		for (int i = 2; i < size; i++)
		{
			final boolean variable = "jobs".equals(path.get(2)) && (i == 3 || i == 5);
			route.append(i > 2 ? "/" : "").append(variable ? "{}" : path.get(i));
		}
		switch (route.toString())
		{
			case "POST files":
				return uploadFile(project, required(query, "fileUri"), body);
			case "GET files/status":
				return fileStatus(project, required(query, "fileUri"), required(query, "locale"));
			case "GET files/content":
				return fileContent(project, required(query, "fileUri"), required(query, "locale"),
						query.getOrDefault("retrievalType", "published"));
			case "POST jobs":
				return createJob(project, readJson(body));
			case "GET jobs":
				return listJobs(project, query.get("states"));
			case "GET jobs/{}":
				return toJson(job(project, path.get(3)));
			case "PUT jobs/{}":
				return updateJob(job(project, path.get(3)), readJson(body));
			case "POST jobs/{}/locales/{}":
				return addLocale(job(project, path.get(3)), path.get(5));
			case "POST jobs/{}/files":
				return addFileToJob(project, job(project, path.get(3)), readJson(body));
			case "GET jobs/{}/processes":
				return Map.of("completed", job(project, path.get(3)).pendingFileAdditions == 0);
			case "POST jobs/{}/authorize":
				return authorize(project, job(project, path.get(3)));
			default:
				throw new HttpError(404, "Unknown route");
		}
	}

	private Object uploadFile(final Project project, final String fileUri, final String xml)
	{
		final int wordCount;
		try
		{
			wordCount = XmlTranslator.countWords(xml);
		}
		catch (final IllegalArgumentException e)
		{
			throw new HttpError(400, e.getMessage());
		}
		final StoredFile file = project.files.computeIfAbsent(fileUri, key -> new StoredFile());
		file.xml = xml;
		file.wordCount = wordCount;
		file.completedPercent.replaceAll((locale, percent) -> 0);
		return Map.of("wordCount", wordCount);
	}

	private Object fileStatus(final Project project, final String fileUri, final String locale)
	{
		final StoredFile file = file(project, fileUri);
		final Map<String, Object> status = new LinkedHashMap<>();
		status.put("wordCount", file.wordCount);
		status.put("completedPercent", file.completedPercent.getOrDefault(locale, 0));
		return status;
	}

	private Object fileContent(final Project project, final String fileUri, final String locale,
			final String retrievalType)
	{
		final StoredFile file = file(project, fileUri);
		if (!Arrays.asList("published", "pending", "pseudo").contains(retrievalType.toLowerCase()))
		{
			throw new HttpError(400, "Unknown retrievalType " + retrievalType);
		}
		if ("published".equalsIgnoreCase(retrievalType) && file.completedPercent.getOrDefault(locale, 0) < 100)
		{
			return file.xml;
		}
		return XmlTranslator.translate(file.xml, locale);
	}

	private Object createJob(final Project project, final JsonNode body)
	{
		final Job job = new Job();
		job.name = text(body, "name");
		job.description = text(body, "description");
		job.dueDate = text(body, "dueDate");
		job.targetLocaleIds.addAll(strings(body.get("targetLocaleIds")));
		project.jobs.put(job.uid, job);
		return Map.of("uid", job.uid);
	}

	private Object listJobs(final Project project, final String states)
	{
		final List<String> wanted = states == null || states.isBlank() ? null : Arrays.asList(states.split("\\s*,\\s*"));
		final List<Object> answer = new ArrayList<>();
		for (final Job job : project.jobs.values())
		{
			if (wanted == null || wanted.contains(job.jobStatus))
			{
				answer.add(toJson(job));
			}
		}
		return answer;
	}

	private Object updateJob(final Job job, final JsonNode body)
	{
		job.name = body.has("name") ? text(body, "name") : job.name;
		job.description = body.has("description") ? text(body, "description") : job.description;
		job.dueDate = body.has("dueDate") ? text(body, "dueDate") : job.dueDate;
		return toJson(job);
	}

	private Object addLocale(final Job job, final String locale)
	{
		job.targetLocaleIds.add(locale);
		return toJson(job);
	}

	private Object addFileToJob(final Project project, final Job job, final JsonNode body)
	{
		final String fileUri = text(body, "fileUri");
		if (fileUri == null)
		{
			throw new HttpError(400, "Missing fileUri");
		}
		file(project, fileUri);
		job.pendingFileAdditions++;
		try
		{
			job.fileLocales.computeIfAbsent(fileUri, key -> new LinkedHashSet<>())
					.addAll(strings(body.get("targetLocaleIds")));
		}
		finally
		{
			job.pendingFileAdditions--;
		}
		return Map.of();
	}

	private Object authorize(final Project project, final Job job)
	{
		job.jobStatus = IN_PROGRESS;
		job.fileLocales.forEach((fileUri, locales) -> {
			final StoredFile file = project.files.get(fileUri);
			if (file != null)
			{
				locales.forEach(locale -> file.completedPercent.put(locale, 100));
			}
		});
		return toJson(job);
	}

	private static StoredFile file(final Project project, final String fileUri)
	{
		final StoredFile file = project.files.get(fileUri);
		if (file == null)
		{
			throw new HttpError(404, "Unknown file " + fileUri);
		}
		return file;
	}

	private static Job job(final Project project, final String uid)
	{
		final Job job = project.jobs.get(uid);
		if (job == null)
		{
			throw new HttpError(404, "Unknown job " + uid);
		}
		return job;
	}

	private static ObjectNode toJson(final Job job)
	{
		final ObjectNode node = MAPPER.createObjectNode();
		node.put("uid", job.uid);
		node.put("name", job.name);
		node.put("description", job.description);
		node.put("dueDate", job.dueDate);
		job.targetLocaleIds.forEach(node.putArray("targetLocaleIds")::add);
		node.put("jobStatus", job.jobStatus);
		return node;
	}

	private static JsonNode readJson(final String body)
	{
		try
		{
			final JsonNode node = MAPPER.readTree(body);
			if (node == null || !node.isObject())
			{
				throw new HttpError(400, "Expected a JSON object");
			}
			return node;
		}
		catch (final JsonProcessingException e)
		{
			throw new HttpError(400, "Bad JSON: " + e.getOriginalMessage());
		}
	}

	private static String text(final JsonNode body, final String field)
	{
		final JsonNode value = body.get(field);
		return value == null || value.isNull() ? null : value.asText();
	}

	private static List<String> strings(final JsonNode array)
	{
		final List<String> values = new ArrayList<>();
		if (array != null && array.isArray())
		{
			array.forEach(value -> values.add(value.asText()));
		}
		return values;
	}

	private static String required(final Map<String, String> query, final String name)
	{
		final String value = query.get(name);
		if (value == null || value.isEmpty())
		{
			throw new HttpError(400, "Missing parameter " + name);
		}
		return value;
	}

	private static Map<String, String> query(final String rawQuery)
	{
		final Map<String, String> parameters = new HashMap<>();
		if (rawQuery != null)
		{
			for (final String pair : rawQuery.split("&"))
			{
				final int equals = pair.indexOf('=');
				final String name = equals < 0 ? pair : pair.substring(0, equals);
				final String value = equals < 0 ? "" : pair.substring(equals + 1);
				parameters.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return parameters;
	}
}
