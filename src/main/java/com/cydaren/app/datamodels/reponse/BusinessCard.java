/*
 * Gson model of eight strings for a card's look: two image values and six color values, each under
 * a snake_case key. Every value is stored as a raw string with no parsing. The format of colors
 * and images is whatever the payload sends, and it is checked only where the values are used.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessCard {

    /**
     * background_image and large_bg_image come from separate keys. Neither falls back to the other
     * when absent.
     */
    @Expose
    @SerializedName("background_image")
    private String background_image;

    /**
     * No conversion happens here. Each color string is returned exactly as received, or null if
     * its key is absent.
     */
    @Expose
    @SerializedName("city_color")
    private String city_color;

    @Expose
    @SerializedName("company_name_color")
    private String company_name_color;

    @Expose
    @SerializedName("image_border_color")
    private String image_border_color;

    @Expose
    @SerializedName("large_bg_image")
    private String large_bg_image;

    @Expose
    @SerializedName("name_color")
    private String name_color;

    @Expose
    @SerializedName("phone_number_color")
    private String phone_number_color;

    @Expose
    @SerializedName("work_type_color")
    private String work_type_color;

    /**
     * The getter and setter names keep the snake_case of the fields.
     */
    public String getBackground_image() {
        return background_image;
    }

    public String getCity_color() {
        return city_color;
    }

    public String getCompany_name_color() {
        return company_name_color;
    }

    public String getImage_border_color() {
        return image_border_color;
    }

    public String getLarge_bg_image() {
        return large_bg_image;
    }

    public String getName_color() {
        return name_color;
    }

    public String getPhone_number_color() {
        return phone_number_color;
    }

    public String getWork_type_color() {
        return work_type_color;
    }

    /**
     * The setters overwrite without checks, so null or empty strings are accepted as they are.
     */
    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public void setCity_color(String city_color) {
        this.city_color = city_color;
    }

    public void setCompany_name_color(String company_name_color) {
        this.company_name_color = company_name_color;
    }

    public void setImage_border_color(String image_border_color) {
        this.image_border_color = image_border_color;
    }

    public void setLarge_bg_image(String large_bg_image) {
        this.large_bg_image = large_bg_image;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public void setPhone_number_color(String phone_number_color) {
        this.phone_number_color = phone_number_color;
    }

    public void setWork_type_color(String work_type_color) {
        this.work_type_color = work_type_color;
    }
}
