/*
 * Holds a card number, holder name, CVV, and expiry month and year as plain strings, mapped by
 * Gson to keys of the same names. No parsing or checking is done here.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCard {
    @Expose
    @SerializedName("cardNumber")
    String cardNumber;

    /**
     * The field is cardHolderName, but its JSON key and accessors use cardHoldrName. The key
     * string, not the field name, decides what Gson reads and writes.
     */
    @Expose
    @SerializedName("cardHoldrName")
    String cardHolderName;

    @Expose
    @SerializedName("cvv")
    String cvv;


    @Expose
    @SerializedName("month")
    String month;

    @Expose
    @SerializedName("year")
    String year;

    public String getCardHoldrName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public void setCardHoldrName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
