package cz.evtelor.hub.probe.java.logger;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.config.ProbeConfigBuilder;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A hub for the tests on 127.0.0.1 that records every request and answers with the set reply.
 */
final class TestHub implements AutoCloseable {

    static final class Request {
        URI uri;
        Headers headers;
        String body;

        JSONObject json() {
            return new JSONObject(body);
        }
    }

    /**
     * The server's handler thread writes this list while the test thread reads it, hence a
     * concurrent list.
     */
    final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    /**
     * These fields are volatile so the handler thread sees a value the test set before sending the
     * request it should shape.
     */
    volatile int status = 201;
    /** The reply body; null answers without a body. */
    volatile String reply = "{\"number\":1}";
    volatile boolean gzipReply;

    TestHub(int port) throws Exception {
        // Port 0 lets the system pick a free port, which port() reports.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            final Request request = new Request();
            request.uri = exchange.getRequestURI();
            request.headers = exchange.getRequestHeaders();
            InputStream in = exchange.getRequestBody();
            // The match is exact, so a header value in another case leaves the body undecoded.
            if ("gzip".equals(request.headers.getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
            request.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
            // The request is stored before any reply is sent, so once the client has its response
            // the request is already in the list.
            requests.add(request);
            if (reply == null) {
                // A length of -1 means the response has no body.
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            if (gzipReply) {
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            // A length of 0 means a chunked response, since the gzipped size is not known ahead.
            exchange.sendResponseHeaders(status, 0);
            // Closing the gzip stream writes its trailer and closes the exchange body, which ends
            // the response.
            try (OutputStream out = gzipReply ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
                out.write(reply.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    TestHub() throws Exception {
        this(0);
    }

    int port() {
        return server.getAddress().getPort();
    }

    /** Settings whose url points at this hub, followed by the given property lines. */
    ProbeConfig config(String... lines) throws Exception {
        return configFrom("url=http://127.0.0.1:" + port() + "/log\n" + String.join("\n", lines));
    }

    static ProbeConfig configFrom(String properties) throws Exception {
        return ProbeConfigBuilder.newInstance()
            .from(new ByteArrayInputStream(properties.getBytes(StandardCharsets.UTF_8))).build();
    }

    Request last() {
        // This throws if no request has arrived yet.
        return requests.get(requests.size() - 1);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
