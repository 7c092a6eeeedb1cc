/*
 * Gson maps one opening balance entry into four read-only fields. Because the class is
 * Serializable, it can travel in an Intent extra or a Bundle.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The opening balance of a party; date is in epoch seconds.
 */
public class OpeningBalanceDTO implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The field is an int, so a JSON amount with a fraction fails to parse rather than being
     * rounded.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("displayName")
    @Expose
    private String displayName;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDisplayName() {
        return displayName;
    }
}
