package com.ixtelin.androidsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Named values attached to an event or to the user. A value that JSON cannot hold (a NaN, for
 * example) is dropped.
 */
public class Attributes {

    private final JSONObject attributes = new JSONObject();

    public void putAttribute(String key, Object value) {
        try {
            attributes.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject getAttributes() {
        return attributes;
    }
}
