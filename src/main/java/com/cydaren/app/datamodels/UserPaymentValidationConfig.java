/*
 * Carries one string read from the JSON key manualKycUrl, with a plain getter and setter; an
 * absent key leaves it null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPaymentValidationConfig {

    @Expose
    @SerializedName("manualKycUrl")
    private String manualKycUrl;

    public String getManualKycUrl() {
        return manualKycUrl;
    }

    public void setManualKycUrl(String manualKycUrl) {
        this.manualKycUrl = manualKycUrl;
    }
}
