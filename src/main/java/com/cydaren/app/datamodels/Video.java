/*
 * Describes one video entry as Gson reads it from snake_case JSON keys: title, duration, id,
 * several thumbnails, description, category and two text blocks. The Java field names mix
 * snake_case and camelCase, but @SerializedName fixes the JSON key for each one, so renaming a
 * field does not change parsing. Accessors keep the snake_case spelling even where the field is
 * camelCase.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Duration is kept as the string received, with no conversion to a number or a time type.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("video_id")
    private String video_id;

    @Expose
    @SerializedName("primary_thumbnail")
    private String primary_thumbnail;

    @Expose
    @SerializedName("listing_thumbnail")
    private String listing_thumbnail;

    /**
     * Unlike most fields here, this one has no private modifier, so classes in the same package
     * can read or write it directly without the accessors.
     */
    @Expose
    @SerializedName("thumbnail_en")
    String thumbnailEn;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * Also package-private, like thumbnailEn and securityText.
     */
    @Expose
    @SerializedName("support_text")
    String supportText;

    @Expose
    @SerializedName("security_text")
    String securityText;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getListing_thumbnail() {
        return listing_thumbnail;
    }

    public String getPrimary_thumbnail() {
        return primary_thumbnail;
    }

    /**
     * getSecurity_text reads the camelCase field securityText; getSupport_text and getThumbnail_en
     * follow the same pattern.
     */
    public String getSecurity_text() {
        return securityText;
    }

    public String getSupport_text() {
        return supportText;
    }

    public String getThumbnail_en() {
        return thumbnailEn;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }




    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setListing_thumbnail(String listing_thumbnail) {
        this.listing_thumbnail = listing_thumbnail;
    }

    public void setPrimary_thumbnail(String primary_thumbnail) {
        this.primary_thumbnail = primary_thumbnail;
    }

    public void setSecurity_text(String securityText) {
        this.securityText = securityText;
    }

    public void setSupport_text(String supportText) {
        this.supportText = supportText;
    }

    public void setThumbnail_en(String thumbnailEn) {
        this.thumbnailEn = thumbnailEn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
