package com.ixtelin.androidsdk.plugins.realtimeui;

import org.json.JSONObject;

/**
 * Extra padding in dp around an onboarding highlight, from the step config's "d_pad":
 * {"enabled": true, "left": 4, "top": 4, "right": 4, "bottom": 4}.
 */
public class DPadConfig {

    private boolean enabled;
    private double left, top, right, bottom;

    public void parse(JSONObject object) {
        enabled = object.optBoolean("enabled", true);
        left = object.optDouble("left", 0);
        top = object.optDouble("top", 0);
        right = object.optDouble("right", 0);
        bottom = object.optDouble("bottom", 0);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }
}
