/*
 * Holds share text and a url read from JSON under share_content and url; it implements
 * Serializable and both fields are Strings, so an instance goes through Java object serialization
 * as is.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Share implements Serializable {

    @Expose
    @SerializedName("share_content")
    private String share_content;

    @Expose
    @SerializedName("url")
    private String url;

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
