/*
 * Decodes a reply with three top-level keys: "status" as a Status, a "renderTemplate" string
 * beside it, and "response" as an InvoicePDFResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetInvoicePDFResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Read from the top level of the reply, next to "status", and not from inside the "response"
     * object.
     */
    @Expose
    @SerializedName("renderTemplate")
    private String renderTemplate;

    /**
     * Null when the reply carries no "response" key, even if "renderTemplate" is present.
     */
    @Expose
    @SerializedName("response")
    private InvoicePDFResponse response;

    public String getRenderTemplate() {
        return renderTemplate;
    }

    public InvoicePDFResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setRenderTemplate(String renderTemplate) {
        this.renderTemplate = renderTemplate;
    }

    public void setResponse(InvoicePDFResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
