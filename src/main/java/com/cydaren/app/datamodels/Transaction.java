/*
 * Holds one transaction record as Gson maps it from JSON, with bank, broker, recharge, refund,
 * payment, trip and event details side by side as flat fields. Nested values are a Location, an
 * S3UrlForImage, an EntityTransactionDetails, a list of PaymentModesUsed and a list of
 * TransactionTrip. Every field except header is bound through @Expose and @SerializedName, so the
 * same class both reads and writes the wire format. Amounts, prices, quantities and dates stay as
 * strings and are returned unparsed; only createdAt is converted, from seconds to milliseconds, on
 * read. Three fields accept two JSON key spellings each, and nothing cross-checks one field
 * against another.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.EntityTransactionDetails;
import com.cydaren.app.datamodels.reponse.S3UrlForImage;

import java.util.ArrayList;

public class Transaction {

    @Expose
    @SerializedName("accHolderName")
    private String accHolderName;

    @Expose
    @SerializedName("accNumber")
    private String accNumber;

    /**
     * Kept as the raw JSON string, so callers parse it themselves; a missing key leaves null
     * rather than zero.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("bankIconUrl")
    private String bankIconUrl;

    @Expose
    @SerializedName("bankId")
    private String bankId;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("brokerId")
    private String brokerId;

    /**
     * A nested object, not a URL string. Two accessor pairs, getBrockerLogo/setBrockerLogo and
     * getBrokerLogo/setBrokerLogo, all read and write this one field.
     */
    @Expose
    @SerializedName("brokerLogo")
    private S3UrlForImage brokerLogo;

    @Expose
    @SerializedName("brokerName")
    private String brokerName;

    @Expose
    @SerializedName("bunkName")
    private String bunkName;

    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("destinationLocation")
    private String destinationLocation;

    @Expose
    @SerializedName("district")
    private String district;

    @Expose
    @SerializedName("driverId")
    private String driverId;

    @Expose
    @SerializedName("driverName")
    private String driverName;

    @Expose
    @SerializedName("entityId")
    private String entityId;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("fueledVehicleNo")
    private String fueledVehicleNo;

    /**
     * A nested Location object, filled only when the JSON carries a location key; otherwise it
     * stays null.
     */
    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Either key fills this list on read, so {"paymentModes":[...]} and {"paymentModesUsed":[...]}
     * give the same result, and Gson writes it back as paymentModes. If both keys appear, the one
     * Gson processes last wins. If neither appears, the list is null, not empty.
     */
    @Expose
    @SerializedName(value = "paymentModes", alternate = "paymentModesUsed")
    private  ArrayList<PaymentModesUsed> paymentModesUsed;

    @Expose
    @SerializedName("paymentRefId")
    private String paymentRefId;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @Expose
    @SerializedName("paymentTime")
    private String paymentTime;

    @Expose
    @SerializedName("paymentTitle")
    private String paymentTitle;

    /**
     * Accepts paymentUTR or paymentUtr on read and always writes paymentUTR.
     */
    @Expose
    @SerializedName(value = "paymentUTR",alternate = "paymentUtr")
    private String paymentUTR;

    /**
     * price and quantity are separate strings; nothing here multiplies them or compares them with
     * amount.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("rechargeAmount")
    private String rechargeAmount;

    @Expose
    @SerializedName("rechargeId")
    private String rechargeId;

    @Expose
    @SerializedName("rechargeStatus")
    private String rechargeStatus;

    @Expose
    @SerializedName("rechargeTime")
    private String rechargeTime;

    @Expose
    @SerializedName("refundStatus")
    private String refundStatus;

    @Expose
    @SerializedName("refundTime")
    private String refundTime;

    /**
     * A primitive boolean, so an absent key reads as false, the same as an explicit false.
     */
    @Expose
    @SerializedName("saveAsExpense")
    private boolean saveAsExpense;

    @Expose
    @SerializedName("shopId")
    private String shopId;

    /**
     * date, startDate, transactionDate and the other time strings are stored as sent; no format is
     * parsed or enforced here.
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Raw value as received, in seconds, and 0 when the key is absent. Read it through
     * getCreatedAt, which scales it.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    /**
     * Reads from endDate or completeDate and writes back as endDate. The same data in
     * TransactionTrip binds only endDate.
     */
    @Expose
    @SerializedName(value = "endDate",alternate = "completeDate")
    private String completeDate;

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    @Expose
    @SerializedName("startLocation")
    private String startLocation;

    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    @Expose
    @SerializedName("entityTransactionDetails")
    private EntityTransactionDetails entityTransactionDetails;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Event fields are plain strings and a string list; event_params is null when absent.
     */
    @Expose
    @SerializedName("event_params")
    private ArrayList<String> event_params;

    @Expose
    @SerializedName("event_name")
    private String event_name;

    @Expose
    @SerializedName("event_type")
    private String event_type;

    @Expose
    @SerializedName("tripId")
    private String tripId;

    /**
     * A single freight string for the whole record; each TransactionTrip in tripDetails carries
     * its own tripFreight as well.
     */
    @Expose
    @SerializedName("tripFreight")
    private String tripFreight;

    /**
     * One TransactionTrip per trip, each with its own ids, locations, dates and amounts; null when
     * the key is absent.
     */
    @Expose
    @SerializedName("tripDetails")
    private ArrayList<TransactionTrip> tripDetails;

    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("vendorId")
    private String vendorId;
    /**
     * A primitive boolean, false when the key is absent.
     */
    @Expose
    @SerializedName("showReceiptPopUp")
    private boolean showReceiptPopUp;
    /**
     * The JSON key isBulkPayment binds to a field named bulkPayment, read through isBulkPayment.
     * The field has package access, so classes in this package can read or write it without the
     * accessors.
     */
    @Expose
    @SerializedName("isBulkPayment")
    boolean bulkPayment;
    /**
     * Also package-access and bound to the key upiAddress.
     */
    @Expose
    @SerializedName("upiAddress")
    String upiAddress;
    boolean header;

    public String getAccHolderName() {
        return accHolderName;
    }

    public String getAccNumber() {
        return accNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Returns the same brokerLogo object as getBrokerLogo; the two names are interchangeable.
     */
    public S3UrlForImage getBrockerLogo() {
        return brokerLogo;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public S3UrlForImage getBrokerLogo() {
        return brokerLogo;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBunkName() {
        return bunkName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public String getDistrict() {
        return district;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getFueledVehicleNo() {
        return fueledVehicleNo;
    }

    public Location getLocation() {
        return location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object.
     */
    public ArrayList<PaymentModesUsed> getPaymentModesUsed() {
        return paymentModesUsed;
    }

    public String getPaymentRefId() {
        return paymentRefId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public String getPaymentUTR() {
        return paymentUTR;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getShopId() {
        return shopId;
    }

    public String getDate() {
        return date;
    }

    // server sends seconds; callers expect milliseconds
    public long getCreatedAt() {
        // Multiplies the stored value by 1000 on every read. For example, a stored 1500 returns
        // 1500000, and an absent key (0) returns 0. Stored values above Long.MAX_VALUE / 1000 wrap
        // around to wrong results.
        return createdAt * 1000;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public EntityTransactionDetails getEntityTransactionDetails() {
        return entityTransactionDetails;
    }

    public void setAccHolderName(String accHolderName) {
        this.accHolderName = accHolderName;
    }

    public void setAccNumber(String accNumber) {
        this.accNumber = accNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Writes the same field as setBrokerLogo, so whichever of the two is called last decides the
     * value.
     */
    public void setBrockerLogo(S3UrlForImage brokerLogo) {
        this.brokerLogo = brokerLogo;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void setBrokerLogo(S3UrlForImage brokerLogo) {
        this.brokerLogo = brokerLogo;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setBunkName(String bunkName) {
        this.bunkName = bunkName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFueledVehicleNo(String fueledVehicleNo) {
        this.fueledVehicleNo = fueledVehicleNo;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentModesUsed(ArrayList<PaymentModesUsed> paymentModesUsed) {
        this.paymentModesUsed = paymentModesUsed;
    }

    public void setPaymentRefId(String paymentRefId) {
        this.paymentRefId = paymentRefId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public void setPaymentUTR(String paymentUTR) {
        this.paymentUTR = paymentUTR;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores its argument unscaled, so pass seconds. setCreatedAt(2) makes getCreatedAt() return
     * 2000, and a value already in milliseconds would be multiplied by 1000 again.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setEntityTransactionDetails(EntityTransactionDetails entityTransactionDetails) {
        this.entityTransactionDetails = entityTransactionDetails;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this record.
     */
    public ArrayList<String> getEvent_params() {
        return event_params;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_params(ArrayList<String> event_params) {
        this.event_params = event_params;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripFreight() {
        return tripFreight;
    }

    public void setTripFreight(String tripFreight) {
        this.tripFreight = tripFreight;
    }

    /**
     * Returns the live list, not a copy; null when the JSON had no tripDetails.
     */
    public ArrayList<TransactionTrip> getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(ArrayList<TransactionTrip> tripDetails) {
        this.tripDetails = tripDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * When Gson skips header, this setter is the only way the flag changes.
     */
    public void setHeader(boolean header) {
        this.header = header;
    }



    public void setPayoutStatus(String payoutStatus) {
        this.payoutStatus = payoutStatus;
    }

    /**
     * Reads payoutStatus, which is declared further down; Java lets methods use fields declared
     * later in the class.
     */
    public String getPayoutStatus() {
        return payoutStatus;
    }


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public boolean isSaveAsExpense() {
        return saveAsExpense;
    }

    public void setSaveAsExpense(boolean saveAsExpense) {
        this.saveAsExpense = saveAsExpense;
    }

    /**
     * Declared after its accessors, which Java allows. It binds the key vehicleId, the same key
     * TransactionTrip uses.
     */
    @Expose
    @SerializedName("vehicleId")
    private String vehicleId;

    /**
     * Free text as sent; no set of allowed statuses is enforced here.
     */
    @Expose
    @SerializedName("payoutStatus")
    private String payoutStatus;


    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }



    public boolean isShowReceiptPopUp() {
        return showReceiptPopUp;
    }

    public void setShowReceiptPopUp(boolean showReceiptPopUp) {
        this.showReceiptPopUp = showReceiptPopUp;
    }

    /**
     * Returns the value Gson read from the key isBulkPayment, or false when that key was absent.
     */
    public boolean isBulkPayment() {
        return bulkPayment;
    }

    public void setBulkPayment(boolean bulkPayment) {
        this.bulkPayment = bulkPayment;
    }

    public String getUpiAddress() {
        return upiAddress;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }
    /**
     * Returns false until setHeader(true) is called, unless a Gson without the expose-only filter
     * read a header key into this field.
     */
    public boolean isHeader() {
        return header;
    }
}
