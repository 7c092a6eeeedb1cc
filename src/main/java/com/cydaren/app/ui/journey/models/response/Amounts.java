/*
 * Holds a journey's expenses, profit and revenue figures, read by Gson from the "amounts" object
 * of a journey.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Amounts implements Serializable {

  /**
   * All three are long, so they hold whole-number amounts only; a missing key leaves 0.
   */
  @SerializedName("expenses")
  @Expose
  private long expenses;
  @SerializedName("profit")
  @Expose
  private long profit;
  @SerializedName("revenue")
  @Expose
  private long revenue;

  public long getExpenses() {
    return expenses;
  }

  public long getProfit() {
    return profit;
  }

  public long getRevenue() {
    return revenue;
  }

  public void setExpenses(long expenses) {
    this.expenses = expenses;
  }

  public void setProfit(long profit) {
    this.profit = profit;
  }

  public void setRevenue(long revenue) {
    this.revenue = revenue;
  }
}
