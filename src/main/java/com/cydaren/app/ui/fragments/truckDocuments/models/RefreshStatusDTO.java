/*
 * Gson model for a refresh status: a status string, a timestamp and whether a refresh is allowed.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshStatusDTO {
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("timestamp")
  @Expose
  private Long timestamp;
  /**
   * Primitive, unlike the boxed timestamp, so a missing key reads as false (refresh not allowed),
   * while a missing timestamp is null.
   */
  @SerializedName("allowRefresh")
  @Expose
  private boolean allowRefresh;

  public String getStatus() {
    return status;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public boolean isAllowRefresh() {
    return allowRefresh;
  }

  public void setAllowRefresh(boolean allowRefresh) {
    this.allowRefresh = allowRefresh;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }
}
