// Stand-in for the app's backend server, which can't be reached from here. It serves replies
// computed from stubs/backend/catalogue.json (and files next to it) on 127.0.0.1.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    private static final String PREFIX = "/segenap/";
    // The home reply names its eight rows kesatu ... kelapan, in this order.
    private static final String[] ROWS = {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};

    private static String address;

    private Backend() {
    }

    /** Starts the server once; sets and returns the segenap.server property ("http://127.0.0.1:PORT"). */
    public static synchronized String start() {
        if (address != null) {
            return address;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext(PREFIX, Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it, so a
            // daemon starter keeps the server from holding the JVM open.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            address = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("segenap.server", address);
            return address;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in backend could not start", e);
        }
    }

    private static Path cataloguePath() {
        return Paths.get(System.getProperty("segenap.catalogue", "stubs/backend/catalogue.json")).toAbsolutePath();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (q.containsKey("home") || q.containsKey("channel_id") || q.containsKey("app_details") || q.containsKey("search")) {
                // The catalogue is read again on every request, so edits show up at once.
                JSONObject cat = new JSONObject(new String(Files.readAllBytes(cataloguePath()), StandardCharsets.UTF_8));
                JSONObject reply = new JSONObject();
                if (q.containsKey("home")) {
                    reply.put("STREAME", home(cat));
                } else if (q.containsKey("channel_id")) {
                    reply.put("STREAME", channel(cat, q.get("channel_id").trim()));
                } else if (q.containsKey("app_details")) {
                    reply.put("STREAME", new JSONArray().put(new JSONObject().put("app_privacy_policy", cat.optString("privacy_policy"))));
                } else {
                    reply.put("STREAME", search(cat, q.get("search")));
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, ex.getRequestURI().getPath().substring(PREFIX.length()));
            }
        } catch (JSONException | IOException | RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject home(JSONObject cat) throws JSONException {
        JSONObject out = new JSONObject();
        JSONArray cate = new JSONArray();
        JSONArray categories = cat.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            cate.put(new JSONObject().put("cid", c.getInt("cid")).put("category_name", c.optString("name")));
        }
        out.put("cate", cate);
        JSONArray titles = new JSONArray();
        JSONArray rows = cat.getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            titles.put(new JSONObject().put("nama_text", rows.getString(i)));
        }
        out.put("TXTUP", titles);
        JSONArray slides = new JSONArray();
        JSONArray s = cat.getJSONArray("slides");
        for (int i = 0; i < s.length(); i++) {
            JSONObject o = s.getJSONObject(i);
            slides.put(new JSONObject().put("home_title", o.optString("title")).put("home_banner", o.optString("banner")).put("home_url", o.optString("url")));
        }
        out.put("SLIDEME", slides);
        // Row n holds, in catalogue order, every item whose "rows" list contains n.
        JSONArray items = cat.getJSONArray("items");
        for (int n = 0; n < ROWS.length; n++) {
            JSONArray row = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                JSONArray in = items.getJSONObject(i).optJSONArray("rows");
                for (int k = 0; in != null && k < in.length(); k++) {
                    if (in.optInt(k, -1) == n) {
                        row.put(rowItem(items.getJSONObject(i)));
                        break;
                    }
                }
            }
            out.put(ROWS[n], row);
        }
        JSONArray msgs = new JSONArray();
        JSONArray m = cat.getJSONArray("messages");
        for (int i = 0; i < m.length(); i++) {
            msgs.put(new JSONObject().put("msg", m.getJSONObject(i).optString("msg")).put("url", m.getJSONObject(i).optString("url")));
        }
        out.put("msgs_home", msgs);
        out.put("ikeh", cat.getJSONArray("ikeh"));
        return out;
    }

    private static JSONObject rowItem(JSONObject item) throws JSONException {
        return new JSONObject().put("id", item.getInt("id")).put("channel_title", item.optString("title"))
                .put("channel_rating", item.optString("rating")).put("Counter", item.optString("counter"))
                .put("channel_thumbnail", item.optString("thumbnail"));
    }

    private static JSONArray channel(JSONObject cat, String id) throws JSONException {
        JSONArray items = cat.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            if (!String.valueOf(it.getInt("id")).equals(id)) {
                continue;
            }
            JSONArray related = new JSONArray();
            for (int j = 0; j < items.length(); j++) {
                JSONObject o = items.getJSONObject(j);
                if (j != i && o.getInt("cid") == it.getInt("cid")) {
                    related.put(new JSONObject().put("rel_id", o.getInt("id")).put("rel_channel_title", o.optString("title"))
                            .put("rel_channel_rating", o.optString("rating")).put("rel_Counter", o.optString("counter"))
                            .put("rel_channel_thumbnail", o.optString("thumbnail")));
                }
            }
            JSONArray subs = new JSONArray();
            JSONArray s = it.optJSONArray("subtitles");
            for (int j = 0; s != null && j < s.length(); j++) {
                subs.put(new JSONObject().put("sub_cc", s.getJSONObject(j).optString("cc")).put("sub_url", s.getJSONObject(j).optString("url")));
            }
            return new JSONArray().put(new JSONObject().put("id", it.getInt("id")).put("channel_url", it.optString("channel_url"))
                    .put("channel_desc", it.optString("description")).put("channel_subtitle", it.optString("channel_subtitle"))
                    .put("channel_rating", it.optString("rating")).put("channel_trailer", it.optString("trailer"))
                    .put("Counter", it.optString("counter")).put("channel_type", it.optString("type"))
                    .put("SrcLink", it.optString("SrcLink")).put("related", related).put("subtitles", subs));
        }
        return new JSONArray();
    }

    private static JSONArray search(JSONObject cat, String q) throws JSONException {
        String needle = q.toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        JSONArray items = cat.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("title").toLowerCase(Locale.ROOT).contains(needle)) {
                found.put(rowItem(items.getJSONObject(i)));
            }
        }
        return found;
    }

    private static void serveFile(HttpExchange ex, String rel) throws IOException {
        Path dir = cataloguePath().getParent();
        Path file = dir.resolve(rel).normalize();
        if (rel.isEmpty() || rel.contains("..") || !file.startsWith(dir)) {
            send(ex, 403, "text/plain; charset=utf-8", "refused".getBytes(StandardCharsets.UTF_8));
        } else if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/plain; charset=utf-8", Files.readAllBytes(file));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
