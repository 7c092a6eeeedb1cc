package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.core.ce.ContextEvaluator;

import org.json.JSONObject;

/**
 * An "IN_APP" config: an HTML message shown in a popup window at the TOP or BOTTOM of the screen,
 * or in its own activity for any other position. Read from the config:
 * {"_id", "meta": {"name"}, "terminate_info": {"auto_dismiss", "duration"}, "ui": {"position",
 * "html" or "url", "height" (dp), "animation", "animation_duration", "dim_background",
 * "dim_amount", "dismiss_on_outside_touch"}}.
 */
public class InAppConfig {

    private final JSONObject config;
    private final JSONObject ui;

    public InAppConfig(JSONObject config) {
        this.config = config;
        JSONObject ui = config.optJSONObject("ui");
        this.ui = ui != null ? ui : new JSONObject();
    }

    public String getConfigId() {
        return config.optString("_id");
    }

    public String getMessageName() {
        JSONObject meta = config.optJSONObject("meta");
        return meta != null ? meta.optString("name") : "";
    }

    public String getPosition() {
        return ui.optString("position", "CENTER");
    }

    /**
     * The message HTML with its {{macros}} filled in.
     */
    public String getHtml() {
        return ContextEvaluator.getInstance().replaceAllMacros(ui.optString("html"));
    }

    public String getUrl() {
        return ui.optString("url");
    }

    /**
     * Height in dp, or 0 to fit the content.
     */
    public int getHeight() {
        return ui.optInt("height", 0);
    }

    /**
     * Milliseconds after which the message closes itself, 0 when it stays.
     */
    public long getAutoDismissDelay() {
        JSONObject terminate = config.optJSONObject("terminate_info");
        if (terminate == null || !terminate.optBoolean("auto_dismiss")) return 0;
        return terminate.optLong("duration", 0);
    }

    public boolean isAnimationEnabled() {
        return ui.optBoolean("animation", true);
    }

    public long getAnimationDuration() {
        return ui.optLong("animation_duration", 300);
    }

    public boolean isDimBackground() {
        return ui.optBoolean("dim_background", false);
    }

    public double getDimAmount() {
        return ui.optDouble("dim_amount", 0.5);
    }

    public boolean isDismissOnOutsideTouch() {
        return ui.optBoolean("dismiss_on_outside_touch", true);
    }
}
