package cz.evtelor.hub.probe.java.config;

import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.SecurityScheme;

import java.io.Serializable;
import java.net.URL;
import java.util.Map;

/**
 * The configuration of the probe, filled by {@link ProbeConfigBuilder}.
 */
public final class ProbeConfig implements Serializable {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The URL of the hub the log messages are sent to.
     */
    private URL url;

    /**
     * The log point used when a message sets none.
     */
    private String defaultLogPoint;

    /**
     * The log level used when a message sets none.
     */
    private LogLevel defaultLogLevel;

    /**
     * The message type used when a message sets none.
     */
    private MessageType defaultMessageType;

    /**
     * The principal used when a message sets none.
     */
    private String defaultPrincipal;

    /**
     * The application name used when a message sets none.
     */
    private String defaultApplicationName;

    /**
     * The application version used when a message sets none.
     */
    private String defaultApplicationVersion;

    /**
     * The server name used when a message sets none.
     */
    private String defaultServerName;

    /**
     * The server IP address used when a message sets none.
     */
    private String defaultServerIp;

    /**
     * Whether the hub requires authentication.
     */
    private boolean secured;

    /**
     * The authentication scheme of the hub.
     */
    private SecurityScheme securityScheme;

    /**
     * The user name for the hub.
     */
    private String username;

    /**
     * The password for the hub.
     */
    private String password;

    /**
     * Whether the hub is reached through an HTTP proxy.
     */
    private boolean useProxy;

    /**
     * The host of the HTTP proxy.
     */
    private String proxyHost;

    /**
     * The port of the HTTP proxy.
     */
    private int proxyPort;

    /**
     * Whether the HTTP proxy requires authentication.
     */
    private boolean proxySecured;

    /**
     * The user name for the HTTP proxy.
     */
    private String proxyUsername;

    /**
     * The password for the HTTP proxy.
     */
    private String proxyPassword;

    /**
     * The protocol headers sent with every message.
     */
    private Map<String, String> defaultProtocolHeaders;

    /**
     * The connection timeout in milliseconds.
     */
    private int connectionTimeout;

    /**
     * The read timeout in milliseconds.
     */
    private int readTimeout;

    /**
     * Whether the message body is sent gzip compressed.
     */
    private boolean allowGzip;

    /**
     * The maximum number of stack trace lines sent, negative for unlimited.
     */
    private int limitStackTraceLines;

    /**
     * Default constructor.
     */
    ProbeConfig() {
        // Package-private, so configurations are only created through ProbeConfigBuilder.
        super();
    }

    /**
     * Returns the URL of the hub the log messages are sent to.
     *
     * @return the hub URL
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Only the builder sets this, and only after build has rejected a missing or malformed url, so
     * a built config never holds null here.
     */
    void setUrl(URL url) {
        this.url = url;
    }

    /**
     * Returns the log point used when a message sets none.
     *
     * @return the default log point, possibly <code>null</code>
     */
    public String getDefaultLogPoint() {
        return defaultLogPoint;
    }

    void setDefaultLogPoint(String defaultLogPoint) {
        this.defaultLogPoint = defaultLogPoint;
    }

    /**
     * Returns the log level used when a message sets none.
     *
     * @return the default log level
     */
    public LogLevel getDefaultLogLevel() {
        return defaultLogLevel;
    }

    /**
     * Read from defaultLogLevel with LogLevel.getOrThrow, which turns upper case WARN into warn.
     * An absent key gives ProbeConstants.DEFAULT_LOG_LEVEL.
     */
    void setDefaultLogLevel(LogLevel defaultLogLevel) {
        this.defaultLogLevel = defaultLogLevel;
    }

    /**
     * Returns the message type used when a message sets none.
     *
     * @return the default message type
     */
    public MessageType getDefaultMessageType() {
        return defaultMessageType;
    }

    /**
     * MessageType.valueOf matches the constant name exactly, so only normal is accepted and Normal
     * fails the build.
     */
    void setDefaultMessageType(MessageType defaultMessageType) {
        this.defaultMessageType = defaultMessageType;
    }

    /**
     * Returns the principal used when a message sets none.
     *
     * @return the default principal, possibly <code>null</code>
     */
    public String getDefaultPrincipal() {
        return defaultPrincipal;
    }

    void setDefaultPrincipal(String defaultPrincipal) {
        this.defaultPrincipal = defaultPrincipal;
    }

    /**
     * Returns the application name used when a message sets none.
     *
     * @return the default application name, possibly <code>null</code>
     */
    public String getDefaultApplicationName() {
        return defaultApplicationName;
    }

    void setDefaultApplicationName(String defaultApplicationName) {
        this.defaultApplicationName = defaultApplicationName;
    }

    /**
     * Returns the application version used when a message sets none.
     *
     * @return the default application version, possibly <code>null</code>
     */
    public String getDefaultApplicationVersion() {
        return defaultApplicationVersion;
    }

    void setDefaultApplicationVersion(String defaultApplicationVersion) {
        this.defaultApplicationVersion = defaultApplicationVersion;
    }

    /**
     * Returns the server name used when a message sets none.
     *
     * @return the default server name, possibly <code>null</code>
     */
    public String getDefaultServerName() {
        return defaultServerName;
    }

