/*
 * Summarises a user's referrals: the claimable and claimed amounts as strings, a flag for a
 * reached limit, and a nested ReferralsResponse with the grouped referral lists.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralInviterResponse {
    @SerializedName("claimable")
    @Expose
    private String claimable;

    @SerializedName("claimed")
    @Expose
    private String claimed;

    /**
     * False when the key is absent.
     */
    @SerializedName("maxLimitReached")
    @Expose
    private boolean maxLimitReached;

    @SerializedName("referrals")
    @Expose
    private ReferralsResponse referrals;

    public String getClaimable() {
        return claimable;
    }

    /**
     * Uses a get prefix rather than is for this boolean, unlike isShowBanner in PaymentBanner, so
     * callers must use this exact name.
     */
    public boolean getMaxLimitReached() {
        return maxLimitReached;
    }

    public void setMaxLimitReached(boolean maxLimitReached) {
        this.maxLimitReached = maxLimitReached;
    }

    public void setClaimable(String claimable) {
        this.claimable = claimable;
    }

    public String getClaimed() {
        return claimed;
    }

    public void setClaimed(String claimed) {
        this.claimed = claimed;
    }

    public ReferralsResponse getReferrals() {
        return referrals;
    }

    public void setReferrals(ReferralsResponse referrals) {
        this.referrals = referrals;
    }
}
