package com.ixtelin.androidsdk.core.models;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * An event passed through SDKController.dispatchEvent. Listeners are found by getEventType();
 * storable events are also written to the event database.
 */
public abstract class BaseIxtelinEvent {

    public abstract String getEventName();

    @NonNull
    public abstract String getEventType();

    public abstract JSONObject getJSONData();

    public boolean isStorable() {
        return false;
    }
}
