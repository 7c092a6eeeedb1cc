/*
 * Holds the app name and the minimum and recommended version numbers that Gson maps from JSON.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @SerializedName("appname")
    @Expose
    private String appname;
    /**
     * Both versions are floats, so 1.10 and 1.1 parse to the same value, and versions like 1.2.3
     * cannot be represented.
     */
    @SerializedName("minimum")
    @Expose
    private float minimum;
    @SerializedName("recommended")
    @Expose
    private float recommended;

    public String getAppname() {
        return appname;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getRecommended() {
        return recommended;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setRecommended(float recommended) {
        this.recommended = recommended;
    }
}
