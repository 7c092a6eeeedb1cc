/*
 * Holds one summary line with name, amount, id and date, filled by Gson or built from a
 * TripTransaction through from. The date is stored as given and getDate scales it by 1000 on every
 * read.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

public class Summery implements Serializable {

    /**
     * amount : 500
     * date : 1523963427
     * id : 347
     * name : Transfer Payment
     */

    @Expose
    @SerializedName(value = "name", alternate = "displayName")
    private String name;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("date")
    private long date;

    public Summery() {
    }

    public Summery(String name, double amount, String id, long date) {
        this.name = name;
        this.amount = amount;
        this.id = id;
        this.date = date;
    }

    /**
     * Requires a TripTransaction whose id is non-null, since toString is called on it; a null
     * expense date becomes 0, and the amount string goes through Utils.convertStingToDouble.
     */
    public static Summery from(TripTransaction tripTransaction) {
        long date = tripTransaction.getExpenseDate() == null ? 0 : tripTransaction.getExpenseDate();
        return new Summery(
                tripTransaction.getDisplayName(),
                Utils.convertStingToDouble(tripTransaction.getAmount()),
                tripTransaction.getId().toString(), date);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored value times 1000, so 1523963427 reads back as 1523963427000; setDate
     * stores raw seconds, so feeding this result back would scale it twice.
     */
    public long getDate() {
        return date * 1000;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
