/*
 * Holds one expense entry exchanged as JSON through Gson. Each annotated field is bound to the
 * JSON key named in its @SerializedName. The getters and setters read and replace fields with no
 * checks or conversion. Amounts and months stay as strings exactly as stored, so any parsing or
 * formatting is left to the caller. Two unannotated flags hold caller-set state outside the
 * declared JSON keys.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TruckLog {

    @Expose
    @SerializedName("expenseName")
    private String expenseName;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("expenseType")
    private String expenseType;

    /**
     * Null, not an empty list, when the key is absent from the JSON, so code iterating it has to
     * check for null first.
     */
    @Expose
    @SerializedName("expenseParams")
    private ArrayList<String> expenseParams;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("month")
    private String month;

    @Expose
    @SerializedName("journeyId")
    private String journeyId;

    @Expose
    @SerializedName("tripId")
    private String tripId;

    @Expose
    @SerializedName("documentId")
    private String documentId;

    @Expose
    @SerializedName("fastagRechargeId")
    private String fastagRechargeId;

    /**
     * Primitive, so an absent key deserializes to false rather than null; it is read through
     * isTripExpense and written through setTripExpense.
     */
    @Expose
    @SerializedName("isTripExpense")
    private boolean isTripExpense;

    @Expose
    @SerializedName("expenseParentType")
    private String expenseParentType;

    boolean header;
    boolean dummy;

    public String getAmount() {
        return amount;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public ArrayList<String> getExpenseParams() {
        return expenseParams;
    }

    public String getExpenseParentType() {
        return expenseParentType;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getFastagRechargeId() {
        return fastagRechargeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getMonth() {
        return month;
    }

    public String getTripId() {
        return tripId;
    }

    public boolean isDummy() {
        return dummy;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isTripExpense() {
        return isTripExpense;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public void setExpenseParams(ArrayList<String> expenseParams) {
        this.expenseParams = expenseParams;
    }

    public void setExpenseParentType(String expenseParentType) {
        this.expenseParentType = expenseParentType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setFastagRechargeId(String fastagRechargeId) {
        this.fastagRechargeId = fastagRechargeId;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTripExpense(boolean tripExpense) {
        isTripExpense = tripExpense;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
