package com.ixtelin.androidsdk.core;

import android.content.Context;

import com.ixtelin.androidsdk.core.models.MetaAppEvent;

/**
 * The SDK's public entry. initialize starts it once per process; later calls do nothing.
 * Its servers are set by Java system properties (see SDKController.getConfigServerUrl).
 */
public class IxtelinSDK {

    public static void initialize(String appId, Context context) {
        SDKController.getInstance().initialize(appId, context);
    }

    public static void logMetaEvent(String eventName, Attributes attributes) {
        logMetaEvent(null, eventName, attributes);
    }

    /**
     * schemaName may be null.
     */
    public static void logMetaEvent(String schemaName, String eventName, Attributes attributes) {
        SDKController.getInstance().dispatchEvent(new MetaAppEvent(eventName, schemaName, attributes));
    }
}
