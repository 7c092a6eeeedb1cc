/*
 * One page of Fastag transaction records for a single vehicle, read by Gson together with balance,
 * bank and status details and paging counters. Balance, dates and totals arrive as Strings and are
 * stored without parsing or checks, so any conversion falls to callers. Paging ints default to 0
 * when absent, and lists and strings default to null. The accessors only read and write fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.sms_expenses.trucks.modles.FastagTransactionHistory;

import java.util.ArrayList;

public class GetFastagTransactionHistory {

    /**
     * Parsing reads either "iconUrl" or "bankIconUrl". When both are present the last one read
     * wins, and serialization writes only "iconUrl".
     */
    @SerializedName(value = "iconUrl", alternate = {"bankIconUrl"})
    @Expose
    private String bankIconUrl;
    /**
     * Kept as the raw JSON text. No date parsing happens here, so the format is whatever the
     * payload holds.
     */
    @SerializedName("balanceLastFetchedDate")
    @Expose
    private String balanceLastFetchedDate;
    /**
     * A missing key leaves 0 here, which a caller cannot tell apart from a real page number of 0.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    /**
     * Stored as text, so arithmetic on the balance needs parsing that handles null and non-numeric
     * values.
     */
    @SerializedName("fastagBalance")
    @Expose
    private String fastagBalance;
    /**
     * Because this is an int, an absent or null key gives 0. A fractional or too-large number in
     * the JSON makes Gson's parse fail.
     */
    @SerializedName("fastagBalanceFetchCount")
    @Expose
    private int fastagBalanceFetchCount;
    @SerializedName("fastagBankName")
    @Expose
    private String fastagBankName;
    @SerializedName("fastagStatus")
    @Expose
    private String fastagStatus;
    /**
     * Stays null when the key is missing and is empty for "[]".
     */
    @SerializedName("fastagTransactionHistory")
    @Expose
    private ArrayList<FastagTransactionHistory> fastagTransactionHistory;
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    /**
     * Gson matches keys by exact case, so only the all-lowercase "totalconsumptions" fills this
     * field, and any other spelling leaves it null.
     */
    @SerializedName("totalconsumptions")
    @Expose
    private String totalconsumptions;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetFastagTransactionHistory() {
    }

    /**
     * Returns the raw string as parsed, or null if the key was absent.
     */
    public String getTotalconsumptions() {
        return totalconsumptions;
    }

    public void setTotalconsumptions(String totalconsumptions) {
        this.totalconsumptions = totalconsumptions;
    }

    /**
     * @return
     * The bankIconUrl
     */
    public String getBankIconUrl() {
        return bankIconUrl;
    }

    /**
     *
     * @param bankIconUrl
     * The bankIconUrl
     */
    public void setBankIconUrl(String bankIconUrl) {
        // Only the field changes. On the next serialization the value is written under "iconUrl",
        // whichever key first supplied it.
        this.bankIconUrl = bankIconUrl;
    }

    /**
     *
     * @return
     * The balanceLastFetchedDate
     */
    public String getBalanceLastFetchedDate() {
        return balanceLastFetchedDate;
    }

    /**
     *
     * @param balanceLastFetchedDate
     * The balanceLastFetchedDate
     */
    public void setBalanceLastFetchedDate(String balanceLastFetchedDate) {
        this.balanceLastFetchedDate = balanceLastFetchedDate;
    }

    /**
     *
     * @return
     * The currentPageNo
     */
    public int getCurrentPageNo() {
        return currentPageNo;
    }

    /**
     *
     * @param currentPageNo
     * The currentPageNo
     */
    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    /**
     *
     * @return
     * The currentPageSize
     */
    public int getCurrentPageSize() {
        return currentPageSize;
    }

    /**
     *
     * @param currentPageSize
     * The currentPageSize
     */
    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    /**
     *
     * @return
     * The fastagBalance
     */
    public String getFastagBalance() {
        return fastagBalance;
    }

    /**
     *
     * @param fastagBalance
     * The fastagBalance
     */
    public void setFastagBalance(String fastagBalance) {
        this.fastagBalance = fastagBalance;
    }

    /**
     *
     * @return
     * The fastagBalanceFetchCount
     */
    public int getFastagBalanceFetchCount() {
        return fastagBalanceFetchCount;
    }

    /**
     *
     * @param fastagBalanceFetchCount
     * The fastagBalanceFetchCount
     */
    public void setFastagBalanceFetchCount(int fastagBalanceFetchCount) {
        this.fastagBalanceFetchCount = fastagBalanceFetchCount;
    }

    /**
     *
     * @return
     * The fastagBankName
     */
    public String getFastagBankName() {
        return fastagBankName;
    }

    /**
     *
     * @param fastagBankName
     * The fastagBankName
     */
    public void setFastagBankName(String fastagBankName) {
        this.fastagBankName = fastagBankName;
    }

    /**
     *
     * @return
     * The fastagStatus
     */
    public String getFastagStatus() {
        return fastagStatus;
    }

    /**
     *
     * @param fastagStatus
     * The fastagStatus
     */
    public void setFastagStatus(String fastagStatus) {
        this.fastagStatus = fastagStatus;
    }

    /**
     *
     * @return
     * The fastagTransactionHistory
     */
    public ArrayList<FastagTransactionHistory> getFastagTransactionHistory() {
        // Returns the same list object Gson built, so a caller that sorts or filters it in place
        // changes this page's data.
        return fastagTransactionHistory;
    }

    /**
     *
     * @param fastagTransactionHistory
     * The fastagTransactionHistory
     */
    public void setFastagTransactionHistory(ArrayList<FastagTransactionHistory> fastagTransactionHistory) {
        this.fastagTransactionHistory = fastagTransactionHistory;
    }

    /**
     *
     * @return
     * The maxPage
     */
    public int getMaxPage() {
        return maxPage;
    }

    /**
     *
     * @param maxPage
     * The maxPage
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     *
     * @return
     * The totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     *
     * @param totalCount
     * The totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     *
     * @return
     * The vehicleId
     */
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     *
     * @param vehicleId
     * The vehicleId
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     *
     * @return
     * The vehicleNumber
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     *
     * @param vehicleNumber
     * The vehicleNumber
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
