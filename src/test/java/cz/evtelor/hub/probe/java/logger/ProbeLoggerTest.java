/*
 * Checks end to end what ProbeLogger sends to the hub and what it returns. Before each test a
 * fresh TestHub is started, and it is closed afterwards. A test may set the hub's status, reply
 * body or gzip flag, builds a logger with a config aimed at that hub through ProbeLoggerFactory,
 * and sends a message. It then reads the request the hub recorded through last() and inspects the
 * HttpResponse the logger returned.
 */
package cz.evtelor.hub.probe.java.logger;

import cz.evtelor.hub.probe.java.ExtraDataElement;
import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeLogger;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.SendException;
import cz.evtelor.hub.probe.java.http.HttpProtocolMetadata;
import cz.evtelor.hub.probe.java.http.HttpResponse;
import cz.evtelor.hub.probe.java.message.LogMessageBuilder;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProbeLoggerTest {

    private TestHub hub;

    @BeforeEach
    void startHub() throws Exception {
        hub = new TestHub();
    }

    @AfterEach
    void stopHub() {
        hub.close();
    }

    @Test
    void defaultLoggerSendsToTheUrlOfTheClasspathSettings() throws Exception {
        // A second hub listens on the fixed port 18473, which the test expects the url in the
        // classpath settings to point at, with the path /default.
        try (TestHub classpathHub = new TestHub(18473)) {
            final HttpResponse response = (HttpResponse) ProbeLoggerFactory.defaultLogger().log("hello", LogLevel.info);

            assertEquals(201, response.getStatus());
            assertEquals("/default", classpathHub.last().uri.getPath());
            assertEquals("from-classpath", classpathHub.last().json().getString("@applicationName"));
        }
    }

    @Test
    void logSendsEveryFieldAndReturnsTheHubReply() throws Exception {
        hub.reply = "{\"number\":7}";
        // hub.config adds the given property lines to a config whose url targets this hub.
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(hub.config("defaultApplicationName=shop"));
        final Map<String, Object> extra = new HashMap<>();
        extra.put("orderId", 42);

        // This is the full overload: level, type, log point, principal, throwable and extra map.
        final HttpResponse response = (HttpResponse) logger.log("order failed", LogLevel.warn, MessageType.normal,
            "checkout", "alice", new IllegalStateException("outer", new IOException("inner")), extra);

        assertEquals(201, response.getStatus());
        assertEquals("{\"number\":7}", response.getBody());
        final TestHub.Request request = hub.last();
        assertEquals("application/json", request.headers.getFirst("Content-Type"));
        final JSONObject json = request.json();
        assertEquals("order failed", json.getString("@messageText"));
        assertEquals("warn", json.getString("@logLevel"));
        assertEquals("normal", json.getString("@messageType"));
        assertEquals("checkout", json.getString("@logPoint"));
        assertEquals("alice", json.getString("@principal"));
        assertEquals("shop", json.getString("@applicationName"));
        assertEquals("java", json.getString("@probeType"));
        // @exception names the outermost throwable and @rootException the innermost cause, while
        // the stack trace keeps the whole chain.
        assertEquals(IllegalStateException.class.getName(), json.getString("@exception"));
        assertEquals(IOException.class.getName(), json.getString("@rootException"));
        assertTrue(json.getString("@stackTrace").contains("Caused by: java.io.IOException: inner"));
        assertEquals(42, json.getJSONObject("@extraData").getInt("orderId"));
    }

    @Test
    void logAsyncCompletesWithTheHubReply() throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(hub.config());

        // The timeout keeps a send that never completes from hanging the test run.
        final HttpResponse response = (HttpResponse) logger.logAsync("later", LogLevel.debug).get(10, TimeUnit.SECONDS);

        assertEquals(201, response.getStatus());
        assertEquals("later", hub.last().json().getString("@messageText"));
    }

    @Test
    void prebuiltMessageIsSentAsBuilt() throws Exception {
        final ProbeConfig config = hub.config();

        // A message built with LogMessageBuilder is passed through as it is, with its own level
        // and server name.
        ProbeLoggerFactory.customLogger(config).log(LogMessageBuilder.newInstance(config).message("built").level(LogLevel.error)
            .serverName("node-1").build());

        final JSONObject json = hub.last().json();
        assertEquals("built", json.getString("@messageText"));
        assertEquals("error", json.getString("@logLevel"));
        assertEquals("node-1", json.getString("@serverName"));
    }

    @Test
    void protocolMetadataHeadersAreSentBesideTheDefaultHeaders() throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(hub.config("defaultProtocolHeaders.X-Tenant=acme"));
        final HttpProtocolMetadata metadata = new HttpProtocolMetadata(Collections.singletonMap("X-Trace-Id", "t-1"));

        logger.log("with headers", LogLevel.info, metadata);

        // The metadata reports its header names in lower case, yet the hub still receives the
        // header beside the configured default.
        assertEquals(Collections.singleton("x-trace-id"), metadata.getHeaders().keySet());
        assertEquals("acme", hub.last().headers.getFirst("X-Tenant"));
        assertEquals("t-1", hub.last().headers.getFirst("X-Trace-Id"));
    }

    @Test
    void messageHeaderReplacesTheDefaultHeaderOfTheSameName() throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(
            hub.config("defaultProtocolHeaders.X-Env=prod", "defaultProtocolHeaders.X-Team=core"));
        final Map<String, String> headers = new HashMap<>();
        headers.put("X-Env", "test");
        headers.put("X-Request", "r-1");

        logger.log("h", LogLevel.info, new HttpProtocolMetadata(headers));

        // A single value proves that the message's X-Env replaced the default rather than being
        // added to it, while the default X-Team is still sent.
        assertEquals(Collections.singletonList("test"), hub.last().headers.get("X-Env"));
        assertEquals("core", hub.last().headers.getFirst("X-Team"));
        assertEquals("r-1", hub.last().headers.getFirst("X-Request"));
    }

    @Test
    void transportSettingsShapeTheRequest() throws Exception {
        // The password contains a colon, and the whole value must still appear in the Basic
        // credentials.
        ProbeLoggerFactory.customLogger(hub.config("secured=true", "username=probe", "password=s3cret:x"))
            .log("auth", LogLevel.info);
        // The expected value is a fixed Basic header for these credentials, in the form
        // Utils.getBasicHeader produces.
        assertEquals("Basic cHJvYmU6czNjcmV0Ong=", hub.last().headers.getFirst("Authorization"));

        ProbeLoggerFactory.customLogger(hub.config("allowGzip=true")).log("zipped", LogLevel.info);
        // The hub unzips the body before json(), so the message text is readable again.
        assertEquals("gzip", hub.last().headers.getFirst("Content-Encoding"));
        assertEquals("zipped", hub.last().json().getString("@messageText"));

        // Nothing listens at the target port, so the request can only reach the hub if it went
        // through the proxy. A request sent through a proxy carries the full target URL.
        final String target = "http://127.0.0.1:" + unusedPort() + "/behind-proxy";
        ProbeLoggerFactory.customLogger(TestHub.configFrom("url=" + target + "\nuseProxy=true\nproxyHost=127.0.0.1\nproxyPort="
            + hub.port() + "\nproxySecured=true\nproxyUsername=pu\nproxyPassword=pp")).log("proxied", LogLevel.info);
        assertEquals(target, hub.last().uri.toString());
        // the proxy credentials go to that proxy alone, not to a host that asks for its own
        assertEquals("pu", Authenticator.requestPasswordAuthentication("127.0.0.1", null, hub.port(), "http", "", "basic",
            null, RequestorType.PROXY).getUserName());
        // requestPasswordAuthentication asks the process-wide default authenticator, so this check
        // sees what the proxied logger installed.
        assertNull(Authenticator.requestPasswordAuthentication("127.0.0.1", null, hub.port(), "http", "", "basic",
            null, RequestorType.SERVER));
    }

    @Test
    void stackTraceIsCutToTheLineLimit() throws Exception {
        ProbeLoggerFactory.customLogger(hub.config("limitStackTraceLines=2"))
            .log("trace", LogLevel.error, new IllegalStateException("boom"));

        final String stackTrace = hub.last().json().getString("@stackTrace");
        // With a limit of 2, only the exception line and its first frame remain.
        assertEquals(2, stackTrace.split("\n").length);
        assertTrue(stackTrace.startsWith("java.lang.IllegalStateException: boom"));
    }

    @Test
    void extraDataElementsReachTheHubWithTheBuilderRules() throws Exception {
        // USER matches user when case is ignored, and @logLevel is a reserved field name. Only the
        // first entry is expected to survive.
        ProbeLoggerFactory.customLogger(hub.config()).log("extra", LogLevel.info, new ExtraDataElement("user", "alice"),
            new ExtraDataElement("USER", "bob"), new ExtraDataElement("@logLevel", "x"));

        final JSONObject extraData = hub.last().json().getJSONObject("@extraData");
        assertEquals(Collections.singleton("user"), extraData.keySet());
        assertEquals("alice", extraData.getString("user"));
    }

    @Test
    void errorStatusComesBackAsAResponseWithTheErrorBody() throws Exception {
        hub.status = 500;
        hub.reply = "{\"error\":\"down\"}";

        // A 500 status does not throw. The reply comes back as a normal response.
        final HttpResponse response = (HttpResponse) ProbeLoggerFactory.customLogger(hub.config())
            .log("fails", LogLevel.info);

        assertEquals(500, response.getStatus());
        assertEquals("{\"error\":\"down\"}", response.getBody());
    }

    @Test
    void gzippedReplyIsUnzippedWhateverTheCaseOfItsHeaderName() throws Exception {
        hub.status = 200;
        hub.reply = "{\"ok\":true}";
        hub.gzipReply = true;

        final HttpResponse response = (HttpResponse) ProbeLoggerFactory.customLogger(hub.config()).log("z", LogLevel.info);

        // The hub sends the header name as Content-encoding, so the unzipping must not depend on
        // how the name is cased.
        assertTrue(response.getHeaders().containsKey("Content-encoding"));
        assertEquals("{\"ok\":true}", response.getBody());
    }

    @Test
    void replyWithoutABodyOrWithA3xxStatusComesBackWithAnEmptyBody() throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(hub.config());
        // A null reply makes the hub send no body, and the logger turns the missing body into an
        // empty string.
        hub.reply = null;
        hub.status = 503;
        HttpResponse response = (HttpResponse) logger.log("no body", LogLevel.info);
        assertEquals(503, response.getStatus());
        assertEquals("", response.getBody());

        hub.reply = "moved";
        hub.status = 308;
        // The 308 is not followed. Its status is returned, and the body it had is not kept.
        response = (HttpResponse) logger.log("redirected", LogLevel.info);
        assertEquals(308, response.getStatus());
        assertEquals("", response.getBody());
    }

    @Test
    void hubNotListeningFailsWithSendException() throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.customLogger(
            TestHub.configFrom("url=http://127.0.0.1:" + unusedPort() + "/log"));

        // The refused connection fails the synchronous call with SendException. The asynchronous
        // future completes exceptionally with the same type as its cause.
        assertThrows(SendException.class, () -> logger.log("lost", LogLevel.info));
        final CompletableFuture<?> future = logger.logAsync("lost", LogLevel.info);
        final ExecutionException failure = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
        assertInstanceOf(SendException.class, failure.getCause());
    }

    /**
     * Binds to port 0 to get a free port, then closes the socket so that nothing listens there.
     */
    private static int unusedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
