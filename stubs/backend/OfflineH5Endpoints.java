package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The offline H5 game package, served as plain files under /offline/ (not in the envelope): the
 * package config offline/channelConfig.json and the bundle zips it names. Both are computed from
 * what was put here:
 * PUT offline/channelConfig.json with {"name":..,"version":..} sets the package's name and version;
 * PUT offline/bundles/NAME.zip?path=DIR uploads a bundle (NAME "mainBundle" is the main bundle,
 * DIR is where a sub bundle's zip unpacks under the main root). GET offline/channelConfig.json
 * lists each bundle with the md5 of its bytes and its URL on this server; GET of a bundle's URL
 * returns its bytes.
 */
final class OfflineH5Endpoints implements HttpHandler {
    private static final String CONFIG = "/offline/channelConfig.json";
    private static final String BUNDLES = "/offline/bundles/";

    private static final class Bundle {
        final String path;
        final byte[] zip;

        Bundle(String path, byte[] zip) {
            this.path = path;
            this.zip = zip;
        }
    }

    /** Serves the package under /offline/ of server, starting empty (again at each reset). */
    static void register(HttpServer server) {
        try {
            server.removeContext("/offline/");
        } catch (IllegalArgumentException firstTime) {
            // nothing served there yet
        }
        server.createContext("/offline/", new OfflineH5Endpoints());
    }

    private JsonObject info = new JsonObject();
    private final Map<String, Bundle> bundles = new LinkedHashMap<>();

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean put = "PUT".equals(ex.getRequestMethod());
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = null;
        String type = "application/json; charset=utf-8";
        if (path.equals(CONFIG)) {
            if (put) info = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            else out = config("http://" + ex.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(BUNDLES) && path.endsWith(".zip")) {
            String name = path.substring(BUNDLES.length(), path.length() - 4);
            if (put) {
                String query = ex.getRequestURI().getQuery();
                bundles.put(name, new Bundle(query != null && query.startsWith("path=") ? query.substring(5) : "", body));
            } else if (bundles.containsKey(name)) {
                out = bundles.get(name).zip;
                type = "application/zip";
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(put ? 200 : 404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String config(String base) {
        JsonObject config = info.deepCopy();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Bundle> e : bundles.entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("name", e.getKey());
            b.addProperty("md5", md5(e.getValue().zip));
            b.addProperty("url", base + BUNDLES + e.getKey() + ".zip");
            b.addProperty("path", e.getValue().path);
            list.add(b);
        }
        config.add("bundles", list);
        return new Gson().toJson(config);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
