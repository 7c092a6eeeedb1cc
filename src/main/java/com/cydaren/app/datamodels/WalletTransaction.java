/*
 * Represents one wallet transaction row as Gson reads it: amount, description, status and creation
 * time as strings, a debit flag, lists of entity names and entity details, and a clickable flag.
 * All fields are package-private, and two flags, header and entityNameExpend, have no Gson
 * annotations, so under an @Expose-only Gson they start false on every parsed instance.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletTransaction {
    @Expose
    @SerializedName("transactionAmount")
    String transactionAmount;

    @Expose
    @SerializedName("transactionDescription")
    String transactionDescription;

    @Expose
    @SerializedName("transactionStatus")
    String transactionStatus;

    @Expose
    @SerializedName("createdAt")
    String createdAt;

    /**
     * Primitive boolean, so a missing isDebit key reads as false.
     */
    @Expose
    @SerializedName("isDebit")
    boolean isDebit;

    /**
     * Null when absent; getEntityName returns this same list instance, not a copy.
     */
    @Expose
    @SerializedName("entityName")
    ArrayList<String> entityName;

    @Expose
    @SerializedName("entityDetails")
    ArrayList<EntityDetails> entityDetails;

    /**
     * Also false when the key is missing.
     */
    @Expose
    @SerializedName("isClickable")
    boolean isClickable;

    /**
     * Not mapped to JSON; setHeader and isHeader are its only accessors in this class.
     */
    boolean header;

    /**
     * Has no Gson annotations; within this class, only isEntityNameExpend and setEntityNameExpend
     * read and write it.
     */
    boolean entityNameExpend;

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<EntityDetails> getEntityDetails() {
        return entityDetails;
    }

    public ArrayList<String> getEntityName() {
        return entityName;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isDebit() {
        return isDebit;
    }

    public boolean isEntityNameExpend() {
        return entityNameExpend;
    }


    public boolean isHeader() {
        return header;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDebit(boolean debit) {
        isDebit = debit;
    }

    public void setEntityDetails(ArrayList<EntityDetails> entityDetails) {
        this.entityDetails = entityDetails;
    }

    public void setEntityName(ArrayList<String> entityName) {
        this.entityName = entityName;
    }

    public void setEntityNameExpend(boolean entityNameExpend) {
        this.entityNameExpend = entityNameExpend;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
