/*
 * Holds one page of trip log data as Gson maps it from JSON. It carries paging counters, a list of
 * TripLog groups, revenue, expense and margin totals, and the texts and icon to show when there is
 * nothing to list. The paging keys use snake_case (max_page, current_page_no, current_page_size),
 * while totalCount and the rest use camelCase, so a rename must match each key as written. All
 * members are plain accessors with no checks between them.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripBookLogResponse {


    /**
     * Each int defaults to 0 when its key is absent, so a missing max_page cannot be told apart
     * from a max_page of 0.
     */
    @SerializedName("max_page")
    @Expose
    private int max_page;

    @SerializedName("current_page_no")
    @Expose
    private int current_page_no;

    @SerializedName("current_page_size")
    @Expose
    private int current_page_size;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    /**
     * Each TripLog holds a month string and its own Trip line items. The outer list is null if the
     * key is absent.
     */
    @SerializedName("tripLogs")
    @Expose
    private ArrayList<TripLog> tripLogs;

    /**
     * The empty-state title, body and icon are plain strings passed through as received. Nothing
     * here checks tripLogs to decide whether they apply.
     */
    @SerializedName("emptyStateTitle")
    @Expose
    private String emptyStateTitle;
    @SerializedName("emptyStateBody")
    @Expose
    private String emptyStateBody;
    /**
     * Revenue, expense and margin are kept as text, so nothing here ties the margin to revenue
     * minus expense.
     */
    @SerializedName("totalRevenue")
    @Expose
    private String totalRevenue;
    @SerializedName("tripExpense")
    @Expose
    private String tripExpense;
    @SerializedName("tripMargin")
    @Expose
    private String tripMargin;

    @SerializedName("icon")
    @Expose
    private String icon;


    public int getCurrent_page_no() {
        return current_page_no;
    }

    public int getCurrent_page_size() {
        return current_page_size;
    }

    public String getEmptyStateBody() {
        return emptyStateBody;
    }

    public String getEmptyStateTitle() {
        return emptyStateTitle;
    }

    public String getIcon() {
        return icon;
    }

    public int getMax_page() {
        return max_page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public String getTripExpense() {
        return tripExpense;
    }

    public ArrayList<TripLog> getTripLogs() {
        return tripLogs;
    }

    public String getTripMargin() {
        return tripMargin;
    }

    public void setCurrent_page_no(int current_page_no) {
        this.current_page_no = current_page_no;
    }

    public void setCurrent_page_size(int current_page_size) {
        this.current_page_size = current_page_size;
    }

    public void setEmptyStateBody(String emptyStateBody) {
        this.emptyStateBody = emptyStateBody;
    }

    public void setEmptyStateTitle(String emptyStateTitle) {
        this.emptyStateTitle = emptyStateTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public void setTripExpense(String tripExpense) {
        this.tripExpense = tripExpense;
    }

    public void setTripLogs(ArrayList<TripLog> tripLogs) {
        this.tripLogs = tripLogs;
    }

    public void setTripMargin(String tripMargin) {
        this.tripMargin = tripMargin;
    }
}
