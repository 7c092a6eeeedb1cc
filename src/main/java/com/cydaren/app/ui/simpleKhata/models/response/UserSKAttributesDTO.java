/*
 * Holds per-user counters parsed by Gson: how many drivers, parties and suppliers there are, and
 * how many transactions each of these three groups has. Every field is a long with its own JSON
 * key, and the class only stores and returns the values.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSKAttributesDTO {

    /**
     * Primitive fields start at 0, so a key missing from the JSON reads back as 0 rather than
     * null; a response without numDrivers, for example, makes getNumDrivers return 0.
     */
    @SerializedName("numDriverTransactions")
    @Expose
    private long numDriverTransactions;
    @SerializedName("numDrivers")
    @Expose
    private long numDrivers;
    @SerializedName("numParties")
    @Expose
    private long numParties;
    @SerializedName("numPartyTransactions")
    @Expose
    private long numPartyTransactions;
    @SerializedName("numSupplierTransactions")
    @Expose
    private long numSupplierTransactions;
    @SerializedName("numSuppliers")
    @Expose
    private long numSuppliers;

    public long getNumDriverTransactions() {
        return numDriverTransactions;
    }

    public long getNumDrivers() {
        return numDrivers;
    }

    public long getNumParties() {
        return numParties;
    }

    public long getNumPartyTransactions() {
        return numPartyTransactions;
    }

    public long getNumSupplierTransactions() {
        return numSupplierTransactions;
    }

    public long getNumSuppliers() {
        return numSuppliers;
    }

    public void setNumDriverTransactions(long numDriverTransactions) {
        this.numDriverTransactions = numDriverTransactions;
    }

    public void setNumDrivers(long numDrivers) {
        this.numDrivers = numDrivers;
    }

    public void setNumParties(long numParties) {
        this.numParties = numParties;
    }

    public void setNumPartyTransactions(long numPartyTransactions) {
        this.numPartyTransactions = numPartyTransactions;
    }

    public void setNumSupplierTransactions(long numSupplierTransactions) {
        this.numSupplierTransactions = numSupplierTransactions;
    }

    public void setNumSuppliers(long numSuppliers) {
        this.numSuppliers = numSuppliers;
    }
}
