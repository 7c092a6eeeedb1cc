/*
 * Carries four contact strings, each read from a snake_case JSON key and exposed through a getter
 * and setter; any missing key leaves its field null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpCenterConfig {
    /**
     * The Java name differs from the key "call_for_loads"; only the annotation ties them, so the
     * field can be renamed without changing the JSON.
     */
    @Expose
    @SerializedName("call_for_loads")
    private String callForLoads;

    @Expose
    @SerializedName("call")
    private String call;

    @Expose
    @SerializedName("whatsapp")
    private String whatsapp;

    @Expose
    @SerializedName("call_payments_hotline")
    private String call_payments_hotline;

    public String getCall() {
        return call;
    }

    public String getCallForLoads() {
        return callForLoads;
    }

    public String getCall_payments_hotline() {
        return call_payments_hotline;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setCallForLoads(String callForLoads) {
        this.callForLoads = callForLoads;
    }

    public void setCall_payments_hotline(String call_payments_hotline) {
        this.call_payments_hotline = call_payments_hotline;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

}
