/*
 * STAND-IN for the log hub, which can't be had here: a small server on 127.0.0.1 for trying the
 * library on this machine. It is not the hub.
 *
 * Run: java stubs/LogHubStandIn.java <port> [user:password]
 *
 * It accepts a POST on any path (also one sent through the library's proxy setting, whose request
 * line carries the absolute URL), gunzips a body sent with Content-Encoding: gzip, answers 401 when
 * started with user:password and the request's Authorization is not that Basic pair, keeps each
 * accepted message numbered in order, prints one line per message (number, path, body) and answers
 * 201 with {"number":N}.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class LogHubStandIn {

    private final List<String> messages = new ArrayList<>();
    private final String expectedAuthorization;

    LogHubStandIn(String credentials) {
        this.expectedAuthorization = credentials == null ? null
            : "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/LogHubStandIn.java <port> [user:password]");
            System.exit(2);
        }
        final LogHubStandIn hub = new LogHubStandIn(args.length > 1 ? args[1] : null);
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", hub::handle);
        server.start();
        System.out.println("log hub stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"error\":\"only POST is accepted\"}");
                return;
            }
            if (expectedAuthorization != null
                && !expectedAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"log hub\"");
                reply(exchange, 401, "{\"error\":\"unauthorized\"}");
                return;
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            final String body = new String(readAll(in), StandardCharsets.UTF_8);
            final int number;
            synchronized (messages) {
                messages.add(body);
                number = messages.size();
            }
            System.out.println("#" + number + " " + exchange.getRequestURI().getPath() + " " + body);
            reply(exchange, 201, "{\"number\":" + number + "}");
        } catch (IOException e) {
            reply(exchange, 400, "{\"error\":\"unreadable body\"}");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
