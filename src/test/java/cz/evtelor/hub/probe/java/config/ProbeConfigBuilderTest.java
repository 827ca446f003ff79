/*
 * Checks that ProbeConfigBuilder reads each property key into the matching ProbeConfig value. Keys
 * that are absent must take the ProbeConstants defaults, and each kind of bad input must surface
 * as ProbeException. Every test passes a properties text through from() and then build(), which is
 * the call order the builder needs.
 */
package cz.evtelor.hub.probe.java.config;

import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeConstants;
import cz.evtelor.hub.probe.java.SecurityScheme;
import cz.evtelor.hub.probe.java.exception.ProbeException;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProbeConfigBuilderTest {

    /**
     * Encodes the text as UTF-8 so that Properties.load reads it back unchanged.
     */
    private static ProbeConfig build(String properties) throws ProbeException {
        return ProbeConfigBuilder.newInstance()
            .from(new ByteArrayInputStream(properties.getBytes(StandardCharsets.UTF_8))).build();
    }

    @Test
    void everyKeyIsReadAndAbsentKeysTakeTheDefaults() throws Exception {
        // Sets every key once, including one header key under the defaultProtocolHeaders. prefix.
        final ProbeConfig config = build(String.join("\n", "url=http://127.0.0.1:8080/hub", "defaultLogPoint=point",
            "defaultLogLevel=WARN", "defaultMessageType=normal", "defaultPrincipal=alice", "defaultApplicationName=app",
            "defaultApplicationVersion=1.2", "defaultServerName=node", "defaultServerIp=127.0.0.1", "secured=true",
            "securityScheme=basic", "username=user", "password=pass", "useProxy=true", "proxyHost=proxy.local",
            "proxyPort=3128", "proxySecured=true", "proxyUsername=puser", "proxyPassword=ppass", "connectionTimeout=100",
            "readTimeout=200", "allowGzip=true", "limitStackTraceLines=7", "defaultProtocolHeaders.X-Tenant=acme"));

        assertEquals("http://127.0.0.1:8080/hub", config.getUrl().toString());
        assertEquals("point", config.getDefaultLogPoint());
        // Uppercase WARN is expected to parse to the warn constant through LogLevel.getOrThrow.
        assertEquals(LogLevel.warn, config.getDefaultLogLevel());
        assertEquals(MessageType.normal, config.getDefaultMessageType());
        assertEquals("alice", config.getDefaultPrincipal());
        assertEquals("app", config.getDefaultApplicationName());
        assertEquals("1.2", config.getDefaultApplicationVersion());
        assertEquals("node", config.getDefaultServerName());
        assertEquals("127.0.0.1", config.getDefaultServerIp());
        assertTrue(config.isSecured());
        assertEquals(SecurityScheme.basic, config.getSecurityScheme());
        assertEquals("user", config.getUsername());
        assertEquals("pass", config.getPassword());
        assertTrue(config.isUseProxy());
        assertEquals("proxy.local", config.getProxyHost());
        assertEquals(3128, config.getProxyPort());
        assertTrue(config.isProxySecured());
        assertEquals("puser", config.getProxyUsername());
        assertEquals("ppass", config.getProxyPassword());
        assertEquals(100, config.getConnectionTimeout());
        assertEquals(200, config.getReadTimeout());
        assertTrue(config.isAllowGzip());
        assertEquals(7, config.getLimitStackTraceLines());
        // The prefix is stripped, so the key defaultProtocolHeaders.X-Tenant becomes the header
        // name X-Tenant.
        assertEquals(Collections.singletonMap("X-Tenant", "acme"), config.getDefaultProtocolHeaders());

        // Only url is given, because build() needs at least that one key.
        final ProbeConfig defaults = build("url=http://127.0.0.1:8080/hub");
        // Plain string keys are copied with getProperty, so an absent key stays null.
        assertNull(defaults.getDefaultLogPoint());
        assertEquals(ProbeConstants.DEFAULT_LOG_LEVEL, defaults.getDefaultLogLevel());
        assertEquals(ProbeConstants.DEFAULT_MESSAGE_TYPE, defaults.getDefaultMessageType());
        assertEquals(ProbeConstants.DEFAULT_SECURITY_SCHEME, defaults.getSecurityScheme());
        assertEquals(ProbeConstants.DEFAULT_HTTP_PROXY_PORT, defaults.getProxyPort());
        assertEquals(ProbeConstants.DEFAULT_CONNECTION_TIMEOUT, defaults.getConnectionTimeout());
        assertEquals(ProbeConstants.DEFAULT_READ_TIMEOUT, defaults.getReadTimeout());
        assertEquals(ProbeConstants.DEFAULT_STACK_TRACE_LIMIT, defaults.getLimitStackTraceLines());
        // Boolean.parseBoolean(null) is false, so each flag is off when its key is absent.
        assertFalse(defaults.isSecured() || defaults.isUseProxy() || defaults.isProxySecured() || defaults.isAllowGzip());
        // build() always sets a map, so no header keys gives an empty map rather than null.
        assertTrue(defaults.getDefaultProtocolHeaders().isEmpty());
    }

    @Test
    void badSettingsEndInProbeException() {
        // A null stream is rejected before anything is read.
        assertThrows(ProbeException.class, () -> ProbeConfigBuilder.newInstance().from(null));
        // A valid key does not help when url is missing, and the missing url is the first thing
        // build() checks.
        assertThrows(ProbeException.class, () -> build("defaultLogLevel=info"));
        // "not a url" has no protocol, so new URL throws MalformedURLException, which build()
        // wraps.
        assertThrows(ProbeException.class, () -> build("url=not a url"));
        // parse() turns the parser's IllegalArgumentException into a ProbeException that names the
        // key and the value.
        assertThrows(ProbeException.class, () -> build("url=http://127.0.0.1/\ndefaultLogLevel=loud"));
        // Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so
        // parse() wraps it as well.
        assertThrows(ProbeException.class, () -> build("url=http://127.0.0.1/\nproxyPort=eighty"));
    }
}
