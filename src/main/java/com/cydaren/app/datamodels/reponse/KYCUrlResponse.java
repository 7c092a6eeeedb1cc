/*
 * Holds a single string read from the JSON key "kycLink". It is null when the key is absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KYCUrlResponse {

    @SerializedName("kycLink")
    @Expose
    private String kycLink;

    public String getKycLink() {
        return kycLink;
    }

    public void setKycLink(String kycLink) {
        this.kycLink = kycLink;
    }

}
