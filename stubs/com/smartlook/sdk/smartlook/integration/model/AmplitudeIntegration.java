/*
 * Stand-in for the Smartlook SDK's Amplitude integration (see Integration): keeps the client.
 */
package com.smartlook.sdk.smartlook.integration.model;

import com.amplitude.api.AmplitudeClient;

public class AmplitudeIntegration extends Integration {

    private final AmplitudeClient instance;

    public AmplitudeIntegration(AmplitudeClient instance) {
        this.instance = instance;
    }

    public AmplitudeClient getInstance() {
        return instance;
    }
}
