/*
 * Holds switches, read from JSON, that turn analytics integrations on or off. Field initializers
 * supply the value used when a key is absent, because Gson builds the object through the implicit
 * no-argument constructor.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventTacking {

    /**
     * Read as an int, so any positive value counts as on: 1 or 2 makes isMixpanelEnabled return
     * true, and 0 or -1 makes it return false. The default of 1 applies when the key is missing.
     */
    @Expose
    @SerializedName("mixpanel_is_enabled_app")
    private int mixpanelIsEnabled = 1;

    public boolean isMixpanelEnabled(){
        return mixpanelIsEnabled > 0 ;
    }
    public void setMixpanelIsEnabled(int mixpanelIsEnabled) {
        this.mixpanelIsEnabled = mixpanelIsEnabled;
    }
    public int getMixpanelIsEnabled() {
        return mixpanelIsEnabled;
    }


    /**
     * A separate boolean under the mixpanel key that is independent of mixpanelIsEnabled, so the
     * two can disagree. segment defaults to false, while this field and the others below default
     * to true.
     */
    @Expose
    @SerializedName("mixpanel")
    private boolean mixpanel=true;

    @Expose
    @SerializedName("moengage")
    private boolean moengage=true;

    @Expose
    @SerializedName("segment")
    private boolean segment=false;

    @Expose
    @SerializedName("ixtelin")
    private boolean ixtelin=true;

    public Smartlook getSmartlook() {
        return smartlook;
    }

    public void setSmartlook(Smartlook smartlook) {
        this.smartlook = smartlook;
    }

    /**
     * Null when the key is absent, since it has no initializer.
     */
    @Expose
    @SerializedName("smartlook")
    private Smartlook smartlook;

    public boolean isMixpanel() {
        return mixpanel;
    }

    public void setMixpanel(boolean mixpanel) {
        this.mixpanel = mixpanel;
    }

    public boolean isMoengage() {
        return moengage;
    }

    public void setMoengage(boolean moengage) {
        this.moengage = moengage;
    }

    public boolean isSegment() {
        return segment;
    }

    public void setSegment(boolean segment) {
        this.segment = segment;
    }

    public boolean isIxtelin() {
        return ixtelin;
    }

    public void setIxtelin(boolean ixtelin) {
        this.ixtelin = ixtelin;
    }
}
