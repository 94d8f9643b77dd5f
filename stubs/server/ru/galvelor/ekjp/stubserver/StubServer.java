// Stand-in for the app's backend server (and the geocoder and Dadata it calls): one small HTTP server on
// 127.0.0.1 that answers from an in-memory State. Each area registers its own routes in start().
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The system property the app reads its server root from. */
    public static final String PROPERTY = "ekjp.server";

    private static StubServer forApp;

    public interface Handler {
        /** Returns a JsonElement (200 JSON), a Reply, or null (200, empty body). */
        Object handle(Req req) throws Exception;
    }

    private final List<Object[]> routes = new ArrayList<>();
    private HttpServer http;
    private State state;
    private String root;

    /**
     * Starts one server for the app (once per JVM) and points the system property ekjp.server at it, and ekjp.ntp at a time
     * server beside it.
     */
    public static synchronized StubServer startForApp() throws IOException {
        if (forApp == null) {
            StubServer server = new StubServer();
            System.setProperty(PROPERTY, server.start());
            System.setProperty("ekjp.ntp", TimeServer.start());
            forApp = server;
        }
        return forApp;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(startForApp().root());
    }

    /** Binds 127.0.0.1 on a free port and returns the server root, e.g. http://127.0.0.1:PORT/ */
    public String start() throws IOException {
        state = new State();
        new AccountsApi().register(this);
        new DictionariesApi().register(this);
        new ExternalApi().register(this);
        new ClaimsApi().register(this);
        new ClaimDraftsApi().register(this);
        new BuildingsApi().register(this);
        new WaterApi().register(this);
        new VotingsApi().register(this);
        new NotificationsApi().register(this);
        new FeedbackApi().register(this);
        new PollsApi().register(this);
        new HousingApi().register(this);
        route("GET", "/images/**", r -> {
            String path = r.path;
            byte[] bytes = r.state.files.get(path.substring(path.lastIndexOf('/') + 1));
            return bytes == null ? error(404, "No such file") : new Reply(200, "image/jpeg", bytes, null);
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return root;
    }

    public void stop() {
        http.stop(0);
    }

    public String root() {
        return root;
    }

    public State state() {
        return state;
    }

    /** Registers a handler; path segments written {name} match any one segment, a trailing ** matches the rest. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Object[]{method, split(path), handler});
    }

    /** Registers a handler under the API base, api/v1/. */
    public void api(String method, String path, Handler handler) {
        route(method, "/api/v1/" + path, handler);
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private Handler match(Req req) {
        String[] segments = split(req.path);
        for (Object[] route : routes) {
            String[] pattern = (String[]) route[1];
            if (!route[0].equals(req.method)) continue;
            boolean rest = pattern.length > 0 && pattern[pattern.length - 1].equals("**");
            int fixed = rest ? pattern.length - 1 : pattern.length;
            if (rest ? segments.length <= fixed : segments.length != fixed) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < fixed && ok; i++) {
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else ok = pattern[i].equals(segments[i]);
            }
            if (ok) {
                req.pathParams.putAll(found);
                return (Handler) route[2];
            }
        }
        return null;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex, state, root);
            Handler handler = match(req);
            synchronized (state) {
                Object out = handler == null ? error(404, "No handler for " + req.method + " " + req.path) : handler.handle(req);
                reply = out instanceof Reply ? (Reply) out
                        : out == null ? new Reply(200, null, new byte[0], null)
                        : json(200, (JsonElement) out);
            }
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        if (req != null && req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
        if (reply.type != null) ex.getResponseHeaders().add("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().add("Location", reply.location);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- answers shared by the areas ----

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        public Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    /** A BaseModel answer {result: OK}. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", State.RESULT_OK);
        return o;
    }

    /** A BaseModel answer {result: ERROR, errorCode, message}; errorCode 0 is left out. */
    public static JsonObject fail(int errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", State.RESULT_ERROR);
        if (errorCode != 0) o.addProperty("errorCode", errorCode);
        o.addProperty("message", message);
        return o;
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=UTF-8", State.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    /** An HTTP error with a JSON body {error: message}. */
    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(status, o);
    }

    public static Reply unauthorized() {
        return error(401, "Требуется вход");
    }

    public static Reply html(String body) {
        return new Reply(200, "text/html;charset=UTF-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
    }

    public static Reply text(String body) {
        return new Reply(200, "text/plain;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    public static Reply redirect(String location) {
        return new Reply(302, null, new byte[0], location);
    }

    // ---- the request ----

    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: query, form and multipart text fields in params, file parts in files, a JSON body in json. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String root;
        public final State state;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        /** Every file part in order, several of them possibly under one name. */
        public final List<Part> fileParts = new ArrayList<>();
        public final Map<String, String> pathParams = new HashMap<>();
        public JsonElement json;
        String sessionId;
        String setCookie;

        Req(HttpExchange ex, State state, String root) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.root = root;
            this.state = state;
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8));
            else if (type.startsWith("multipart/")) parseMultipart(type, body);
            else if (type.contains("json") && body.length > 0) json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            for (String cookies : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                Matcher m = Pattern.compile("(?:^|;\\s*)JSESSIONID=([^;]*)").matcher(cookies);
                if (m.find()) sessionId = m.group(1);
            }
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String type, byte[] body) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) return;
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = find(head, "(?<![a-zA-Z])name=\"([^\"]*)\"");
                String filename = find(head, "filename=\"([^\"]*)\"");
                if (name == null) continue;
                if (filename == null) add(name, new String(bytes, StandardCharsets.UTF_8));
                else {
                    files.put(name, new Part(filename, find(head, "(?i)Content-Type:\\s*(\\S+)"), bytes));
                    fileParts.add(files.get(name));
                }
            }
        }

        private static String find(String text, String regex) {
            Matcher m = Pattern.compile(regex).matcher(text);
            return m.find() ? m.group(1) : null;
        }

        private void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> params(String name) {
            return params.getOrDefault(name, List.of());
        }

        public long longParam(String name, long otherwise) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        public double doubleParam(String name, double otherwise) {
            try {
                return Double.parseDouble(param(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** The user this request's session belongs to, or null. */
        public State.User user() {
            Long id = sessionId == null ? null : state.sessions.get(sessionId);
            return id == null ? null : state.users.get(id);
        }

        /** Starts a new session for the user; remember-me makes the session cookie outlive the app process. */
        public void signIn(State.User user, boolean remember) {
            if (sessionId != null) state.sessions.remove(sessionId);
            sessionId = state.newToken();
            state.sessions.put(sessionId, user.id);
            setCookie = "JSESSIONID=" + sessionId + "; Path=/; HttpOnly" + (remember ? "; Max-Age=1209600" : "");
        }

        public void signOut() {
            if (sessionId != null) state.sessions.remove(sessionId);
            sessionId = null;
            setCookie = "JSESSIONID=; Path=/; Max-Age=0";
        }
    }
}
