package cz.evtelor.hub.probe.java.config;

import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeConstants;
import cz.evtelor.hub.probe.java.SecurityScheme;
import cz.evtelor.hub.probe.java.exception.ProbeException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

/**
 * The builder of the {@link ProbeConfig} from properties, one key per configuration value.
 */
public final class ProbeConfigBuilder {

    /**
     * The prefix of the keys holding the default protocol headers.
     */
    private static final String PROTOCOL_HEADERS_PREFIX = "defaultProtocolHeaders.";

    /**
     * The properties read so far.
     */
    private final Properties properties = new Properties();

    /**
     * Prevents the class from instantiation outside of {@link #newInstance()}.
     */
    private ProbeConfigBuilder() {
    }

    /**
     * Creates a new instance of the {@link ProbeConfigBuilder} object.
     *
     * @return the new instance of the {@link ProbeConfigBuilder} object
     */
    public static ProbeConfigBuilder newInstance() {
        // Each instance holds its own Properties, so builders never share settings.
        return new ProbeConfigBuilder();
    }

    /**
     * Reads the properties from the stream and closes it.
     *
     * @param input the stream of the properties, <code>null</code> when there is none
     * @return this builder for the method call chaining capability
     * @throws ProbeException when the stream is <code>null</code> or could not be read
     */
    public ProbeConfigBuilder from(InputStream input) throws ProbeException {
        // Refused here with a ProbeException rather than letting Properties.load throw
        // NullPointerException.
        if (input == null) {
            throw new ProbeException("No probe configuration to read, the properties stream is null");
        }
        // The stream is closed whether or not loading succeeds.
        try (InputStream in = input) {
            this.properties.load(in);
        } catch (IOException e) {
            throw new ProbeException("The probe configuration could not be read", e);
        }
        return this;
    }

    /**
     * Creates the new instance of the {@link ProbeConfig} object from the properties read.
     *
     * @return the new instance of the {@link ProbeConfig} object
     * @throws ProbeException when the url is missing or any value could not be parsed
     */
    public ProbeConfig build() throws ProbeException {
        // An empty "url=" passes this check as an empty string and then fails as malformed below.
        final String url = this.properties.getProperty("url");
        if (url == null) {
            throw new ProbeException("The probe configuration has no url");
        }

        final ProbeConfig config = new ProbeConfig();
        try {
            config.setUrl(new URL(url));
        } catch (MalformedURLException e) {
            throw new ProbeException("Malformed url in the probe configuration: " + url, e);
        }
        // Text settings are copied as read; an absent key leaves null.
        config.setDefaultLogPoint(this.properties.getProperty("defaultLogPoint"));
        config.setDefaultLogLevel(parse("defaultLogLevel", ProbeConstants.DEFAULT_LOG_LEVEL, LogLevel::getOrThrow));
        config.setDefaultMessageType(parse("defaultMessageType", ProbeConstants.DEFAULT_MESSAGE_TYPE, MessageType::valueOf));
        config.setDefaultPrincipal(this.properties.getProperty("defaultPrincipal"));
        config.setDefaultApplicationName(this.properties.getProperty("defaultApplicationName"));
        config.setDefaultApplicationVersion(this.properties.getProperty("defaultApplicationVersion"));
        config.setDefaultServerName(this.properties.getProperty("defaultServerName"));
        config.setDefaultServerIp(this.properties.getProperty("defaultServerIp"));
        // Only true in any letter case gives true; an absent key or any other text gives false
        // without an error.
        config.setSecured(Boolean.parseBoolean(this.properties.getProperty("secured")));
        config.setSecurityScheme(parse("securityScheme", ProbeConstants.DEFAULT_SECURITY_SCHEME, SecurityScheme::valueOf));
        config.setUsername(this.properties.getProperty("username"));
        config.setPassword(this.properties.getProperty("password"));
        config.setUseProxy(Boolean.parseBoolean(this.properties.getProperty("useProxy")));
        config.setProxyHost(this.properties.getProperty("proxyHost"));
        // Properties keeps trailing spaces in a value, so "3128 " fails Integer.valueOf just as
        // eighty does.
        config.setProxyPort(parse("proxyPort", ProbeConstants.DEFAULT_HTTP_PROXY_PORT, Integer::valueOf));
        config.setProxySecured(Boolean.parseBoolean(this.properties.getProperty("proxySecured")));
        config.setProxyUsername(this.properties.getProperty("proxyUsername"));
        config.setProxyPassword(this.properties.getProperty("proxyPassword"));
        config.setConnectionTimeout(parse("connectionTimeout", ProbeConstants.DEFAULT_CONNECTION_TIMEOUT, Integer::valueOf));
        config.setReadTimeout(parse("readTimeout", ProbeConstants.DEFAULT_READ_TIMEOUT, Integer::valueOf));
        config.setAllowGzip(Boolean.parseBoolean(this.properties.getProperty("allowGzip")));
        config.setLimitStackTraceLines(parse("limitStackTraceLines", ProbeConstants.DEFAULT_STACK_TRACE_LIMIT, Integer::valueOf));

        // A new map on every build, so a built config never holds null headers.
        final Map<String, String> headers = new HashMap<>();
        for (final String key : this.properties.stringPropertyNames()) {
            if (key.startsWith(PROTOCOL_HEADERS_PREFIX)) {
                // The prefix is cut off: defaultProtocolHeaders.X-Tenant=v gives the header
                // X-Tenant. A key equal to the prefix alone gives an empty name.
                headers.put(key.substring(PROTOCOL_HEADERS_PREFIX.length()), this.properties.getProperty(key));
            }
        }
        config.setDefaultProtocolHeaders(headers);
        return config;
    }

    /**
     * Parses the value of the key, or gives the default when the key is absent.
     *
     * @param key          the properties key
     * @param defaultValue the value of an absent key
     * @param parser       the parser of the value, throwing {@link IllegalArgumentException} on a bad one
     * @return the parsed value or the default
     * @throws ProbeException when the value could not be parsed
     */
    private <T> T parse(String key, T defaultValue, Function<String, T> parser) throws ProbeException {
        // Only an absent key takes the default. An empty value still goes to the parser, so
        // "proxyPort=" fails.
        final String value = this.properties.getProperty(key);
        try {
            return value == null ? defaultValue : parser.apply(value);
        } catch (IllegalArgumentException e) {
            throw new ProbeException("Invalid " + key + " in the probe configuration: " + value, e);
        }
    }

}
