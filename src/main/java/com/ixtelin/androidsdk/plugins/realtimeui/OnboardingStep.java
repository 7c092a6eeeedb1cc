package com.ixtelin.androidsdk.plugins.realtimeui;

import android.app.Activity;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.model.LabelConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One "IN_LINE" message, or one step of an onboarding flow. Built from the config ("_id",
 * "variant_id", "activity", "terminate_info", "ui_version") and its ui object:
 * "type" (inline | passive_nudge | popup), "view_id" (resource id name of the target view),
 * "target" (more about the target, e.g. {"text": ...}), "content" (text or HTML, may hold
 * {{macros}}), "content_from_event", "event_name", "event_key", "delay" (ms), "sequential",
 * "trigger", "resources" (image URLs loaded before showing), "layout_type" (overlay | tooltip),
 * "transition" (tran | fade_out), "animation_duration", "fade_alpha", "highlight_radius_x/y",
 * "style", "layout", "position", "overlay" (colour), "background" (colour), "inline_context",
 * "labels" ({"top_right", "bottom_left", "bottom_right", "counter"}), "onboarding" (flow
 * settings), "web_view_tag".
 */
public class OnboardingStep {

    protected final JSONObject config;
    protected final JSONObject ui;
    private String activityName;
    private boolean resourcesLoaded;
    private boolean useSessionAttribute;
    private String sessionAttributeName;

    public OnboardingStep(JSONObject config, JSONObject ui) {
        this.config = config;
        this.ui = ui != null ? ui : new JSONObject();
        this.activityName = config.optString("activity", "");
    }

    public String getCampaignId() {
        return config.optString("_id");
    }

    public String getVariantId() {
        return config.optString("variant_id", "");
    }

    public String getType() {
        return ui.optString("type", "popup");
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Takes the resumed activity's class name when the step names no activity.
     */
    public void resolveContextClassName() {
        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        if (activity != null && activityName.isEmpty()) {
            activityName = activity.getClass().getName();
        }
    }

    public String getViewId() {
        return ui.has("view_id") ? ui.optString("view_id") : null;
    }

    public JSONObject getTargetViewInfo() {
        return ui.optJSONObject("target");
    }

    /**
     * The text to show with its {{macros}} filled in; with a session attribute chosen, that
     * attribute's value.
     */
    public String getContent() {
        if (useSessionAttribute) {
            return SDKController.getInstance().getSessionAttributes().optString(sessionAttributeName, null);
        }
        return ContextEvaluator.getInstance().replaceAllMacros(ui.optString("content"));
    }

    public boolean isContentFromEvent() {
        return ui.optBoolean("content_from_event");
    }

    public String getEventName() {
        return ui.optString("event_name");
    }

    public String getEventKeyName() {
        return ui.optString("event_key");
    }

    public void useSessionAttribute() {
        useSessionAttribute = true;
    }

    public void setSessionAttributeName(String name) {
        sessionAttributeName = name;
    }

    public long getDelay() {
        return ui.optLong("delay", 0);
    }

    public boolean isSequential() {
        return ui.optBoolean("sequential", true);
    }

    public String getTriggerCondition() {
        return ui.optString("trigger", "");
    }

    public boolean hasResourcesToLoad() {
        JSONArray resources = ui.optJSONArray("resources");
        return resources != null && resources.length() > 0;
    }

    public boolean areResourcesLoaded() {
        return resourcesLoaded;
    }

    /**
     * Downloads the step's images in the background to files named
     * "apx_onboarding_<campaignId>_img_<n>", then calls back on the main thread, also when a
     * download failed (that image is then missing).
     */
    public void loadResources(final ActionCallback callback) {
        final SDKController controller = SDKController.getInstance();
        controller.dispatchToBackgroundThread(new Runnable() {
            @Override
            public void run() {
                JSONArray resources = ui.optJSONArray("resources");
                for (int i = 0; resources != null && i < resources.length(); i++) {
                    File file = new File(controller.getFilesDirPath() + "apx_onboarding_" + getCampaignId() + "_img_" + i);
                    try (InputStream in = new URL(resources.optString(i)).openStream();
                         FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    } catch (Exception e) {
                        controller.logException("obs_lr", e);
                    }
                }
                resourcesLoaded = true;
                controller.dispatchToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAction();
                    }
                }, 0);
            }
        }, 0);
    }

    public boolean isAutoDismissEnabled() {
        JSONObject terminate = config.optJSONObject("terminate_info");
        return terminate != null && terminate.optBoolean("auto_dismiss");
    }

    public long getAutoDismissDelay() {
        JSONObject terminate = config.optJSONObject("terminate_info");
        return terminate != null ? terminate.optLong("duration", 0) : 0;
    }

    public String getLayoutType() {
        return ui.optString("layout_type", "tooltip");
    }

    public String getTransition() {
        return ui.optString("transition", "tran");
    }

    public int getAnimationDuration() {
        return ui.optInt("animation_duration", 300);
    }

    public double getFadeAlpha() {
        return ui.optDouble("fade_alpha", 0);
    }

    public float getHighlightRadiusX() {
        return (float) ui.optDouble("highlight_radius_x", 7.2);
    }

    public float getHighlightRadiusY() {
        return (float) ui.optDouble("highlight_radius_y", 7.2);
    }

    public String getStyle() {
        return ui.optString("style", "normal");
    }

    public String getLayout() {
        return ui.optString("layout", "wrap");
    }

    public String getPosition() {
        return ui.optString("position", "BOTTOM");
    }

    public String getOverlay() {
        return ui.optString("overlay", "");
    }

    public String getBackground() {
        return ui.optString("background", "#FFFFFF");
    }

    public String getInlineContext() {
        return ui.optString("inline_context", "");
    }

    public LabelConfig getTopRightLabel() {
        return label("top_right");
    }

    public LabelConfig getBottomLeftLabel() {
        return label("bottom_left");
    }

    public LabelConfig getBottomRightLabel() {
        return label("bottom_right");
    }

    public LabelConfig getCounterLabel() {
        return label("counter");
    }

    private LabelConfig label(String name) {
        JSONObject labels = ui.optJSONObject("labels");
        JSONObject label = labels != null ? labels.optJSONObject(name) : null;
        return label != null ? new LabelConfig(label) : null;
    }

    public JSONObject getOnboardingConfig() {
        return ui.optJSONObject("onboarding");
    }

    public JSONObject getUiConfig() {
        return ui;
    }

    public int getUiVersion() {
        return config.optInt("ui_version", 1);
    }

    public String getWebViewTag() {
        return ui.optString("web_view_tag");
    }
}
