/*
 * Wraps a single NetBanking value that Gson reads from the "net_banking" key; it stays null when
 * that key is absent.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConvenienceFeeConfig {

    public NetBanking getNet_banking() {
        return net_banking;
    }

    public void setNet_banking(NetBanking net_banking) {
        this.net_banking = net_banking;
    }

    @Expose
    @SerializedName("net_banking")
    private NetBanking net_banking;
}
