/*
 * Gson envelope for the vehicle documents call, wrapping the VehicleDocumentsDTO payload with a
 * Status object; a missing key leaves that field null.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class VehicleDocumentsResponse {
  @SerializedName("response")
  @Expose
  private VehicleDocumentsDTO response;
  @SerializedName("status")
  @Expose
  private Status status;

  public VehicleDocumentsDTO getResponse() {
    return response;
  }

  public Status getStatus() {
    return status;
  }

  public void setResponse(VehicleDocumentsDTO response) {
    this.response = response;
  }

  public void setStatus(Status status) {
    this.status = status;
  }
}
