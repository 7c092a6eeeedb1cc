package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One document type across the vehicles, with its counts in the order expired, expiring soon, all
 * ok.
 */
public class VehicleDocument {

  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("displayName")
  @Expose
  private String displayName;
  @SerializedName("counts")
  @Expose
  private int[] counts;

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int[] getCounts() {
    return counts;
  }
}
