/*
 * Pairs a "status" object with a list of CalendarDate entries under "response", filled by Gson
 * from JSON.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CalendarDate;
import com.cydaren.app.datamodels.Status;

public class GetCalenderDateResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Uses the fully qualified java.util.ArrayList without an import. The list stays null when the
     * key is absent and is returned as the same object.
     */
    @SerializedName("response")
    @Expose
    private java.util.ArrayList<CalendarDate> response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public java.util.ArrayList<CalendarDate> getResponse() {
        return response;
    }

    public void setResponse(java.util.ArrayList<CalendarDate> response) {
        this.response = response;
    }

}
