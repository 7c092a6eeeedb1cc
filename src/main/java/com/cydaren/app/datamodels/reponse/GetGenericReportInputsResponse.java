/*
 * Holds a reply whose "status" key decodes to a Status and whose "response" key decodes to a
 * GenericReportInputs object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetGenericReportInputsResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("response")
    private GenericReportInputs response;

    public GenericReportInputs getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Lets code build or change a reply by hand; Gson decoding fills the field directly and does
     * not call this.
     */
    public void setResponse(GenericReportInputs response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
