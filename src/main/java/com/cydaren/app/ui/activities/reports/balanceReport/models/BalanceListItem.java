/*
 * Holds one row of the balance report: an id, a name, a balance string, a checked flag and whether
 * details can be opened, built from either a Party or a Vendor.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.models;

import com.cydaren.app.ui.activities.reports.balanceReport.models.response.Party;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.Vendor;

import java.util.Objects;

public class BalanceListItem {
    private Long id;
    private String name;
    private String balance;
    private boolean checked;
    private boolean detailsEnabled;

    public BalanceListItem(Long id, String name, String balance, boolean detailsEnabled) {
        this.id = id;
        this.name = name;
        this.balance = balance;
        this.detailsEnabled = detailsEnabled;
    }

    public static BalanceListItem fromParty(Party party) {
        // A party's details can be opened only when it has at least one active trip; a vendor's
        // details always can.
        return new BalanceListItem(party.getCustomerId(), party.getCustomerName(), party.getPendingAmount(), party.getActiveTripCount() > 0);
    }

    public static BalanceListItem fromVendor(Vendor vendor) {
        return new BalanceListItem(vendor.getVendorId(), vendor.getVendorName(), vendor.getVendorBalance(), true);
    }

    @Override
    public boolean equals(Object o) {
        // The id and name of this item must not be null here, or equals throws; balance may be
        // null. detailsEnabled takes no part in equality or the hash.
        if (!(o instanceof BalanceListItem))
            return false;

        BalanceListItem other = (BalanceListItem) o;

        return checked == other.checked
                && id.equals(other.id)
                && name.equals(other.name)
                && Objects.equals(balance, other.balance);
    }

    public String getBalance() {
        return balance;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal items give equal hashes.
        return Objects.hash(id, name, balance, checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDetailsEnabled() {
        return detailsEnabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
