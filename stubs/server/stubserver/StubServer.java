// Stand-in for the app's own HTTP server, which can't be had: the core (routing, envelope, tokens, users, data file).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the app's paths in the {errno, errmsg, data} envelope, from state kept in memory and the
 * data file stubs/server/data.json. Start: {@code mvn -q exec:java} (see README) or {@link #start}.
 */
public class StubServer {
    public static final int PORT = 8089;
    static final Gson GSON = new Gson();

    /** A failed request: errno is non-zero. */
    public static class ApiError extends RuntimeException {
        final int errno;

        public ApiError(int errno, String message) {
            super(message);
            this.errno = errno;
        }
    }

    /** What a handler sees of a request. */
    public class Req {
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body;
        String token;

        public String param(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, "missing " + name);
            return v;
        }

        public String opt(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The logged-in user, or errno 401. */
        public JsonObject user() {
            String mobile = token == null ? null : tokens.get(token);
            if (mobile == null) throw new ApiError(401, "请先登录");
            return users.get(mobile);
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final ReferralRoutes referral;
    final SecureRandom random = new SecureRandom();
    private HttpServer http;
    /** A token handed out by this request, sent back in the "token" header. */
    private final ThreadLocal<String> newToken = new ThreadLocal<>();

    public StubServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        new AccountRoutes(this);
        new ContentRoutes(this);
        new ScriptRoutes(this);
        new CommerceRoutes(this);
        referral = new ReferralRoutes(this);
        new DouyinRoutes(this);
    }

    /** A test's own call: gives the logged-in mobile number an unused activation code, which only a paid wholesale order makes. */
    public void addActivationCode(String mobile, String code, String title) {
        referral.addCode(mobile, code, title);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.replaceAll("^/+", ""), handler);
    }

    /** Logs the user in: a new token for the mobile number. */
    String issueToken(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        newToken.set(token);
        return token;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The {total, index, size, hasMore, list} page of list from offset. */
    static JsonObject page(List<? extends JsonElement> list, int offset, int size) {
        JsonObject page = new JsonObject();
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + size); i++) items.add(list.get(i));
        page.addProperty("total", list.size());
        page.addProperty("index", offset);
        page.addProperty("size", items.size());
        page.addProperty("hasMore", offset + size < list.size());
        page.add("list", items);
        return page;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("stub server on http://localhost:" + port + "/");
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        parse(ex.getRequestURI().getRawQuery(), req.params);
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            req.body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
        } else {
            parse(new String(in, StandardCharsets.UTF_8), req.params);
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        Handler handler = routes.get(ex.getRequestMethod() + " " + path);
        JsonObject reply = new JsonObject();
        newToken.remove();
        try {
            if (handler == null) throw new ApiError(404, "no such path: " + path);
            Object result;
            synchronized (this) {
                result = handler.handle(req);
            }
            if (result instanceof byte[]) {
                send(ex, 200, (byte[]) result, path.startsWith("page/") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
            }
            reply.addProperty("errno", 0);
            reply.addProperty("errmsg", "");
            reply.add("data", GSON.toJsonTree(result));
        } catch (ApiError e) {
            reply.addProperty("errno", e.errno);
            reply.addProperty("errmsg", e.getMessage());
        } catch (Exception e) {
            reply.addProperty("errno", 500);
            reply.addProperty("errmsg", String.valueOf(e));
        }
        if (newToken.get() != null) ex.getResponseHeaders().add("token", newToken.get());
        send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
