package com.cydaren.app.ui.journey.models;

import com.cydaren.app.datamodels.BillingDetails;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.TripEvent;
import com.cydaren.app.ui.journey.models.response.trip.TransactionTypeDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.utility.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One load (trip) of a journey as the journey screens show it. Amounts are kept as text for
 * display. A Load made with the no-argument constructor has no id and is the dummy "add load" row.
 */
public class Load implements Serializable {

  private String id;
  private String tripStatus;
  private Customer customer;
  private String startLocation;
  private String endLocation;
  private String startDate;
  private String endDate;
  private Long odometerStart;
  private Long odometerEnd;
  private String partyBalance;
  private String partyBalanceBucket;
  private String lrNumber;
  private String material;
  private String reminderDueDate;
  private String billingType;
  private BillingDetails billingDetails;
  private ArrayList<TripEvent> tripEvents;
  private Note note;
  private TransactionTypeDTO freightAmount;
  private TransactionTypeDTO advances;
  private TransactionTypeDTO charges;
  private TransactionTypeDTO payments;

  /**
   * Maps the trip field by field. The party balance is the trip's balance amount, and the note is
   * the first text note of the "STARTED" stage.
   */
  public static Load fromTripDTO(TripDTO trip) {
    Load load = new Load();
    load.id = String.valueOf(trip.getId());
    load.tripStatus = trip.getStatus();
    load.customer = trip.getCustomer();
    load.startLocation = trip.getStartLocation();
    load.endLocation = trip.getDestinationLocation();
    load.startDate = trip.getStartDate();
    load.endDate = trip.getCompletedDate();
    load.odometerStart = trip.getStartOdometerReading();
    load.odometerEnd = trip.getEndOdometerReading();
    load.partyBalance = String.valueOf(trip.getBalanceAmount());
    load.partyBalanceBucket = trip.getPartyBalanceBucket();
    load.lrNumber = trip.getLrNumber();
    load.material = trip.getMaterial();
    load.reminderDueDate = trip.getReminderDueDate();
    load.billingType = trip.getInvoicingType();
    load.billingDetails = trip.getInvoicingCalc();
    load.tripEvents = trip.getTripEvents();
    if (trip.getNotes() != null && trip.getNotes().get("STARTED") != null) {
      for (Note note : trip.getNotes().get("STARTED")) {
        if (note != null && !StringUtils.isValidString(note.getS3Link()) && StringUtils.isValidString(note.getNote())) {
          load.note = note;
          break;
        }
      }
    }
    // A missing bucket is an empty one, so the totals read 0.
    if (trip.getTransactions() != null) {
      load.freightAmount = trip.getTransactions().getFreight();
      load.advances = trip.getTransactions().getAdvance();
      load.charges = trip.getTransactions().getCharges();
      load.payments = trip.getTransactions().getPayments();
      // a deduction (reduce from bill) is listed, opened and deleted with the charges; the Charges total stays the charges'
      TransactionTypeDTO deductions = trip.getTransactions().getDeductions();
      if (load.charges != null && deductions != null && deductions.getList() != null && !deductions.getList().isEmpty()) {
        TransactionTypeDTO both = new TransactionTypeDTO();
        both.setList(new ArrayList<>(load.charges.getList() != null ? load.charges.getList() : new ArrayList<>()));
        both.getList().addAll(deductions.getList());
        both.setTotalAmount(load.charges.getTotalAmount());
        load.charges = both;
      }
    }
    if (load.freightAmount == null) load.freightAmount = new TransactionTypeDTO();
    if (load.advances == null) load.advances = new TransactionTypeDTO();
    if (load.charges == null) load.charges = new TransactionTypeDTO();
    if (load.payments == null) load.payments = new TransactionTypeDTO();
    return load;
  }

  public boolean isDummy() {
    return id == null;
  }

  public boolean isNotesAvailable() {
    return note != null;
  }

  public String getAdvancesTotal() {
    return String.valueOf(advances.getTotalAmount());
  }

  public String getChargesTotal() {
    return String.valueOf(charges.getTotalAmount());
  }

  public String getPaymentsTotal() {
    return String.valueOf(payments.getTotalAmount());
  }

  /**
   * What the party still owes on this load; the same figure as the party balance.
   */
  public String getPendingBalance() {
    return partyBalance;
  }

  public String getOdometerStartString() {
    return odometerStart == null ? null : String.valueOf(odometerStart);
  }

  public String getOdometerEndString() {
    return odometerEnd == null ? null : String.valueOf(odometerEnd);
  }

  public TransactionTypeDTO getAdvances() {
    return advances;
  }

  public String getBillingType() {
    return billingType;
  }

  public BillingDetails getBillingDetails() {
    return billingDetails;
  }

  public TransactionTypeDTO getCharges() {
    return charges;
  }

  public Customer getCustomer() {
    return customer;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getEndLocation() {
    return endLocation;
  }

  public TransactionTypeDTO getFreightAmount() {
    return freightAmount;
  }

  public String getId() {
    return id;
  }

  public String getLrNumber() {
    return lrNumber;
  }

  public String getMaterial() {
    return material;
  }

  public Note getNote() {
    return note;
  }

  public Long getOdometerEnd() {
    return odometerEnd;
  }

  public Long getOdometerStart() {
    return odometerStart;
  }

  public String getPartyBalance() {
    return partyBalance;
  }

  public String getPartyBalanceBucket() {
    return partyBalanceBucket;
  }

  public TransactionTypeDTO getPayments() {
    return payments;
  }

  public String getReminderDueDate() {
    return reminderDueDate;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getStartLocation() {
    return startLocation;
  }

  public ArrayList<TripEvent> getTripEvents() {
    return tripEvents;
  }

  public String getTripStatus() {
    return tripStatus;
  }
}
