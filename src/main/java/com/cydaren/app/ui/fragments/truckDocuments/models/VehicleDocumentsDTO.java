/*
 * Gson model for the vehicle documents payload, combining blacklisted vehicles, the challan
 * summary and the document list in one response body.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleDocumentsDTO {
  @SerializedName("blacklistedVehicles")
  @Expose
  private List<BlacklistedVehicle> blacklistedVehicles = null;
  @SerializedName("challans")
  @Expose
  private ChallansByVehicleDTO challans;
  @SerializedName("documents")
  @Expose
  private List<VehicleDocument> documents = null;

  public List<BlacklistedVehicle> getBlacklistedVehicles() {
    return blacklistedVehicles;
  }

  public ChallansByVehicleDTO getChallans() {
    return challans;
  }

  public List<VehicleDocument> getDocuments() {
    return documents;
  }

  public void setBlacklistedVehicles(List<BlacklistedVehicle> blacklistedVehicles) {
    this.blacklistedVehicles = blacklistedVehicles;
  }

  public void setChallans(ChallansByVehicleDTO challans) {
    this.challans = challans;
  }

  public void setDocuments(List<VehicleDocument> documents) {
    this.documents = documents;
  }
}
