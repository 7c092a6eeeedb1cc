/*
 * Holds net-banking payment settings as Gson maps them from JSON, with plain getters and setters
 * and no logic; fields keep the JSON key spelling unless an alternate is declared.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NetBanking {

    /**
     * Kept as the String received, so callers parse it before doing arithmetic; it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("actual_amount")
    private String actual_amount;

    /**
     * Gson writes this as marketingMessage but reads either marketingMessage or marketing_message,
     * so both payload spellings fill the same field.
     */
    @Expose
    @SerializedName(alternate = "marketing_message", value = "marketingMessage")
    private String marketing_message;

    /**
     * A primitive, so a missing key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("min_app_version")
    private int min_app_version;

    /**
     * Null, not an empty list, when the key is missing.
     */
    @Expose
    @SerializedName("payment_types_enabled")
    private ArrayList<String> payment_types_enabled;

    /**
     * Written as preferred_payment_msg, and also filled when the payload uses
     * netBankingPreferredMessage instead.
     */
    @Expose
    @SerializedName(alternate = "netBankingPreferredMessage", value = "preferred_payment_msg")
    private String preferred_payment_msg;

    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("show_convenience_fee")
    private boolean show_convenience_fee;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getMarketing_message() {
        return marketing_message;
    }

    public int getMin_app_version() {
        return min_app_version;
    }

    public ArrayList<String> getPayment_types_enabled() {
        return payment_types_enabled;
    }

    public String getPreferred_payment_msg() {
        return preferred_payment_msg;
    }

    public boolean isShow_convenience_fee() {
        return show_convenience_fee;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setMarketing_message(String marketing_message) {
        this.marketing_message = marketing_message;
    }

    public void setMin_app_version(int min_app_version) {
        this.min_app_version = min_app_version;
    }

    public void setPayment_types_enabled(ArrayList<String> payment_types_enabled) {
        this.payment_types_enabled = payment_types_enabled;
    }

    public void setPreferred_payment_msg(String preferred_payment_msg) {
        this.preferred_payment_msg = preferred_payment_msg;
    }

    public void setShow_convenience_fee(boolean show_convenience_fee) {
        this.show_convenience_fee = show_convenience_fee;
    }
}
