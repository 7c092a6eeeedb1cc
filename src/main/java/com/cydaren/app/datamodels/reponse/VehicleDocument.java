/*
 * Bundles a list of documents with reminder settings, an alert text and a total count, all read by
 * Gson from the JSON keys shown.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.ReminderConfig;

import java.util.ArrayList;

public class VehicleDocument {
    @Expose
    @SerializedName("alert")
    private String alert;

    @Expose
    @SerializedName("documents")
    private ArrayList<Document> documents;

    /**
     * The JSON key is snake_case, and the field and its accessors keep that spelling rather than
     * camelCase.
     */
    @Expose
    @SerializedName("reminder_config")
    private ArrayList<ReminderConfig> reminder_config;

    /**
     * totalCount is stored as sent and never computed from documents.size(), so the two can
     * differ.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public String getAlert() {
        return alert;
    }

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public ArrayList<ReminderConfig> getReminder_config() {
        return reminder_config;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }

    public void setReminder_config(ArrayList<ReminderConfig> reminder_config) {
        this.reminder_config = reminder_config;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
