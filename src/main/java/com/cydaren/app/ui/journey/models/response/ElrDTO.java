/*
 * Gson model for one ELR of a journey. It holds its number, status, date, the id of the trip it
 * belongs to, its own id and whether it was created automatically.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CompletionStatus;

import java.io.Serializable;

public class ElrDTO implements Serializable {

  @SerializedName("elrNumber")
  @Expose
  private String elrNumber;
  /**
   * Gson maps this value onto CompletionStatus.
   */
  @SerializedName("status")
  @Expose
  private CompletionStatus status;
  @SerializedName("elrDate")
  @Expose
  private long elrDate;
  /**
   * Journey.toTripElrItemList links an ELR to a trip when this value equals the trip's id.
   */
  @SerializedName("tripId")
  @Expose
  private long tripId;
  @SerializedName("id")
  @Expose
  private long id;
  /**
   * The accessors follow the field name as isELRAutoCreated and setELRAutoCreated.
   */
  @SerializedName("isELRAutoCreated")
  @Expose
  private boolean isELRAutoCreated;

  public long getElrDate() {
    return elrDate;
  }

  public String getElrNumber() {
    return elrNumber;
  }

  public long getId() {
    return id;
  }

  public CompletionStatus getStatus() {
    return status;
  }

  public long getTripId() {
    return tripId;
  }

  public boolean isELRAutoCreated() {
    return isELRAutoCreated;
  }

  public void setELRAutoCreated(boolean ELRAutoCreated) {
    isELRAutoCreated = ELRAutoCreated;
  }

  public void setElrDate(long elrDate) {
    this.elrDate = elrDate;
  }

  public void setElrNumber(String elrNumber) {
    this.elrNumber = elrNumber;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setStatus(CompletionStatus status) {
    this.status = status;
  }

  public void setTripId(long tripId) {
    this.tripId = tripId;
  }
}
