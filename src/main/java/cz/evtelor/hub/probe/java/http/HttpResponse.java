package cz.evtelor.hub.probe.java.http;

import cz.evtelor.hub.probe.java.Response;

import java.util.List;
import java.util.Map;

/**
 * The HTTP reply of the hub to a sent log message.
 */
public class HttpResponse implements Response {

	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The HTTP status code.
	 */
	private final int status;

	/**
	 * The HTTP status message.
	 */
	private final String responseMessage;

	/**
	 * The response body.
	 */
	private final String body;

	/**
	 * The response headers.
	 */
	private final Map<String, List<String>> headers;

	/**
	 * Default constructor.
	 *
	 * @param status          the HTTP status code
	 * @param responseMessage the HTTP status message
	 * @param body            the response body
	 * @param headers         the response headers
	 */
	public HttpResponse(int status, String responseMessage, String body, Map<String, List<String>> headers) {
		// An error status such as 500 also arrives this way, with its body, rather than being
		// thrown.
		this.status = status;
		this.responseMessage = responseMessage;
		this.body = body;
		// The map is kept as given, not copied, so later changes to it show through getHeaders.
		this.headers = headers;
	}

	/**
	 * Returns the HTTP status code.
	 *
	 * @return the HTTP status code
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Returns the HTTP status message.
	 *
	 * @return the HTTP status message
	 */
	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * Returns the response body.
	 *
	 * @return the response body
	 */
	public String getBody() {
		// The logger test expects an empty string, not null, when the reply has no body or a 3xx
		// status.
		return body;
	}

	/**
	 * Returns the response headers.
	 *
	 * @return the map of header names and their values
	 */
	public Map<String, List<String>> getHeaders() {
		// The logger test finds a header under the spelling the server sent, Content-encoding.
		return headers;
	}

}
