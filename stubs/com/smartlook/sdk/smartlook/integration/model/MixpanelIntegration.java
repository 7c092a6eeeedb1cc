/*
 * Stand-in for the Smartlook SDK's Mixpanel integration (see Integration): keeps the client.
 */
package com.smartlook.sdk.smartlook.integration.model;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class MixpanelIntegration extends Integration {

    private final MixpanelAPI instance;

    public MixpanelIntegration(MixpanelAPI instance) {
        this.instance = instance;
    }

    public MixpanelAPI getInstance() {
        return instance;
    }
}
