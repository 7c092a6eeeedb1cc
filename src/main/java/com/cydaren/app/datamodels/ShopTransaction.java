/*
 * Holds one shop transaction read from JSON, plus header and tableHeader flags that only code
 * sets. Gson reads id from id or transactionId and date from date or transactionDate, writing them
 * as id and date. getDate is the only getter that changes its value, turning a stored seconds
 * string into milliseconds; every other accessor passes its field through.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class ShopTransaction {
    boolean header;

    public boolean isTableHeader() {
        return tableHeader;
    }

    public void setTableHeader(boolean tableHeader) {
        this.tableHeader = tableHeader;
    }

    boolean tableHeader;


    @Expose
    @SerializedName(value = "id", alternate = "transactionId")
    String id;

    /**
     * transactionParams : ["tripTransaction","Mandya-Sathyamangalam","1819","1549411819","38"]
     * description : Advance
     * expenseDescription : Advance
     * paymentStatus : CLOSED
     * amount : 3000
     * date : 1549411819
     */

    @Expose
    @SerializedName("transactionParams")
    private ArrayList<String> transactionParams;
    @Expose
    @SerializedName("description")
    String description;
    @Expose
    @SerializedName("expenseDescription")
    String expenseDescription;

    public boolean isIs_broker_enabled() {
        return is_broker_enabled;
    }

    public void setIs_broker_enabled(boolean is_broker_enabled) {
        this.is_broker_enabled = is_broker_enabled;
    }

    /**
     * A JSON boolean; a missing key reads as false.
     */
    @Expose
    @SerializedName("is_broker_enabled")
    private boolean is_broker_enabled;
    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;
    @Expose
    @SerializedName("amount")
    String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Expose
    @SerializedName(alternate = "transactionDate", value = "date")
    String date;


    /**
     * A non-blank date is parsed by Utils.convertStingToLong and multiplied by 1000L, so
     * "1549411819" becomes "1549411819000"; null or whitespace-only input comes back unchanged.
     * setDate stores raw text, so passing getDate's result back in would scale it a second time.
     */
    public String getDate() {
        if(date!=null&&date.trim().length()>0)
            return Utils.convertStingToLong(date)*1000L+"";


        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Returns the list Gson built, null when the key is absent; this class assigns no meaning to
     * its positions, so callers that index into it must check its size.
     */
    public ArrayList<String> getTransactionParams() {
        return transactionParams;
    }

    public void setTransactionParams(ArrayList<String> transactionParams) {
        this.transactionParams = transactionParams;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
