/*
 * Holds one trip as parsed from JSON by Gson: identity and status, route, dates, odometer
 * readings, customer and invoicing details, notes, events, share records, amounts, and two
 * transaction views, a TransactionsListDTO and a separate expenses group. Nearly every member is a
 * plain getter or setter that returns or stores the field unchanged. The one computed value,
 * getPartyBalanceBucket, reads customer and balanceAmount together to give a display label for the
 * balance range, so either setter changes its result.
 */
package com.cydaren.app.ui.journey.models.response.trip;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.BillingDetails;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Share;
import com.cydaren.app.datamodels.TripEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TripDTO implements Serializable {

	@Expose
	@SerializedName("id")
	private long id;

	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("startLocation")
	private String startLocation;


	@Expose
	@SerializedName("destinationLocation")
	private String destinationLocation;


	@Expose
	@SerializedName("invoicingType")
	private String invoicingType;


	@Expose
	@SerializedName("invoicingCalc")
	private BillingDetails invoicingCalc;


	@Expose
	@SerializedName("customer")
	private Customer customer;


	@Expose
	@SerializedName("startOdometerReading")
	private Long startOdometerReading;


	@Expose
	@SerializedName("endOdometerReading")
	private Long endOdometerReading;


	@Expose
	@SerializedName(alternate = {"completedDate"}, value = "endDate")
	private String completedDate;


	@Expose
	@SerializedName("startDate")
	private String startDate;


	@Expose
	@SerializedName("notes")
	private HashMap<String, ArrayList<Note>> notes;


	@Expose
	@SerializedName("tripEvents")
	private ArrayList<TripEvent> tripEvents;


	@Expose
	@SerializedName("vendor_trip_share")
	private Share vendorTripShare;

	@Expose
	@SerializedName("party_trip_share")
	private Share partyTripShare;


	@Expose
	@SerializedName("balanceAmount")
	private long balanceAmount;

	@Expose
	@SerializedName("revenueAmount")
	private long revenueAmount;


	@Expose
	@SerializedName("transactions")
	private TransactionsListDTO transactions;

	@Expose
	@SerializedName("expenses")
	private TransactionTypeDTO expenses;

	@Expose
	@SerializedName("lrNumber")
	private String lrNumber;

	@Expose
	@SerializedName("material")
	private String material;

	@Expose
	@SerializedName("reminder_due_date")
	private String reminderDueDate;


	public long getBalanceAmount() {
		return balanceAmount;
	}

	public String getCompletedDate() {
		return completedDate;
	}

	public Customer getCustomer() {
		return customer;
	}

	public String getDestinationLocation() {
		return destinationLocation;
	}

	public Long getEndOdometerReading() {
		return endOdometerReading;
	}

	public TransactionTypeDTO getExpenses() {
		return expenses;
	}

	public long getId() {
		return id;
	}

	public BillingDetails getInvoicingCalc() {
		return invoicingCalc;
	}

	public String getInvoicingType() {
		return invoicingType;
	}

	public String getLrNumber() {
		return lrNumber;
	}

	public String getMaterial() {
		return material;
	}

	public HashMap<String, ArrayList<Note>> getNotes() {
		return notes;
	}

	@Nullable
	public String getPartyBalanceBucket() {

		// No customer means no bucket, even when a balance is set.
		if (customer == null) return null;

		// The sign is dropped, so balances of -12000 and 12000 both become 12000.0.
		double absAmount = Math.abs(balanceAmount);

		// Because the balance is a whole number, the ranges leave no gaps: 5000 maps to "0 -
		// 5,000", 5001 starts the next band, and -12000 ends in "5,001 - 20,000".
		if (absAmount >= 0 && absAmount <= 5000) {
			return "0 - " + "5,000";
		} else if (absAmount >= 5001 && absAmount <= 20000) {
			return "5,001 - " + "20,000";
		} else if (absAmount >= 20001 && absAmount <= 50000) {
			return "20,001 - " + "50,000";
		} else if (absAmount >= 50001 && absAmount <= 100000) {
			// The labels group digits lakh-style, so 100000 is written 1,00,000.
			return "50,001 - " + "1,00,000";
		} else {
			// Anything over 100000 lands here. So does Long.MIN_VALUE, whose Math.abs stays
			// negative and fails every range test.
			return "Above " + "1,00,000";
		}
	}

	public Share getPartyTripShare() {
		return partyTripShare;
	}

	public String getReminderDueDate() {
		return reminderDueDate;
	}

	public long getRevenueAmount() {
		return revenueAmount;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartLocation() {
		return startLocation;
	}

	public Long getStartOdometerReading() {
		return startOdometerReading;
	}

	public String getStatus() {
		return status;
	}

	public TransactionsListDTO getTransactions() {
		return transactions;
	}

	public ArrayList<TripEvent> getTripEvents() {
		return tripEvents;
	}

	public Share getVendorTripShare() {
		return vendorTripShare;
	}

	public void setBalanceAmount(long balanceAmount) {
		// Changing the balance can also change the label from getPartyBalanceBucket.
		this.balanceAmount = balanceAmount;
	}

	public void setCompletedDate(String completedDate) {
		this.completedDate = completedDate;
	}

	public void setCustomer(Customer customer) {
		// Setting null makes getPartyBalanceBucket return null.
		this.customer = customer;
	}

	public void setDestinationLocation(String destinationLocation) {
		this.destinationLocation = destinationLocation;
	}

	public void setEndOdometerReading(Long endOdometerReading) {
		this.endOdometerReading = endOdometerReading;
	}

	public void setExpenses(TransactionTypeDTO expenses) {
		this.expenses = expenses;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInvoicingCalc(BillingDetails invoicingCalc) {
		this.invoicingCalc = invoicingCalc;
	}

	public void setInvoicingType(String invoicingType) {
		this.invoicingType = invoicingType;
	}

	public void setLrNumber(String lrNumber) {
		this.lrNumber = lrNumber;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public void setNotes(HashMap<String, ArrayList<Note>> notes) {
		this.notes = notes;
	}

	public void setPartyTripShare(Share partyTripShare) {
		this.partyTripShare = partyTripShare;
	}

	public void setReminderDueDate(String reminderDueDate) {
		this.reminderDueDate = reminderDueDate;
	}

	public void setRevenueAmount(long revenueAmount) {
		this.revenueAmount = revenueAmount;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartLocation(String startLocation) {
		this.startLocation = startLocation;
	}

	public void setStartOdometerReading(Long startOdometerReading) {
		this.startOdometerReading = startOdometerReading;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransactions(TransactionsListDTO transactions) {
		this.transactions = transactions;
	}

	public void setTripEvents(ArrayList<TripEvent> tripEvents) {
		this.tripEvents = tripEvents;
	}

	public void setVendorTripShare(Share vendorTripShare) {
		this.vendorTripShare = vendorTripShare;
	}
}
