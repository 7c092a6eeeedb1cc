/*
 * Holds four strings that Gson binds to the JSON keys title, image, value and joinLink, each with
 * a plain getter and setter and no checks.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatsAppGroup {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("joinLink")
    private String joinLink;


    public String getImage() {
        return image;
    }

    public String getJoinLink() {
        return joinLink;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJoinLink(String joinLink) {
        this.joinLink = joinLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
