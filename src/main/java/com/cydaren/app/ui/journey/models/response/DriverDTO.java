/*
 * Gson model for a journey's driver, with id, name, number and a deleted flag, usable as a plain
 * value through its constructors.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverDTO implements Serializable {
  @SerializedName("driverId")
  @Expose
  private long driverId;
  @SerializedName("driverName")
  @Expose
  private String driverName;
  @SerializedName("driverNumber")
  @Expose
  private String driverNumber;

  /**
   * Read from the JSON key isDriverDeleted; the Java accessors are isDeleted and setDeleted.
   */
  @SerializedName("isDriverDeleted")
  @Expose
  private boolean isDeleted;

  /**
   * Declared because the three-argument constructor below removes the implicit default one.
   */
  public DriverDTO() {
  }

  public long getDriverId() {
    return driverId;
  }

  public String getDriverName() {
    return driverName;
  }

  public String getDriverNumber() {
    return driverNumber;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public void setDriverId(long driverId) {
    this.driverId = driverId;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public void setDriverNumber(String driverNumber) {
    this.driverNumber = driverNumber;
  }

  /**
   * Builds a driver without JSON; isDeleted stays false.
   */
  public DriverDTO(long driverId, String driverName, String driverNumber) {
    this.driverId = driverId;
    this.driverName = driverName;
    this.driverNumber = driverNumber;
  }
}
