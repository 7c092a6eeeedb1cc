/*
 * Describes a carousel of HomeBanner items with auto-slide settings, a height and a width, all
 * read from JSON, plus a carouselName that is set only in code.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageBanner {
    @Expose
    @SerializedName("items")
    ArrayList<HomeBanner> items;

    /**
     * Typed int, not boolean, so it takes JSON numbers; a JSON true or false here makes Gson fail
     * to parse.
     */
    @Expose
    @SerializedName("isAutoSlideEnabled")
    int isAutoSlideEnabled;

    @Expose
    @SerializedName("autoSlideTime")
    int autoSlideTime;

    @Expose
    @SerializedName("height")
    int height;

    @Expose
    @SerializedName("width")
    int width;

    private String carouselName;


    public int getAutoSlideTime() {
        return autoSlideTime;
    }

    public String getCarouselName() {
        return carouselName;
    }

    public int getHeight() {
        return height;
    }

    public int getIsAutoSlideEnabled() {
        return isAutoSlideEnabled;
    }

    public ArrayList<HomeBanner> getItems() {
        return items;
    }

    public int getWidth() {
        return width;
    }

    public void setAutoSlideTime(int autoSlideTime) {
        this.autoSlideTime = autoSlideTime;
    }

    public void setCarouselName(String carouselName) {
        this.carouselName = carouselName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsAutoSlideEnabled(int isAutoSlideEnabled) {
        this.isAutoSlideEnabled = isAutoSlideEnabled;
    }

    public void setItems(ArrayList<HomeBanner> items) {
        this.items = items;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
