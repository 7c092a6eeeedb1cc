/*
 * Gson model grouping one vehicle's challans with its blacklist status and vehicle id.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallansByVehicle {
  @SerializedName("blacklist_status")
  @Expose
  private String blacklistStatus;
  @SerializedName("challans")
  @Expose
  private List<Challan> challans = null;
  /**
   * Primitive long, so an absent id reads as 0; the boxed setter throws NullPointerException when
   * given null.
   */
  @SerializedName("vehicleId")
  @Expose
  private long vehicleId;

  public String getBlacklistStatus() {
    return blacklistStatus;
  }

  public List<Challan> getChallans() {
    return challans;
  }

  public Long getVehicleId() {
    return vehicleId;
  }

  public void setBlacklistStatus(String blacklistStatus) {
    this.blacklistStatus = blacklistStatus;
  }

  public void setChallans(List<Challan> challans) {
    this.challans = challans;
  }

  public void setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
  }
}
