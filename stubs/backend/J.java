// Stand-in for the app's REST back end (the real server can't be had): JSON helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

/** Small JSON helpers shared by the handlers. */
final class J {
    private J() {
    }

    /** The first of the keys with a non-blank primitive value, as a string; null when none. */
    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) {
                String v = e.getAsString();
                if (!v.trim().isEmpty() && !v.equals("null")) return numText(v);
            }
        }
        return null;
    }

    /** The first of the keys that holds a number (or a numeric string); 0 when none. */
    static double num(JsonObject o, String... keys) {
        if (o == null) return 0;
        for (String k : keys) {
            String v = str(o, k);
            if (v == null) continue;
            try {
                return Double.parseDouble(v.replace(",", ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    /** "12.0" -> "12", so ids that went through a Gson double match their record. */
    static String numText(String v) {
        return v.matches("-?\\d+\\.0+") ? v.substring(0, v.indexOf('.')) : v;
    }

    /** A number as JSON: whole values without a fraction, others to the paisa, never as "1.2E7". */
    static JsonPrimitive n(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
        return new JsonPrimitive(java.math.BigDecimal.valueOf(Math.round(d * 100) / 100.0));
    }

    /** A whole number, for the app's int/long model fields. */
    static JsonPrimitive l(double d) {
        return new JsonPrimitive(Math.round(d));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.add(k, n(((Number) v).doubleValue()));
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof Collection) o.add(k, arr((Collection<?>) v));
        else o.addProperty(k, String.valueOf(v));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement) a.add((JsonElement) x);
            else if (x instanceof Number) a.add(n(((Number) x).doubleValue()));
            else a.add(String.valueOf(x));
        }
        return a;
    }

    /**
     * Builds an app model out of a stored record by a field list "out:type=src1|src2,...", where
     * type is s (text), n (number), b (boolean), o (object) or a (array); without "=..." the source
     * is the output name. Only values of the right JSON kind are copied, so a model field never
     * gets a value that Gson cannot read into it.
     */
    static JsonObject view(JsonObject rec, String spec) {
        JsonObject out = new JsonObject();
        for (String f : spec.split(",")) {
            f = f.trim();
            if (f.isEmpty()) continue;
            int c = f.indexOf(':');
            int eq = f.indexOf('=');
            String name = f.substring(0, c);
            char type = f.charAt(c + 1);
            String[] src = eq < 0 ? new String[]{name} : f.substring(eq + 1).split("\\|");
            for (String s : src) {
                JsonElement e = rec.get(s);
                if (e == null || e.isJsonNull()) continue;
                if (type == 'o' && e.isJsonObject() || type == 'a' && e.isJsonArray()) {
                    out.add(name, e.deepCopy());
                    break;
                }
                if (!e.isJsonPrimitive()) continue;
                String v = numText(e.getAsString());
                if (type == 's' && !v.isEmpty()) {
                    out.addProperty(name, v);
                    break;
                }
                if (type == 'b') {
                    out.addProperty(name, v.equalsIgnoreCase("true") || v.equals("1"));
                    break;
                }
                if (type == 'n') {
                    try {
                        out.add(name, n(Double.parseDouble(v)));
                        break;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return out;
    }

    static JsonObject copyPrimitives(JsonObject from, JsonObject into) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonPrimitive()) into.add(e.getKey(), e.getValue());
        }
        return into;
    }
}
