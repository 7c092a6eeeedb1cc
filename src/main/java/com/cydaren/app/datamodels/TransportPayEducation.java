/*
 * Holds one education item, a header text, an image URL and a sub text, bound by Gson to
 * snake_case keys of the same names. Values are returned as stored, and absent keys stay null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportPayEducation {
    @Expose
    @SerializedName("header_text")
    private String header_text;

    /**
     * A URL string passed through as is; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("image_url")
    private String image_url;

    @Expose
    @SerializedName("sub_text")
    private String sub_text;

    public String getHeader_text() {
        return header_text;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }
}
