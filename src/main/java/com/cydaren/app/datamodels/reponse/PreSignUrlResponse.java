/*
 * Holds a URL string and a PreSignUrl object, each read by Gson from its own key, "url" or "data".
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.PreSignUrl;

public class PreSignUrlResponse {
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Independent of url, so either one may be null, depending on which keys the response
     * includes.
     */
    @Expose
    @SerializedName("data")
    private PreSignUrl data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PreSignUrl getData() {
        return data;
    }

    public void setData(PreSignUrl data) {
        this.data = data;
    }
}
