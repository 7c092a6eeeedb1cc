package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How often (interval, in seconds) and how many times (limit) the truck documents screen polls
 * for fetched documents.
 */
public class TruckDocPollConfig {

    @SerializedName("interval")
    @Expose
    private int interval;
    @SerializedName("limit")
    @Expose
    private int limit;

    public int getInterval() {
        return interval;
    }

    public int getLimit() {
        return limit;
    }
}
