/*
 * Bundles a last known mobile string, a Config object and a two-level string map under
 * "deviceTests", all read by Gson from one response.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Config;

import java.util.HashMap;

public class UnifiedResponse {

    @SerializedName("lastKnownMobile")
    @Expose
    private String lastKnownMobile;

    @SerializedName("configs")
    @Expose
    private Config configs;

    /**
     * Gson builds nested HashMaps here, so a lookup such as deviceTests.get(a).get(b) throws
     * NullPointerException when the outer key is missing. The field is package-private, unlike the
     * other two.
     */
    @SerializedName("deviceTests")
    @Expose
    HashMap<String, HashMap<String, String>> deviceTests;

    public Config getConfigs() {
        return configs;
    }

    public HashMap<String, HashMap<String, String>> getDeviceTests() {
        return deviceTests;
    }

    public String getLastKnownMobile() {
        return lastKnownMobile;
    }

    public void setConfigs(Config configs) {
        this.configs = configs;
    }

    public void setDeviceTests(HashMap<String, HashMap<String, String>> deviceTests) {
        this.deviceTests = deviceTests;
    }

    public void setLastKnownMobile(String lastKnownMobile) {
        this.lastKnownMobile = lastKnownMobile;
    }
}
