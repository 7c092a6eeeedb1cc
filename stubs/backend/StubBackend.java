// Stand-in for the app's REST back end (the real server can't be had): a small working server on
// 127.0.0.1 that keeps what the app sends and answers every APIService call from that state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The server: routes a request by the last segment of its path (the APIService method name), with
 * the query parameters and the JSON (or multipart) body merged into one argument object. Files it
 * generates or receives are served under /files/.
 */
public final class StubBackend {
    private final HttpServer server;
    final Store store = new Store();
    final Map<String, byte[]> files = new HashMap<>();
    private final Api api;
    private final Sdk sdk = new Sdk(store);
    private final Studio studio = new Studio(store, this);
    /** Requests being served now, and when the last one ended. */
    private final java.util.concurrent.atomic.AtomicInteger serving = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastServed;

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api(this);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        studio.stop();
    }

    /** The live state: collection name -> (id -> record). Read it under synchronized(backend). */
    public JsonObject state() {
        return store.root;
    }

    /** The last OTP issued to this mobile number, or null. */
    public synchronized String lastOtp(String mobile) {
        JsonObject o = store.get("otps", Auth.digits(mobile));
        return o == null ? null : o.get("otp").getAsString();
    }

    /** The user of this mobile number, signed up as a first sign-in would; a test may fill in its profile. */
    public synchronized JsonObject user(String mobile) {
        return api.auth.signIn(Auth.digits(mobile), null);
    }

    /** Adds or replaces (by its "_id") a message config the in-app messaging SDK will fetch for appId. */
    public synchronized void putIxtelinMessage(String appId, JsonObject config) {
        sdk.putMessage(appId, config);
    }

    /** Adds or replaces (by projectParameters.projectId) a project config the guidance SDK will fetch with apiKey. */
    public synchronized void putLeapProject(String apiKey, JsonObject projectConfig) {
        sdk.putLeapProject(apiKey, projectConfig);
    }

    /** The guidance creator's studio: the URL of its websocket (leap.creator.stream.url). */
    public String studioSocketUrl() {
        return studio.socketUrl();
    }

    /** Opens a pairing room of the app with this api key; its "qrSecret" is the code the device types or scans. */
    public synchronized JsonObject openStudioRoom(String apiKey, String projectName) {
        return studio.openRoom(apiKey, projectName).deepCopy();
    }

    /** Adds a preview of these project configs for the app; its "qrSecret" is the code the device types or scans. */
    public synchronized JsonObject putStudioPreview(String apiKey, String projectName, com.google.gson.JsonArray configs) {
        return studio.putPreview(apiKey, projectName, configs).deepCopy();
    }

    /** The studio sends a command (SCREENSHOT, SCREENSHOT_V2, SCREENSTREAM, DEVICE_INFO, ...) to the device in the room. */
    public void studioCommand(String roomId, String type) {
        studio.command(roomId, type);
    }

    /** The messaging SDK's configuration for the app (push_enabled, ...), which a test may change. */
    public synchronized JsonObject ixtelinConfig(String appId) {
        return sdk.app(appId).getAsJsonObject("config");
    }

    /** Queues a message that the messaging SDK's layout editor sends to the app's preview page. */
    public synchronized void putIxtelinPreview(String appId, JsonObject message) {
        sdk.putPreview(appId, message);
    }

    public static void main(String[] args) {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub back end listening on " + b.baseUrl());
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Whether no request is being served and none ended in the last given milliseconds (tests let the app's calls settle). */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            String uri = ex.getRequestURI().toString().split("\\?", 2)[0];
            if (uri.startsWith("/v2/sync/")) { // the messaging SDK's calls (Sdk), before the method-name routing
                Api.Answer a;
                synchronized (this) {
                    a = sdk.handle(verb, uri.substring(9), ex.getRequestURI().getRawQuery(), raw);
                }
                send(ex, a.http, "application/json; charset=utf-8", a.body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (uri.contains("/odin/api/v1/")) { // the guidance SDK's calls (Sdk.leap), likewise
                Api.Answer a;
                synchronized (this) {
                    a = sdk.leap(verb, uri.substring(uri.indexOf("/odin/api/v1/") + 13), ex.getRequestHeaders(), ex.getResponseHeaders(), raw);
                }
                send(ex, a.http, "application/json; charset=utf-8", a.body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (uri.contains("/alfred/api/v1/")) { // the guidance creator's studio (Studio)
                Api.Answer a;
                synchronized (this) {
                    a = studio.handle(verb, uri.substring(uri.indexOf("/alfred/api/v1/") + 15), ex.getRequestHeaders(), raw);
                }
                send(ex, a.http, "application/json; charset=utf-8", a.body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (uri.startsWith("/v1/api/")) { // the messaging SDK's layout capture and preview page (Sdk.layout)
                Api.Answer a;
                synchronized (this) {
                    a = sdk.layout(verb, uri.substring(8), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), raw);
                }
                boolean events = a.body.isJsonPrimitive(); // an event stream
                send(ex, a.http, events ? "text/event-stream" : "application/json; charset=utf-8",
                        (events ? a.body.getAsString() : a.body.toString()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Req r = new Req(verb, name, ex.getRequestHeaders().getFirst("Authorization"));
            r.headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(raw, type, r);
            } else if (raw.length > 0) {
                try {
                    r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException notJson) {
                    r.body = new JsonPrimitive(new String(raw, StandardCharsets.UTF_8));
                }
            }
            r.build();
            Api.Answer a;
            synchronized (this) {
                a = api.handle(r);
            }
            send(ex, a.http, "application/json; charset=utf-8", a.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = Api.status(500, "Server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    /** Stores a file to be served at baseUrl()+"files/"+name and returns that URL (a test stores the guidance SDK's pages so). */
    public synchronized String putFile(String name, byte[] data) {
        files.put(name, data);
        return baseUrl() + "files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".csv") ? "text/csv"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseQuery(String q, JsonObject into) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }
}
