package cz.evtelor.hub.probe.java.message;

import cz.evtelor.hub.probe.java.CaseInsensitiveKey;
import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeConstants;
import cz.evtelor.hub.probe.java.config.ProbeConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The builder for the most important properties of the probe log message.
 */
public final class LogMessageBuilder {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LogMessageBuilder.class.getName());

	/**
	 * Optional extra data.
	 */
	private Map<CaseInsensitiveKey, Object> extraData;

	/**
	 * Optional cause.
	 */
	private Throwable cause;

	/**
	 * Optional root cause.
	 */
	private Throwable rootCause;

	/**
	 * The log point. Can be <code>null</code> to use the default log point
	 * defined in the probe configuration.
	 */
	private String logPoint;

	/**
	 * The message type. Can be <code>null</code> to use the default message type
	 * defined in the probe configuration.
	 */
	private MessageType messageType;

	/**
	 * The log level. Can be <code>null</code> to use the default log level defined
	 * in the probe configuration.
	 */
	private LogLevel logLevel;

	/**
	 * Optional message text.
	 */
	private String messageText;

	/**
	 * The principal. Can be <code>null</code> to use the default principal defined
	 * in the probe configuration.
	 */
	private String principal;

	/**
	 * The application name. Can be <code>null</code> to use the default application
	 * name defined in the probe configuration.
	 */
	private String applicationName;

	/**
	 * The application version. Can be <code>null</code> to use the default
	 * application version defined in the probe configuration.
	 */
	private String applicationVersion;

	/**
	 * IP address of the server this code is running on.
	 */
	private String serverIp;


	/**
	 * The name of the server this code is running on.
	 */
	private String serverName;

	/**
	 * Default constructor.
	 *
	 * @param config the probe configuration
	 */
	private LogMessageBuilder(ProbeConfig config) {
		// set the default values
		this.logPoint = config.getDefaultLogPoint();
		// Every default is copied once at creation; later configuration changes do not affect this
		// builder.
		this.logLevel = config.getDefaultLogLevel();
		this.principal = config.getDefaultPrincipal();
		this.messageType = config.getDefaultMessageType();
		this.applicationName = config.getDefaultApplicationName();
		this.applicationVersion = config.getDefaultApplicationVersion();
		this.serverName = config.getDefaultServerName();
		this.serverIp = config.getDefaultServerIp();
	}

	/**
	 * Creates a new instance of the {@link LogMessageBuilder} object with the most
	 * important probe properties such as log point set.
	 *
	 * @param config the probe configuration
	 * @return the new instance of the {@link LogMessageBuilder} object
	 */
	public static LogMessageBuilder newInstance(ProbeConfig config) {
		return new LogMessageBuilder(config);
	}

	/**
	 * Sets the exception cause.
	 *
	 * @param cause the exception cause
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder cause(Throwable cause) {
		this.cause = cause;
		// the root cause must be found manually by iterating the cause exceptions
		// of the cause
		this.rootCause = findRootCause(cause);
		return this;
	}

	/**
	 * Sets the log point.
	 *
	 * @param logPoint the log point
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder logPoint(String logPoint) {
		this.logPoint = logPoint;
		return this;
	}

	/**
	 * Sets the message type.
	 *
	 * @param messageType the message type
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder type(MessageType messageType) {
		// Null falls back to the library constant, not to the configuration default used by the
		// constructor.
		this.messageType = messageType == null ? ProbeConstants.DEFAULT_MESSAGE_TYPE : messageType;
		return this;
	}

	/**
	 * Sets the log level.
	 *
	 * @param logLevel the log level
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder level(LogLevel logLevel) {
		// Null falls back to the library constant, not to the configuration default used by the
		// constructor.
		this.logLevel = logLevel == null ? ProbeConstants.DEFAULT_LOG_LEVEL : logLevel;
		return this;
	}

	/**
	 * Sets the message text.
	 *
	 * @param messageText the message text
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder message(String messageText) {
		this.messageText = messageText;
		return this;
	}

	/**
	 * Sets the principal name.
	 *
	 * @param principalName the principal name
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder principal(String principalName) {
		this.principal = principalName;
		return this;
	}

	/**
	 * Sets the application name.
	 *
	 * @param applicationName the application name
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder application(String applicationName) {
		this.applicationName = applicationName;
		return this;
	}

	/**
	 * Sets the application version.
	 *
	 * @param applicationVersion the application version
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder applicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
		return this;
	}

	/**
	 * Sets the server name.
	 *
	 * @param serverName the server name
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder serverName(String serverName) {
		this.serverName = serverName;
		return this;
	}

	/**
	 * Sets the IP address of the server.
	 *
	 * @param serverIp the IP address of the server
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder serverIp(String serverIp) {
		this.serverIp = serverIp;
		return this;
	}

	/**
	 * Adds new extra data entries to the log message builder.
	 *
	 * @param map the extra data
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder addData(Map<String, Object> map) {
		if (map != null && !map.isEmpty()) {
			if (this.extraData == null) {
				this.extraData = new HashMap<>();
			}
			// Keys starting with '@' after trimming are dropped because that prefix is used for
			// the built-in JSON fields. A null key throws a NullPointerException here.
			map.entrySet().stream().filter((Map.Entry<String, Object> entry) -> !entry.getKey().trim()
					.startsWith(ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX))
					.forEach((Map.Entry<String, Object> entry) -> {
						// putIfAbsent keeps the first value, so for example adding {"a":1} and
						// then {"A":2} keeps 1 when CaseInsensitiveKey treats the two keys as the
						// same.
						this.extraData.putIfAbsent(new CaseInsensitiveKey(entry.getKey()), entry.getValue());
					});
		}
		return this;
	}

	/**
	 * Replaces or add new extra data entries to the log message builder.
	 *
	 * @param map the extra data to merge
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder mergeData(Map<String, Object> map) {
		if (map != null && !map.isEmpty()) {
			if (this.extraData == null) {
				this.extraData = new HashMap<>();
			}
			map.entrySet().stream().filter((Map.Entry<String, Object> entry) -> !entry.getKey().trim()
					.startsWith(ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX))
					.forEach((Map.Entry<String, Object> entry) -> {
						// put replaces the value, so a later merge of "A" overwrites an earlier
						// "a" when the keys compare as equal.
						this.extraData.put(new CaseInsensitiveKey(entry.getKey()), entry.getValue());
					});
		}
		return this;
	}

	/**
	 * Replaces all extra data with the passed data.
	 *
	 * @param map the extra data to replace
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder replaceData(Map<String, Object> map) {
		// A null map changes nothing, but an empty map clears all extra data.
		if (map != null) {
			if (this.extraData == null) {
				this.extraData = new HashMap<>();
			}
			if (!this.extraData.isEmpty()) {
				this.extraData.clear();
			}

			map.entrySet().stream().filter((Map.Entry<String, Object> entry) -> !entry.getKey().trim()
					.startsWith(ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX))
					.forEach((Map.Entry<String, Object> entry) -> {
						this.extraData.put(new CaseInsensitiveKey(entry.getKey()), entry.getValue());
					});
		}
		return this;
	}

	/**
	 * Adds a single extra data entry to the log message builder. If there is
	 * already a value in the map mapped to the specified key, this method does not
	 * add a new value.
	 *
	 * @param key   the data key
	 * @param value the data value
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder addData(String key, Object value) {
		// A null key is rejected with an exception, while a null value is stored as is.
		final String notNullKey = Objects.requireNonNull(key, "The key must not be null!");

		if (this.extraData == null) {
			this.extraData = new HashMap<>();
		}

		if (!notNullKey.trim().startsWith(ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX)) {
			this.extraData.putIfAbsent(new CaseInsensitiveKey(notNullKey), value);
		}
		return this;
	}

	/**
	 * Replaces or add a single extra data entry to the log message builder. If
	 * there is already a value in the map mapped to the specified key, this method
	 * replaces it.
	 *
	 * @param key   the data key
	 * @param value the data value
	 * @return this builder for the method call chaining capability
	 */
	public LogMessageBuilder mergeData(String key, Object value) {
		final String notNullKey = Objects.requireNonNull(key, "The key must not be null!");

		if (this.extraData == null) {
			this.extraData = new HashMap<>();
		}

		if (!notNullKey.trim().startsWith(ProbeConstants.JSON_INTERNAL_FIELDS_PREFIX)) {
			this.extraData.put(new CaseInsensitiveKey(notNullKey), value);
		}
		return this;
	}

	/**
	 * Creates the new instance of the {@link LogMessage} object from the current
	 * state.
	 *
	 * @return the new instance of the {@link LogMessage} object
	 */
	public LogMessage build() {
		final LogMessage message = new LogMessage();
		message.setCause(this.cause);
		// The map is passed on by reference, so messages built from the same builder share one
		// extra data map.
		message.setExtraData(extraData);
		message.setLogLevel(this.logLevel);
		message.setLogPoint(this.logPoint);
		message.setMessageText(this.messageText);
		message.setMessageType(this.messageType);
		message.setPrincipal(this.principal);
		message.setRootCause(this.rootCause);
		message.setApplicationName(this.applicationName);
		message.setApplicationVersion(this.applicationVersion);
		message.setServerName(this.serverName);
		message.setServerIp(this.serverIp);

		if (LOGGER.isLoggable(Level.FINE)) {
			LOGGER.fine("Built log message: " + message);
		}

		return message;
	}

	/**
	 * A very simple method to find a root cause of the specified throwable.
	 *
	 * @param cause the throwable
	 * @return the root cause of the specified throwable
	 */
	private Throwable findRootCause(Throwable cause) {
		if (cause == null)
			return null;

		Throwable rc = cause;
		// guards against cyclic cause chains
		final Set<Throwable> visited = Collections.newSetFromMap(new IdentityHashMap<>());
		// The identity set stops loops longer than a self-reference, for example A to B and back
		// to A; the cause that closes a loop is returned.
		while (rc.getCause() != null && rc.getCause() != rc && visited.add(rc)) {
			rc = rc.getCause();
		}
		return rc;
	}

}
