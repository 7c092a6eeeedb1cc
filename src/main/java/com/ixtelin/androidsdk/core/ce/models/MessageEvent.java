package com.ixtelin.androidsdk.core.ce.models;

import androidx.annotation.NonNull;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for one config to be shown now, whatever the screen: its message type ("IN_APP" or
 * "IN_LINE"), its "_id", and the name the message is shown under.
 */
public class MessageEvent extends BaseIxtelinEvent {

    private final String messageType;
    private final String configId;
    private final String name;

    public MessageEvent(String messageType, String configId, String name) {
        this.messageType = messageType;
        this.configId = configId;
        this.name = name;
    }

    @Override
    public String getEventName() {
        return name;
    }

    @NonNull
    @Override
    public String getEventType() {
        return "message_event";
    }

    @Override
    public JSONObject getJSONData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", messageType);
            json.put("id", configId);
            json.put("name", name);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
