/*
 * Holds one bank account record for an entity, mapped by Gson. Some fields accept both snake_case
 * and camelCase keys when read. Several accessors are named after JSON keys (getAcc_type,
 * getIs_verified, isIs_default), and getImage/setImage read and write the passbook link. Flags
 * come in two forms: is_edit and is_verified as strings, is_default and broker_verification_status
 * as booleans.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetails {

    @Expose
    @SerializedName("id")
    String id;

    /**
     * The alternate lets either key fill the field on read. On write Gson uses only the value
     * name, so output mixes styles: acc_holder_name and acc_number, but upiAddress and bankName.
     */
    @Expose
    @SerializedName(value = "acc_holder_name", alternate = "accHolderName")
    String accHolderName;

    @Expose
    @SerializedName(value = "acc_number", alternate = "accNumber")
    String accNumber;

    @Expose
    @SerializedName(value = "upiAddress", alternate = "upi_address")
    String upiAddress;

    @Expose
    @SerializedName(value = "bankName", alternate = "bank_name")
    String bankName;

    /**
     * From here on each field accepts only its one key, so camelCase input such as ifscCode is
     * ignored.
     */
    @Expose
    @SerializedName("ifsc_code")
    String ifscCode;

    /**
     * isEdit and isVerified are kept as text, so callers compare strings rather than test
     * booleans.
     */
    @Expose
    @SerializedName("is_edit")
    String isEdit;

    @Expose
    @SerializedName("s3_link_passbook_cheque")
    String passbookLink;

    @Expose
    @SerializedName("acc_type")
    String accType;

    @Expose
    @SerializedName("is_verified")
    String isVerified;

    @Expose
    @SerializedName("verification_badge_type")
    String verificationBadgeType;

    @Expose
    @SerializedName("verification_fail_reason")
    String verificationFailReason;

    /**
     * Primitive booleans, so a missing key reads as false.
     */
    @Expose
    @SerializedName("is_default")
    boolean isDefault;

    @Expose
    @SerializedName("broker_verification_status")
    boolean brokerVerificationStatus;

    /**
     * The count is kept as a string and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("totalBankAccountCount")
    String totalBankAccountCount;

    @Expose
    @SerializedName("entityId")
    String entityId;

    @Expose
    @SerializedName("entityType")
    String entityType;

    public String getAccHolderName() {
        return accHolderName;
    }

    public String getAccNumber() {
        return accNumber;
    }

    public String getAcc_type() {
        return accType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Returns the passbook link, read from the key s3_link_passbook_cheque.
     */
    public String getImage() {
        return passbookLink;
    }

    public String getIs_edit() {
        return isEdit;
    }

    public String getIs_verified() {
        return isVerified;
    }

    public String getTotalBankAccountCount() {
        return totalBankAccountCount;
    }

    public String getUpiAddress() {
        return upiAddress;
    }

    public String getVerification_badge_type() {
        return verificationBadgeType;
    }

    public String getVerification_fail_reason() {
        return verificationFailReason;
    }

    public boolean isBroker_verification_status() {
        return brokerVerificationStatus;
    }

    public boolean isIs_default() {
        return isDefault;
    }

    public void setAccHolderName(String accHolderName) {
        this.accHolderName = accHolderName;
    }

    public void setAccNumber(String accNumber) {
        this.accNumber = accNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBroker_verification_status(boolean broker_verification_status) {
        this.brokerVerificationStatus = broker_verification_status;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setImage(String passbookLink) {
        this.passbookLink = passbookLink;
    }

    public void setIs_default(boolean is_default) {
        this.isDefault = is_default;
    }

    public void setIs_edit(String is_edit) {
        this.isEdit = is_edit;
    }

    public void setIs_verified(String is_verified) {
        this.isVerified = is_verified;
    }

    public void setTotalBankAccountCount(String totalBankAccountCount) {
        this.totalBankAccountCount = totalBankAccountCount;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }

    public void setVerification_badge_type(String verification_badge_type) {
        this.verificationBadgeType = verification_badge_type;
    }

    public void setVerification_fail_reason(String verification_fail_reason) {
        this.verificationFailReason = verification_fail_reason;
    }
}
