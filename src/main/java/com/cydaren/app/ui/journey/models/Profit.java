/*
 * fromJourney turns a Journey into the profit tab's data in three passes: one LoadProfitItem per
 * trip, one Summery per expense transaction, and the three totals read from the journey's amounts.
 * Those totals are used exactly as the journey supplies them, so profit is not recomputed as
 * revenue minus expenses. Revenue and expenses are stored as double while profit stays long, which
 * is why each has its own getter type.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import java.util.ArrayList;

/**
 * The profit tab of a journey: revenue with one row per load, the journey's expenses, and the
 * profit, all taken from the journey response.
 */
public class Profit {

  private final double revenueAmount;
  private final double expensesAmount;
  private final long profitAmountLong;
  private final ArrayList<LoadProfitItem> loadProfitItems;
  private final ArrayList<Summery> expenseItems;

  public Profit(double revenueAmount, double expensesAmount, long profitAmountLong,
                ArrayList<LoadProfitItem> loadProfitItems, ArrayList<Summery> expenseItems) {
    this.revenueAmount = revenueAmount;
    this.expensesAmount = expensesAmount;
    this.profitAmountLong = profitAmountLong;
    this.loadProfitItems = loadProfitItems;
    this.expenseItems = expenseItems;
  }

  /**
   * Amounts come from the journey's totals (0 when absent); the expense list stays null when the
   * journey has none.
   */
  public static Profit fromJourney(Journey journey) {
    // Never null: a journey with no trips gives an empty list, unlike the expense list below.
    ArrayList<LoadProfitItem> loadItems = new ArrayList<>();
    if (journey.getTrips() != null) {
      for (TripDTO trip : journey.getTrips()) {
        loadItems.add(LoadProfitItem.fromTripDTO(trip));
      }
    }
    // null means the journey has no expense list at all, while an empty list means it has one with
    // no entries, so callers must handle both cases.
    ArrayList<Summery> expenses = null;
    if (journey.getExpenses() != null && journey.getExpenses().getList() != null) {
      expenses = new ArrayList<>();
      for (TripTransaction transaction : journey.getExpenses().getList()) {
        expenses.add(Summery.from(transaction));
      }
    }
    // The long locals are widened to double when passed for revenue and expenses; revenue 50000
    // becomes 50000.0. All three stay 0 when the journey has no amounts.
    long revenue = 0, expense = 0, profit = 0;
    if (journey.getAmounts() != null) {
      revenue = journey.getAmounts().getRevenue();
      expense = journey.getAmounts().getExpenses();
      profit = journey.getAmounts().getProfit();
    }
    return new Profit(revenue, expense, profit, loadItems, expenses);
  }

  public ArrayList<Summery> getExpenseItems() {
    return expenseItems;
  }

  public double getExpensesAmount() {
    return expensesAmount;
  }

  public ArrayList<LoadProfitItem> getLoadProfitItems() {
    return loadProfitItems;
  }

  public long getProfitAmountLong() {
    return profitAmountLong;
  }

  public double getRevenueAmount() {
    return revenueAmount;
  }
}
