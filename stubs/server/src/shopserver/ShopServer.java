/*
 * Stand-in for the shop's backend (the real one can't be had here): a small HTTP server on loopback,
 * built on the JDK's HttpServer, that serves the paths of the app's Retrofit interfaces (*Api.java)
 * under /api/h5/ with the envelope of base/HttpResponse. State lives in memory (Store), seeded from
 * shop-seed.json. Users are told apart by the "token" header that BenRequestUtil sends.
 * Run it alone with `java shopserver.ShopServer [port]`; tests start it in-process on a free port.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    public static final String API_ROOT = "/api/h5/";

    /** A route's answer: the value becomes the envelope's data. */
    public interface Route {
        Object handle(Request request);
    }

    /** A refusal that the envelope carries with success=false. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path, query, JSON body (or form/multipart fields), caller's token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Map<String, String> parts;
        public final String token;
        public final Store store;
        /** Values of the {name} segments of the route's path. */
        public final Map<String, String> pathParams = new HashMap<>();

        Request(String method, String path, Map<String, String> query, JsonObject body,
                Map<String, String> parts, String token, Store store) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.parts = parts;
            this.token = token;
            this.store = store;
        }

        /** A parameter from the query, the JSON body or a form part, in that order; null if absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return parts.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                return defaultValue;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数错误: " + name);
            }
        }

        public String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError("400", "缺少参数: " + name);
            }
            return v;
        }

        /** The signed-in user, or an error when the token is missing or unknown. */
        public Store.User user() {
            Store.User user = store.userByToken(token);
            if (user == null) {
                throw new ApiError("401", "请先登录");
            }
            return user;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private HttpServer http;

    public ShopServer() {
        store = Store.seeded();
        new CoreRoutes().register(this);
        new AccountRoutes().register(this);
        new HomeRoutes().register(this);
        new ProductRoutes().register(this);
        new CartRoutes().register(this);
        new OrderRoutes().register(this);
        new GroupRoutes().register(this);
        new CommunityRoutes().register(this);
        new MineRoutes().register(this);
    }

    /** Adds a route; a path segment {name} matches any one segment, read with request.param(name). */
    public synchronized void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private synchronized Route find(String method, String path, Map<String, String> pathParams) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) {
            return exact;
        }
        String[] segments = path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (!entry.getKey().startsWith(method + " ")) {
                continue;
            }
            String[] pattern = entry.getKey().substring(method.length() + 1).split("/");
            if (pattern.length != segments.length) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                pathParams.putAll(values);
                return entry.getValue();
            }
        }
        return null;
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's shop.baseUrl property takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_ROOT;
    }

    /** The root that the app's shop.imageHost property takes: file paths (files/...) are under it. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/files/")) {
            serveFile(exchange, path.substring("/files/".length()));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Map<String, String> pathParams = new HashMap<>();
            Route route = path.startsWith(API_ROOT) ? find(method, path.substring(API_ROOT.length()), pathParams) : null;
            if (route == null) {
                status = 404;
                throw new ApiError("404", "no such path: " + method + " " + path);
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            Map<String, String> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                parts = Multipart.parse(raw, type, store);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parts = parseQuery(new String(raw, StandardCharsets.UTF_8));
            } else if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Request request = new Request(method, path, parseQuery(exchange.getRequestURI().getRawQuery()),
                    body, parts, exchange.getRequestHeaders().getFirst("token"), store);
            request.pathParams.putAll(pathParams);
            Object data;
            synchronized (store) {
                data = route.handle(request);
            }
            envelope.put("success", true);
            envelope.put("data", data);
            envelope.put("hasData", data == null ? 0 : 1);
            envelope.put("errCode", null);
            envelope.put("message", null);
        } catch (ApiError e) {
            envelope.put("success", false);
            envelope.put("data", null);
            envelope.put("hasData", 0);
            envelope.put("errCode", e.code);
            envelope.put("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("success", false);
            envelope.put("errCode", "500");
            envelope.put("message", String.valueOf(e));
            e.printStackTrace();
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        byte[] content;
        synchronized (store) {
            content = store.files.get(id);
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(content);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server at " + server.baseUrl());
    }
}
