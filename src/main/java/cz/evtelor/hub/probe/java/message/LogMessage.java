package cz.evtelor.hub.probe.java.message;

import cz.evtelor.hub.probe.java.CaseInsensitiveKey;
import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeConstants;

import java.io.Serializable;
import java.time.Instant;
import java.util.Map;

/**
 * The logger message object which is sent to the remote Hub URL.
 */
public final class LogMessage implements Serializable {

	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The moment of log message creation.
	 */
	private Instant created;

	/**
	 * The probe type. Currently, only "java" type is supported, so this property is
	 * constant.
	 */
	private String probeType = ProbeConstants.PROBE_TYPE;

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
	 */
	LogMessage() {
		// Package-private, so messages are only created through LogMessageBuilder in this package.
		super();

		// The timestamp is taken when the message is built, not when the builder was created or
		// when the message is sent.
		this.created = Instant.now();
	}

	void setExtraData(Map<CaseInsensitiveKey, Object> extraData) {
		// The builder's map is stored by reference, so later changes through the same builder also
		// show up in this message.
		this.extraData = extraData;
	}

	void setCause(Throwable cause) {
		this.cause = cause;
	}

	void setRootCause(Throwable rootCause) {
		this.rootCause = rootCause;
	}

	void setLogPoint(String logPoint) {
		this.logPoint = logPoint;
	}

	void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	void setPrincipal(String principal) {
		this.principal = principal;
	}

	/**
	 * Gets the application name.
	 *
	 * @return the name of the application, possibly <code>null</code>
	 */
	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * Gets the application version.
	 *
	 * @return the version of the application, possibly <code>null</code>
	 */
	public String getApplicationVersion() {
		return applicationVersion;
	}

	void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	/**
	 * Returns the IP address of the server the code is running on.
	 *
	 * @return the IP address of the server
	 */
	public String getServerIp() {
		return serverIp;
	}

	void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	/**
	 * Returns the name of the server the code is running on.
	 *
	 * @return the name of the server
	 */
	public String getServerName() {
		return serverName;
	}

	void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public Instant getCreated() {
		return created;
	}

	public String getProbeType() {
		return probeType;
	}

	/**
	 * Returns the internal map directly, or null when no extra data was added.
	 */
	public Map<CaseInsensitiveKey, Object> getExtraData() {
		return extraData;
	}

	public Throwable getCause() {
		return cause;
	}

	public Throwable getRootCause() {
		return rootCause;
	}

	public String getLogPoint() {
		return logPoint;
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getPrincipal() {
		return principal;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Extra data, cause and root cause are left out of this text.
		final StringBuilder builder = new StringBuilder();
		builder.append("LogMessage [created=");
		builder.append(created);
		builder.append(", probeType=");
		builder.append(probeType);
		builder.append(", logPoint=");
		builder.append(logPoint);
		builder.append(", messageType=");
		builder.append(messageType);
		builder.append(", logLevel=");
		builder.append(logLevel);
		builder.append(", messageText=");
		builder.append(messageText);
		builder.append(", principal=");
		builder.append(principal);
		builder.append(", applicationName=");
		builder.append(applicationName);
		builder.append(", applicationVersion=");
		builder.append(applicationVersion);
		builder.append(", serverName=");
		builder.append(serverName);
		builder.append(", serverIp=");
		builder.append(serverIp);
		builder.append("]");
		return builder.toString();
	}

}
