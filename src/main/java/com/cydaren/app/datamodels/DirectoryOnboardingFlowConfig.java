/*
 * Carries one string that Gson reads from the "onboarding_video_link" key; it is null when that
 * key is absent. The accessors read and write it directly.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryOnboardingFlowConfig {

    @Expose
    @SerializedName("onboarding_video_link")
    private String onboardingVideoLink;

    public String getOnboardingVideoLink() {
        return onboardingVideoLink;
    }

    public void setOnboardingVideoLink(String onboardingVideoLink) {
        this.onboardingVideoLink = onboardingVideoLink;
    }
}
