// Stand-in for the in-app messaging SDK's configuration server (com.ixtelin.androidsdk) and the in-app
// guidance SDK's server (is.leap.android; the real ones can't be had): serves their /v2/sync/{appId}/...
// and /odin/api/v1/... calls from the stub back end's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * State: collection "ixtelin", appId -> {"config": SDK configuration, "messages": {_id -> message
 * config}}; an app seen for the first time gets the default configuration and no messages. The
 * system property "backend.ixtelin.file" may name a JSON file of that shape, read at start.
 * Exception logs the SDK posts go to collection "ixtelin_logs". Callers hold the server's lock.
 * Guidance SDK: collection "leap", client id (the SDK's api key) -> {"projects": {projectId -> project
 * config}, "params": config params}; no projects by default, "backend.leap.file" may name a JSON file
 * of that shape. Its analytics and crash events go to "leap_analytics" and "leap_exceptions".
 * Messaging SDK's layout editor ({ixtelin.sse.url}/v1/api/...): a captured screen goes to
 * "ixtelin_layouts" (its screen, orientation, device, texts and picture size); the messages the
 * editor sends back to the app's preview page are the app record's "previews", served as an event
 * stream whose event ids are their places in that list.
 */
final class Sdk {
    static final String CONFIG = """
            {"real_time_actions_enabled": true, "push_enabled": false, "config_fetch_interval": -1,
             "send_sdk_logs": true, "validate_hash": true, "s_diff": -1, "d_diff": -1, "cs_ht_time": -1}""";

    static final String LEAP_PARAMS = "{\"defaultAppLocale\": \"ang\"}";

    private final Store s;

    Sdk(Store s) {
        this.s = s;
        load("ixtelin", System.getProperty("backend.ixtelin.file"));
        load("leap", System.getProperty("backend.leap.file"));
    }

