/*
 * Summarises expense data for one user organisation over a date range: from and to dates, a range
 * label, consumed and recharge totals, vehicle and document counts, and per-vehicle
 * ExpenseTrackerVehicle rows. Gson fills each field from the key on it. The accessors only read or
 * replace fields, so no totals are computed from vehicleDetails here.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.ExpenseTrackerVehicle;

import java.util.ArrayList;

public class ExpenseTrackerResponse {

    /**
     * Dates and the range text are kept as strings exactly as received.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("userOrgId")
    @Expose
    private String userOrgId;
    /**
     * Counts default to 0 when keys are missing, so a 0 can't be told apart from an absent value.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("expenseDetailDateRange")
    @Expose
    private String expenseDetailDateRange;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * Amounts stay text, so parse them before adding or comparing, because string order differs
     * from numeric order ("9" sorts after "10").
     */
    @SerializedName("totalConsumedAmount")
    @Expose
    private String totalConsumedAmount;
    @SerializedName("totalDocumnetsCount")
    @Expose
    private int totalDocumnetsCount;
    @SerializedName("totalRechargeAmount")
    @Expose
    private String totalRechargeAmount;
    @SerializedName("vehicleDetails")
    @Expose
    private ArrayList<ExpenseTrackerVehicle> vehicleDetails;

    public String getExpenseDetailDateRange() {
        return expenseDetailDateRange;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTotalConsumedAmount() {
        return totalConsumedAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalDocumnetsCount() {
        return totalDocumnetsCount;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getUserOrgId() {
        return userOrgId;
    }

    public ArrayList<ExpenseTrackerVehicle> getVehicleDetails() {
        return vehicleDetails;
    }

    public void setExpenseDetailDateRange(String expenseDetailDateRange) {
        this.expenseDetailDateRange = expenseDetailDateRange;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalConsumedAmount(String totalConsumedAmount) {
        this.totalConsumedAmount = totalConsumedAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDocumnetsCount(int totalDocumnetsCount) {
        this.totalDocumnetsCount = totalDocumnetsCount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setUserOrgId(String userOrgId) {
        this.userOrgId = userOrgId;
    }

    public void setVehicleDetails(ArrayList<ExpenseTrackerVehicle> vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }
}
