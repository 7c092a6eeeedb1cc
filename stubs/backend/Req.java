// Stand-in for the app's REST back end (the real server can't be had): one request as the handlers see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request: verb, method name, query, body, and args = body fields with the query over them. */
final class Req {
    final String verb;
    final String name;
    final String authorization;
    Headers headers;
    final JsonObject query = new JsonObject();
    JsonElement body;
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    JsonObject args = new JsonObject();
    /** The signed-in user, set by Api from the bearer token. */
    JsonObject user;

    Req(String verb, String name, String authorization) {
        this.verb = verb;
        this.name = name;
        this.authorization = authorization;
    }

    void build() {
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) args.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : query.entrySet()) args.add(e.getKey(), e.getValue());
    }

    JsonObject bodyObj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    boolean has(String key) {
        return J.str(args, key) != null;
    }

    /** The first of the keys that has a non-blank value. */
    String s(String... keys) {
        return J.str(args, keys);
    }

    double d(String... keys) {
        return J.num(args, keys);
    }

    int i(String key, int def) {
        String v = s(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }
}
