/*
 * Describes one report kind: its key and display text, a flag, a list of past AvailableReport
 * entries, and paging counts. Gson fills all of these from JSON. The list and the counters are
 * independent fields, and nothing here checks that the list size matches currentPageSize or that
 * currentPageNo stays within maxPage.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.AvailableReport;

import java.util.ArrayList;

public class GenericReportDetails {

    @SerializedName("reportKey")
    @Expose
    private String reportKey;

    @SerializedName("displayText")
    @Expose
    private String displayText;

    /**
     * A plain boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("addNew")
    @Expose
    private boolean addNew;

    /**
     * Stays null, not empty, when the JSON omits it. The getter returns this same list, so changes
     * made through it alter this object.
     */
    @SerializedName("pastReports")
    @Expose
    private ArrayList<AvailableReport> pastReports;

    /**
     * This count and the three paging ints default to 0 when absent. So 0 can mean either that no
     * reports exist or that the server sent no count.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("maxPage")
    @Expose
    private int maxPage;

    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;

    public String getReportKey() {
        return reportKey;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public boolean isAddNew() {
        return addNew;
    }

    public void setAddNew(boolean addNew) {
        this.addNew = addNew;
    }

    public ArrayList<AvailableReport> getPastReports() {
        return pastReports;
    }

    public void setPastReports(ArrayList<AvailableReport> pastReports) {
        this.pastReports = pastReports;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }
}
