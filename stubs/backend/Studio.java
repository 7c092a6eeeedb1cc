// Stand-in for the guidance SDK's authoring studio (the server of is.leap.android.creator; the real
// one can't be had): serves the creator's alfred/api/v1/... REST calls and its websocket from the
// stub back end's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The studio knows the apps that the guidance server knows (collection "leap", by api key, the
 * creator's x-auth-id); an app's creator configuration is its record's "creator" object, the
 * default CREATOR when missing. State: "studio_devices" (install id -> the device's last beacon,
 * with a beacon count and "roomId", the room it joined or "", which its beacons are answered
 * with), "studio_rooms" (room id -> a pairing room an author opened: its code "qrSecret", whether
 * a device joined, the screens streamed to it ("frames", one entry a distinct
 * picture), the screenshots taken ("captures", with the screen's activity and texts), the device
 * info, pings and pongs), "studio_previews" (preview id -> its code and the project configs to
 * preview) and "studio_captures" (screen-capture id -> an uploaded screenshot).
 *
 * The websocket is a listener beside the HTTP server (the JDK's server can't upgrade): messages
 * come as {room, action ("join" or "message"), message, source}; commands go to the device as
 * {id: room, type}. A PING from the device is answered with a PONG. Callers of handle hold the
 * server's lock; the listener takes it itself.
 */
final class Studio {
    static final String CREATOR = """
            {"appName": "Transport ledger", "viewAlphaIgnoreLimit": 240, "beacon": {"interval": "10000"},
             "permission": {"timeOutDuration": 15000}, "message": {"sessionTimeOut": "Session Timed Out, try to re-connect"},
             "streaming": {"frameRate": 2, "quality": 50, "shouldResize": true},
             "documentation": {"previewDevice": "", "connectSampleApp": "", "generateQrHelp": ""}}""";

    private final Store s;
    private final Object lock;
    private final Random random = new Random();
    private final Listener listener;
    /** room id -> the device's connection; chunks of a message being received, by room and command */
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, StringBuilder> chunks = new HashMap<>();

    Studio(Store s, Object lock) {
        this.s = s;
        this.lock = lock;
        listener = new Listener();
        listener.setReuseAddr(true);
        listener.start();
        try {
            if (!listener.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("studio socket did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    String socketUrl() {
        return "ws://127.0.0.1:" + listener.getPort() + "/ws";
    }

    void stop() {
        try {
            listener.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    JsonObject openRoom(String apiKey, String projectName) {
        String id = "room-" + s.nextId();
        JsonObject room = J.obj("roomId", id, "apiKey", apiKey, "projectName", projectName, "qrSecret", newCode(),
                "joined", false, "frames", new JsonArray(), "captures", new JsonArray(), "pings", 0, "pongs", 0);
        s.coll("studio_rooms").add(id, room);
        return room;
    }

    JsonObject putPreview(String apiKey, String projectName, JsonArray configs) {
        String id = "preview-" + s.nextId();
        JsonObject preview = J.obj("id", id, "apiKey", apiKey, "projectName", projectName, "qrSecret", newCode(), "configs", configs.deepCopy());
        s.coll("studio_previews").add(id, preview);
        return preview;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Sends a command (SCREENSHOT, SCREENSHOT_V2, SCREENSTREAM, DEVICE_INFO, PING, ...) to the device in the room. */
    void command(String roomId, String type) {
        WebSocket socket;
        synchronized (lock) {
            socket = sockets.get(roomId);
        }
        if (socket == null || !socket.isOpen()) throw new IllegalStateException("no device in room " + roomId);
        socket.send(J.obj("id", roomId, "type", type).toString());
    }

    /** path = what follows "alfred/api/v1/"; the app's api key comes in the x-auth-id header. */
    Api.Answer handle(String verb, String path, Headers in, byte[] raw) {
        String apiKey = in.getFirst("x-auth-id");
        JsonObject app = apiKey == null ? null : s.get("leap", apiKey);
        JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        Api.Answer a;
        if (app == null) {
            a = new Api.Answer(401, J.obj("message", "Unknown app"));
        } else if (verb.equals("GET") && path.equals("apps/creator")) {
            JsonObject config = app.has("creator") ? app.getAsJsonObject("creator") : JsonParser.parseString(CREATOR).getAsJsonObject();
            a = new Api.Answer(200, J.obj("data", config.deepCopy()));
        } else if ((verb.equals("POST") || verb.equals("PUT")) && path.equals("device/beacon")) {
            JsonObject device = s.get("studio_devices", J.str(body, "id"));
            long count = device == null ? 0 : device.get("beacons").getAsLong();
            body.addProperty("beacons", count + 1);
            body.addProperty("lastBeaconAt", System.currentTimeMillis());
            body.addProperty("roomId", device == null || !device.has("roomId") ? "" : device.get("roomId").getAsString());
            s.coll("studio_devices").add(J.str(body, "id"), body);
            a = new Api.Answer(200, J.obj("status", J.str(body, "status"), "roomId", body.get("roomId").getAsString()));
        } else if (verb.equals("POST") && path.equals("device/qr")) {
            a = scanned(apiKey, J.str(body, "qrSecret"));
        } else if (verb.equals("GET") && path.startsWith("apps/device-rooms/")) {
            JsonObject room = s.get("studio_rooms", path.substring(18));
            a = room != null && apiKey.equals(J.str(room, "apiKey"))
                    ? new Api.Answer(200, J.obj("roomId", J.str(room, "roomId"), "projectName", J.str(room, "projectName")))
                    : new Api.Answer(404, J.obj("message", "No such room"));
        } else if (verb.equals("GET") && path.equals("device/preview")) {
            JsonObject preview = s.get("studio_previews", in.getFirst("x-preview-id"));
            a = preview != null && apiKey.equals(J.str(preview, "apiKey"))
                    ? new Api.Answer(200, preview.get("configs").deepCopy())
                    : new Api.Answer(404, J.obj("message", "No such preview"));
        } else if (verb.equals("POST") && path.equals("device/speedCheck")) {
            a = new Api.Answer(200, J.obj("requestTimeStamp", System.currentTimeMillis()));
        } else if (verb.equals("POST") && path.equals("device/screen-capture")) {
            JsonObject capture = capture(body);
            capture.addProperty("apiKey", apiKey);
            JsonObject stored = s.insert("studio_captures", capture);
            a = new Api.Answer(200, J.obj("screenCaptureId", stored.get("id").getAsString()));
        } else {
            a = new Api.Answer(404, J.obj("message", "No such call"));
        }
        StubBackend.log(verb + " alfred/api/v1/" + path + " for " + apiKey + " -> " + a.http);
        return a;
    }

    /** What a typed or scanned code stands for: a pairing room or a preview of this app. */
    private Api.Answer scanned(String apiKey, String code) {
        for (JsonObject room : s.list("studio_rooms", r -> apiKey.equals(J.str(r, "apiKey")))) {
            if (J.str(room, "qrSecret").equals(code)) {
                return new Api.Answer(200, J.obj("owner", "LEAP", "platformType", "ANDROID", "type", "PAIRING",
                        "roomId", J.str(room, "roomId"), "projectName", J.str(room, "projectName")));
            }
        }
        for (JsonObject preview : s.list("studio_previews", p -> apiKey.equals(J.str(p, "apiKey")))) {
            if (J.str(preview, "qrSecret").equals(code)) {
                return new Api.Answer(200, J.obj("owner", "LEAP", "platformType", "ANDROID", "type", "PREVIEW",
                        "id", J.str(preview, "id"), "projectName", J.str(preview, "projectName")));
            }
        }
        return new Api.Answer(404, J.obj("message", "Incorrect code"));
    }

    /** A screenshot payload {image, hierarchy (base64 of the screen's view tree)} as kept: the screen's activity, its texts and the picture's size. */
    private static JsonObject capture(JsonObject payload) {
        JsonObject tree = JsonParser.parseString(new String(Base64.getDecoder().decode(J.str(payload, "hierarchy")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray texts = new JsonArray();
        collectTexts(tree.getAsJsonObject("layout"), texts);
        JsonObject capture = J.obj("activity", J.str(tree, "activity_name"), "texts", texts);
        putPicture(capture, Base64.getDecoder().decode(J.str(payload, "image")));
        return capture;
    }

    private static void collectTexts(JsonObject node, JsonArray into) {
        String text = J.str(node, "text"); // null for a view whose text is JSON null
        if (text != null && !text.isEmpty()) into.add(text);
        if (node.has("children")) for (JsonElement c : node.getAsJsonArray("children")) collectTexts(c.getAsJsonObject(), into);
    }

    /** The picture's byte count and, when it decodes, its width and height. */
    private static void putPicture(JsonObject into, byte[] image) {
        into.addProperty("bytes", image.length);
        into.addProperty("hash", java.util.Arrays.hashCode(image));
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture != null) {
                into.addProperty("width", picture.getWidth());
                into.addProperty("height", picture.getHeight());
            }
        } catch (IOException e) {
            // not a picture: size only
        }
    }

    private void onMessage(WebSocket socket, String text) {
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        String roomId = J.str(envelope, "room");
        String action = J.str(envelope, "action");
        JsonObject room = s.get("studio_rooms", roomId);
        if (room == null) {
            StubBackend.log("studio socket: " + action + " for unknown room " + roomId);
            return;
        }
        if (action.equals("join")) {
            sockets.put(roomId, socket);
            room.addProperty("joined", true);
            // the socket names no device: the one that joined is the room's app's device that beaconed last
            s.list("studio_devices", d -> J.str(room, "apiKey").equals(J.str(d, "appApiKey"))).stream()
                    .max(java.util.Comparator.comparingLong(d -> d.get("lastBeaconAt").getAsLong()))
                    .ifPresent(d -> d.addProperty("roomId", roomId));
            StubBackend.log("studio socket: device joined " + roomId);
            return;
        }
        JsonObject message = envelope.getAsJsonObject("message");
        String type = java.util.Objects.toString(J.str(message, "commandType"), "");
        switch (type) {
            case "PING" -> {
                room.addProperty("pings", room.get("pings").getAsInt() + 1);
                socket.send(J.obj("id", roomId, "type", "PONG").toString());
            }
            case "PONG" -> room.addProperty("pongs", room.get("pongs").getAsInt() + 1);
            case "SCREENSTREAM" -> {
                String whole = gather(roomId, type, message);
                if (whole == null || whole.equals("APP_IN_BACKGROUND")) return;
                JsonObject frame = J.obj("deviceType", J.str(message, "deviceType"),
                        "screenDimensions", message.get("screenDimensions"), "viewport", message.get("viewport"));
                putPicture(frame, Base64.getDecoder().decode(whole));
                room.getAsJsonArray("frames").add(frame);
            }
            case "SCREENSHOT" -> {
                String whole = gather(roomId, type, message);
                if (whole == null) return;
                JsonObject capture = capture(JsonParser.parseString(whole).getAsJsonObject());
                capture.addProperty("command", type);
                room.getAsJsonArray("captures").add(capture);
            }
            case "SCREENSHOT_V2" -> {
                JsonObject capture = s.get("studio_captures", J.str(message, "screenCaptureId"));
                if (capture == null) return;
                capture = capture.deepCopy();
                capture.addProperty("command", type);
                room.getAsJsonArray("captures").add(capture);
            }
            case "DEVICE_INFO" -> room.add("deviceInfo", JsonParser.parseString(J.str(message, "dataPacket")));
            default -> room.addProperty("lastCommand", type.isEmpty() ? J.str(message, "status") : type);
        }
    }

    /** Adds a chunk ("dataPacket", the last one marked end "true"); returns the whole text once the last has come. */
    private String gather(String roomId, String type, JsonObject message) {
        StringBuilder sb = chunks.computeIfAbsent(roomId + " " + type, k -> new StringBuilder());
        sb.append(J.str(message, "dataPacket"));
        if (!"true".equals(J.str(message, "end"))) return null;
        chunks.remove(roomId + " " + type);
        return sb.toString();
    }

    private final class Listener extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Listener() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            StubBackend.log("studio socket: device connected to " + handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (lock) {
                sockets.values().removeIf(c -> c == conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (lock) {
                Studio.this.onMessage(conn, message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            StubBackend.log("studio socket: " + ex);
        }
    }
}
