/*
 * Gson model for one challan record as received in JSON, with string fields for amount, date,
 * place and status plus a pending flag. It implements Serializable so a record can be written with
 * Java serialization.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Challan implements Serializable {
  @SerializedName("accusedName")
  @Expose
  private String accusedName;
  /**
   * Kept as the string the JSON carries; nothing here parses it, so callers must convert it before
   * doing arithmetic.
   */
  @SerializedName("amount")
  @Expose
  private String amount;
  /**
   * The date is kept as the raw JSON string, with no format checked here.
   */
  @SerializedName("challanDate")
  @Expose
  private String challanDate;
  @SerializedName("challanNumber")
  @Expose
  private String challanNumber;
  @SerializedName("challanPlace")
  @Expose
  private String challanPlace;
  @SerializedName("challanStatus")
  @Expose
  private String challanStatus;
  /**
   * Primitive, so a missing or null JSON value leaves it false. The getter boxes it into a Boolean
   * and the setter unboxes its argument, so setIsPending(null) throws NullPointerException.
   */
  @SerializedName("isPending")
  @Expose
  private boolean isPending;
  @SerializedName("number")
  @Expose
  private String number;
  @SerializedName("offenseDetails")
  @Expose
  private String offenseDetails;
  @SerializedName("rto")
  @Expose
  private String rto;
  @SerializedName("state")
  @Expose
  private String state;


  public String getAccusedName() {
    return accusedName;
  }

  public String getAmount() {
    return amount;
  }

  public String getChallanDate() {
    return challanDate;
  }

  public String getChallanNumber() {
    return challanNumber;
  }

  public String getChallanPlace() {
    return challanPlace;
  }

  public String getChallanStatus() {
    return challanStatus;
  }

  public Boolean getIsPending() {
    return isPending;
  }

  public String getNumber() {
    return number;
  }

  public String getOffenseDetails() {
    return offenseDetails;
  }

  public String getRto() {
    return rto;
  }

  public String getState() {
    return state;
  }

  public void setAccusedName(String accusedName) {
    this.accusedName = accusedName;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setChallanDate(String challanDate) {
    this.challanDate = challanDate;
  }

  public void setChallanNumber(String challanNumber) {
    this.challanNumber = challanNumber;
  }

  public void setChallanPlace(String challanPlace) {
    this.challanPlace = challanPlace;
  }

  public void setChallanStatus(String challanStatus) {
    this.challanStatus = challanStatus;
  }

  public void setIsPending(Boolean isPending) {
    this.isPending = isPending;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setOffenseDetails(String offenseDetails) {
    this.offenseDetails = offenseDetails;
  }

  public void setRto(String rto) {
    this.rto = rto;
  }

  public void setState(String state) {
    this.state = state;
  }
}
