package com.ixtelin.androidsdk.core;

import android.content.ContentValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

    /**
     * Row for the event tables: the event type, its "name" (empty when the data has none), the
     * whole data as JSON text, the time and the session it was recorded in.
     */
    public static ContentValues convertJSONToContentValues(String eventType, JSONObject data) {
        ContentValues values = new ContentValues();
        values.put("type", eventType);
        values.put("name", data.optString("name", ""));
        values.put("data", data.toString());
        values.put("ts", System.currentTimeMillis());
        values.put("sid", SDKController.getInstance().getSessionId());
        return values;
    }

    /**
     * Encodes any JSON value as the UTF-8 text of a one-element array, e.g. 5 becomes "[5]";
     * readJSONBlob reads it back.
     */
    public static byte[] getJSONBlob(Object value) {
        return new JSONArray().put(value).toString().getBytes(StandardCharsets.UTF_8);
    }

    public static Object readJSONBlob(byte[] blob) throws JSONException {
        return new JSONArray(new String(blob, StandardCharsets.UTF_8)).get(0);
    }

    /**
     * Returns null when the file is missing, unreadable or not a JSON object.
     */
    public static JSONObject getJsonDataFromFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
