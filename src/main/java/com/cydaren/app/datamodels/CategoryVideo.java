/*
 * Groups videos under one category, with a key, a display name and a list of LanguageVideo items
 * from the videos array. The fields are package-private. getVideos returns the stored list object
 * itself, so changes made through it are seen by this instance.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryVideo {
    @Expose
    @SerializedName("key")
    String key;
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("videos")
    ArrayList<LanguageVideo> videos;


    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ArrayList<LanguageVideo> getVideos() {
        return videos;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideos(ArrayList<LanguageVideo> videos) {
        this.videos = videos;
    }
}
