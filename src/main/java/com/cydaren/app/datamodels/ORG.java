package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer organisation id of the config ("ORG_ID").
 */
public class ORG {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
