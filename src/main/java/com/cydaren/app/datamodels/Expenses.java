/*
 * Models one expense or transaction record as Gson maps it from JSON, covering vehicle, trip,
 * vendor, fuel, reminder, billing, payment and attachment data. Most accessors read and write
 * fields as they are. Three getters, getEmiDate, getText and getPaymentDate, turn a stored seconds
 * string into a milliseconds string through Utils.convertStingToLong, and getExpenseDate scales
 * the stored Long the same way. Setters store values unconverted, so they expect seconds, and
 * passing a getter's millisecond result back to its setter multiplies it again on the next read.
 * Two flags, isDummy and isHeader, carry no Gson annotations and are set only by callers.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets an instance go through Java serialization. That also needs each
 * non-null referenced object, such as a Truck, a Trip and the VehicleAttribute and Image list
 * entries, to be serializable.
 */
public class Expenses implements Serializable {


    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    /**
     * Filled from the JSON key vehicleInfo; the field name starts with a capital letter and is
     * reached only through getTruckInfo and setTruckInfo.
     */
    @SerializedName("vehicleInfo")
    @Expose
    private Truck TruckInfo;
    /**
     * A boxed Float, so an absent amount stays null and callers must check before unboxing.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;
    @SerializedName("vendorId")
    @Expose
    Long vendorId;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("fastagRechargeId")
    @Expose
    private String fastagRechargeId;


    /**
     * Together with reminder_duration and reminder_duration_unit this describes a reminder; the
     * class does not tie them together, so a duration may be present while this flag is false.
     */
    @SerializedName("is_reminder_enabled")
    @Expose
    private boolean is_reminder_enabled;

    @SerializedName("custom_fields")
    @Expose
    private ArrayList<VehicleAttribute> custom_fields;

    /**
     * A primitive int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("reminder_duration")
    @Expose
    private int reminder_duration;
    @SerializedName("reminder_duration_unit")
    @Expose
    private String reminder_duration_unit;
    @SerializedName("fuelQuantity")
    @Expose
    private String fuelQuantity;
    @SerializedName("tripId")
    @Expose
    String tripId;
    @SerializedName("tripInfo")
    @Expose
    private Trip tripInfo;
    @SerializedName("expenseParentType")
    @Expose
    private String expenseParentType;
    public Long getFleetOwnerId() {
        return fleetOwnerId;
    }

    public void setFleetOwnerId(Long fleetOwnerId) {
        this.fleetOwnerId = fleetOwnerId;
    }

    /**
     * Like vendorId and tripId, this field has package visibility rather than private, so classes
     * in the same package can reach it without the accessors.
     */
    @SerializedName("fleetOwnerId")
    @Expose
    Long fleetOwnerId;

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Either displayName or display fills this field; output uses displayName.
     */
    @SerializedName(value = "displayName", alternate = {"display"})
    @Expose
    private String displayName;
    /*Stored in seconds; the getter returns milliseconds*/
    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;

    public Double getBillableAmount() {
        return billableAmount;
    }

    public void setBillableAmount(Double billableAmount) {
        this.billableAmount = billableAmount;
    }

    /**
     * A boxed Double kept apart from the isBillable flag; neither is derived from the other or
     * from amount.
     */
    @SerializedName("billableAmount")
    @Expose
    private Double billableAmount;
    /**
     * Starts as true. When Gson builds the object through the class's implicit no-argument
     * constructor and the JSON has no isBillable key, the record therefore counts as billable.
     */
    @SerializedName("isBillable")
    @Expose
    private boolean isBillable = true;

    public boolean isTankFilled() {
        return isTankFilled;
    }

    public void setTankFilled(boolean tankFilled) {
        isTankFilled = tankFilled;
    }

    /**
     * A primitive flag, false when the key is absent; the class only stores it and never reads it
     * alongside fuelQuantity.
     */
    @SerializedName("isTankFilled")
    @Expose
    private boolean isTankFilled;
    @SerializedName("ratePerLitre")
    @Expose
    private String ratePerLitre;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @SerializedName("shopName")
    @Expose
    private String shopName;
    @SerializedName("bunkName")
    @Expose
    private String bunkName;
    @SerializedName("emiDate")
    @Expose
    private String emiDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("paidByDriver")
    @Expose
    private boolean paidByDriver;
  /*Stored in seconds; the getter returns milliseconds*/
    @SerializedName("expenseDate")
    @Expose

    private Long expenseDate;

    @SerializedName("kmReading")
    @Expose
    private String kmReading;
    @SerializedName("expenseName")
    @Expose
    private String expenseName;
    @SerializedName("expenseType")
    @Expose
    private String expenseType;
    /**
     * A boxed Long, null until the JSON or setId supplies a value.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("paymentData")
    @Expose
    private String paymentData;

    /**
     * Both type and transactionType fill this field, output uses type, and if both keys appear the
     * one read last wins.
     */
    @SerializedName(value = "type", alternate = {"transactionType"})
    @Expose
    private String type;
    @SerializedName(value = "transactionParentType")
    @Expose
    private String transactionParentType;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    private boolean isDummy;

