/*
 * LoadProfitItem is an immutable value, built either through the constructor or by fromTripDTO.
 * fromTripDTO adds nothing up itself: it reads each bucket's total through total() and turns every
 * amount into text with String.valueOf. Revenue is taken from the trip as given, not worked out
 * from freight, charges and deductions.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.ui.journey.models.response.trip.TransactionTypeDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

/**
 * Profit row of one load: the party and the load's freight, charges, deductions and revenue, as
 * text for display.
 */
public class LoadProfitItem {

  private final String partyName;
  private final String freight;
  private final String charges;
  private final String deductions;
  private final String loadRevenue;

  public LoadProfitItem(String partyName, String freight, String charges, String deductions, String loadRevenue) {
    this.partyName = partyName;
    this.freight = freight;
    this.charges = charges;
    this.deductions = deductions;
    this.loadRevenue = loadRevenue;
  }

  /**
   * Totals of the trip's transaction buckets; a missing bucket counts as 0.
   */
  public static LoadProfitItem fromTripDTO(TripDTO trip) {
    // Starting at 0 means a trip with no transactions shows "0" for freight, charges and
    // deductions.
    long freight = 0, charges = 0, deductions = 0;
    if (trip.getTransactions() != null) {
      freight = total(trip.getTransactions().getFreight());
      charges = total(trip.getTransactions().getCharges());
      deductions = total(trip.getTransactions().getDeductions());
    }
    // A trip with no customer gets a null party name.
    return new LoadProfitItem(trip.getCustomer() != null ? trip.getCustomer().getName() : null,
        String.valueOf(freight), String.valueOf(charges), String.valueOf(deductions),
        String.valueOf(trip.getRevenueAmount()));
  }

  private static long total(TransactionTypeDTO bucket) {
    // For example, a freight bucket with a total of 25000 gives 25000, and a null bucket gives 0.
    return bucket == null ? 0 : bucket.getTotalAmount();
  }

  public String getCharges() {
    return charges;
  }

  public String getDeductions() {
    return deductions;
  }

  public String getFreight() {
    return freight;
  }

  public String getLoadRevenue() {
    return loadRevenue;
  }

  public String getPartyName() {
    return partyName;
  }
}
