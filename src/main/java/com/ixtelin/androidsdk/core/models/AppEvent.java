/*
 * Wraps an event name, a schema name and an attribute set into an event of type "app_event" that
 * isStorable reports as storable; getJSONData builds a new JSON object from those fields on each
 * call.
 */
package com.ixtelin.androidsdk.core.models;

import androidx.annotation.NonNull;

import com.ixtelin.androidsdk.core.Attributes;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with attributes, stored in the current session's event table. Its JSON holds
 * "name", "schema" and the attributes under "attributes".
 */
public class AppEvent extends BaseIxtelinEvent {

    private final String eventName;
    private final String schemaName;
    private final Attributes attributes;

    @Deprecated
    public AppEvent(String eventName, String schemaName, HashMap<String, String> data) {
        // Delegates with an empty Attributes, then copies each map entry into it, so a null map
        // leaves the event with no attributes.
        this(eventName, schemaName, new Attributes());
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                attributes.putAttribute(entry.getKey(), entry.getValue());
            }
        }
    }

    public AppEvent(String eventName, String schemaName, Attributes attrs) {
        this.eventName = eventName;
        this.schemaName = schemaName;
        // A null attribute set is replaced here, so getJSONData can call
        // attributes.getAttributes() without a null check.
        this.attributes = attrs != null ? attrs : new Attributes();
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    @NonNull
    public String getEventType() {
        return "app_event";
    }

    @Override
    public JSONObject getJSONData() {
        JSONObject json = new JSONObject();
        // A put that throws is swallowed, so the returned object can lack the keys after the
        // failing one.
        try {
            json.put("name", eventName);
            json.put("schema", schemaName);
            json.put("attributes", attributes.getAttributes());
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public boolean isStorable() {
        return true;
    }
}
