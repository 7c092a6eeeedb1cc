package com.ixtelin.androidsdk.core.ce;

import org.json.JSONObject;

/**
 * Receives the configs of one action type: an object whose "configs" array holds them.
 */
public interface ConfigurationListener {

    void applyConfig(JSONObject configObject);

    String getActionType();
}
