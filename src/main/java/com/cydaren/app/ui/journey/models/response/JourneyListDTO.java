/*
 * Gson model for one page of journeys: the currentPageSize, currentPageNo, totalCount and maxPage
 * paging values, plus the journeys on that page.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyListDTO {

  @SerializedName("currentPageSize")
  @Expose
  private int currentPageSize;

  @SerializedName("currentPageNo")
  @Expose
  private int currentPageNo;

  @SerializedName("totalCount")
  @Expose
  private int totalCount;

  @SerializedName("maxPage")
  @Expose
  private int maxPage;

  /**
   * Starts as null and stays null when the response has no journeys key, so callers can't count on
   * an empty list.
   */
  @SerializedName("journeys")
  @Expose
  private List<Journey> journeys = null;

  public int getCurrentPageNo() {
    return currentPageNo;
  }

  public int getCurrentPageSize() {
    return currentPageSize;
  }

  public List<Journey> getJourneys() {
    return journeys;
  }

  public int getMaxPage() {
    return maxPage;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setCurrentPageNo(int currentPageNo) {
    this.currentPageNo = currentPageNo;
  }

  public void setCurrentPageSize(int currentPageSize) {
    this.currentPageSize = currentPageSize;
  }

  public void setJourneys(List<Journey> journeys) {
    this.journeys = journeys;
  }

  public void setMaxPage(int maxPage) {
    this.maxPage = maxPage;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }
}
