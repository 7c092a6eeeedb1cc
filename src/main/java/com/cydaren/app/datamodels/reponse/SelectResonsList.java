/*
 * Holds two string lists that Gson reads from a JSON body, one under "recentlyUsed" and one under
 * "recommended". Nothing here merges, orders or de-duplicates them.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectResonsList {

    /**
     * A key absent from the JSON leaves its list null, not empty.
     */
    @SerializedName("recentlyUsed")
    @Expose
    private ArrayList<String> recentlyUsed;
    @SerializedName("recommended")
    @Expose
    private ArrayList<String> recommended;

    public ArrayList<String> getRecentlyUsed() {
        return recentlyUsed;
    }

    public ArrayList<String> getRecommended() {
        return recommended;
    }

    public void setRecentlyUsed(ArrayList<String> recentlyUsed) {
        this.recentlyUsed = recentlyUsed;
    }

    public void setRecommended(ArrayList<String> recommended) {
        this.recommended = recommended;
    }
}
