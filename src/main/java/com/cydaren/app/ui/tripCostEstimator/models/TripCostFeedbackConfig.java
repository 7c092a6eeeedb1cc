/*
 * Gson model for a feedback config with four string fields filled from the keys "display_icon",
 * "heading", "subtext" and "text". Any missing key leaves its field null, so callers need to
 * handle null for each getter.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripCostFeedbackConfig {
    @SerializedName("display_icon")
    @Expose
    private String displayIcon;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("subtext")
    @Expose
    private String subtext;
    @SerializedName("text")
    @Expose
    private String text;

    public String getDisplayIcon() {
        return displayIcon;
    }

    public String getHeading() {
        return heading;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getText() {
        return text;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setText(String text) {
        this.text = text;
    }
}
