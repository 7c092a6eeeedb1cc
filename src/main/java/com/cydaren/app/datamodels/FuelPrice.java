/*
 * Holds one location's diesel price entry as Gson maps it from JSON. It has a date, state,
 * location id, type and name, price, change from the previous day, a day label and a favourite
 * flag. An isHeader flag with no Gson annotation is set by callers. Only getDate converts
 * anything, turning a yyyy-MM-dd string into epoch milliseconds, and the other accessors pass
 * values through.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FuelPrice {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("location_id")
    @Expose
    private String location_id;
    @SerializedName("diesel_price")
    @Expose
    private String diesel_price;
    @SerializedName("location_type")
    @Expose
    private String location_type;
    @SerializedName("location_name")
    @Expose
    private String location_name;
    @SerializedName("is_fav")
    @Expose
    private boolean is_fav;
    @SerializedName("diesel_price_delta_prev_day")
    @Expose
    private String diesel_price_delta_prev_day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @SerializedName("day")
    @Expose
    private String day;
    private boolean isHeader;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads,
     * because SimpleDateFormat is not thread-safe. It parses in the JVM's default time zone, so
     * the result is the milliseconds of local midnight of that day, returned as a decimal string.
     * parse reads from the start of the text and ignores anything after a matching date. Its
     * default lenient mode rolls out-of-range months or days over instead of failing. Null and
     * whitespace-only values come back as they are.
     */
    public String getDate() {
        if (date != null && date.trim().length() > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return simpleDateFormat.parse(date).getTime() + "";
            } catch (ParseException e) {
                // an unparseable date is returned unchanged
            }
            return date;
        } else {
            return date;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getDiesel_price() {
        return diesel_price;
    }

    public void setDiesel_price(String diesel_price) {
        this.diesel_price = diesel_price;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getDiesel_price_delta_prev_day() {
        return diesel_price_delta_prev_day;
    }

    public void setDiesel_price_delta_prev_day(String diesel_price_delta_prev_day) {
        this.diesel_price_delta_prev_day = diesel_price_delta_prev_day;
    }
}