    /**
     * Unlike isDummy and isHeader, this flag is mapped from the JSON key isBotamButton.
     */
    @SerializedName("isBotamButton")
    @Expose
    private boolean isBotamButton;
    /**
     * No Gson annotations; it stays false unless setHeader is called.
     */
    private boolean isHeader;

    @SerializedName("attachments")
    @Expose
    ArrayList<Image> attachments;

    public ArrayList<Image> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Image> attachments) {
        this.attachments = attachments;
    }

    public boolean isBotamButton() {
        return isBotamButton;
    }

    public void setBotamButton(boolean botamButton) {
        isBotamButton = botamButton;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
    public String getKmReading() {
        return kmReading;
    }


    public String getFuelQuantity() {
        return fuelQuantity;
    }

    public void setFuelQuantity(String fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public String getExpenseParentType() {
        return expenseParentType;
    }

    public void setExpenseParentType(String expenseParentType) {
        this.expenseParentType = expenseParentType;
    }

    public String getTransactionParentType() {
        return transactionParentType;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }
    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public ArrayList<VehicleAttribute> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<VehicleAttribute> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public boolean isIs_reminder_enabled() {
        return is_reminder_enabled;
    }

    public void setIs_reminder_enabled(boolean is_reminder_enabled) {
        this.is_reminder_enabled = is_reminder_enabled;
    }



    public Trip getTripInfo() {
        return tripInfo;
    }

    public void setTripInfo(Trip tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setKmReading(String kmReading) {
        this.kmReading = kmReading;
    }

    public String getRatePerLitre() {
        return ratePerLitre;
    }

    public void setRatePerLitre(String ratePerLitre) {
        this.ratePerLitre = ratePerLitre;
    }

    public int getReminder_duration() {
        return reminder_duration;
    }

    public void setReminder_duration(int reminder_duration) {
        this.reminder_duration = reminder_duration;
    }

    public String getReminder_duration_unit() {
        return reminder_duration_unit;
    }

    public void setReminder_duration_unit(String reminder_duration_unit) {
        this.reminder_duration_unit = reminder_duration_unit;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBunkName() {
        return bunkName;
    }

    public void setBunkName(String bunkName) {
        this.bunkName = bunkName;
    }

    public boolean isBillable() {
        return isBillable;
    }

    public void setBillable(boolean billable) {
        isBillable = billable;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }



    /**
     * Returns null, or a string of only whitespace, unchanged, without trimming it. Otherwise the
     * helper's result is multiplied by 1000L in long arithmetic and turned into a decimal string.
     * For example, if the helper yields 1600000000 for "1600000000", the caller gets
     * "1600000000000".
     */
    public String getEmiDate() {
        if (emiDate != null && emiDate.trim().length() > 0) {
            return (Utils.convertStingToLong(emiDate) * 1000L) + "";
        } else {
            return emiDate;
        }
    }

    /**
     * Store seconds here, not the milliseconds that getEmiDate returns.
     */
    public void setEmiDate(String emiDate) {
        this.emiDate = emiDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPaidByDriver() {
        return paidByDriver;
    }

    public void setPaidByDriver(boolean paidByDriver) {
        this.paidByDriver = paidByDriver;
    }

    /**
     * Null, zero and negative values all yield null, so callers cannot tell a missing date from a
     * zero one. A positive value is unboxed and multiplied by 1000 as a long, so 1600000000
     * becomes 1600000000000 without int overflow.
     */
    public Long getExpenseDate() {
        if (expenseDate != null && expenseDate > 0) {
            return expenseDate * 1000;
        } else {
            return null;
        }
    }

    /**
     * Takes seconds; giving it getExpenseDate's result would make the next read 1000 times too
     * large.
     */
    public void setExpenseDate(Long expenseDate) {
        this.expenseDate = expenseDate;
    }

    /**
     * Treats the text field as a seconds timestamp, the same way getEmiDate treats emiDate. Null
     * or whitespace-only text comes back unchanged, and anything else goes through the helper and
     * is scaled to milliseconds.
     */
    public String getText() {
        if (text != null && text.trim().length() > 0) {
            return (Utils.convertStingToLong(text) * 1000L) + "";
        } else {
            return text;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Truck getTruckInfo() {
        return TruckInfo;
    }

    public void setTruckInfo(Truck truckInfo) {
        TruckInfo = truckInfo;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public String getFastagRechargeId() {
        return fastagRechargeId;
    }

    /**
     * Same conversion as getEmiDate, applied to paymentDate: null or blank values pass through,
     * and others become the helper's result times 1000L as a string.
     */
    public String getPaymentDate() {
        if (paymentDate != null && paymentDate.trim().length() > 0) {
            return (Utils.convertStingToLong(paymentDate) * 1000L) + "";
        } else {
            return paymentDate;
        }
    }

    /**
     * Expects seconds, which getPaymentDate later scales up.
     */
    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setFastagRechargeId(String fastagRechargeId) {
        this.fastagRechargeId = fastagRechargeId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
