/*
 * Keeps one shared registry of message configs keyed by "_id" and a per-type on-screen flag, and
 * chooses what to show. parseConfig and onActivityChanged post evaluateTask to the main thread,
 * where evaluate filters a snapshot of the configs by screen, on-screen flag and max count, then
 * calls show. show hands IN_APP configs to the popup controller and IN_LINE ones to the inline
 * manager, as one step or an ordered flow. As an event listener it keeps the latest app event of
 * each name for message content, and shows a config named by a message event. Nothing shows
 * between stop and the next initialize.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.models.AppEvent;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.plugins.realtimeui.inline.InlineMessageManager;
import com.ixtelin.androidsdk.plugins.realtimeui.popup.InAppPopupController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the real-time message configs and decides which to show. A config:
 * {"_id", "enabled" (default true), "meta": {"name", "type": "IN_APP" | "IN_LINE"},
 * "activity" (class name of the screen, empty for any), "activity_op" ("EQ" or "R" for a
 * /regex/), "max_count" (times it may be shown, -1 or absent for no limit), "terminate_info",
 * "ui" (InAppConfig or OnboardingStep; "ui.steps" makes an onboarding flow)}.
 *
 * Configs are checked when they arrive and whenever an activity is created or destroyed: on the
 * resumed screen, the first matching config of each type that is not already on screen is shown,
 * once the evaluator's time and session spacing allows it. A MessageEvent shows a config at once.
 * Shows, dismissals and onboarding steps are logged as app events of schema "rta".
 */
public class UIManager implements EventListener {

    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from
     * building two instances.
     */
    private static UIManager instance;

    /**
     * Insertion order sets the order in which evaluate checks configs, and replacing an existing
     * id keeps its old position. The map is locked on itself wherever it is read or changed.
     */
    private final LinkedHashMap<String, JSONObject> configs = new LinkedHashMap<>();
    /**
     * Message type to on-screen flag; a type with no entry counts as not showing.
     */
    private final HashMap<String, Boolean> showing = new HashMap<>();
    /**
     * Event name to the JSON data of the latest app event with that name; a newer event replaces
     * the older one.
     */
    private final HashMap<String, JSONObject> lastEvents = new HashMap<>();
    private InAppPopupController popupController;
    private InlineMessageManager inlineMessageManager;
    private OnBeforeShowListener onBeforeShowListener;
    private boolean initialized;

    /**
     * One shared Runnable, posted by every path that asks for an evaluation.
     */
    private final Runnable evaluateTask = new Runnable() {
        @Override
        public void run() {
            evaluate();
        }
    };

    public static synchronized UIManager getInstance() {
        if (instance == null) instance = new UIManager();
        return instance;
    }

    /**
     * Runs once until stop: a repeated call returns at once, so the callbacks and event
     * registrations are never added twice.
     */
    public synchronized void initialize(Context context, int version) {
        if (initialized) return;
        initialized = true;
        popupController = new InAppPopupController();
        popupController.registerCallbacks();
        inlineMessageManager = new InlineMessageManager();
        inlineMessageManager.registerListeners();
        SDKController.getInstance().registerToEvent("message_event", this);
        SDKController.getInstance().registerToEvent("app_event", this);
    }

    /**
     * Undoes initialize; configs, on-screen flags and stored events are kept, so a later
     * initialize starts with them.
     */
    public synchronized void stop() {
        if (!initialized) return;
        initialized = false;
        popupController.unregisterCallbacks();
        inlineMessageManager.unregisterListeners();
        SDKController.getInstance().deregisterFromEvent("message_event", this);
        SDKController.getInstance().deregisterFromEvent("app_event", this);
    }

