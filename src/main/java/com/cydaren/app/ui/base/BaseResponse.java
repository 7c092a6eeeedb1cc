package com.cydaren.app.ui.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

/**
 * Generic base class for Response in which the response object from the server in the form of {@code T}
 */
public class BaseResponse<T> {
    /**
     * Only fields marked with Expose are read or written when Gson is built to require that
     * annotation.
     */
    @Expose
    @SerializedName("response")
    private T response;
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * May be null when the server omits "response", for example on an error status.
     */
    public T getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
