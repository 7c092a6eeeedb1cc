/*
 * Holds one vendor row of a balance report as Gson maps it from JSON: id, name and balance, each
 * with a plain getter and setter.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vendor {

	/**
	 * Kept as text exactly as received; nothing in this class parses it as a number.
	 */
	@SerializedName("vendorBalance")
	@Expose
	private String vendorBalance;
	@SerializedName("vendorId")
	@Expose
	private Long vendorId;
	@SerializedName("vendorName")
	@Expose
	private String vendorName;

	public String getVendorBalance() {
		return vendorBalance;
	}

	public Long getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorBalance(String vendorBalance) {
		this.vendorBalance = vendorBalance;
	}

	public void setVendorId(Long vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

}
