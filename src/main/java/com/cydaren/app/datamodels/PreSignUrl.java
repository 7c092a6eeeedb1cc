/*
 * Pairs an upload url with a map of form fields read from the fields JSON object; a HashMap keeps
 * no key order, so iterating it won't follow the JSON order.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PreSignUrl {

    @Expose
    @SerializedName("fields")
    private HashMap<String,String> fields ;

    @Expose
    @SerializedName("url")
    private String url ;

    public HashMap<String, String> getFields() {
        return fields;
    }

    public String getUrl() {
        return url;
    }

    public void setFields(HashMap<String, String> fields) {
        this.fields = fields;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