    private void load(String coll, String file) {
        s.coll(coll);
        if (file == null) return;
        try {
            JsonObject apps = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : apps.entrySet()) s.coll(coll).add(e.getKey(), e.getValue());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** The app's record, with the default configuration and an empty message set where missing. */
    JsonObject app(String appId) {
        JsonObject apps = s.coll("ixtelin");
        if (!apps.has(appId)) apps.add(appId, new JsonObject());
        JsonObject app = apps.getAsJsonObject(appId);
        if (!app.has("config")) app.add("config", JsonParser.parseString(CONFIG));
        if (!app.has("messages")) app.add("messages", new JsonObject());
        return app;
    }

    void putMessage(String appId, JsonObject config) {
        app(appId).getAsJsonObject("messages").add(config.get("_id").getAsString(), config.deepCopy());
    }

    void putPreview(String appId, JsonObject message) {
        JsonObject app = app(appId);
        if (!app.has("previews")) app.add("previews", new JsonArray());
        app.getAsJsonArray("previews").add(message.deepCopy());
    }

    /** path = what follows "/v1/api/": POST layout (a captured screen), GET preview (the event stream of the editor's messages). */
    Api.Answer layout(String verb, String path, String query, Headers in, byte[] raw) {
        List<String> ids = params(query, "appId");
        String appId = ids.isEmpty() ? in.getFirst("X-App-Id") : ids.get(0);
        if (verb.equals("POST") && path.equals("layout")) {
            JsonObject capture = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject screen = capture.getAsJsonObject("screen");
            JsonArray texts = new JsonArray();
            for (JsonElement node : capture.getAsJsonArray("layout")) texts(node.getAsJsonObject(), texts);
            JsonObject rec = s.insert("ixtelin_layouts", J.obj("appId", appId, "navigation", J.str(screen, "navigation"),
                    "orientation", J.str(screen, "orientation"), "device", capture.get("device_info"), "texts", texts,
                    "imageBytes", Base64.getMimeDecoder().decode(J.str(screen, "image")).length));
            StubBackend.log("POST /v1/api/layout for " + appId + ": " + J.str(rec, "navigation") + ", " + texts.size() + " texts");
            return new Api.Answer(200, Api.status(200, "Saved"));
        }
        if (verb.equals("GET") && path.equals("preview")) {
            String last = in.getFirst("Last-Event-ID");
            JsonArray previews = app(appId).has("previews") ? app(appId).getAsJsonArray("previews") : new JsonArray();
            StringBuilder events = new StringBuilder("retry: 1000\n\n");
            for (int i = last == null ? 0 : Integer.parseInt(last) + 1; i < previews.size(); i++) {
                events.append("id: ").append(i).append("\ndata: ").append(previews.get(i)).append("\n\n");
            }
            return new Api.Answer(200, new com.google.gson.JsonPrimitive(events.toString()));
        }
        StubBackend.log(verb + " /v1/api/" + path + ": no such call");
        return new Api.Answer(404, Api.status(404, "No such call"));
    }

    private static void texts(JsonObject node, JsonArray into) {
        if (node.has("text") && J.str(node, "text") != null) into.add(J.str(node, "text"));
        if (node.has("children")) for (JsonElement c : node.getAsJsonArray("children")) texts(c.getAsJsonObject(), into);
    }

    /** path = what follows "/v2/sync/", query = the raw query (may repeat a key). */
    Api.Answer handle(String verb, String path, String query, byte[] raw) {
        String[] seg = path.split("/");
        String appId = URLDecoder.decode(seg[0], StandardCharsets.UTF_8);
        String call = String.join("/", Arrays.copyOfRange(seg, 1, seg.length));
        JsonObject messages = app(appId).getAsJsonObject("messages");
        JsonObject out = new JsonObject();
        switch (verb + " " + call) {
            case "GET config" -> out = app(appId).getAsJsonObject("config");
            case "GET configs/all" -> {
                JsonArray configs = new JsonArray();
                for (Map.Entry<String, JsonElement> e : messages.entrySet()) configs.add(e.getValue());
                out.add("configs", configs);
            }
            case "GET configs/validate" -> {
                List<String> has = new ArrayList<>();
                for (String ids : params(query, "pid_mid")) has.addAll(Arrays.asList(ids.split(",")));
                List<String> pull = new ArrayList<>(messages.keySet());
                pull.removeAll(has);
                List<String> drop = new ArrayList<>(has);
                drop.removeAll(messages.keySet());
                out.add("pull", J.arr(pull));
                out.add("drop", J.arr(drop));
            }
            case "GET rta" -> {
                JsonArray configs = new JsonArray();
                for (String id : params(query, "pids")) if (messages.has(id)) configs.add(messages.get(id));
                out.add("configs", configs);
            }
            case "POST logs" -> {
                JsonObject rec = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                rec.addProperty("appId", appId);
                s.insert("ixtelin_logs", rec);
                out = Api.status(200, "Saved");
            }
            default -> {
                StubBackend.log(verb + " /v2/sync/" + path + ": no such call");
                return new Api.Answer(404, Api.status(404, "No such call"));
            }
        }
        String brief = out.toString();
        StubBackend.log(verb + " /v2/sync/" + path + (query == null ? "" : "?" + query) + " -> "
                + (brief.length() > 120 ? brief.substring(0, 120) + "..." : brief));
        return new Api.Answer(200, out.deepCopy());
    }

    /** Every value of the key in the raw query, decoded. */
    private static List<String> params(String query, String key) {
        List<String> out = new ArrayList<>();
        if (query == null) return out;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8).equals(key)) {
                String v = URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                if (!v.isEmpty()) out.add(v);
            }
        }
        return out;
    }

    // ---- Guidance SDK (is.leap.android) ----

    /** The client's record, with the default params and an empty project set where missing. */
    JsonObject leapClient(String clientId) {
        JsonObject clients = s.coll("leap");
        if (!clients.has(clientId)) clients.add(clientId, new JsonObject());
        JsonObject client = clients.getAsJsonObject(clientId);
        if (!client.has("params")) client.add("params", JsonParser.parseString(LEAP_PARAMS));
        if (!client.has("projects")) client.add("projects", new JsonObject());
        return client;
    }

    void putLeapProject(String apiKey, JsonObject project) {
        String id = project.getAsJsonObject("projectParameters").get("projectId").getAsString();
        leapClient(apiKey).getAsJsonObject("projects").add(id, project.deepCopy());
    }

    /** path = what follows "/odin/api/v1/"; the client id comes in the x-jiny-client-id header. */
    Api.Answer leap(String verb, String path, Headers in, Headers out, byte[] raw) {
        String clientId = in.getFirst("x-jiny-client-id");
        JsonObject reply = Api.status(200, "Saved");
        switch (verb + " " + path) {
            case "PUT config/fetch" -> {
                JsonObject client = clientId == null ? null : leapClient(clientId);
                if (client == null || client.getAsJsonObject("projects").size() == 0) {
                    StubBackend.log(verb + " /odin/api/v1/" + path + " for " + clientId + ": no projects");
                    return new Api.Answer(404, Api.status(404, "No project"));
                }
                // "data" is a JSON array written as a string, each entry base64(gzip(project config))
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonElement> e : client.getAsJsonObject("projects").entrySet()) {
                    data.add(Base64.getEncoder().encodeToString(gzip(e.getValue().toString())));
                }
                reply = new JsonObject();
                reply.addProperty("data", data.toString());
                reply.add("params", client.get("params").deepCopy());
                out.set("x-config-compressed", "true");
            }
            case "POST analytics" -> {
                // kept whole under "event", as the store sets its own "id" and the events carry one
                for (JsonElement e : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    s.insert("leap_analytics", J.obj("clientId", clientId, "event", e));
                }
            }
            case "POST exception" -> s.insert("leap_exceptions",
                    J.obj("clientId", clientId, "event", JsonParser.parseString(new String(raw, StandardCharsets.UTF_8))));
            default -> {
                StubBackend.log(verb + " /odin/api/v1/" + path + ": no such call");
                return new Api.Answer(404, Api.status(404, "No such call"));
            }
        }
        String brief = reply.toString();
        StubBackend.log(verb + " /odin/api/v1/" + path + " for " + clientId + " -> "
                + (brief.length() > 120 ? brief.substring(0, 120) + "..." : brief));
        return new Api.Answer(200, reply);
    }

    private static byte[] gzip(String text) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bos.toByteArray();
    }
}
