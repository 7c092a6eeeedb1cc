/*
 * Gson-mapped bean for the extra parts of an invoice: a GST percentage, a signature flag with its
 * link, and terms text, all exposed through unchecked getters and setters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceOtherDetails {

    /**
     * An int here, unlike the string GST percentage in InvoiceGST; a missing key leaves 0, and the
     * field cannot hold a fractional value.
     */
    @SerializedName("gstPercentage")
    @Expose
    private int gstPercentage;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("includeSignature")
    @Expose
    private boolean includeSignature;

    @SerializedName("signatureLink")
    @Expose
    private String signatureLink;

    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;

    public int getGstPercentage() {
        return gstPercentage;
    }

    public String getSignatureLink() {
        return signatureLink;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public boolean isIncludeSignature() {
        return includeSignature;
    }

    public void setGstPercentage(int gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public void setIncludeSignature(boolean includeSignature) {
        this.includeSignature = includeSignature;
    }

    public void setSignatureLink(String signatureLink) {
        this.signatureLink = signatureLink;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
