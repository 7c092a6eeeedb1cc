/*
 * Holds one transaction record that Gson fills from JSON, with amounts and dates mostly kept as
 * strings, ids in several types, and nested Trip and Image objects. Several fields accept
 * alternate JSON keys on input, so payloads using either name parse into the same field, while
 * output always uses each field's primary name. All methods are plain accessors: nothing is
 * converted or validated, and lists and nested objects are shared by reference. Java serialization
 * writes the nested objects too.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;

public class TripTransaction implements Serializable {

    /**
     * Filled from "amount" or "totalAmount" and written back as "amount". It is kept as a String,
     * so callers parse it themselves.
     */
    @SerializedName(alternate = "totalAmount", value = "amount")
    @Expose
    private String amount;
    @SerializedName("amountPaid")
    @Expose
    private String amountPaid;

    /**
     * Package-private like createdAt, so classes in this package can read or replace it without
     * the accessors. Image objects must be Serializable for Java serialization of this class to
     * succeed.
     */
    @SerializedName("attachments")
    @Expose
    ArrayList<Image> attachments;

    @Expose
    @SerializedName("billable")
    private boolean billable;

    /**
     * A boxed Double, so a missing key leaves null, unlike the primitive billable, which defaults
     * to false.
     */
    @Expose
    @SerializedName("billableAmount")
    private Double billableAmount;

    /**
     * A boxed Long that is null when absent, so unboxing it into a long without a check throws
     * NullPointerException.
     */
    @SerializedName("createdAt")
    @Expose
    Long createdAt;

    /**
     * A primitive long, so a missing key reads as 0, and that cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("customerId")
    private long customerId;

    @Expose
    @SerializedName("customerPaymentId")
    private String customerPaymentId;

    @Expose
    @SerializedName("date")
    private String date;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Filled from "displayName" or "expenseName" and serialized as "displayName".
     */
    @SerializedName(value = "displayName", alternate = {"expenseName"})
    @Expose
    private String displayName;

    /**
     * A boxed Long like createdAt, unlike the String date and paymentDate fields, which stay as
     * received.
     */
    @SerializedName("expenseDate")
    @Expose
    private Long expenseDate;
    @SerializedName("expenseId")
    @Expose
    private String expenseId;

    /**
     * BigInteger holds ids that overflow long; the field is null when absent.
     */
    @SerializedName("id")
    @Expose
    private BigInteger id;

    /**
     * Accepts camel-case "isBrokerEnabled" or snake-case "is_broker_enabled", and output uses the
     * camel-case name. The getter is isBrokerEnabled() and the setter is
     * setBrokerEnabled(boolean).
     */
    @Expose
    @SerializedName(value = "isBrokerEnabled", alternate = {"is_broker_enabled"})
    private boolean isBrokerEnabled;

    @Expose
    @SerializedName("isMultiTripPayment")
    private boolean isMultiTripPayment;

    /**
     * Primitive booleans such as this and receivedByDriver default to false when the key is
     * missing, so an absent key and false look the same.
     */
    @Expose
    @SerializedName("paidByDriver")
    private boolean paidByDriver;
    @SerializedName("paymentData")
    @Expose
    private String paymentData;
    /**
     * paymentDate and date are kept as raw strings, and no format is checked.
     */
    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("paymentLinkStatus")
    @Expose
    private String paymentLinkStatus;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    /**
     * paymentMode, paymentMethod and paymentStatus come from separate keys and are stored as raw
     * strings; no mapping between them happens here.
     */
    @SerializedName(value = "paymentMode")
    @Expose
    private String paymentMode;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @Expose
    @SerializedName("receivedByDriver")
    private boolean receivedByDriver;

    @Expose
    @SerializedName("shopId")
    private String shopId;

    @Expose
    @SerializedName("shopName")
    private String shopName;

    /**
     * transactionId, expenseId and customerPaymentId are separate String ids, distinct from the
     * BigInteger id.
     */
    @SerializedName(value = "transactionId")
    @Expose
    private String transactionId;

    @Expose
    @SerializedName("transactionParentType")
    private String transactionParentType;

    /**
     * The field name differs from its primary key: JSON "type", "transactionType" or "expenseType"
     * all fill it, and it is written as "type". When more than one is present, the value Gson
     * reads last wins.
     */
    @Expose
    @SerializedName(value = "type", alternate = {"transactionType", "expenseType"})
    private String transactionType;

    @SerializedName(value = "tripId")
    @Expose
    private String tripId;

    /**
     * A nested Trip object that is null when absent; it must be Serializable for this class to
     * Java-serialize.
     */
    @Expose
    @SerializedName("tripInfo")
    private Trip tripInfo;

    @SerializedName("vendorId")
    @Expose
    private String vendorId;

    public String getAmount() {
        return this.amount;
    }

    public String getAmountPaid() {
        return this.amountPaid;
    }

    /**
     * Returns the same list held by this object, so adding to it changes the transaction.
     */
    public ArrayList<Image> getAttachments() {
        return this.attachments;
    }

    public Double getBillableAmount() {
        return this.billableAmount;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public String getCustomerPaymentId() {
        return this.customerPaymentId;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Long getExpenseDate() {
        return this.expenseDate;
    }

    public String getExpenseId() {
        return this.expenseId;
    }

    public BigInteger getId() {
        return this.id;
    }

    public String getPaymentData() {
        return this.paymentData;
    }

    public String getPaymentDate() {
        return this.paymentDate;
    }

    public String getPaymentLinkStatus() {
        return this.paymentLinkStatus;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getTransactionParentType() {
        return this.transactionParentType;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    public String getTripId() {
        return this.tripId;
    }

    /**
     * Returns the stored Trip itself, so changes made through it are seen by this object.
     */
    public Trip getTripInfo() {
        return this.tripInfo;
    }

    public String getVendorId() {
        return this.vendorId;
    }

    public boolean isBillable() {
        return this.billable;
    }

    public boolean isBrokerEnabled() {
        return this.isBrokerEnabled;
    }

    public boolean isMultiTripPayment() {
        return this.isMultiTripPayment;
    }

    public boolean isPaidByDriver() {
        return this.paidByDriver;
    }

    public boolean isReceivedByDriver() {
        return this.receivedByDriver;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAttachments(ArrayList<Image> attachments) {
        this.attachments = attachments;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public void setBillableAmount(Double billableAmount) {
        this.billableAmount = billableAmount;
    }

    public void setBrokerEnabled(boolean isBrokerEnabled) {
        this.isBrokerEnabled = isBrokerEnabled;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPaymentId(String customerPaymentId) {
        this.customerPaymentId = customerPaymentId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpenseDate(Long expenseDate) {
        this.expenseDate = expenseDate;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setMultiTripPayment(boolean isMultiTripPayment) {
        this.isMultiTripPayment = isMultiTripPayment;
    }

    public void setPaidByDriver(boolean paidByDriver) {
        this.paidByDriver = paidByDriver;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentLinkStatus(String paymentLinkStatus) {
        this.paymentLinkStatus = paymentLinkStatus;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setReceivedByDriver(boolean receivedByDriver) {
        this.receivedByDriver = receivedByDriver;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripInfo(Trip tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
