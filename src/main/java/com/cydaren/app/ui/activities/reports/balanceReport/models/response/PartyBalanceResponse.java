/*
 * Carries one page of the party balance result: paging numbers, a status block and the list of
 * Party rows. PartyBalanceController checks the status code first, then uses currentPageNo and
 * maxPage to pick the next page, and turns each Party into a list item.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.List;

public class PartyBalanceResponse {

	/**
	 * A boxed Long, so it stays null when the key is missing, while the int page fields default to
	 * 0.
	 */
	@SerializedName("count")
	@Expose
	private Long count;
	@SerializedName("currentPageNo")
	@Expose
	private int currentPageNo;
	@SerializedName("currentPageSize")
	@Expose
	private int currentPageSize;
	@SerializedName("maxPage")
	@Expose
	private int maxPage;
	/**
	 * Starts as null and is replaced by Gson only when the JSON carries a "response" array.
	 */
	@SerializedName("response")
	@Expose
	private List<Party> response = null;
	@SerializedName("status")
	@Expose
	private Status status;

	public Long getCount() {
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

	public List<Party> getResponse() {
		return response;
	}

	public Status getStatus() {
		return status;
	}

	public void setCount(Long count) {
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

	public void setResponse(List<Party> response) {
		this.response = response;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
