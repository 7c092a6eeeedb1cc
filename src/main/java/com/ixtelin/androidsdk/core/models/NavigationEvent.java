/*
 * Records one screen navigation: an id, a transition time, a duration that defaults to -1.0, and
 * an optional screen name. getJSONData serialises these for the navigation_events type, and the
 * event always reports itself as storable.
 */
package com.ixtelin.androidsdk.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtelin.androidsdk.core.SDKController;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationEvent extends BaseIxtelinEvent {

    private String navigationId = null;

    private double transitionTime = 0.0;

    private double duration = -1.0;

    private String screenName = null;

    public NavigationEvent() {
    }

    @Override
    public String getEventName() {
        // This returns an empty string only before getJSONData runs, because that method replaces
        // a null id with unknown.
        return navigationId == null ? "" : navigationId;
    }

    @Override
    public JSONObject getJSONData() {
        JSONObject json = new JSONObject();

        try {
            // The defaults are written back into the fields. After one call the id is unknown and
            // the screen name falls back to the id, which changes what getScreenName and
            // getEventName return.
            navigationId = navigationId != null ? navigationId : "unknown" ;
            json.put("navigation_id", navigationId);
            screenName = screenName != null ? screenName : navigationId;
            json.put("name", screenName);
            json.put("transition_time", transitionTime);
            json.put("duration", duration);
        } catch (JSONException e) {
            SDKController.getInstance().logException("ne_g_jd", e);
        }
        return json;
    }

    @Nullable public String getScreenName() {
        return screenName;
    }

    public double getTransitionTime() {
        return transitionTime;
    }

    /**
     * Takes a boxed Double, so passing null throws a NullPointerException when it is unboxed into
     * the primitive field.
     */
    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setTransitionTime(Double time) {
        this.transitionTime = time;
    }

    @Override
    @NonNull
    public String getEventType() {
        return "navigation_events";
    }

    @Override
    public boolean isStorable() {
        return true;
    }

    /**
     * Unboxes transitionTime, so a null argument throws a NullPointerException here.
     */
    public NavigationEvent(final String navigationId, final Double transitionTime) {
        this.navigationId = navigationId;
        this.transitionTime = transitionTime;
    }
}
