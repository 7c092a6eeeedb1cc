/*
 * Carries one page of Directory entries plus its page number, page size and last-page flag, each
 * set by Gson from the JSON key named on its field.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.directory.models.Directory;

import java.util.ArrayList;

public class DirectoryListResponse {

    /**
     * The JSON keys are "pageNo" and "pageSize", not the Java field names; missing keys leave both
     * at 0.
     */
    @SerializedName("pageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("pageSize")
    @Expose
    private int currentPageSize;

    @SerializedName("entries")
    @Expose
    private ArrayList<Directory> entries;

    /**
     * Gson maps the "isLastPage" key straight to this field, whatever the accessor names; a
     * missing key reads as false, and the setter is setLastPage.
     */
    @SerializedName("isLastPage")
    @Expose
    private boolean isLastPage;


    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public ArrayList<Directory> getEntries() {
        return entries;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setEntries(ArrayList<Directory> entries) {
        this.entries = entries;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
