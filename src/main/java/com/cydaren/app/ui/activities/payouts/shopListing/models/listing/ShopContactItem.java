/*
 * An item that can be passed between screens and stands for either an existing shop (with a server
 * id) or a phone contact (with a null id). It holds a name, a phone number and a short display
 * label. The label is worked out from the name once, in the constructor. Equality and hashing
 * cover all four fields, which is what lets DataSource drop duplicate contacts with a HashSet.
 */
package com.cydaren.app.ui.activities.payouts.shopListing.models.listing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;

import java.io.Serializable;
import java.util.Objects;

public class ShopContactItem implements Serializable {
    private String name, phoneNumber;
    private String display;
    private final String id;

    public ShopContactItem(String id, String name, String phoneNumber) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        // display is set only here; setName later does not change it.
        setDisplay(this.name);
    }

    /**
     * A null name becomes "--". A name whose trimmed length is 2 or less is kept untrimmed, so "
     * Bo" stays "  Bo". In the else branch a longer name is cut to its first two characters, for
     * example "Ramesh" becomes "Ra".
     */
    private void setDisplay(@Nullable String displayName) {
        if (displayName != null) {
            if (displayName.trim().length() > 2) {
                if (displayName.contains(" ") && displayName.indexOf(" ") > displayName.length()) {
                    displayName = displayName.substring(0, 1) +
                            displayName.substring(displayName.indexOf(" "), displayName.indexOf(" ") + 1);
                } else {
                    displayName = displayName.substring(0, 2);
                }
            }
        } else {
            displayName = "--";
        }
        this.display = displayName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopContactItem)) {
            return false;
        }
        ShopContactItem contactItem = (ShopContactItem) obj;
        // id and phoneNumber are compared in a null-tolerant way, because contacts have a null id.
        return this.display.equals(contactItem.display)
                && this.name.equals(contactItem.name)
                && Objects.equals(this.phoneNumber, contactItem.phoneNumber)
                && Objects.equals(this.id, contactItem.id);
    }

    public String getDisplay() {
        return display;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Wraps this item under SHOP_CONTACT_RESULT so the caller can read it back from the result
     * Intent with the same key.
     */
    public Intent getResultIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActivityShops.SHOP_CONTACT_RESULT, this);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal items hash alike.
        return Objects.hash(display, name, phoneNumber, id);
    }

    /**
     * name and phoneNumber are part of hashCode, so changing them on an item already in a
     * hash-based collection leaves it stored under its old hash.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
