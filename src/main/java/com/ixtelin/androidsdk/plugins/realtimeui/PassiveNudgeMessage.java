package com.ixtelin.androidsdk.plugins.realtimeui;

import org.json.JSONObject;

/**
 * A "passive_nudge" step: a pulsing dot, or a small badge, drawn on the target view. ui keys
 * besides the step's: "alignment" (center | left | right | top_center), "badge", "width" and
 * "height" (dp), "repeat_count", "animation_type" ("none" stops the badge bounce),
 * "highlight_color".
 */
public class PassiveNudgeMessage extends OnboardingStep {

    public PassiveNudgeMessage(JSONObject config, JSONObject ui) {
        super(config, ui);
    }

    /**
     * A nudge has no text; its content is the config id, which keys its show count and view tag.
     */
    @Override
    public String getContent() {
        return getCampaignId();
    }

    public String getAlignment() {
        return ui.optString("alignment", "center");
    }

    public boolean isBadgeStyle() {
        return ui.optBoolean("badge");
    }

    public int getWidth() {
        return ui.optInt("width", 20);
    }

    public int getHeight() {
        return ui.optInt("height", 20);
    }

    public int getRepeatCount() {
        return ui.optInt("repeat_count", 5);
    }

    public String getAnimationType() {
        return ui.optString("animation_type", "bounce");
    }

    public String getHighlightColor() {
        return ui.optString("highlight_color", "#FF5722");
    }
}
