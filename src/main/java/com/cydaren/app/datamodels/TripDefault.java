/*
 * Holds two default trip values, elrNumber and startKM, bound by Gson to keys of the same names.
 * startKM stays text, so callers parse it themselves, and absent keys leave null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDefault {

    @Expose
    @SerializedName("elrNumber")
    private String elrNumber;

    @Expose
    @SerializedName("startKM")
    private String startKM;

    public String getElrNumber() {
        return elrNumber;
    }

    public String getStartKM() {
        return startKM;
    }

    public void setElrNumber(String elrNumber) {
        this.elrNumber = elrNumber;
    }

    public void setStartKM(String startKM) {
        this.startKM = startKM;
    }
}
