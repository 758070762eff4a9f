// Stand-in for the app's backend (PlatformService.BASE_URL, HttpUrlConfig.config.url), which can't be had
// here: a loopback HTTP server that answers each path with the JSON handed to it ({"code":0} where given
// nothing) and records every request, so a test or the start command reads what the app sent.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {
    /** The setting PlatformService and HttpUrlConfig read their base URL from. */
    public static final String BASE_URL_PROPERTY = "weldeto.baseUrl";
    private static final String BASE_PATH = "/app/";

    /** One request as the app sent it; path is relative to the base URL. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        /** Header names in lower case, each with its first value. */
        public final Map<String, String> headers;

        Request(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }
    }

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts a server on the loopback port the base URL setting names (the build reserves one), or
     * on a free port that the setting is then pointed at.
     */
    public static Backend start() {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        try {
            Backend backend = new Backend(setting == null ? 0 : java.net.URI.create(setting).getPort());
            System.setProperty(BASE_URL_PROPERTY, backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** Answers the path (relative to the base URL, without the query) with this JSON from now on. */
    public Backend answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** Answers the path only after this many milliseconds, like a server that is slow to reply. */
    public Backend delay(String path, long millis) {
        delays.put(path, millis);
        return this;
    }

    /** Forgets the answers, the delays and the recorded requests. */
    public void clear() {
        answers.clear();
        delays.clear();
        requests.clear();
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the path, or null. */
    public Request last(String path) {
        Request found = null;
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1);
        Map<String, String> headers = new java.util.HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                read(exchange.getRequestBody()), headers));
        try {
            Thread.sleep(delays.getOrDefault(path, 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String json = answers.getOrDefault(path, "{\"code\":0}");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
