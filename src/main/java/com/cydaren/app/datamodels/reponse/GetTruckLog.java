/*
 * Holds the payload that GetTruckLogResponse carries: Gson maps each JSON key onto the like-named
 * field, giving paging numbers, empty-state text, an icon, an opening balance and several lists of
 * log rows and events. The class has no logic; every getter returns the stored value or reference
 * and every setter replaces it without copying.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.ExpenseEvent;
import com.cydaren.app.datamodels.OpeningBalanceDTO;

import java.util.ArrayList;

public class GetTruckLog {
    /**
     * The three int fields default to 0 when their keys are missing, so a 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    /**
     * Kept as raw text; no date parsing is done here, so any format the JSON sends is passed
     * through.
     */
    @SerializedName("datesPriorTo")
    @Expose
    private String datesPriorTo;
    /**
     * Plain text fields taken straight from the reply; null when their keys are missing.
     */
    @SerializedName("emptyStateBody")
    @Expose
    private String emptyStateBody;
    @SerializedName("emptyStateTitle")
    @Expose
    private String emptyStateTitle;
    /**
     * expenseEvents and transactionEvents share the ExpenseEvent element type but come from
     * separate keys, so each list is filled independently.
     */
    @SerializedName("expenseEvents")
    @Expose
    private ArrayList<ExpenseEvent> expenseEvents;
    /**
     * Rows are TruckLogResponse objects in JSON array order; this list, transactionLog and
     * tripLogs are each null when absent and empty for an empty array.
     */
    @SerializedName("expenseLog")
    @Expose
    private ArrayList<TruckLogResponse> expenseLog;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Stored as sent; nothing here checks it against currentPageNo or totalCount.
     */
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    /**
     * An OpeningBalanceDTO object, null when the reply omits it.
     */
    @SerializedName("openingBalance")
    @Expose
    private OpeningBalanceDTO openingBalance;

    /**
     * Held separately from the lists; nothing here ties it to their sizes.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("transactionEvents")
    @Expose
    private ArrayList<ExpenseEvent> transactionEvents;
    /**
     * Rows here are PartyLogResponse, unlike expenseLog's TruckLogResponse, so the two lists are
     * not interchangeable.
     */
    @SerializedName("transactionLog")
    @Expose
    private ArrayList<PartyLogResponse> transactionLog;
    /**
     * Rows are TripLogResponse objects from this package.
     */
    @SerializedName("tripLogs")
    @Expose
    private ArrayList<TripLogResponse> tripLogs;


    /**
     * @return The currentPageNo
     */
    public int getCurrentPageNo() {
        return currentPageNo;
    }

    /**
     * @return The datesPriorTo
     */
    public String getDatesPriorTo() {
        return datesPriorTo;
    }

    /**
     * @return The emptyStateBody
     */
    public String getEmptyStateBody() {
        return emptyStateBody;
    }

    /**
     * @return The emptyStateTitle
     */
    public String getEmptyStateTitle() {
        return emptyStateTitle;
    }

    /**
     * @return The expenseEvents
     */
    public ArrayList<ExpenseEvent> getExpenseEvents() {
        // Returns the live list; changes made by the caller alter this object's data.
        return expenseEvents;
    }

    /**
     * @return The expenseLog
     */
    public ArrayList<TruckLogResponse> getExpenseLog() {
        return expenseLog;
    }

    /**
     * @return The icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * @return The maxPage
     */
    public int getMaxPage() {
        return maxPage;
    }

    /**
     * @return The openingBalance
     */
    public OpeningBalanceDTO getOpeningBalance() {
        return openingBalance;
    }



    /**
     * @return The totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * @return The transactionEvents
     */
    public ArrayList<ExpenseEvent> getTransactionEvents() {
        return transactionEvents;
    }

    /**
     * @return The transactionLog
     */
    public ArrayList<PartyLogResponse> getTransactionLog() {
        return transactionLog;
    }

    /**
     * @return The tripLogs
     */
    public ArrayList<TripLogResponse> getTripLogs() {
        return tripLogs;
    }

    /**
     * @param currentPageNo The currentPageNo
     */
    public void setCurrentPageNo(int currentPageNo) {
        // Accepts any int, including negatives, with no range check.
        this.currentPageNo = currentPageNo;
    }

    /**
     * @param datesPriorTo The datesPriorTo
     */
    public void setDatesPriorTo(String datesPriorTo) {
        this.datesPriorTo = datesPriorTo;
    }

    /**
     * @param emptyStateBody The emptyStateBody
     */
    public void setEmptyStateBody(String emptyStateBody) {
        this.emptyStateBody = emptyStateBody;
    }

    /**
     * @param emptyStateTitle The emptyStateTitle
     */
    public void setEmptyStateTitle(String emptyStateTitle) {
        this.emptyStateTitle = emptyStateTitle;
    }

    /**
     * @param expenseEvents The expenseEvents
     */
    public void setExpenseEvents(ArrayList<ExpenseEvent> expenseEvents) {
        this.expenseEvents = expenseEvents;
    }

    /**
     * @param expenseLog The expenseLog
     */
    public void setExpenseLog(ArrayList<TruckLogResponse> expenseLog) {
        this.expenseLog = expenseLog;
    }

    /**
     * @param icon The icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @param maxPage The maxPage
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * @param openingBalance The openingBalance
     */
    public void setOpeningBalance(OpeningBalanceDTO openingBalance) {
        this.openingBalance = openingBalance;
    }


    /**
     * @param totalCount The totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * @param transactionEvents The transactionEvents
     */
    public void setTransactionEvents(ArrayList<ExpenseEvent> transactionEvents) {
        this.transactionEvents = transactionEvents;
    }

    /**
     * @param transactionLog The transactionLog
     */
    public void setTransactionLog(ArrayList<PartyLogResponse> transactionLog) {
        this.transactionLog = transactionLog;
    }

    /**
     * @param tripLogs The tripLogs
     */
    public void setTripLogs(ArrayList<TripLogResponse> tripLogs) {
        // Replaces the reference without copying.
        this.tripLogs = tripLogs;
    }
}
