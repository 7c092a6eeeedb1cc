/*
 * Builds a per-supplier summary of a trip's vendor money: freight, pending balance, and charge,
 * payment and advance totals as strings, plus the matching transaction lists. Two factories feed
 * the one constructor. fromJourney reads the already bucketed vendor transactions and the vendor
 * of a Journey, while fromTrip sorts a Trip's flat vendor transaction list by parent type itself.
 * In both, a charge typed Vehicle_Hire_Cost is pulled out as the freight amount instead of being
 * listed. All fields are final, but the returned lists can still be changed.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class SupplierData {

  private final String supplierName;
  private final String freightAmount;
  private final String balancePending;
  private final String chargesTotal;
  private final String paymentsTotal;
  private final String advancesTotal;
  private final ArrayList<TripTransaction> supplierCharges;
  private final ArrayList<TripTransaction> supplierPayments;
  private final ArrayList<TripTransaction> supplierAdvances;
  private final boolean vendorSettled;

  /**
   * Stores every value as given and keeps the lists by reference; each factory passes freshly
   * built lists.
   */
  public SupplierData(String supplierName, String freightAmount, String balancePending, String chargesTotal, String paymentsTotal,
                      String advancesTotal, ArrayList<TripTransaction> supplierCharges, ArrayList<TripTransaction> supplierPayments,
                      ArrayList<TripTransaction> supplierAdvances, boolean vendorSettled) {
    this.supplierName = supplierName;
    this.freightAmount = freightAmount;
    this.balancePending = balancePending;
    this.supplierPayments = supplierPayments;
    this.supplierCharges = supplierCharges;
    this.chargesTotal = chargesTotal;
    this.paymentsTotal = paymentsTotal;
    this.advancesTotal = advancesTotal;
    this.supplierAdvances = supplierAdvances;
    this.vendorSettled = vendorSettled;
  }

  /**
   * Requires journey.getVendor() to be non-null, since its name, balance and settled flag are read
   * without a check. A null vendorTransactions or a missing bucket only leaves that total at "0"
   * and that list empty.
   */
  public static SupplierData fromJourney(Journey journey) {
    // Defaults to "0" rather than "" because it is parsed as a number below when charges exist.
    String freightAmount = String.valueOf(0);
    // When several Vehicle_Hire_Cost charges exist, the loop keeps the amount of the last one.
    if (journey.getVendorTransactions() != null && journey.getVendorTransactions().getCharges() != null) {
      for (TripTransaction tripTransaction : journey.getVendorTransactions().getCharges().getList()) {
        if (tripTransaction.getTransactionType() != null && tripTransaction.getTransactionType()
            .equalsIgnoreCase("Vehicle_Hire_Cost")) {
          freightAmount = tripTransaction.getAmount();
        }
      }
    }
    String chargesTotal = String.valueOf(0);
    String paymentsTotal = String.valueOf(0);
    String advancesTotal = String.valueOf(0);

    ArrayList<TripTransaction> charges = new ArrayList<TripTransaction>();
    if (journey.getVendorTransactions() != null && journey.getVendorTransactions().getCharges() != null) {
      for (TripTransaction transaction : journey.getVendorTransactions().getCharges().getList()) {
        // Lists every charge that StringUtils.compareCaseInsensitive does not match to
        // Vehicle_Hire_Cost; the freight line is reported through freightAmount instead.
        if (!StringUtils.compareCaseInsensitive(transaction.getTransactionType(), "Vehicle_Hire_Cost")) {
          charges.add(transaction);
        }
      }
    }

    // Bucket total minus freight, e.g. 12000 total with 10000 freight gives 2000. A fractional
    // result keeps its decimal part.
    if (journey.getVendorTransactions() != null && journey.getVendorTransactions().getCharges() != null) {
      double chargesValue = journey
              .getVendorTransactions()
              .getCharges()
              .getTotalAmount() - Utils.convertStingToDouble(freightAmount);
      // A whole result goes through a long cast, so 2000.0 shows as "2000", while 2000.5 stays
      // "2000.5".
      chargesTotal = chargesValue == Math.floor(chargesValue)
          ? String.valueOf((long) chargesValue) : String.valueOf(chargesValue);
    }

    // Payments and advances use their bucket's total as it is, with no freight subtracted.
    if (journey.getVendorTransactions() != null && journey.getVendorTransactions().getPayments() != null) {
      paymentsTotal = String.valueOf(journey.getVendorTransactions().getPayments().getTotalAmount());
    }
    if (journey.getVendorTransactions() != null && journey.getVendorTransactions().getAdvance() != null) {
      advancesTotal = String.valueOf(journey.getVendorTransactions().getAdvance().getTotalAmount());
    }
    // The payments and advances lists are copied into new ArrayLists, so later changes to the
    // Journey's lists do not reach this object.
    SupplierData supplierData = new SupplierData(journey.getVendor().getVendorName(), freightAmount,
        String.valueOf(journey.getVendor().getVendorBalance()),
        chargesTotal,
        paymentsTotal, advancesTotal, charges,
        journey.getVendorTransactions() != null && journey.getVendorTransactions()
            .getPayments() != null ? new ArrayList<>(journey.getVendorTransactions()
            .getPayments()
            .getList()) : new ArrayList<>(),
        journey.getVendorTransactions() != null && journey.getVendorTransactions().getAdvance() != null ? new ArrayList<>(journey.getVendorTransactions()
            .getAdvance()
            .getList()) : new ArrayList<>(),
        journey.getVendor()
            .isVendorSettled());

    return supplierData;

  }


  /**
   * Walks trip.getVendorTransactions() once and sorts by parent type, ignoring case. EXPENSE and
   * DEDUCTION are charges, ADVANCE and PAYMENT get their own buckets, and any other parent type is
   * dropped. Every transaction needs a non-null parent type, because equalsIgnoreCase is called on
   * it directly.
   */
  public static SupplierData fromTrip(Trip trip) {
    // Stays empty, not "0", when the trip has no Vehicle_Hire_Cost line.
    String freightAmount = "";
    // Totals are summed as doubles and stored through String.valueOf, so charges of 1000 and 500
    // give "1500.0", unlike the trimmed form in fromJourney.
    double totalCharges = 0, totalPayments = 0, totalAdvances = 0;
    ArrayList<TripTransaction> charges = new ArrayList<TripTransaction>(), payments = new ArrayList<TripTransaction>(),
        advances = new ArrayList<TripTransaction>();

    for (TripTransaction transaction : trip.getVendorTransactions()) {
      if (transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE") || transaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
        // The freight line only sets freightAmount, with the last one winning, and is left out of
        // totalCharges.
        if (transaction.getTransactionType() != null && transaction.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
          freightAmount = transaction.getAmount();
        } else {
          charges.add(transaction);
          totalCharges += Utils.convertStingToDouble(transaction.getAmount());
        }
      } else if (transaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
        advances.add(transaction);
        totalAdvances += Utils.convertStingToDouble(transaction.getAmount());
      } else if (transaction.getTransactionParentType().equalsIgnoreCase("PAYMENT")) {
        payments.add(transaction);
        totalPayments += Utils.convertStingToDouble(transaction.getAmount());
      }
    }

    // The balance and settled flag come straight from the Trip, not from its vendor object.
    SupplierData supplierData = new SupplierData(trip.getVendor().getName(), freightAmount, trip.getVendorBalance(),
        String.valueOf(totalCharges), String.valueOf(totalPayments), String.valueOf(totalAdvances),
        charges, payments, advances, trip.isVendorSettled());

    return supplierData;

  }

  public String getAdvancesTotal() {
    return advancesTotal;
  }

  public String getBalancePending() {
    return balancePending;
  }

  public String getChargesTotal() {
    return chargesTotal;
  }

  public String getFreightAmount() {
    return freightAmount;
  }

  public String getPaymentsTotal() {
    return paymentsTotal;
  }

  /**
   * The list getters return the stored lists themselves, so a caller's edits change this object.
   */
  public ArrayList<TripTransaction> getSupplierAdvances() {
    return supplierAdvances;
  }

  public ArrayList<TripTransaction> getSupplierCharges() {
    return supplierCharges;
  }

  public String getSupplierName() {
    return supplierName;
  }

  public ArrayList<TripTransaction> getSupplierPayments() {
    return supplierPayments;
  }

  public boolean isVendorSettled() {
    return vendorSettled;
  }

}
