/*
 * Gson model for the challan summary: a map of per-vehicle challan groups keyed by the JSON
 * object's property names, with pending and settled totals sent alongside it.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ChallansByVehicleDTO {
  @SerializedName("challansByVehicle")
  @Expose
  HashMap<String,ChallansByVehicle> challansByVehicle;

  /**
   * Both counts are taken as sent and not counted from the map, so they can differ from the
   * challans actually listed; an absent count reads as 0.
   */
  @SerializedName("pendingCount")
  @Expose
  private int pendingCount;

  @SerializedName("settledCount")
  @Expose
  private int settledCount;

  public HashMap<String, ChallansByVehicle> getChallansByVehicle() {
    return challansByVehicle;
  }

  public int getPendingCount() {
    return pendingCount;
  }

  public int getSettledCount() {
    return settledCount;
  }

  public void setChallansByVehicle(HashMap<String, ChallansByVehicle> challansByVehicle) {
    this.challansByVehicle = challansByVehicle;
  }

  public void setPendingCount(int pendingCount) {
    this.pendingCount = pendingCount;
  }

  public void setSettledCount(int settledCount) {
    this.settledCount = settledCount;
  }
}
