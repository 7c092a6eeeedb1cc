/*
 * Pairs an id string with a BankDetails object. Both fields have setters, so a holder of the
 * instance can replace either one, and every other holder of the same instance then sees the
 * change.
 */
package com.cydaren.app.datamodels.events;

import com.cydaren.app.datamodels.BankDetails;

public class DriverPaymentMethodUpdateEvent {
    private String id;
    private BankDetails bankDetails;

    public DriverPaymentMethodUpdateEvent(String id, BankDetails bankDetails) {
        this.id = id;
        this.bankDetails = bankDetails;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public String getId() {
        return id;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setId(String id) {
        this.id = id;
    }
}
