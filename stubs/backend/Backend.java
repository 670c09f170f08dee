package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend, which cannot be had: an HTTP server on 127.0.0.1 that keeps its
 * state in memory and computes every answer from the requests it got. Each request is a POST to a
 * path such as core/serverTime with a JSON body (the bean's wire keys); each answer is the envelope
 * the app reads (BaseResponse): {"code":0,"msg":"success","data":...}, or a non-zero code with its
 * message. Each area registers its endpoints in its own file (see {@link #areas()}).
 */
public final class Backend {
    /** One endpoint: reads the request and returns the answer's data, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Request r);
    }

    /** A request as received: its path (without the leading slash) and its JSON body. */
    public static final class Request {
        public final String path;
        public final JsonObject body;

        Request(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }

        /** The number under key, 0 when absent. */
        public long num(String key) {
            return Backend.num(body, key);
        }

        /** The string under key, null when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An error answer: a non-zero code with its message. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Request> received = new ArrayList<>();
    private final Map<Long, JsonObject> users = new HashMap<>();

    /** Starts the server on the given port of 127.0.0.1 (0 = any free port, see {@link #url()}). */
    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        reset();
        server.start();
    }

    /** Each area's endpoints, one line per area. */
    private void areas() {
        CoreEndpoints.register(this);
        CallEndpoints.State calls = CallEndpoints.register(this);
        ChatRoomEndpoints.register(this);
        FateEndpoints.register(this);
        MineEndpoints.register(this);
        SettingsEndpoints.register(this);
        CallScreenEndpoints.register(this, calls);
        OfflineH5Endpoints.register(server);
    }

    /** The base URL to use as the app's request domain. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every user, every request received and each area's state. */
    public synchronized void reset() {
        handlers.clear();
        received.clear();
        users.clear();
        areas();
    }

    /** Registers an endpoint; an area's state lives in what its handlers capture. */
    public synchronized void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The bodies received at path, oldest first. */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (Request r : received) if (r.path.equals(path)) out.add(r.body);
        return out;
    }

    /** The user's record (UserInfo wire keys), or null when there is no such user. */
    public synchronized JsonObject user(long id) {
        return users.get(id);
    }

    /** The user's record; an unknown user is an error. */
    public JsonObject knownUser(long id) {
        JsonObject user = user(id);
        if (user == null) throw new Fail(1, "用户不存在");
        return user;
    }

    /** The number under key in a record, 0 when the record or the key is absent. */
    public static long num(JsonObject record, String key) {
        JsonElement e = record == null ? null : record.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** The user's record, created empty when new. */
    public synchronized JsonObject addUser(long id) {
        return users.computeIfAbsent(id, k -> new JsonObject());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        int status = 200;
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Request r = new Request(path, body);
            received.add(r);
            Handler h = handlers.get(path);
            if (h == null) {
                status = 404;
            } else {
                try {
                    JsonElement data = gson.toJsonTree(h.handle(r));
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "success");
                    answer.add("data", data);
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                }
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
