/*
 * Carries one page of the vendor balance result: paging counters, a status block and the list of
 * Vendor rows. The paging fields match PartyBalanceResponse, but the rows sit under the
 * "vendorList" key and count is an Integer rather than a Long.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.List;

public class VendorBalanceResponse {

	/**
	 * Boxed, so it stays null when the key is absent, whereas the int page fields fall back to 0.
	 */
	@SerializedName("count")
	@Expose
	private Integer count;
	@SerializedName("currentPageNo")
	@Expose
	private int currentPageNo;
	@SerializedName("currentPageSize")
	@Expose
	private int currentPageSize;
	@SerializedName("maxPage")
	@Expose
	private int maxPage;
	@SerializedName("status")
	@Expose
	private Status status;
	/**
	 * Starts as null and is only replaced when the JSON carries a "vendorList" array, so a reply
	 * without that key leaves it null.
	 */
	@SerializedName("vendorList")
	@Expose
	private List<Vendor> vendorList = null;

	public Integer getCount() {
		return count;
	}

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public int getCurrentPageSize() {
		return currentPageSize;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public Status getStatus() {
		return status;
	}

	public List<Vendor> getVendorList() {
		return vendorList;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public void setCurrentPageSize(int currentPageSize) {
		this.currentPageSize = currentPageSize;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setVendorList(List<Vendor> vendorList) {
		this.vendorList = vendorList;
	}

}
