/*
 * Holds one customer row of the party balance report as Gson maps it from JSON: the serialized
 * names fix the JSON keys, and each field has a plain getter and setter.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Party {

	/**
	 * A primitive, so if the key is missing it stays at 0 rather than null.
	 */
	@SerializedName("activeTripCount")
	@Expose
	private int activeTripCount;
	@SerializedName("customerId")
	@Expose
	private Long customerId;
	@SerializedName("customerName")
	@Expose
	private String customerName;
	/**
	 * Kept as text exactly as received; nothing here parses it as a number.
	 */
	@SerializedName("pendingAmount")
	@Expose
	private String pendingAmount;

	public int getActiveTripCount() {
		return activeTripCount;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getPendingAmount() {
		return pendingAmount;
	}

	public void setActiveTripCount(int activeTripCount) {
		this.activeTripCount = activeTripCount;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}

}
