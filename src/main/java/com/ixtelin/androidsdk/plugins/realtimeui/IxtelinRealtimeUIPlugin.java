/*
 * A plugin that, once its runtime checks, network check and `real_time_actions_enabled` flag pass,
 * works out the config and sync paths and asks ContextEvaluator to fetch configuration from the
 * server. The fetched configuration comes back through configListener and is parsed into UIManager
 * and ContextEvaluator. If the app is in the background, that fetch waits for the first FOREGROUND
 * system event. When `config_fetch_interval` is set, a background runnable repeats the fetch and
 * reschedules itself while the plugin is started. `started` and `wasStarted`, checked under the
 * instance lock, let stop and start end and restart that loop without queuing it twice.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ConfigurationListener;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.utils.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IxtelinRealtimeUIPlugin extends IxtelinPlugin implements EventListener {

    private static final String TAG = "IxtelinRealtimeUIPlugin";
    private String configPath, syncPath;
    private volatile boolean started, wasStarted;
    private long configFetchInterval;
    private Runnable fetchRunnable;


    /**
     * Routes configuration delivered for the "rta" action type into parseConfig.
     */
    private ConfigurationListener configListener = new ConfigurationListener() {
        @Override
        public void applyConfig(JSONObject configObject) {
            parseConfig(configObject);
        }

        @Override
        public String getActionType() {
            return "rta";
        }
    };

    static String getTag() {
        return TAG;
    }

    /**
     * UIManager parses first, so a JSONException there means ContextEvaluator never sees this
     * configuration; the exception is swallowed either way.
     */
    private void parseConfig(JSONObject configObject) {
        try {
            UIManager.getInstance().parseConfig(configObject);
            ContextEvaluator.getInstance().parseConfiguration(configObject);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * Uses configPath and syncPath, which initialize assigns before it first calls start.
     */
    private void fetchConfigFromServer() {
        ContextEvaluator.getInstance().getConfigFromServer(configPath, syncPath, configListener);
    }

    @Override
    public ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(Context context, String ixtelinFolderPath) {
        // The plugin registers no databases of its own.
        return null;
    }

    @Override
    public boolean initialize(Context context, JSONObject configuration) {
        // Below API 18 the plugin refuses to initialize.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Logger.e(TAG, "Min Sdk version supported is >= 18");
            return false;
        }
        // Reflection probe: fails initialization if ContextEvaluator is absent or lacks
        // getVersion, with a different log message for each case.
        try {
            Class.forName("com.ixtelin.androidsdk.core.ce.ContextEvaluator").getDeclaredMethod("getVersion");
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "Couldn't initialize " +
                    TAG +
                    ". Did you forget to add `ixtelin-android-sdk-qe` dependency?"
                    , null);
            return false;
        } catch (NoSuchMethodException e) {
            Logger.e(TAG, "Couldn't initialize " +
                    TAG +
                    ". Did you forget to add/upgrade `ixtelin-android-sdk-qe:1.3.1` dependency?",
                    null);
            return false;
        }
        try {
            // A missing SDKController class is tolerated here, but a class without isForeground
            // fails initialization because start calls that method.
            Class.forName("com.ixtelin.androidsdk.core.SDKController").getDeclaredMethod("isForeground");
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
            Logger.e(TAG, "Couldn't initialize " +
                    TAG +
                    ". Did you forget to add/upgrade `ixtelin-android-sdk-core >= 2.6.4` dependency?",
                    null);
            return false;
        }
        SDKController sdkController = SDKController.getInstance();
        // Offline or disabled: returns before any path is set or any fetch is started.
        if (!sdkController.isNetworkAvailable()) {
            return false;
        }
        if (!configuration.optBoolean("real_time_actions_enabled")) {
            return false;
        }
        // A bare default host gets the built-in path; otherwise the 25-character host prefix is stripped
        configPath = sdkController.getServicePathFor("v_rta_url");
        if (configPath.equals("https://sync-host.example")) {
            configPath = "/v2/sync/<app-id>/configs/validate?platform=android&userId=<user-id>&actionType=rta&version=168";
        } else {
            configPath = configPath.substring(25);
        }

        syncPath = sdkController.getServicePathFor("s_rta_url");
        if (syncPath.equals("https://sync-host.example")) {
            syncPath = "/v2/sync/<app-id>/rta?platform=android&userId=<user-id>&version=168";
        } else {
            syncPath = syncPath.substring(25);
        }

        // The interval is in seconds and is scaled to milliseconds for dispatch, so 300 becomes a
        // 300000 ms delay; -1, also the value when the key is absent, turns periodic fetching off.
        this.configFetchInterval = configuration.optLong("config_fetch_interval", -1L);
        start(context);

        ContextEvaluator.getInstance().initialize(context, configListener, configuration);

        if (configFetchInterval != -1) {
            // After each fetch, copies `started` into `wasStarted` under the lock and requeues
            // only while started, so after stop the chain ends with `wasStarted` false.
            fetchRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger.e(getTag(), "Fetching...");
                    fetchConfigFromServer();
                    synchronized (IxtelinRealtimeUIPlugin.this) {
                        wasStarted = started;
                        if (wasStarted) {
                            sdkController.dispatchToBackgroundThread(this, configFetchInterval * 1000L);
                        }
                    }
                }
            };
            // The earlier start call saw a null fetchRunnable and queued nothing, so this is the
            // first dispatch; `wasStarted` marks it as pending.
            wasStarted = true;
            sdkController.dispatchToBackgroundThread(fetchRunnable, configFetchInterval * 1000L);
        }
        Logger.debug(TAG, "RTM Plugin version 168 initialized");
        return true;
    }

    @Override
    public void onEvent(BaseIxtelinEvent event) {
        if (event.getEventType().equals("system_events")
                && event.getEventName().equals("FOREGROUND")) {
            fetchConfigFromServer();
            SDKController.getInstance().deregisterFromEvent("system_events", this);
        }
    }

    @Override
    public boolean start(Context context) {
        SDKController sdkController = SDKController.getInstance();
        try {
            // In the foreground the fetch happens now; otherwise it waits for onEvent, and any
            // exception from isForeground falls back to fetching immediately.
            if (sdkController.isForeground()) {
                fetchConfigFromServer();
            } else {
                sdkController.registerToEvent("system_events", this);
            }
        } catch (Exception ex) {
            fetchConfigFromServer();
        }
        UIManager.getInstance().initialize(context, 168);
        synchronized (this) {
            started = true;
            // If the plugin was stopped, the scheduled fetch ran while started was false and did not
            // reschedule itself, so start() queues it again. wasStarted stays true while a fetch is
            // queued, which keeps a second copy from being queued when the earlier one is still
            // pending.
            if (!wasStarted && configFetchInterval != -1 && fetchRunnable != null) {
                wasStarted = true;
                sdkController.dispatchToBackgroundThread(fetchRunnable, configFetchInterval * 1000L);
            }
        }
        return true;
    }

    @Override
    public boolean stop() {
        UIManager.getInstance().stop();
        started = false;
        ContextEvaluator.getInstance().reset();
        return true;
    }

}
