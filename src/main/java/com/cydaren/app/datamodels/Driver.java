/*
 * Represents a driver as a Gson and Serializable data record. The @Expose fields map to JSON keys,
 * and other fields such as the selection, header and entered-amount fields hold local state with
 * no key binding. fromDriverDTO and toDriverDTO convert to and from DriverDTO through three-value
 * constructors, so only id, name and mobile number survive a round trip. The id is kept as a
 * string but must parse as a long for toDriverDTO to succeed.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.journey.models.response.DriverDTO;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

public class Driver implements Serializable {
    /**
     * Gson reads either id or driverId and writes id. It is a string here and is converted to a
     * long only in toDriverDTO.
     */
    @Expose
    @SerializedName(value = "id", alternate = "driverId")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Follows the same alternate-key rule: Gson reads mobileNumber or contactNumber and writes
     * mobileNumber.
     */
    @Expose
    @SerializedName(value = "mobileNumber", alternate = "contactNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("driverBalance")
    private String driverBalance;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("isContact")
    private boolean isContact;
    @Expose
    @SerializedName("bankDetails")
    private BankDetails bankDetails;
    @Expose
    @SerializedName("lastUpdated")
    private String lastUpdated;
    @Expose
    @SerializedName("totalDriverCount")
    private String totalDriverCount;
    @Expose
    @SerializedName("sendSMS")
    private boolean sendSMS;
    String reason, enteredAmount;
    boolean selected, header, sectionHeader;
    private String contactId;

    public boolean isRequestPermissions() {
        return isRequestPermissions;
    }

    public void setRequestPermissions(boolean requestPermissions) {
        isRequestPermissions = requestPermissions;
    }

    private boolean isRequestPermissions;

    @Expose
    @SerializedName("hasActiveFuelCard")
    private boolean hasActiveFuelCard;

    public Driver() {
    }

    /**
     * Turns the DTO's driver id into text with String.valueOf and passes the DTO's number and name
     * in this class's (id, mobileNumber, name) order. All other fields keep their defaults.
     */
    public static Driver fromDriverDTO(DriverDTO driverDTO) {
        return new Driver(String.valueOf(driverDTO.getDriverId()),driverDTO.getDriverNumber(),driverDTO.getDriverName());
    }

    /**
     * The parameter order here is id, mobileNumber, name, which differs from the (id, name,
     * mobileNumber) order of the DriverDTO constructor used in toDriverDTO.
     */
    public Driver(String id, String mobileNumber, String name) {
        this.id = id;
        this.mobileNumber = mobileNumber;
        this.name = name;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public String getContactId() {
        return contactId;
    }

    public String getDriverBalance() {
        return driverBalance;
    }

    public String getEnteredAmount() {
        return enteredAmount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null for a null or blank value. Otherwise it returns the parsed value times 1000 as
     * a string, so a parse result of 42 gives "42000". The setter keeps the raw text, so get and
     * set are not symmetric.
     */
    public String getLastUpdated() {
        if (lastUpdated != null && lastUpdated.trim().length() > 0)
            return Utils.convertStingToLong(lastUpdated) * 1000L + "";
        return null;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalDriverCount() {
        return totalDriverCount;
    }

    public boolean isContact() {
        return isContact;
    }

    public boolean isHasActiveFuelCard() {
        return hasActiveFuelCard;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isSectionHeader() {
        return sectionHeader;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSendSMS() {
        return sendSMS;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDriverBalance(String driverBalance) {
        this.driverBalance = driverBalance;
    }

    public void setEnteredAmount(String enteredAmount) {
        this.enteredAmount = enteredAmount;
    }

    public void setHasActiveFuelCard(boolean hasActiveFuelCard) {
        this.hasActiveFuelCard = hasActiveFuelCard;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSectionHeader(boolean sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalDriverCount(String totalDriverCount) {
        this.totalDriverCount = totalDriverCount;
    }

    /**
     * Long.parseLong throws NumberFormatException if id is null or not a plain decimal long, such
     * as "12a". The arguments go in DriverDTO's (id, name, mobileNumber) order.
     */
    public DriverDTO toDriverDTO() {
        return new DriverDTO(Long.parseLong(id),name,mobileNumber);

    }
}
