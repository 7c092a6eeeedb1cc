/*
 * Represents a customer or party exchanged with the server through Gson, and also serves as a row
 * in list screens. Many fields accept several JSON key spellings through @SerializedName
 * alternates, so payloads from different endpoints fill the same field. Fields without @Expose
 * hold local display state, such as header, footer, contact and permission-request rows. Two
 * static factories build instances from journey and load models. getUpdatedAt converts the stored
 * timestamp string on every call rather than at parse time.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.CustomerDTO;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization writes every non-transient field. When
 * openingBalance is non-null, OpeningBalanceDTO must itself be serializable for that to succeed.
 */
public class Customer implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Any of the listed keys fills mobileNumber on reading, and writing uses "mobileNumber". When
     * one object carries two of these keys, the value read last wins.
     */
    @Expose
    @SerializedName(value = "mobileNumber", alternate = {"contactNumber", "customerContactNumber", "ContactNumber", "customerNumber", "mobile"})
    private String mobileNumber;

    @Expose
    @SerializedName(value = "name", alternate = {"customerName", "Name"})
    private String name;

    /**
     * customerId is separate from id, and the JSON may set them differently. The three-argument
     * constructor sets both to the same value.
     */
    @Expose
    @SerializedName(value = "customerId", alternate = {"customer_id"})
    private Long customerId;

    private boolean isContact;

    @Expose
    @SerializedName("smsEnabled")
    private boolean smsEnabled;

    public int getActiveTripsCount() {
        return activeTripsCount;
    }

    @Expose
    @SerializedName("activeTripsCount")
    private int activeTripsCount;

    public boolean isSmsEnabled() {
        return smsEnabled;
    }


    /**
     * Filled from "balance" or "partyBalance" and written as "balance". It is kept as a String, so
     * arithmetic needs parsing first.
     */
    @Expose
    @SerializedName(value = "balance", alternate = {"partyBalance"})
    private String partyBalance;

    @Expose
    @SerializedName("number_of_trips")
    private String number_of_trips;

    /**
     * due_amount and dueAmount are two distinct fields bound to the keys "due_amount" and
     * "dueAmount". Each has its own accessor pair, and one does not fill the other.
     */
    @Expose
    @SerializedName("due_amount")
    private String due_amount;

    private boolean isTableHeader;

    private boolean isTableFooter;

    public boolean isTableHeader() {
        return isTableHeader;
    }

    public boolean isTableFooter() {
        return isTableFooter;
    }

    public void setTableHeader(boolean tableHeader) {
        isTableHeader = tableHeader;
    }

    public void setTableFooter(boolean tableFooter) {
        isTableFooter = tableFooter;
    }


    @Expose
    @SerializedName("isActiveReminder")
    private boolean isActiveReminder;


    @Expose
    @SerializedName("reminderDate")
    private String reminderDate;

    @Expose
    @SerializedName("showReminderNotification")
    private boolean showReminderNotification;


    /**
     * The key keeps the spelling notYetDueAoumt. Changing it to another spelling would stop Gson
     * from reading the existing key.
     */
    @Expose
    @SerializedName("notYetDueAoumt")
    private String notYetDueAoumt;

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    /**
     * getNotYetDueTripCount and getNotYetDueTripCoun, together with their setters, all read and
     * write this one field.
     */
    @Expose
    @SerializedName("notYetDueTripCount")
    private String notYetDueTripCount;

    @Expose
    @SerializedName("dueAmount")
    private String dueAmount;


    @Expose
    @SerializedName("maxLimitReached")
    private boolean maxLimitReached;

    @Expose
    @SerializedName("type")
    private String type;

    public boolean getIsActiveReminder() {
        return isActiveReminder;
    }

    public void setIsActiveReminder(boolean activeReminder) {
        isActiveReminder = activeReminder;
    }


    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public boolean isShowReminderNotification() {
        return showReminderNotification;
    }

    public void setShowReminderNotification(boolean showReminderNotification) {
        this.showReminderNotification = showReminderNotification;
    }

    public String getNotYetDueAoumt() {
        return notYetDueAoumt;
    }

    public void setNotYetDueAoumt(String notYetDueAoumt) {
        this.notYetDueAoumt = notYetDueAoumt;
    }

    public String getNotYetDueTripCount() {
        return notYetDueTripCount;
    }

    public void setNotYetDueTripCount(String notYetDueTripCount) {
        this.notYetDueTripCount = notYetDueTripCount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getDueTripCount() {
        return dueTripCount;
    }

    public void setDueTripCount(String dueTripCount) {
        this.dueTripCount = dueTripCount;
    }

    @Expose
    @SerializedName("dueTripCount")
    private String dueTripCount;

    public boolean isInvoicable() {
        return invoicable;
    }

    public void setInvoicable(boolean invoicable) {
        this.invoicable = invoicable;
    }

    @Expose
    @SerializedName("invoicable")
    private boolean invoicable;

    /**
     * Sets both id and customerId to the given value, so a null argument leaves both null. Other
     * fields keep their defaults.
     */
    public Customer(Long customerId, String mobileNumber, String customerName) {
        this.id = customerId;
        this.customerId = customerId;
        this.mobileNumber = mobileNumber;
        this.name = customerName;
    }

    /**
     * Uses only the first entry of the journey's customer list. Its id goes through Long.valueOf
     * and is passed, with the number and name, to the three-argument constructor.
     */
    public static Customer fromJourney(JourneyEditScreenData journeyEditScreenData) {
        CustomerDTO journeyCustomer = journeyEditScreenData.getCustomers().get(0);
        return new Customer(Long.valueOf(journeyCustomer.getCustomerId()),
                journeyCustomer.getCustomerNumber(),
                journeyCustomer.getCustomerName());
    }

    /**
     * Returns whatever Customer the load holds, with no conversion.
     */
    public static Customer fromLoad(Load load) {
        return load.getCustomer();
    }

    public long getDefaultOpeningBalanceDate() {
        return defaultOpeningBalanceDate;
    }

    public void setDefaultOpeningBalanceDate(long defaultOpeningBalanceDate) {
        this.defaultOpeningBalanceDate = defaultOpeningBalanceDate;
    }

    /**
     * A primitive long, so an absent key leaves the value at 0.
     */
    @Expose
    @SerializedName("defaultOpeningBalanceDate")
    private long defaultOpeningBalanceDate;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * tripCount is an int, while number_of_trips is a String under its own key; they are separate
     * values.
     */
    @Expose
    @SerializedName("tripCount")
    private int tripCount;


    @Expose
    @SerializedName("totalCustomerCount")
    private String totalCustomerCount;


    @Expose
    @SerializedName("amount")
    private String amount;



    @Expose
    @SerializedName("is_profile_editable")
    private boolean is_profile_editable;



    /**
     * A nested object under "openingBalance"; it is null when the key is absent.
     */
    @Expose
    @SerializedName("openingBalance")
    private OpeningBalanceDTO openingBalance;


    private String contactId;


    /**
     * Returns null when updatedAt is null, empty or only whitespace. Otherwise it passes the
     * untrimmed string to Utils.convertStingToLong, scales the result by 1000 and returns it as a
     * decimal String. For example, if the converter yields 1234, the result is "1234000". The
     * field itself is not changed, so repeated calls give the same result.
     */
    public String getUpdatedAt() {
        if (this.updatedAt != null && this.updatedAt.trim().length() > 0) {
            return (Utils.convertStingToLong(this.updatedAt) * 1000L) + "";
        } else {
            return null;
        }
    }

    /**
     * Stored exactly as received or set. setUpdatedAt writes it without scaling, and the scaling
     * happens only inside getUpdatedAt.
     */
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;


    public String getTotalCustomerCount() {
        return totalCustomerCount;
    }

    public void setTotalCustomerCount(String totalCustomerCount) {
        this.totalCustomerCount = totalCustomerCount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public int getTripCount() {
        return tripCount;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public String getNumber_of_trips() {
        return number_of_trips;
    }

    public void setNumber_of_trips(String number_of_trips) {
        this.number_of_trips = number_of_trips;
    }


    public boolean getMaxLimitReached() {
        return maxLimitReached;
    }

    public void setMaxLimitReached(boolean maxLimitReached) {
        this.maxLimitReached = maxLimitReached;
    }


    public boolean isExistingCustomer() {
        return existingCustomer;
    }

    public void setExistingCustomer(boolean existingCustomer) {
        this.existingCustomer = existingCustomer;
    }

    /**
     * Initialized to false. Because the explicit no-argument constructor exists, Gson runs this
     * initializer when it builds an instance.
     */
    boolean existingCustomer = false;

    /**
     * Kept alongside the three-argument constructor so that Gson and callers can create empty
     * instances and fill them afterwards.
     */
    public Customer() {

    }

    private boolean isHeader;

    public boolean isIs_profile_editable() {
        return is_profile_editable;
    }

    public void setIs_profile_editable(boolean is_profile_editable) {
        this.is_profile_editable = is_profile_editable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Expose
    @SerializedName("userId")
    private String userId;

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public boolean isContact() {
        return isContact;
    }

    public String getInviteType() {
        return inviteType;
    }

    public void setInviteType(String inviteType) {
        this.inviteType = inviteType;
    }

    private String inviteType;

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isRequestPermissions() {
        return isRequestPermissions;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setRequestPermissions(boolean requestPermissions) {
        isRequestPermissions = requestPermissions;
    }

    private boolean isRequestPermissions;

    public String getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(String due_amount) {
        this.due_amount = due_amount;
    }

    public String getNotYetDueTripCoun() {
        return notYetDueTripCount;
    }

    public void setNotYetDueTripCoun(String notYetDueTripCount) {
        this.notYetDueTripCount = notYetDueTripCount;
    }

    public String getPartyBalance() {
        return partyBalance;
    }

    public void setPartyBalance(String partyBalance) {
        this.partyBalance = partyBalance;
    }


    public OpeningBalanceDTO getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(OpeningBalanceDTO openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
