/*
 * Gson model for one document attached to a vehicle, with its type, name, attachments, config,
 * expiry and reminder settings. Dates stay as the strings the JSON carries, and isExpired is the
 * flag as sent, so nothing here checks it against expiryDate. It implements Serializable so a
 * document can be written with Java serialization.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.DocumentConfig;
import com.cydaren.app.datamodels.Image;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailedVehicleDocument implements Serializable {
  @SerializedName("attachments")
  @Expose
  private ArrayList<Image> attachments = null;
  @SerializedName("config")
  @Expose
  private DocumentConfig config;
  @SerializedName("documentId")
  @Expose
  private String documentId;
  @SerializedName("documentName")
  @Expose
  private String documentName;
  @SerializedName("documentType")
  @Expose
  private String documentType;
  @SerializedName("expenseDate")
  @Expose
  private String expenseDate;
  @SerializedName("expiryAlert")
  @Expose
  private String expiryAlert;
  @SerializedName("expiryDate")
  @Expose
  private String expiryDate;
  /**
   * The four primitive fields (id, isExpired, reminderDuration, vehicleId) default to 0 or false
   * when they are absent or null in the JSON. Their getters box them and their setters take boxed
   * values, so passing null to any of those setters throws NullPointerException.
   */
  @SerializedName("id")
  @Expose
  private long id;
  @SerializedName("isExpired")
  @Expose
  private boolean isExpired;
  /**
   * A count read together with reminderDurationUnit, which gives its unit as a string; neither
   * value is validated here.
   */
  @SerializedName("reminderDuration")
  @Expose
  private long reminderDuration;
  @SerializedName("reminderDurationUnit")
  @Expose
  private String reminderDurationUnit;
  @SerializedName("vehicleId")
  @Expose
  private long vehicleId;
  @SerializedName("vehicleNumber")
  @Expose
  private String vehicleNumber;

  public ArrayList<Image> getAttachments() {
    return attachments;
  }

  public DocumentConfig getConfig() {
    return config;
  }

  public String getDocumentId() {
    return documentId;
  }

  public String getDocumentName() {
    return documentName;
  }

  public String getDocumentType() {
    return documentType;
  }

  public String getExpenseDate() {
    return expenseDate;
  }

  public String getExpiryAlert() {
    return expiryAlert;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public Long getId() {
    return id;
  }

  public Boolean getIsExpired() {
    return isExpired;
  }

  public Long getReminderDuration() {
    return reminderDuration;
  }

  public String getReminderDurationUnit() {
    return reminderDurationUnit;
  }

  public Long getVehicleId() {
    return vehicleId;
  }

  public String getVehicleNumber() {
    return vehicleNumber;
  }

  public void setAttachments(ArrayList<Image> attachments) {
    this.attachments = attachments;
  }

  public void setConfig(DocumentConfig config) {
    this.config = config;
  }

  public void setDocumentId(String documentId) {
    this.documentId = documentId;
  }

  public void setDocumentName(String documentName) {
    this.documentName = documentName;
  }

  public void setDocumentType(String documentType) {
    this.documentType = documentType;
  }

  public void setExpenseDate(String expenseDate) {
    this.expenseDate = expenseDate;
  }

  public void setExpiryAlert(String expiryAlert) {
    this.expiryAlert = expiryAlert;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setIsExpired(Boolean isExpired) {
    this.isExpired = isExpired;
  }

  public void setReminderDuration(Long reminderDuration) {
    this.reminderDuration = reminderDuration;
  }

  public void setReminderDurationUnit(String reminderDurationUnit) {
    this.reminderDurationUnit = reminderDurationUnit;
  }

  public void setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setVehicleNumber(String vehicleNumber) {
    this.vehicleNumber = vehicleNumber;
  }
}
