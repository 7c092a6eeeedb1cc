package com.ixtelin.androidsdk.core;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

/**
 * Receives the events of the types it was registered for with SDKController.registerToEvent, on
 * the thread that dispatched them.
 */
public interface EventListener {
    void onEvent(BaseIxtelinEvent event);
}
