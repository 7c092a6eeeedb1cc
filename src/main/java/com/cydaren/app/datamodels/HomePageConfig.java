/*
 * Describes one configurable home-page section from JSON: display and title text, background and
 * border colour strings, a type and key, a party balance string, a trip count, a message, a list
 * of HomeBanner items with carousel settings, a WidgetBottom and an items-per-row count. It
 * repeats the items, auto-slide, height and width fields of HomePageBanner under the same JSON
 * keys, so those parts of a section parse the same way into either class. All fields have package
 * access, and the class holds no logic.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageConfig {
    @Expose
    @SerializedName("display_name")
    String display_name;

    /**
     * Colour values are stored as raw strings; nothing here parses or validates them.
     */
    @Expose
    @SerializedName("background_color")
    String background_color;

    @Expose
    @SerializedName("border_color")
    String border_color;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("key")
    String key;

    @Expose
    @SerializedName("title")
    String title;

    /**
     * Kept as a string as sent, not as a number, so no rounding or parsing happens here.
     */
    @Expose
    @SerializedName("party_balance")
    String party_balance;

    /**
     * A primitive, so a missing "trip_count" reads as 0 and cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("trip_count")
    int trip_count;

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("items")
    ArrayList<HomeBanner> items;

    /**
     * The same int-typed flag as in HomePageBanner: JSON numbers parse, but JSON booleans make
     * Gson fail.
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

    /**
     * Null unless the JSON sends "widget_bottom".
     */
    @Expose
    @SerializedName("widget_bottom")
    WidgetBottom widget_bottom;

    /**
     * Gson creates this object through its implicit no-argument constructor, so the initializer
     * runs and a section whose JSON has no "items_per_row" keeps 3. An explicit value such as 4
     * replaces it, and nothing here rejects 0 or a negative number.
     */
    @Expose
    @SerializedName("items_per_row")
    int items_per_row = 3;


    public int getAutoSlideTime() {
        return autoSlideTime;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getBorder_color() {
        return border_color;
    }

    public String getDisplay_name() {
        return display_name;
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

    public int getItems_per_row() {
        return items_per_row;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getParty_balance() {
        return party_balance;
    }

    public String getTitle() {
        return title;
    }

    public int getTrip_count() {
        return trip_count;
    }

    public String getType() {
        return type;
    }

    public WidgetBottom getWidget_bottom() {
        return widget_bottom;
    }

    public int getWidth() {
        return width;
    }

    public void setAutoSlideTime(int autoSlideTime) {
        this.autoSlideTime = autoSlideTime;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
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

    public void setItems_per_row(int items_per_row) {
        this.items_per_row = items_per_row;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParty_balance(String party_balance) {
        this.party_balance = party_balance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrip_count(int trip_count) {
        this.trip_count = trip_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidget_bottom(WidgetBottom widget_bottom) {
        this.widget_bottom = widget_bottom;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
