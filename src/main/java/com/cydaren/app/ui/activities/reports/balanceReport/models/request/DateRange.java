/*
 * Carries a start and end epoch value to be serialised by Gson under the names startTimeEpoch and
 * endTimeEpoch.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DateRange implements Serializable {
    @Expose
    @SerializedName("startTimeEpoch")
    private Long startTimeEpoch;
    @Expose
    @SerializedName("endTimeEpoch")
    private Long endTimeEpoch;

    public DateRange(Long startTimeEpoch, Long endTimeEpoch) {
        this.startTimeEpoch = startTimeEpoch;
        this.endTimeEpoch = endTimeEpoch;
    }

    public Long getEndTimeEpoch() {
        return endTimeEpoch;
    }

    public Long getStartTimeEpoch() {
        return startTimeEpoch;
    }

    public void setEndTimeEpoch(Long endTimeEpoch) {
        this.endTimeEpoch = endTimeEpoch;
    }

    public void setStartTimeEpoch(Long startTimeEpoch) {
        this.startTimeEpoch = startTimeEpoch;
    }
}
