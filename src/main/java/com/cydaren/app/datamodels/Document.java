/*
 * Holds one document record that Gson reads from or writes to JSON, with each field bound to its
 * key through @SerializedName. It implements Serializable, so a whole record, including its config
 * and image list, can pass through Java serialization. A record comes either from JSON through the
 * no-argument constructor or from a DetailedVehicleDocument through fromDetails, which fills only
 * the ten fields the full constructor takes. Most accessors pass fields through unchanged. The
 * expiry and expense date getters instead return a rescaled string, so what goes into those
 * setters differs from what comes out.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class Document implements Serializable {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isBotamButton")
    private boolean isBotamButton;
    @Expose
    @SerializedName("config")
    private DocumentConfig config;
    /**
     * Stays null when the JSON has no counts key, because the initializer is null, so callers of
     * getCounts must check for null. The getter returns this same array, so edits by a caller
     * change the record.
     */
    @Expose
    @SerializedName("counts")
    private int[] counts = null;
    @Expose
    @SerializedName("documentEntityType")
    private String documentEntityType;
    @Expose
    @SerializedName("documentName")
    private String documentName;
    @Expose
    @SerializedName("documentId")
    private String documentId;
    @Expose
    @SerializedName("documentType")
    private String documentType;
    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;
    /**
     * On input Gson accepts the list under either images or attachments, and on output it always
     * writes it as images. The field is package-private, unlike the other fields.
     */
    @Expose
    @SerializedName(value = "images", alternate = "attachments")
    ArrayList<Image> images;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("expenseDate")
    private String expenseDate;
    @Expose
    @SerializedName("isRenew")
    private boolean isRenew;
    /**
     * Boxed Long, so it stays null when the key is absent rather than defaulting to 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("expiryAlert")
    private String expiryAlert;
    @Expose
    @SerializedName("reminderDuration")
    private int reminderDuration;
    @Expose
    @SerializedName("reminderDurationUnit")
    private String reminderDurationUnit;
    @Expose
    @SerializedName("status")
    private String status;

    public Document(){}

    /**
     * Stores each argument as given, keeping the images list reference rather than a copy. Every
     * field not listed here keeps its default of false, 0 or null.
     */
    public Document(String documentName, String documentId, String documentType, Long id, String expiryAlert, int reminderDuration, String reminderDurationUnit, DocumentConfig config, ArrayList<Image> images, String expiryDate) {
        this.documentName = documentName;
        this.documentId = documentId;
        this.documentType = documentType;
        this.id = id;
        this.expiryAlert = expiryAlert;
        this.reminderDuration = reminderDuration;
        this.reminderDurationUnit = reminderDurationUnit;
        this.config = config;
        this.images = images;
        this.expiryDate = expiryDate;
    }

    /**
     * Maps a DetailedVehicleDocument onto the ten-argument constructor and passes its attachments
     * as images. getReminderDuration() returns an object that is unboxed with intValue(), so a
     * null duration throws NullPointerException here. Fields the constructor does not take, such
     * as amount, status and the flags, stay at their defaults.
     */
    public static Document fromDetails(DetailedVehicleDocument detailedDocument) {
        return new Document(detailedDocument.getDocumentName(),detailedDocument.getDocumentId(),
                detailedDocument.getDocumentType(),detailedDocument.getId(),detailedDocument.getExpiryAlert(),
                detailedDocument.getReminderDuration().intValue(),detailedDocument.getReminderDurationUnit(),
                detailedDocument.getConfig(),detailedDocument.getAttachments(),detailedDocument.getExpiryDate());
    }

    public String getAmount() {
        return amount;
    }

    public DocumentConfig getConfig() {
        return config;
    }

    public int[] getCounts() {
        return counts;
    }

    public String getDocumentEntityType() {
        return documentEntityType;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    /**
     * Returns null for a null, empty or blank stored value. Otherwise it parses the value with
     * Utils.convertStingToLong and multiplies in long arithmetic by 1000L before concatenation
     * with "" makes a string, so a parse result of 1500 gives "1500000".
     */
    public String getExpenseDate() {
        if (expenseDate != null && expenseDate.trim().length() > 0)
            return Utils.convertStingToLong(expenseDate) * 1000L + "";
        return null;
    }

    public String getExpiryAlert() {
        return expiryAlert;
    }

    /**
     * Uses the same null-for-blank rule and 1000 scaling as getExpenseDate. The setter stores the
     * raw string, so feeding this getter's output back into setExpiryDate makes the next read 1000
     * times larger.
     */
    public String getExpiryDate() {
        if (expiryDate != null && expiryDate.trim().length() > 0)
            return Utils.convertStingToLong(expiryDate) *1000L + "";
        return null;
    }

    public Long getId() {
        return id;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public int getReminderDuration() {
        return reminderDuration;
    }

    public String getReminderDurationUnit() {
        return reminderDurationUnit;
    }

    public String getStatus() {
        return status;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isBotamButton() {
        return isBotamButton;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isRenew() {
        return isRenew;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBotamButton(boolean botamButton) {
        isBotamButton = botamButton;
    }

    public void setConfig(DocumentConfig config) {
        this.config = config;
    }

    public void setCounts(int[] counts) {
        this.counts = counts;
    }

    public void setDocumentEntityType(String documentEntityType) {
        this.documentEntityType = documentEntityType;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setExpiryAlert(String expiryAlert) {
        this.expiryAlert = expiryAlert;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setReminderDuration(int reminderDuration) {
        this.reminderDuration = reminderDuration;
    }

    public void setReminderDurationUnit(String reminderDurationUnit) {
        this.reminderDurationUnit = reminderDurationUnit;
    }

    public void setRenew(boolean renew) {
        isRenew = renew;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
