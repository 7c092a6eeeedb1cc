/*
 * Holds three values Gson reads for UPI payout info: an int from show_in_wallet_recharge, an icon
 * string and a text string.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletUPIPayoutInfo {

    /**
     * An int, not a boolean, so a missing key reads as 0 and any other number passes through
     * unchanged.
     */
    @Expose
    @SerializedName("show_in_wallet_recharge")
    int showInWalletRecharge;

    @Expose
    @SerializedName("icon")
    String icon;

    @Expose
    @SerializedName("text")
    String text;


    public String getIcon() {
        return icon;
    }

    public int getShow_in_wallet_recharge() {
        return showInWalletRecharge;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShow_in_wallet_recharge(int showInWalletRecharge) {
        this.showInWalletRecharge = showInWalletRecharge;
    }

    public void setText(String text) {
        this.text = text;
    }
}