    /**
     * Adds or replaces the configs in configObject's "configs" by "_id"; a config with "enabled"
     * false is removed.
     */
    public void parseConfig(JSONObject configObject) throws JSONException {
        // getJSONArray and getString throw when "configs" or an "_id" is missing; configs before
        // the bad entry stay applied and no evaluation is posted.
        JSONArray list = configObject.getJSONArray("configs");
        synchronized (configs) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject config = list.getJSONObject(i);
                String id = config.getString("_id");
                // An absent "enabled" counts as true, so only an explicit false removes the id.
                if (config.optBoolean("enabled", true)) configs.put(id, config);
                else configs.remove(id);
            }
        }
        SDKController.getInstance().dispatchToMainThread(evaluateTask, 0);
    }

    public InAppConfig getInAppConfig(String configId) {
        synchronized (configs) {
            // Wraps the stored config object in a new InAppConfig on each call, or returns null
            // for an unknown id.
            JSONObject config = configs.get(configId);
            return config != null ? new InAppConfig(config) : null;
        }
    }

    public void onActivityChanged() {
        SDKController.getInstance().dispatchToMainThread(evaluateTask, 0);
    }

    private void evaluate() {
        if (!initialized) return;
        ContextEvaluator evaluator = ContextEvaluator.getInstance();
        Activity activity = evaluator.getCurrentActivity();
        // Without a resumed activity, or while the evaluator's "rta" timing check fails, nothing
        // is shown in this pass.
        if (activity == null || !evaluator.isTime("rta")) return;
        String screen = activity.getClass().getName();
        ArrayList<JSONObject> list;
        synchronized (configs) {
            // A copy, so the lock is not held while show runs and a parseConfig call made
            // meanwhile cannot disturb the loop.
            list = new ArrayList<>(configs.values());
        }
        for (JSONObject config : list) {
            // show sets the IN_APP flag at once, so after one IN_APP config is shown the rest of
            // this pass skips that type; show does not set the IN_LINE flag itself.
            if (isShowing(messageType(config))) continue;
            String target = config.optString("activity", "");
            // An empty "activity" matches every screen; otherwise the target is compared with the
            // activity's class name using "activity_op", which defaults to "EQ".
            if (!target.isEmpty() && !evaluator.compareStrings(target, screen, config.optString("activity_op", "EQ"))) continue;
            int maxCount = config.optInt("max_count", -1);
            // For example, max_count 3 with a shown count of 3 skips the config, 0 means it is
            // never shown, and -1 or an absent key skips this check.
            if (maxCount >= 0 && evaluator.getShownCountForUuid(config.optString("_id"), false) >= maxCount) continue;
            show(config, activity);
        }
    }

    private void show(JSONObject config, Activity activity) {
        String id = config.optString("_id");
        ContextEvaluator evaluator = ContextEvaluator.getInstance();
        SDKController controller = SDKController.getInstance();
        // Both values are written before the type branch, so every show records the elapsed time
        // and the "session_id" value, which falls back to -1 as the getLong default.
        controller.putLong("rta_last_ts", SystemClock.elapsedRealtime());
        controller.putLong("rta_last_ses", controller.getLong("session_id", -1));
        // A config without "meta" or "meta.type" is treated as IN_APP.
        if (messageType(config).equals("IN_APP")) {
            setShowing("IN_APP", true);
            InAppConfig inAppConfig = new InAppConfig(config);
            popupController.show(activity, inAppConfig);
            evaluator.updateShowCount(id);
            logInternalEvent("inapp_shown", id, inAppConfig.getMessageName());
            return;
        }
        JSONObject ui = config.optJSONObject("ui");
        if (ui == null) ui = new JSONObject();
        JSONArray stepsJson = ui.optJSONArray("steps");
        // A non-empty "steps" array makes an ordered flow; the show count rises once for the whole
        // flow, not once per step.
        if (stepsJson != null && stepsJson.length() > 0) {
            ArrayList<OnboardingStep> steps = new ArrayList<>();
            for (int i = 0; i < stepsJson.length(); i++) {
                // A step entry that is not an object gives null here, which createStep turns into
                // a plain step with an empty ui.
                steps.add(createStep(config, stepsJson.optJSONObject(i)));
            }
            inlineMessageManager.showStepsInOrder(steps, config.optString("variant_id", ""), id);
            evaluator.updateShowCount(id);
        } else {
            OnboardingStep step = createStep(config, ui);
            // Without steps, the config's ui itself is the single step.
            inlineMessageManager.scheduleShow(step);
            // A nudge counts itself once it is attached.
            if (!(step instanceof PassiveNudgeMessage)) evaluator.updateShowCount(id);
        }
    }

    private OnboardingStep createStep(JSONObject config, JSONObject ui) {
        // Only ui.type "passive_nudge" picks PassiveNudgeMessage; a null ui gives an
        // OnboardingStep, whose constructor substitutes an empty object.
        OnboardingStep step = ui != null && "passive_nudge".equals(ui.optString("type"))
                ? new PassiveNudgeMessage(config, ui) : new OnboardingStep(config, ui);
        // Done here so a step without "activity" is tied to the screen that was resumed when the
        // step was built.
        step.resolveContextClassName();
        return step;
    }

    private static String messageType(JSONObject config) {
        JSONObject meta = config.optJSONObject("meta");
        return meta != null ? meta.optString("type", "IN_APP") : "IN_APP";
    }

    @Override
    public void onEvent(BaseIxtelinEvent event) {
        // App events are only recorded here; they do not trigger an evaluation.
        if (event.getEventType().equals("app_event")) {
            synchronized (lastEvents) {
                lastEvents.put(event.getEventName(), event.getJSONData());
            }
        } else if (event.getEventType().equals("message_event")) {
            final JSONObject config;
            synchronized (configs) {
                // The event's "id" selects the config; an unknown id is dropped.
                config = configs.get(event.getJSONData().optString("id"));
            }
            if (config == null) return;
            SDKController.getInstance().dispatchToMainThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
                    // This path skips the timing, on-screen flag and max_count checks of evaluate;
                    // initialized is read again because stop may have run before the task.
                    if (activity != null && initialized) show(config, activity);
                }
            }, 0);
        }
    }

    // ---- what is on screen

    public void setShowing(String messageType, boolean isShowing) {
        synchronized (showing) {
            showing.put(messageType, isShowing);
        }
    }

    /**
     * Same effect as setShowing.
     */
    public void setShowingState(String messageType, boolean isShowing) {
        setShowing(messageType, isShowing);
    }

    public void updateDisplayState(String messageType, boolean isShowing) {
        setShowing(messageType, isShowing);
    }

    private boolean isShowing(String messageType) {
        synchronized (showing) {
            Boolean value = showing.get(messageType);
            return value != null && value;
        }
    }

    public OnBeforeShowListener getOnBeforeShowListener() {
        return onBeforeShowListener;
    }

    public void setOnBeforeShowListener(OnBeforeShowListener listener) {
        onBeforeShowListener = listener;
    }

    public String getViewId(OnboardingStep step) {
        return step.getViewId();
    }

    // ---- values of the app's events, for message content

    /**
     * The "value" attribute of the last app event of that name, or null.
     */
    public String getEventValue(String eventName) {
        return getEventAttributeValue(eventName, "value");
    }

    /**
     * Looks in the "attributes" object of the stored event JSON and returns null when there is no
     * such event, no attributes object or no such key.
     */
    public String getEventAttributeValue(String eventName, String key) {
        synchronized (lastEvents) {
            JSONObject event = lastEvents.get(eventName);
            JSONObject attributes = event != null ? event.optJSONObject("attributes") : null;
            return attributes != null ? attributes.optString(key, null) : null;
        }
    }

    // ---- logging

    public void logStepEvent(String name, String campaignId, String variantId, int step) {
        Attributes attributes = campaignAttributes(campaignId, variantId);
        attributes.putAttribute("step", step);
        log(name, attributes);
    }

    public void logFlowEvent(String name, String campaignId, String variantId, String trigger) {
        Attributes attributes = campaignAttributes(campaignId, variantId);
        attributes.putAttribute("trigger", trigger);
        log(name, attributes);
    }

    public void logInternalEvent(String name, String configId, String messageName) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("config_id", configId);
        attributes.putAttribute("message_name", messageName);
        log(name, attributes);
    }

    public void sendNudgeEvent(String name, String nudgeId, String screenName) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("nudge_id", nudgeId);
        attributes.putAttribute("screen", screenName);
        log(name, attributes);
    }

    /**
     * Shared base for step and flow events; the caller then adds "step" or "trigger".
     */
    private static Attributes campaignAttributes(String campaignId, String variantId) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("campaign_id", campaignId);
        attributes.putAttribute("variant_id", variantId);
        return attributes;
    }

    private static void log(String name, Attributes attributes) {
        // Wall-clock milliseconds, added last so every logging helper gets it, then sent through
        // dispatchEvent as an app event of schema "rta".
        attributes.putAttribute("timestamp", System.currentTimeMillis());
        SDKController.getInstance().dispatchEvent(new AppEvent(name, "rta", attributes));
    }
}
