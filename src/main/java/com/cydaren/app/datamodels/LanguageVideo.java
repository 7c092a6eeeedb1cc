/*
 * Maps the JSON keys "en" and "hi" to one Video each, null when a key is absent; the fields are
 * package-private.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageVideo {

    @SerializedName("en")
    @Expose
    Video en;

    @SerializedName("hi")
    @Expose
    Video hi;

    public Video getEn() {
        return en;
    }

    public Video getHi() {
        return hi;
    }

    public void setEn(Video en) {
        this.en = en;
    }

    public void setHi(Video hi) {
        this.hi = hi;
    }
}
