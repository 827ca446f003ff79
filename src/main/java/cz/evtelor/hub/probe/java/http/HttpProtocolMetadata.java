package cz.evtelor.hub.probe.java.http;

import cz.evtelor.hub.probe.java.ProtocolMetadata;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The HTTP protocol metadata for grouping the HTTP protocol headers object.
 */
public class HttpProtocolMetadata implements ProtocolMetadata {

	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * The map of HTTP header key-values.
	 */
	private Map<String, String> httpHeaders;

	/**
	 * Default constructor.
	 */
	public HttpProtocolMetadata() {
	}

	/**
	 * Default constructor.
	 *
	 * @param httpHeaders the map of HTTP headers
	 */
	public HttpProtocolMetadata(Map<String, String> httpHeaders) {
		setHeaders(httpHeaders);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, String> getHeaders() {
		// Never returns null, so callers can iterate without a check.
		return this.httpHeaders == null ? Collections.emptyMap() : this.httpHeaders;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setHeaders(Map<String, String> httpHeaders) {
		// A null map leaves the current headers as they are rather than clearing them.
		if (httpHeaders != null) {
			// Keys are lower-cased for case-insensitive matching; two keys differing only in case
			// make toMap throw IllegalStateException, and a null value throws
			// NullPointerException.
			this.httpHeaders = httpHeaders.entrySet().parallelStream()
					.collect(Collectors.toMap(e -> e.getKey().toLowerCase(Locale.ROOT), Map.Entry::getValue));
		}
	}

}
