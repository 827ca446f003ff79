/*
 * Turns a LogMessage into a JSON string in which every built-in key carries the internal-fields
 * prefix. getMimeType supplies the Content-Type that HttpEndpoint sends. Extra data, the cause
 * with its stack trace, and the root cause are added only when present; the fixed fields follow.
 */
package cz.evtelor.hub.probe.java.json;

import cz.evtelor.hub.probe.java.LimitedStringBuilderWriter;
import cz.evtelor.hub.probe.java.ProbeConstants;
import cz.evtelor.hub.probe.java.Producer;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.ProducingException;
import cz.evtelor.hub.probe.java.message.LogMessage;

import java.io.PrintWriter;

import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * The JSON message producer.
 */
public class JsonProducer implements Producer<String> {

	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String write(LogMessage message, ProbeConfig config) throws ProducingException {
		final JSONObject json = new JSONObject();
		// The creation Instant is sent as epoch milliseconds.
		json.put(prefix("timestamp"), message.getCreated().toEpochMilli())
				.put(prefix("probeType"), message.getProbeType());
		if (message.getExtraData() != null) {
			json.put(prefix("extraData"), message.getExtraData());
		}
		if (message.getCause() != null) {
			json.put(prefix("exception"), message.getCause().getClass().getName());
			final Throwable t = message.getCause();
			// The stack trace is printed into a writer built with the configured stack-trace line
			// limit.
			final LimitedStringBuilderWriter writer = new LimitedStringBuilderWriter(config.getLimitStackTraceLines());
			t.printStackTrace(new PrintWriter(writer));
			json.put(prefix("stackTrace"), writer.toString());
		}
		if (message.getRootCause() != null) {
			json.put(prefix("rootException"), message.getRootCause().getClass().getName());
		}
		// name() is called on the message type and the log level, so both must be non-null. In
		// org.json, putting a null value removes the key, so null text fields are left out of the
		// JSON.
		json.put(prefix("logPoint"), message.getLogPoint()).put(prefix("messageType"), message.getMessageType().name())
				.put(prefix("logLevel"), message.getLogLevel().name())
				.put(prefix("messageText"), message.getMessageText()).put(prefix("principal"), message.getPrincipal())
				.put(prefix("applicationName"), message.getApplicationName())
				.put(prefix("applicationVersion"), message.getApplicationVersion())
				.put(prefix("serverName"), message.getServerName()).put(prefix("serverIp"), message.getServerIp());

		return JSONWriter.valueToString(json);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<String> getType() {
		return String.class;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMimeType() {
		return "application/json";
	}

	/**
	 * Prefixes the string with '@' character.
	 *
	 * @param str the string to prefix
	 * @return the prefixed name
	 */
	private String prefix(String str) {
		// LogMessageBuilder drops extra-data keys that start with this prefix, so user data cannot
		// clash with these keys.
		return ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX + str;
	}

}
