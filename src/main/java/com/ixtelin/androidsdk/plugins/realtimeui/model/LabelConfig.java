package com.ixtelin.androidsdk.plugins.realtimeui.model;

import org.json.JSONObject;

/**
 * One onboarding label (skip, back, next, counter) from the step's "labels" object, e.g.
 * {"text": "Skip", "color": "#FFFFFF", "size": 14, "bg_color": "#3F51B5", "corner_radius": 16,
 * "v_margin": 24, "h_margin": 16, "flipped_top_margin": 24}. Sizes and margins are in dp.
 */
public class LabelConfig {

    private final JSONObject json;

    public LabelConfig(JSONObject json) {
        this.json = json;
    }

    public String getText() {
        return json.optString("text");
    }

    public boolean isHtml() {
        return json.optBoolean("html");
    }

    public String getColor() {
        return json.optString("color", "#FFFFFF");
    }

    /**
     * Null when the label has no background bubble.
     */
    public String getBackgroundColor() {
        return json.has("bg_color") ? json.optString("bg_color") : null;
    }

    public float getSize() {
        return (float) json.optDouble("size", 14);
    }

    public String getFont() {
        return json.optString("font");
    }

    public String getStyle() {
        return json.optString("style", "normal");
    }

    public float getCornerRadius() {
        return (float) json.optDouble("corner_radius", 16);
    }

    public float getVerticalMargin() {
        return (float) json.optDouble("v_margin", 24);
    }

    public float getHorizontalMargin() {
        return (float) json.optDouble("h_margin", 16);
    }

    public float getFlippedTopMargin() {
        return (float) json.optDouble("flipped_top_margin", 24);
    }
}
