/*
 * Describes one call-to-action entry from a bottom tab's primary_cta list, with Gson filling its
 * five string fields from the matching snake_case JSON keys. No field has a default, so any key
 * absent from the JSON leaves its field null.
 */
package com.cydaren.app.ui.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fab {

    @Expose
    @SerializedName("cta_deeplink")
    private String ctaDeeplink;
    @Expose
    @SerializedName("cta_icon")
    private String ctaIcon;
    @Expose
    @SerializedName("cta_key")
    private String ctaKey;
    @Expose
    @SerializedName("cta_text")
    private String ctaText;
    /**
     * Kept as free text; nothing in this class limits it to a fixed set of values.
     */
    @Expose
    @SerializedName("cta_type")
    private String ctaType;

    public String getCtaDeeplink() {
        return ctaDeeplink;
    }

    public void setCtaDeeplink(String ctaDeeplink) {
        this.ctaDeeplink = ctaDeeplink;
    }

    public String getCtaIcon() {
        return ctaIcon;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public String getCtaKey() {
        return ctaKey;
    }

    public void setCtaKey(String ctaKey) {
        this.ctaKey = ctaKey;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getCtaType() {
        return ctaType;
    }

    public void setCtaType(String ctaType) {
        this.ctaType = ctaType;
    }

}
