/*
 * Wraps one KaptureCreds object that Gson reads from the "kaptureCreds" key.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.KaptureCreds;

public class CrmCreds {

    /**
     * Package-private, so classes in this package can read or set it without the accessors.
     */
    @SerializedName("kaptureCreds")
    @Expose
    KaptureCreds kaptureCreds;

    public KaptureCreds getKaptureCreds() {
        return kaptureCreds;
    }

    public void setKaptureCreds(KaptureCreds kaptureCreds) {
        this.kaptureCreds = kaptureCreds;
    }
}
