/*
 * Gson model pairing a vehicle number with its blacklist text; @SerializedName fixes each field's
 * JSON key, and @Expose only matters if the Gson instance excludes fields without it.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlacklistedVehicle {
  @SerializedName("blacklistText")
  @Expose
  private String blacklistText;
  @SerializedName("vehicleNumber")
  @Expose
  private String vehicleNumber;

  public String getBlacklistText() {
    return blacklistText;
  }

  public String getVehicleNumber() {
    return vehicleNumber;
  }

  public void setBlacklistText(String blacklistText) {
    this.blacklistText = blacklistText;
  }

  public void setVehicleNumber(String vehicleNumber) {
    this.vehicleNumber = vehicleNumber;
  }
}
