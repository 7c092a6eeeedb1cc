/*
 * Gathers help-video settings from JSON: a list of video categories, three string-keyed maps for
 * pages, videos and durations, and several single intro-video strings. Fields have package access,
 * so other classes in this package can read or replace them without the accessors. Duration here
 * resolves to the class of that name in this package, since java.time is not imported. Absent keys
 * leave the maps, the list and the strings null rather than empty.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpVideo {
    @Expose
    @SerializedName("categories")
    ArrayList<CategoryVideo> categories;

    /**
     * Map keys come straight from the JSON object's property names, so lookups need the exact key
     * string the server sends; Gson builds a HashMap to match the declared type.
     */
    @Expose
    @SerializedName("pages")
    HashMap<String, PageVideos> pages;

    @Expose
    @SerializedName("mapping")
    HashMap<String, Video> mapping;

    /**
     * Read from "video_mapping" but exposed as getVideo_mapping(); keys are JSON property names,
     * and values are parsed as this package's Duration type.
     */
    @Expose
    @SerializedName("video_mapping")
    HashMap<String, Duration> videoMapping;

    /**
     * Each intro-video field below is a plain string stored as received; nothing here checks its
     * format.
     */
    @Expose
    @SerializedName("sim_tracking_intro_video")
    String simTrackingIntroVideo;

    @Expose
    @SerializedName("sim_tracking_consent_video")
    String simTrackingConsentVideo;

    @Expose
    @SerializedName("lr_intro_video")
    String lrIntroVideo;

    @Expose
    @SerializedName("paymentLinkIntroVideo")
    String paymentLinkIntroVideo;

    @Expose
    @SerializedName("sendMoneyShopIntroVideo")
    String sendMoneyShopIntroVideo;

    @Expose
    @SerializedName("sendMoneyDriverIntroVideo")
    String sendMoneyDriverIntroVideo;

    @Expose
    @SerializedName("sendMoneySupplierIntroVideo")
    String sendMoneySupplierIntroVideo;


    public ArrayList<CategoryVideo> getCategories() {
        return categories;
    }

    /**
     * This accessor pair uses the JSON key's snake_case spelling while the field it reads and
     * writes is the camelCase lrIntroVideo.
     */
    public String getLr_intro_video() {
        return lrIntroVideo;
    }

    public HashMap<String, Video> getMapping() {
        return mapping;
    }

    public HashMap<String, PageVideos> getPages() {
        return pages;
    }

    public String getPaymentLinkIntroVideo() {
        return paymentLinkIntroVideo;
    }

    public String getSendMoneyDriverIntroVideo() {
        return sendMoneyDriverIntroVideo;
    }

    public String getSendMoneyShopIntroVideo() {
        return sendMoneyShopIntroVideo;
    }

    public String getSendMoneySupplierIntroVideo() {
        return sendMoneySupplierIntroVideo;
    }

    /**
     * The consent and intro accessors follow the same pattern of snake_case names over camelCase
     * fields.
     */
    public String getSim_tracking_consent_video() {
        return simTrackingConsentVideo;
    }

    public String getSim_tracking_intro_video() {
        return simTrackingIntroVideo;
    }

    public HashMap<String, Duration> getVideo_mapping() {
        return videoMapping;
    }

    public void setCategories(ArrayList<CategoryVideo> categories) {
        this.categories = categories;
    }

    public void setLr_intro_video(String lrIntroVideo) {
        this.lrIntroVideo = lrIntroVideo;
    }

    public void setMapping(HashMap<String, Video> mapping) {
        this.mapping = mapping;
    }

    public void setPages(HashMap<String, PageVideos> pages) {
        this.pages = pages;
    }

    public void setPaymentLinkIntroVideo(String paymentLinkIntroVideo) {
        this.paymentLinkIntroVideo = paymentLinkIntroVideo;
    }

    public void setSendMoneyDriverIntroVideo(String sendMoneyDriverIntroVideo) {
        this.sendMoneyDriverIntroVideo = sendMoneyDriverIntroVideo;
    }

    public void setSendMoneyShopIntroVideo(String sendMoneyShopIntroVideo) {
        this.sendMoneyShopIntroVideo = sendMoneyShopIntroVideo;
    }

    public void setSendMoneySupplierIntroVideo(String sendMoneySupplierIntroVideo) {
        this.sendMoneySupplierIntroVideo = sendMoneySupplierIntroVideo;
    }

    public void setSim_tracking_consent_video(String simTrackingConsentVideo) {
        this.simTrackingConsentVideo = simTrackingConsentVideo;
    }

    public void setSim_tracking_intro_video(String simTrackingIntroVideo) {
        this.simTrackingIntroVideo = simTrackingIntroVideo;
    }

    public void setVideo_mapping(HashMap<String, Duration> videoMapping) {
        this.videoMapping = videoMapping;
    }

}
