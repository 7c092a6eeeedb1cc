/*
 * Holds one response payload about a generated document: a link and identifier, display text for
 * an empty state, a template name, a filter flag, and optional vendor and customer lists with
 * count, amount and trip figures. Gson fills the fields directly by reflection, so the getters and
 * setters are only for other code. Any key missing from the JSON leaves its field null, false or
 * zero.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Vendor;

import java.util.ArrayList;

public class PDFObject {
    /**
     * On reading, Gson accepts "s3Link", "s3LinkUrl" or "s3link" for this field, but it always
     * writes "s3Link". If more than one of these keys appears in the same object, the last one
     * read wins.
     */
    @SerializedName(value = "s3Link",alternate = {"s3LinkUrl","s3link"})
    @Expose
    private String s3Link;

    /**
     * Reads either "pdf_id" or "pdfId", but writes only "pdf_id".
     */
    @SerializedName(value = "pdf_id",alternate = "pdfId")
    @Expose
    private String pdfId;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("emptyStateTitle")
    @Expose
    private String emptyStateTitle;

    @SerializedName("emptyStateBody")
    @Expose
    private String emptyStateBody;

    @SerializedName("renderTemplate")
    @Expose
    private String renderTemplate;

    /**
     * A primitive, so it reads as false when the key is absent.
     */
    @SerializedName("defaultFilterApplied")
    @Expose
    private boolean defaultFilterApplied;

    public String getEmptyStateTitle() {
        return emptyStateTitle;
    }

    public void setEmptyStateTitle(String emptyStateTitle) {
        this.emptyStateTitle = emptyStateTitle;
    }

    public String getEmptyStateBody() {
        return emptyStateBody;
    }

    public void setEmptyStateBody(String emptyStateBody) {
        this.emptyStateBody = emptyStateBody;
    }

    public String getS3Link() {
        return s3Link;
    }

    public String getPdfId() {
        return pdfId;
    }

    public String getIcon() {
        return icon;
    }

    public String getRenderTemplate() {
        return renderTemplate;
    }

    /**
     * Declared between the accessors, which has no effect on the mapping. It stays 0 when absent,
     * so a 0 cannot tell an empty result from a missing count.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("vendors")
    @Expose
    private ArrayList<Vendor> vendors;
    @SerializedName("customers")
    @Expose
    private ArrayList<Customer> customers;

    /**
     * Kept as the String the JSON sends, with no numeric parsing here. The snake-case name matches
     * the key, so the accessor names carry underscores too.
     */
    @SerializedName(value = "due_amount")
    @Expose
    private String due_amount;

    public String getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(String due_amount) {
        this.due_amount = due_amount;
    }

    /**
     * Also a String, unlike the int noOfTrips in PNLIncomeReport, so callers parse it themselves.
     */
    @SerializedName(value = "number_of_trips")
    @Expose
    private String number_of_trips;

    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public void setS3Link(String s3Link) {
        this.s3Link = s3Link;
    }

    public void setPdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRenderTemplate(String renderTemplate) {
        this.renderTemplate = renderTemplate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<Vendor> getVendors() {
        return vendors;
    }

    public void setVendors(ArrayList<Vendor> vendors) {
        this.vendors = vendors;
    }

    public boolean isDefaultFilterApplied() {
        return defaultFilterApplied;
    }

    public void setDefaultFilterApplied(boolean defaultFilterApplied) {
        this.defaultFilterApplied = defaultFilterApplied;
    }

    public String getNumber_of_trips() {
        return number_of_trips;
    }

    public void setNumber_of_trips(String number_of_trips) {
        this.number_of_trips = number_of_trips;
    }
}
