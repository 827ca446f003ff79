package cz.evtelor.hub.probe.java;

/**
 * Class that contains utility constants for Probe
 */
public final class ProbeConstants {

    /**
     * Instances of this class should not be created
     */
    private ProbeConstants() {
    }

    /**
     * Constant defining default log level
     */
    public static final LogLevel DEFAULT_LOG_LEVEL = LogLevel.info;

    /**
     * Constant defining default message type
     */
    public static final MessageType DEFAULT_MESSAGE_TYPE = MessageType.normal;

    /**
     * Constant defining default security scheme
     */
    public static final SecurityScheme DEFAULT_SECURITY_SCHEME = SecurityScheme.basic;

    /**
     * Constant defining default http proxy port
     */
    public static final int DEFAULT_HTTP_PROXY_PORT = 0;

    /**
     * Constant defining type of the probe
     */
    public static final String PROBE_TYPE = "java";

    /**
     * Constant defining default connection timeout on HTTP connection in milliseconds
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 5000;

    /**
     * Constant defining default read timeout on HTTP connection in milliseconds
     */
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * Constant defining default value of stack trace limit. Negative value means unlimited
     */
    public static final int DEFAULT_STACK_TRACE_LIMIT = -1;

    /**
     * Constant defining string which identifies internal fields for JSON serialization
     */
    public static final String JSON_INTERNAL_FIELDS_PREFIX = "@";
}
