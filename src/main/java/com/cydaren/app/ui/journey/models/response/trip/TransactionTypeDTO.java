/*
 * Holds one group of trip transactions from JSON: the TripTransaction entries under "list" and the
 * group's "totalAmount". Both are stored as given, so the total is never recomputed from the list.
 */
package com.cydaren.app.ui.journey.models.response.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TripTransaction;

import java.io.Serializable;
import java.util.List;

public class TransactionTypeDTO implements Serializable {
	@Expose
	@SerializedName("list")
	private List<TripTransaction> list;

	@Expose
	@SerializedName("totalAmount")
	private long totalAmount;

	public List<TripTransaction> getList() {
		return list;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public void setList(List<TripTransaction> list) {
		this.list = list;
	}

	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
	}
}
