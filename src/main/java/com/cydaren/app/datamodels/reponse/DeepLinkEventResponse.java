/*
 * Keeps the "event_data" JSON object as an untyped map with string keys.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DeepLinkEventResponse {
    /**
     * With Gson's default settings, numbers inside arrive as Double and nested objects as maps, so
     * callers must cast each value.
     */
    @SerializedName("event_data")
    @Expose
    private HashMap<String, Object> event_data;

    public HashMap<String, Object> getEvent_data() {
        return event_data;
    }

    public void setEvent_data(HashMap<String, Object> event_data) {
        this.event_data = event_data;
    }
}
