/*
 * Read-only snapshot of a journey: from() fills it once, and after that only getters read it.
 * There are no setters, so the fields stay as they were at creation.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.ui.journey.models.response.Amounts;
import com.cydaren.app.ui.journey.models.response.CustomerDTO;
import com.cydaren.app.ui.journey.models.response.DriverDTO;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.VehicleDTO;
import com.cydaren.app.ui.journey.models.response.VendorDTO;
import com.cydaren.app.ui.journey.models.response.trip.TransactionsListDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The part of a journey that the edit screens need, Serializable so it can travel in an Intent
 * (Journey itself is not).
 */
public class JourneyEditScreenData implements Serializable {

  private String id;
  /**
   * Every field type must itself be Serializable, or writing this object into an Intent fails at
   * runtime with NotSerializableException.
   */
  private VehicleDTO vehicle;
  private DriverDTO driver;
  private VendorDTO vendor;
  private TransactionsListDTO vendorTransactions;
  /**
   * Keeps whatever List implementation the journey returns, and that list must be serializable
   * too.
   */
  private List<CustomerDTO> customers;
  private Amounts amounts;

  /**
   * Copies the references; the DTOs are shared with the journey, not cloned.
   */
  public static JourneyEditScreenData from(Journey journey) {
    JourneyEditScreenData data = new JourneyEditScreenData();
    data.id = journey.getId();
    data.vehicle = journey.getVehicle();
    data.driver = journey.getDriver();
    data.vendor = journey.getVendor();
    data.vendorTransactions = journey.getVendorTransactions();
    // from() does not check for null: any getter that returns null leaves that field null, and a
    // null journey throws NullPointerException.
    data.customers = journey.getCustomers();
    data.amounts = journey.getAmounts();
    return data;
  }

  public Amounts getAmounts() {
    return amounts;
  }

  public List<CustomerDTO> getCustomers() {
    return customers;
  }

  public DriverDTO getDriver() {
    return driver;
  }

  public String getId() {
    return id;
  }

  public VehicleDTO getVehicle() {
    return vehicle;
  }

  public VendorDTO getVendor() {
    return vendor;
  }

  public TransactionsListDTO getVendorTransactions() {
    return vendorTransactions;
  }
}
