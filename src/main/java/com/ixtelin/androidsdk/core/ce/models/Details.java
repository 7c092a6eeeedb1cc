package com.ixtelin.androidsdk.core.ce.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "details" of a condition: its type (required) and the rest of the object as given.
 */
class Details {
    String detailsType;
    JSONObject detailsJson;

    void parse(JSONObject object) throws JSONException {
        detailsType = object.getString("type");
        detailsJson = object;
    }
}
