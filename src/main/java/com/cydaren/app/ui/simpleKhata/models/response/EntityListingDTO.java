/*
 * Holds one page of an entity listing as parsed by Gson: the paging numbers (current page, page
 * size, page count, total count) and the entities on that page. A single Java field serves several
 * kinds of list, because the entity array may arrive under any of three JSON keys.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityListingDTO {

    @SerializedName("currentPageNo")
    @Expose
    private long currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private long currentPageSize;
    /**
     * Filled from "parties", or from "suppliers" or "drivers" when the JSON uses one of those keys
     * instead; it stays null when none is present, so getEntities can return null.
     */
    @SerializedName(value = "parties", alternate = {"suppliers", "drivers"})
    @Expose
    private List<EntityDTO> entities = null;
    /**
     * Read from the JSON key maxPageCount, not maxPage.
     */
    @SerializedName("maxPageCount")
    @Expose
    private long maxPage;
    @SerializedName("totalCount")
    @Expose
    private long totalCount;

    public long getCurrentPageNo() {
        return currentPageNo;
    }

    public long getCurrentPageSize() {
        return currentPageSize;
    }

    public List<EntityDTO> getEntities() {
        return entities;
    }

    public long getMaxPage() {
        return maxPage;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageNo(long currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(long currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setEntities(List<EntityDTO> parties) {
        this.entities = parties;
    }

    public void setMaxPage(long maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
