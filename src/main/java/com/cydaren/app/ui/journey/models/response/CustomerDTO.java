/*
 * Gson model for one customer in a journey's "customers" array: the customer's id, name and
 * number, and that customer's own transactions. It is Serializable, so the whole object,
 * transactions included, can be serialised.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.journey.models.response.trip.TransactionsListDTO;

import java.io.Serializable;

public class CustomerDTO implements Serializable {

  /**
   * A missing customerId key leaves 0, so a zero id can't be told apart from an absent one.
   */
  @SerializedName("customerId")
  @Expose
  private long customerId;
  @SerializedName("customerName")
  @Expose
  private String customerName;
  @SerializedName("customerNumber")
  @Expose
  private String customerNumber;
  /**
   * Uses TransactionsListDTO, the same bucketed type that Journey uses for vendorTransactions; it
   * is null when the key is absent.
   */
  @SerializedName("transactions")
  @Expose
  private TransactionsListDTO transactions;

  public long getCustomerId() {
    return customerId;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getCustomerNumber() {
    return customerNumber;
  }

  public TransactionsListDTO getTransactions() {
    return transactions;
  }

  public void setCustomerId(long customerId) {
    this.customerId = customerId;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setCustomerNumber(String customerNumber) {
    this.customerNumber = customerNumber;
  }

  public void setTransactions(TransactionsListDTO transactions) {
    this.transactions = transactions;
  }
}
