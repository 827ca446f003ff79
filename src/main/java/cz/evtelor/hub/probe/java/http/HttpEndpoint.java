package cz.evtelor.hub.probe.java.http;

import cz.evtelor.hub.probe.java.Endpoint;
import cz.evtelor.hub.probe.java.Producer;
import cz.evtelor.hub.probe.java.ProtocolMetadata;
import cz.evtelor.hub.probe.java.Response;
import cz.evtelor.hub.probe.java.SecurityScheme;
import cz.evtelor.hub.probe.java.Utils;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.ProducingException;
import cz.evtelor.hub.probe.java.exception.SendException;
import cz.evtelor.hub.probe.java.message.LogMessage;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The HTTP endpoint implementation for sending data to remote URL.
 */
public class HttpEndpoint implements Endpoint {

	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Threshold above which responses are considered errors.
	 */
	private static final int MAX_HTTP_SUCCESS_CODE = 299;


	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(HttpEndpoint.class.getName());

	/**
	 * The probe message producer.
	 */
	private Producer<String> producer;

	/**
	 * Default constructor.
	 *
	 * @param producer the probe message producer
	 */
	public HttpEndpoint(Producer<String> producer) {
		this.producer = producer;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Response send(LogMessage message, ProbeConfig config, ProtocolMetadata metadata)
			throws SendException, ProducingException {
		// The producer runs before any connection is opened, so a ProducingException propagates as
		// is and is never wrapped into a SendException.
		final String jsonStr = producer.write(message, config);
		LOGGER.fine("JSON before send: " + jsonStr);

		HttpURLConnection connection = null;
		final URL url = config.getUrl();
		if (LOGGER.isLoggable(Level.FINE)) {
			LOGGER.fine("Sending POST data to URL " + url + " with proxy " + config.isUseProxy());
		}

		try {
			if (config.isUseProxy()) {
				final Proxy proxy = new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress(config.getProxyHost(), config.getProxyPort()));
				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.fine("Using proxy: " + proxy.toString());
				}
				connection = (HttpURLConnection) url.openConnection(proxy);
				if (config.isProxySecured()) {
					// Authenticator.setDefault replaces the JVM-wide authenticator; it gives these
					// credentials only to this proxy.
					Authenticator.setDefault(new ProxyAuth(config.getProxyHost(), config.getProxyPort(),
							config.getProxyUsername(), config.getProxyPassword()));
				}
			} else {
				connection = (HttpURLConnection) url.openConnection();
			}

			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", producer.getMimeType());

			connection.setRequestProperty("Cache-Control", "no-cache");
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("User-Agent", "Hub Java Probe");
			connection.setRequestProperty("Connection", "keep-alive");

			// protocol headers default first; header names compare without regard to case
			final Map<String, String> httpHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			httpHeaders.putAll(config.getDefaultProtocolHeaders());
			// and protocol headers coming with each probe message
			if (metadata != null && metadata.getHeaders() != null) {
				// Per-message headers override defaults with the same name.
				httpHeaders.putAll(metadata.getHeaders());
			}
			for (final Iterator<Map.Entry<String, String>> it = httpHeaders.entrySet().iterator(); it.hasNext();) {
				final Map.Entry<String, String> header = it.next();
				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.fine("Adding HTTP header: " + header.getKey() + ":" + header.getValue());
				}
				// Configured headers are applied after the fixed ones, so they can replace
				// Content-Type, Accept, User-Agent and the other built-in values.
				connection.setRequestProperty(header.getKey(), header.getValue());
			}

			// Authorization is set last, so it wins over any Authorization header from the
			// defaults or the message metadata.
			if (config.isSecured()) {
				if (!SecurityScheme.basic.equals(config.getSecurityScheme())) {
					// Any scheme other than basic fails here and surfaces to the caller as a
					// SendException, since the catch below wraps every exception.
					throw new IllegalStateException("Unsupported HTTP security scheme.");
				}

				connection.setRequestProperty("Authorization",
						Utils.getBasicHeader(config.getUsername(), config.getPassword()));
			}

