/*
 * Wraps one eligibility flag read from the "isUserEligible" key, which is false when the key is
 * absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentEligibilityResponse {
    @SerializedName("isUserEligible")
    @Expose
    private boolean isUserEligible;

    public boolean isUserEligible() {
        return isUserEligible;
    }

    /**
     * Named setUserEligible, while the field keeps its "is" prefix.
     */
    public void setUserEligible(boolean userEligible) {
        isUserEligible = userEligible;
    }
}
