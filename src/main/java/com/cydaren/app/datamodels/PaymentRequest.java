/*
 * Carries a show value plus the title and sub text for a payment request prompt, bound from JSON
 * by Gson.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    /**
     * Typed as String, so a JSON true arrives as the text true, and a check on it has to compare
     * strings rather than test a boolean.
     */
    @Expose
    @SerializedName("show")
    private String show ;

    @Expose
    @SerializedName("subText")
    private String subText ;

    @Expose
    @SerializedName("titleText")
    private String titleText ;


    public String getShow() {
        return show;
    }

    public String getSubText() {
        return subText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