    void setDefaultServerName(String defaultServerName) {
        this.defaultServerName = defaultServerName;
    }

    /**
     * Returns the server IP address used when a message sets none.
     *
     * @return the default server IP address, possibly <code>null</code>
     */
    public String getDefaultServerIp() {
        return defaultServerIp;
    }

    void setDefaultServerIp(String defaultServerIp) {
        this.defaultServerIp = defaultServerIp;
    }

    /**
     * Returns whether the hub requires authentication.
     *
     * @return <code>true</code> when the hub requires authentication
     */
    public boolean isSecured() {
        return secured;
    }

    /**
     * Boolean.parseBoolean is true only for true in any letter case. An absent key or other text,
     * such as yes, gives false without an error.
     */
    void setSecured(boolean secured) {
        this.secured = secured;
    }

    /**
     * Returns the authentication scheme of the hub.
     *
     * @return the security scheme
     */
    public SecurityScheme getSecurityScheme() {
        return securityScheme;
    }

    /**
     * An absent securityScheme key gives ProbeConstants.DEFAULT_SECURITY_SCHEME; text the parser
     * rejects fails the build.
     */
    void setSecurityScheme(SecurityScheme securityScheme) {
        this.securityScheme = securityScheme;
    }

    /**
     * Returns the user name for the hub.
     *
     * @return the user name, possibly <code>null</code>
     */
    public String getUsername() {
        return username;
    }

    void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the password for the hub.
     *
     * @return the password, possibly <code>null</code>
     */
    public String getPassword() {
        return password;
    }

    /**
     * With secured set to true, the logger test expects these credentials in a Basic Authorization
     * header, and a colon inside the password is kept.
     */
    void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns whether the hub is reached through an HTTP proxy.
     *
     * @return <code>true</code> when an HTTP proxy is used
     */
    public boolean isUseProxy() {
        return useProxy;
    }

    /**
     * Parsed like secured: only true in any case enables the proxy.
     */
    void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    /**
     * Returns the host of the HTTP proxy.
     *
     * @return the proxy host, possibly <code>null</code>
     */
    public String getProxyHost() {
        return proxyHost;
    }

    void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    /**
     * Returns the port of the HTTP proxy.
     *
     * @return the proxy port
     */
    public int getProxyPort() {
        return proxyPort;
    }

    /**
     * Integer.valueOf rejects text such as eighty; any int is taken, including 0 or negative. An
     * absent key gives ProbeConstants.DEFAULT_HTTP_PROXY_PORT.
     */
    void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    /**
     * Returns whether the HTTP proxy requires authentication.
     *
     * @return <code>true</code> when the proxy requires authentication
     */
    public boolean isProxySecured() {
        return proxySecured;
    }

    void setProxySecured(boolean proxySecured) {
        this.proxySecured = proxySecured;
    }

    /**
     * Returns the user name for the HTTP proxy.
     *
     * @return the proxy user name, possibly <code>null</code>
     */
    public String getProxyUsername() {
        return proxyUsername;
    }

    void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    /**
     * Returns the password for the HTTP proxy.
     *
     * @return the proxy password, possibly <code>null</code>
     */
    public String getProxyPassword() {
        return proxyPassword;
    }

    void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    /**
     * Returns the protocol headers sent with every message.
     *
     * @return the map of header names and values, never <code>null</code>
     */
    public Map<String, String> getDefaultProtocolHeaders() {
        return defaultProtocolHeaders;
    }

    /**
     * The builder always passes a new map, empty when no key carries the header prefix. The map is
     * stored as given, not copied.
     */
    void setDefaultProtocolHeaders(Map<String, String> defaultProtocolHeaders) {
        this.defaultProtocolHeaders = defaultProtocolHeaders;
    }

    /**
     * Returns the connection timeout in milliseconds.
     *
     * @return the connection timeout in milliseconds
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * Any parsed int is stored as is; an absent key gives
     * ProbeConstants.DEFAULT_CONNECTION_TIMEOUT.
     */
    void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * Returns the read timeout in milliseconds.
     *
     * @return the read timeout in milliseconds
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Any parsed int is stored as is; an absent key gives ProbeConstants.DEFAULT_READ_TIMEOUT.
     */
    void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Returns whether the message body is sent gzip compressed.
     *
     * @return <code>true</code> when the body is gzip compressed
     */
    public boolean isAllowGzip() {
        return allowGzip;
    }

    /**
     * Only true in any case turns compression on; the logger test then expects a Content-Encoding
     * gzip header.
     */
    void setAllowGzip(boolean allowGzip) {
        this.allowGzip = allowGzip;
    }

    /**
     * Returns the maximum number of stack trace lines sent, negative for unlimited.
     *
     * @return the stack trace line limit
     */
    public int getLimitStackTraceLines() {
        return limitStackTraceLines;
    }

    /**
     * In the logger test, a limit of 2 sends the exception line and one frame. An absent key gives
     * ProbeConstants.DEFAULT_STACK_TRACE_LIMIT.
     */
    void setLimitStackTraceLines(int limitStackTraceLines) {
        this.limitStackTraceLines = limitStackTraceLines;
    }

}
