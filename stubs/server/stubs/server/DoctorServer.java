/*
 * Stand-in for the app's own backend (the paths of DoctorApi), for tests and local runs only.
 * A small HTTP server on 127.0.0.1 that answers the app's envelopes ({code, msg, data}; pages
 * with total and rows) from the data it keeps in a Store; it is not the real service.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in. {@link #start()} binds a free port on 127.0.0.1 and returns the base URL
 * ("http://127.0.0.1:PORT/") that the system property {@code doctor.server.url} takes.
 *
 * <p>Endpoints come in areas: each area is one small class that implements {@link Area} and
 * registers its paths with {@link #on(String, Endpoint)}; it is listed once in {@link #AREAS}.
 * An endpoint reads its parameters from the {@link Call} (query string and form body merged),
 * reads and changes the kept data in {@link Store}, and answers a {@link Reply}.
 */
public final class DoctorServer {

    /** The seeded doctor's account, named in the README. */
    public static final String DOCTOR_MOBILE = "13800000000";
    public static final String DOCTOR_PASSWORD = "doctor123";

    /** One per area; each registers its own paths. */
    private static final List<Area> AREAS = List.of(
            new AccountEndpoints(),
            new MessageEndpoints(),
            new MainEndpoints(),
            new RegisterEndpoints(),
            new ChatEndpoints(),
            new ProfileEndpoints(),
            new CaseEndpoints());

    /** One handler of a path. */
    public interface Endpoint {
        Reply handle(Call call) throws IOException;
    }

    /** One area's set of endpoints. */
    public interface Area {
        void register(DoctorServer server);
    }

    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;

    public DoctorServer() {
        store.seed(DOCTOR_MOBILE, DOCTOR_PASSWORD);
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Registers the endpoint of a path such as "/phone/user/login.do". */
    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The kept data; a test reads it under {@code synchronized (server.store())}. */
    public Store store() {
        return store;
    }

    /** The SMS code last "sent" to this phone and not yet used, or null. */
    public String sentCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = route(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.status(500, String.valueOf(e));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = readBody(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(params, body);
        }
        Endpoint endpoint = routes.get(path);
        if (endpoint == null) {
            return Reply.status(404, "no endpoint " + path);
        }
        synchronized (store) {
            return endpoint.handle(new Call(path, params, body, store));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Decodes "a=1&b=2" into the map. A later source overrides an earlier one (the form body
     * overrides the query); within one source the first value of a name counts.
     */
    private static void decodeInto(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        Map<String, String> these = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            these.putIfAbsent(name, value);
        }
        params.putAll(these);
    }

    /** Starts the stand-in and prints its base URL; it runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        DoctorServer server = new DoctorServer();
        String url = server.start();
        System.out.println("Doctor backend stand-in: " + url);
        System.out.println("  doctor account: " + DOCTOR_MOBILE + " / " + DOCTOR_PASSWORD);
        System.out.println("  run the app with -Ddoctor.server.url=" + url);
    }
}
