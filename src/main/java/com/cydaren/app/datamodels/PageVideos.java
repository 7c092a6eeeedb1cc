/*
 * Groups a page's video lists by language, as Gson maps them from the en and hi keys, plus one
 * English support text.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PageVideos {

    /**
     * Fields are package-private and named differently from their accessors, so getEn returns
     * enVideos. Gson goes by the SerializedName keys, not by these names.
     */
    @Expose
    @SerializedName("en")
    ArrayList<Video> enVideos;
    @Expose
    @SerializedName("hi")
    ArrayList<Video> hiVideos;
    /**
     * Only an English support text exists; there is no Hindi counterpart field.
     */
    @Expose
    @SerializedName("support_text_en")
    String supportTextEn;

    public ArrayList<Video> getEn() {
        return enVideos;
    }

    public ArrayList<Video> getHi() {
        return hiVideos;
    }

    public String getSupport_text_en() {
        return supportTextEn;
    }

    public void setEn(ArrayList<Video> enVideos) {
        this.enVideos = enVideos;
    }

    public void setHi(ArrayList<Video> hiVideos) {
        this.hiVideos = hiVideos;
    }

    public void setSupport_text_en(String supportTextEn) {
        this.supportTextEn = supportTextEn;
    }
}