			connection.setConnectTimeout(config.getConnectionTimeout());
			connection.setReadTimeout(config.getReadTimeout());

			final boolean isGzip = config.isAllowGzip();
			if (isGzip) {
				// The header must match the stream choice below; gzip here without the GZIP stream
				// would make the server misread the body.
				connection.setRequestProperty("Content-Encoding", "gzip");
			}

			// Closing the GZIP stream writes the gzip trailer, so the body is only complete after
			// this try block ends.
			try (OutputStream output = isGzip
					? new GZIPOutputStream(new BufferedOutputStream(connection.getOutputStream()))
					: new BufferedOutputStream(connection.getOutputStream())) {
				output.write(jsonStr.getBytes("UTF-8"));
				output.flush();
			}

			// Once the output stream has been used the request is already sent; this call does
			// nothing more, and the response is read in buildResponse.
			connection.connect();
			return buildResponse(connection);
		} catch (Exception e) {
			final String msg = "Error while sending data to remote URL " + url;
			throw new SendException(msg, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Creates a {@link HttpResponse} instance from the specified connection.
	 *
	 * @param connection the connection with populated response data
	 * @return the {@link HttpResponse} instance
	 * @throws IOException if general I/O error occurs while accessing the data
	 *                     stream
	 */
	private HttpResponse buildResponse(HttpURLConnection connection) throws IOException {
		// Reading the status blocks until the response arrives and is limited by the read timeout
		// set in send.
		final int status = connection.getResponseCode();

		final Map<String, List<String>> headers = new HashMap<>();
		connection.getHeaderFields().entrySet().stream().filter((entry) -> entry.getKey() != null)
				.forEach((entry) -> headers.put(entry.getKey(), entry.getValue()));

		// The connection looks the header name up without regard to case.
		final boolean isGzip = "gzip".equalsIgnoreCase(connection.getContentEncoding());
		LOGGER.fine("isGzip response: " + isGzip);

		BufferedReader streamReader = null;
		// Any status above 299, including 3xx, is read from the error stream; the normal input
		// stream would throw for 4xx and 5xx.
		if (status > MAX_HTTP_SUCCESS_CODE) {
			if (connection.getErrorStream() == null) {
				// A reply without a body, and any 3xx reply, has no error stream.
				return new HttpResponse(status, connection.getResponseMessage(), "", headers);
			}
			streamReader = new BufferedReader(new InputStreamReader(
					isGzip ? new GZIPInputStream(connection.getErrorStream()) : connection.getErrorStream(), "UTF-8"));
		} else {
			streamReader = new BufferedReader(new InputStreamReader(
					isGzip ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), "UTF-8"));
		}

		// Line breaks are normalised to the platform separator, so the body text may differ from
		// the bytes sent by the server.
		final String body;
		try (BufferedReader reader = streamReader) {
			body = reader.lines().collect(Collectors.joining(System.lineSeparator()));
		}

		return new HttpResponse(status, connection.getResponseMessage(), body, headers);
	}

	/**
	 * Default HTTP proxy authenticator.
	 */
	private static final class ProxyAuth extends Authenticator {

		private PasswordAuthentication authentication;

		private String proxyHost;

		private int proxyPort;

		/**
		 * Default constructor.
		 *
		 * @param proxyHost the proxy host the credentials are for
		 * @param proxyPort the proxy port the credentials are for
		 * @param user      the username
		 * @param password  the password
		 */
		private ProxyAuth(String proxyHost, int proxyPort, String user, String password) {
			this.proxyHost = proxyHost;
			this.proxyPort = proxyPort;
			// A null password throws here, before the connection is used.
			authentication = new PasswordAuthentication(user, password.toCharArray());
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			final boolean isThisProxy = getRequestorType() == RequestorType.PROXY
					&& proxyHost.equalsIgnoreCase(getRequestingHost()) && proxyPort == getRequestingPort();
			return isThisProxy ? authentication : null;
		}
	}

}
