// Stand-in for the app's REST back end (the real server can't be had): the in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * JSON collections keyed by id ("trips", "customers", "advances", ...), one id sequence for all of
 * them so that an id names one record whatever collection a call looks in. Callers hold the
 * server's lock.
 * <p>
 * Each business keeps its own books: while a call of a signed-in user is answered, {@link #org} is
 * that user's business (user_org_id); a record stored then carries it as "orgId", and get and list
 * see only the records of that business (and those without an orgId: the seed and what a test
 * stores). The collections in {@link #SHARED} belong to no business.
 */
final class Store {
    static final Set<String> SHARED = Set.of("users", "sessions", "otps", "devices", "settings", "contacts", "calls",
            "call_requests", "vahan", "events", "errors", "referrers");
    final JsonObject root = new JsonObject();
    private long seq = 1000;
    /** The business of the call being answered; null outside a signed-in user's call. */
    String org;

    private boolean mine(String name, JsonObject r) {
        return org == null || SHARED.contains(name) || !r.has("orgId") || org.equals(J.str(r, "orgId"));
    }

    JsonObject coll(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    long nextId() {
        return ++seq;
    }

    /** Stores a copy of rec under a new id; "id" and "createdAt" (ms) are set by the store. */
    JsonObject insert(String name, JsonObject rec) {
        JsonObject r = rec.deepCopy();
        long id = nextId();
        r.addProperty("id", id);
        if (org != null && !SHARED.contains(name)) r.addProperty("orgId", org);
        if (!r.has("createdAt")) r.addProperty("createdAt", System.currentTimeMillis());
        coll(name).add(String.valueOf(id), r);
        return r;
    }

    JsonObject get(String name, Object id) {
        if (id == null) return null;
        JsonElement e = coll(name).get(idKey(id));
        return e == null || !e.isJsonObject() || !mine(name, e.getAsJsonObject()) ? null : e.getAsJsonObject();
    }

    /** Copies the given fields over the stored record (not its id); null when there is none. */
    JsonObject merge(String name, Object id, JsonObject fields) {
        JsonObject r = get(name, id);
        if (r == null) return null;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue().deepCopy());
        }
        r.addProperty("updatedAt", System.currentTimeMillis());
        return r;
    }

    JsonObject remove(String name, Object id) {
        JsonObject r = get(name, id);
        if (r != null) coll(name).remove(idKey(id));
        return r;
    }

    List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : coll(name).entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            if (mine(name, r) && (filter == null || filter.test(r))) out.add(r);
        }
        return out;
    }

    /** Finds a record by id in any of the named collections; returns {collection, record}. */
    Object[] find(Object id, String... names) {
        for (String n : names) {
            JsonObject r = get(n, id);
            if (r != null) return new Object[]{n, r};
        }
        return null;
    }

    private static String idKey(Object id) {
        String s = String.valueOf(id).trim();
        // "12.0" (a Gson double) and "12" name the same record
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s;
    }
}
