/*
 * Builds an app event whose type is meta_app_event. Both constructors pass the name, schema and
 * data unchanged to AppEvent; the HashMap form is deprecated.
 */
package com.ixtelin.androidsdk.core.models;

import androidx.annotation.NonNull;

import com.ixtelin.androidsdk.core.Attributes;

import java.util.HashMap;

public class MetaAppEvent extends AppEvent {

    @Deprecated
    public MetaAppEvent(String eventName, String schemaName, HashMap<String, String> data) {
        super(eventName, schemaName, data);
    }

    public MetaAppEvent(String eventName, String schemaName, Attributes attrs) {
        super(eventName, schemaName, attrs);
    }

    @Override
    @NonNull
    public String getEventType() {
        return "meta_app_event";
    }
}
