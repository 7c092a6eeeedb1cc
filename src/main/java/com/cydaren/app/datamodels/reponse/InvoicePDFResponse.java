/*
 * Describes the result of an invoice render. It holds an id, an image string, the parsed Invoice
 * data, a message, the template used, and a link stored under the JSON key "s3Link". Unlike the
 * status-wrapped replies in this package, it has no Status field. Gson maps each key straight onto
 * its field, and callers read them through plain getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Invoice;

public class InvoicePDFResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Parsed as a nested Invoice object. It stays null if the key is absent.
     */
    @SerializedName("invoiceData")
    @Expose
    private Invoice invoiceData;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("renderTemplate")
    @Expose
    private String renderTemplate;
    /**
     * Kept as the raw string from the JSON. Nothing in this class checks or changes it.
     */
    @SerializedName("s3Link")
    @Expose
    private String s3Link;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Invoice getInvoiceData() {
        return invoiceData;
    }

    public String getMessage() {
        return message;
    }

    public String getRenderTemplate() {
        return renderTemplate;
    }

    public String getS3Link() {
        return s3Link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvoiceData(Invoice invoiceData) {
        this.invoiceData = invoiceData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRenderTemplate(String renderTemplate) {
        this.renderTemplate = renderTemplate;
    }

    public void setS3Link(String s3Link) {
        this.s3Link = s3Link;
    }
}
