/*
 * Holds config for a fuel card feature as Gson maps it: a show value and FAQ text as strings, a
 * listing page title and text, a nested FuelCardEducationPageVideo object and a driverRequired
 * flag. Accessors store and return values unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelCardConfig {

    @SerializedName("show")
    @Expose
    private String show;
    /**
     * Starts as true, so a driver stays required when Gson creates the object through its implicit
     * no-argument constructor and the key is missing; only an explicit false turns it off.
     */
    @SerializedName("driverRequired")
    @Expose
    private boolean driverRequired=true;
    @SerializedName("faq")
    @Expose
    private String faq;



    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }


    public boolean isDriverRequired() {
        return driverRequired;
    }

    public void setDriverRequired(boolean driverRequired) {
        this.driverRequired = driverRequired;
    }


    @SerializedName("listing_page_title")
    @Expose
    private String listing_page_title;
    @SerializedName("listing_page_text")
    @Expose
    private String listing_page_text;
    /**
     * The nested JSON object under education_page_video is read into a FuelCardEducationPageVideo;
     * a missing key leaves this null.
     */
    @SerializedName("education_page_video")
    @Expose
    private FuelCardEducationPageVideo education_page_video;

    public FuelCardEducationPageVideo getEducation_page_video() {
        return education_page_video;
    }

    public void setEducation_page_video(FuelCardEducationPageVideo education_page_video) {
        this.education_page_video = education_page_video;
    }

    public String getListing_page_title() {
        return listing_page_title;
    }

    public void setListing_page_title(String listing_page_title) {
        this.listing_page_title = listing_page_title;
    }

    public String getListing_page_text() {
        return listing_page_text;
    }

    public void setListing_page_text(String listing_page_text) {
        this.listing_page_text = listing_page_text;
    }
}
