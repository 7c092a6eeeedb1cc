/*
 * Static helpers that convert between org.json objects and Java collections and read single values
 * from a JSONObject. getBoolean, getInteger and getString return null when the object or key is
 * absent. The list and set readers throw JSONException with optional=false if the key is missing,
 * and drop empty and "null" strings through isNullString. mergeToString chains toMap and
 * toJsonObject to overlay a local map on a JSON object, and getStringMap reads a whole object by
 * calling getStringMapForKey with a null key.
 */
package is.leap.android.core.util;

import android.util.SparseBooleanArray;

import is.leap.android.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Keys must be decimal integers, e.g. {"3": true} becomes 3 -> true. A non-numeric key throws
     * NumberFormatException and a non-boolean value throws JSONException.
     */
    public static SparseBooleanArray toSparseBooleanArray(JSONObject json) throws JSONException {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        if (json == null) {
            return sparseBooleanArray;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            boolean value = json.getBoolean(key);
            int name = Integer.parseInt(key);
            sparseBooleanArray.put(name, value);
        }
        return sparseBooleanArray;
    }

    /**
     * merging from local=b
     * */
    public static String mergeToString(JSONObject a, Map<String, Object> b) {
        // Entries of b overwrite keys of a with the same name: a {"x":1,"y":2} merged with b
        // {"y":5} gives {"x":1,"y":5}. An empty result yields null rather than "{}".
        if (b == null || b.isEmpty()) {
            return toJsonStringOrNull(a);
        }

        try {
            // A null a starts from an empty map, so the result then holds only b's entries.
            Map<String, Object> aMap = a == null ? new HashMap<String, Object>() : toMap(a);

            for (Map.Entry<String, Object> entry : b.entrySet()) {
                aMap.put(entry.getKey(), entry.getValue());
            }

            return toJsonStringOrNull(toJsonObject(aMap));
        } catch (JSONException e) {
            e.printStackTrace();
            return toJsonStringOrNull(a);
        }
    }

    /**
     * An object with no keys is reported as null, so callers never receive "{}".
     */
    private static String toJsonStringOrNull(JSONObject jsonObject) {
        return jsonObject == null || jsonObject.length() == 0 ? null : jsonObject.toString();
    }

    /**
     * A null array gives null, not an empty list. Entries that are empty or the literal "null" are
     * skipped, e.g. ["a","","null"] gives [a].
     */
    public static List<String> toStringList(JSONArray jsonArray) throws JSONException {
        List<String> stringList = null;
        if (jsonArray != null) {
            stringList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.getString(i);
                if (!isNullString(value)) {
                    stringList.add(value);
                }
            }
        }
        return stringList;
    }

    /**
     * With optional=true a missing key gives null, and with false it throws. Each element must
     * convert to int, or getInt throws and no list is returned.
     */
    public static List<Integer> getIntegerList(JSONObject jsonObject, String key, boolean optional) throws JSONException {
        JSONArray jsonArray = optional ? jsonObject.optJSONArray(key) : jsonObject.getJSONArray(key);
        List<Integer> list = null;
        if (jsonArray != null) {
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                int value = jsonArray.getInt(i);
                list.add(value);
            }
        }
        return list;
    }

    /**
     * With a non-null key the nested object under that key is read, and a missing or empty one
     * gives null. With a null key the object itself is read, so an empty object then gives an
     * empty map.
     */
    public static Map<String, String> getStringMapForKey(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        if (key != null) {
            jsonObject = jsonObject.optJSONObject(key);
            if (jsonObject == null || jsonObject.length() == 0) {
                return null;
            }
        }
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String jsonKey = iterator.next();
            String value = jsonObject.getString(jsonKey);
            map.put(jsonKey, value);
        }
        return map;
    }

    /**
     * Blank input and malformed JSON both give null; the parse error is only logged.
     */
    public static JSONObject parseJsonObject(String jsonObject) {
        if (StringUtils.isNullOrEmpty(jsonObject)) {
            return null;
        }

        try {
            return new JSONObject(jsonObject);
        } catch (JSONException e) {
            Logger.logCoreQuiet(e.getMessage());
        }

        return null;
    }

    /**
     * A null or empty map gives null. putOpt skips null keys and values, so map entries holding
     * null are left out of the object.
     */
    public static JSONObject toJsonObject(Map<String, Object> data) throws JSONException {
        if (data == null || data.isEmpty()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String, Object>> entries = data.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            jsonObject.putOpt(entry.getKey(), entry.getValue());
        }

        return jsonObject;
    }

    /**
     * For a given JSON Object, break it down into two maps
     * 1. The map containing long values
     * 2. The Map containing string values
     *
     * @param jsonObject json object to split
     * @param longMap    Map for long values
     * @param stringMap  Map for string based values
     * @throws JSONException exception when json has invalid value
     */
    public static void splitLongsAndStrings(JSONObject jsonObject, Map<String, Long> longMap, Map<String, String> stringMap) throws JSONException {
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object object = jsonObject.get(key);
            // Only values held as Long go to longMap, so an Integer, Double, Boolean or nested
            // value lands in neither map.
            if (object instanceof Long) {
                longMap.put(key, (long) object);
            } else if (object instanceof String) {
                stringMap.put(key, String.valueOf(object));
            }
        }
    }

    /**
     * Throws on the first missing field, naming it. Null params or an empty field list pass
     * without any check.
     */
    public static void requireKeys(JSONObject params, String[] requiredFields) throws JSONException {
        if (params == null || requiredFields == null || requiredFields.length == 0) {
            return;
        }
        for (String field : requiredFields) {
            if (!params.has(field)) {
                throw new JSONException("Missing Mandatory key " + field);
            }
        }
    }

    /**
     * Returns null when the object is null or the key is absent, so callers can tell absence from
     * false; a present non-boolean value throws.
     */
    public static Boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            return jsonObject.getBoolean(key);
        }
        return null;
    }

    public static List<String> getStringList(JSONObject jsonObject, String key, boolean optional) throws JSONException {
        JSONArray jsonArray = optional ? jsonObject.optJSONArray(key) : jsonObject.getJSONArray(key);
        return JsonUtils.toStringList(jsonArray);
    }

    /**
     * Only string, int, long, boolean and double values and nested objects and arrays are copied;
     * JSON null is left out. Null input gives null.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        Map<String, Object> outMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof String) {
                outMap.put(key, jsonObject.getString(key));
            } else {
                if (value instanceof Integer) {
                    outMap.put(key, jsonObject.getInt(key));
                }
                if (value instanceof Long) {
                    outMap.put(key, jsonObject.getLong(key));
                }
                if (value instanceof Boolean) {
                    outMap.put(key, jsonObject.getBoolean(key));
                }
                if (value instanceof Double) {
                    outMap.put(key, jsonObject.getDouble(key));
                }
                // Nested JSONObject and JSONArray values are stored as the same instances, not
                // converted to maps or lists, so changes made through the map reach the source
                // JSON.
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    outMap.put(key, value);
                }
            }
        }
        return outMap;
    }

    /**
     * Treats the text "null" like an empty string, so a literal "null" entry is never kept by the
     * list and set readers.
     */
    private static boolean isNullString(String value) {
        return value == null
                || value.isEmpty()
                || "null".equals(value);
    }

    /**
     * A null object or absent key gives null; a present value that cannot be read as int throws.
     */
    public static Integer getInteger(JSONObject json, String key) throws JSONException {
        if (json != null && json.has(key)) {
            return json.getInt(key);
        }
        return null;
    }

    /**
     * Every value must be a boolean, or getBoolean throws and no partial map is returned.
     */
    public static Map<String, Boolean> getBooleanMap(JSONObject json) throws JSONException {
        Map<String, Boolean> booleanMap = new HashMap<>();
        if (json == null) {
            return booleanMap;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            boolean value = json.getBoolean(key);
            booleanMap.put(key, value);
        }
        return booleanMap;
    }

    /**
     * Set form of getStringList: duplicates collapse, and order is not kept.
     */
    public static Set<String> getStringSet(JSONObject jsonObject, String key, boolean optional) throws JSONException {
        JSONArray jsonArray = optional ? jsonObject.optJSONArray(key) : jsonObject.getJSONArray(key);
        Set<String> valueList = null;
        if (jsonArray != null) {
            valueList = new HashSet<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.getString(i);
                if (!isNullString(value)) {
                    valueList.add(value);
                }
            }
        }
        return valueList;
    }

    public static String getString(JSONObject json, String key) throws JSONException {
        if (json != null && json.has(key)) {
            return json.getString(key);
        }
        return null;
    }

    /**
     * Reads the whole object as strings; a null response gives null.
     */
    public static Map<String, String> getStringMap(JSONObject response) throws JSONException {
        if (response == null) {
            return null;
        }
        return getStringMapForKey(response, null);
    }

}
