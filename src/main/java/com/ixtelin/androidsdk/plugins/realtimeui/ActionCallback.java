package com.ixtelin.androidsdk.plugins.realtimeui;

/**
 * Called once a step's resources have been loaded (or failed to load).
 */
public interface ActionCallback {
    void onAction();
}
