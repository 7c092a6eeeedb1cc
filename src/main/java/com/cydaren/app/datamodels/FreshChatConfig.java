/*
 * Wraps one string setting, default_view, that Gson maps from the key of the same name; it stays
 * null when that key is absent.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreshChatConfig {

    @SerializedName("default_view")
    @Expose
    private String default_view;

    public String getDefault_view() {
        return default_view;
    }

    public void setDefault_view(String default_view) {
        this.default_view = default_view;
    }
}
