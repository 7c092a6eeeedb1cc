/*
 * Gson model for the document list payload: the vehicles' documents plus the reminder
 * configuration entries sent with them.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.ReminderConfig;

import java.util.ArrayList;
import java.util.List;

public class DetailedVehicleDocumentDTO {
  /**
   * The JSON key is snake case while the Java field is camel case; the annotation maps one to the
   * other.
   */
  @SerializedName("reminder_config")
  @Expose
  private ArrayList<ReminderConfig> reminderConfigs;
  @SerializedName("vehicles")
  @Expose
  private List<DetailedVehicleDocument> vehicles = null;

  public ArrayList<ReminderConfig> getReminderConfigs() {
    return reminderConfigs;
  }

  public List<DetailedVehicleDocument> getVehicles() {
    return vehicles;
  }

  public void setReminderConfigs(ArrayList<ReminderConfig> reminderConfigs) {
    this.reminderConfigs = reminderConfigs;
  }

  public void setVehicles(List<DetailedVehicleDocument> vehicles) {
    this.vehicles = vehicles;
  }
}
