/*
 * Holds one report entry: id, key, display text and icon URL, all strings mapped by Gson, with
 * plain accessors.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableReport {
    @Expose
    @SerializedName("reportId")
    String reportId;

    /**
     * reportId and reportKey are independent fields; nothing here ties one to the other.
     */
    @Expose
    @SerializedName("reportKey")
    String reportKey;

    @Expose
    @SerializedName("displayText")
    String displayText;

    @Expose
    @SerializedName("iconUrl")
    String iconUrl;

    public String getDisplayText() {
        return displayText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportKey() {
        return reportKey;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }
}
