package com.ixtelin.androidsdk.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.ixtelin.androidsdk.core.logging.ExceptionLogger;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.storage.DatabaseWriter;
import com.ixtelin.androidsdk.core.storage.SharedPreferencesWrapper;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;
import com.ixtelin.androidsdk.core.utils.application.IVisibilityListener;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;
import com.ixtelin.androidsdk.plugins.push.PushPlugin;
import com.ixtelin.androidsdk.plugins.realtimeui.IxtelinRealtimeUIPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK core: app and device ids, the session, preferences, event dispatch and storage,
 * activity and foreground tracking, threads and HTTP, and the plugins.
 *
 * On initialize it loads the SDK configuration from
 * GET {config server}/v2/sync/{appId}/config?platform=android&userId={deviceId}
 * (kept in files/config.cfg for the next start when the server cannot be reached) and starts
 * the plugins with it: the real-time UI plugin when "real_time_actions_enabled" is true, push
 * when "push_enabled" is true. "services" in it maps service keys (v_rta_url, s_rta_url,
 * logs_path) to URLs.
 */
public class SDKController {

    private static final String TAG = "SDKController";
    private static SDKController instance;

    private Context context;
    private String appId;
    private String deviceId;
    private long sessionId = -1;
    private volatile boolean initialized;
    private volatile JSONObject configuration = new JSONObject();
    private final JSONObject sessionAttributes = new JSONObject();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler backgroundHandler;
    private final ExecutorService networkExecutor = Executors.newFixedThreadPool(2);

    private final SharedPreferencesWrapper preferences = new SharedPreferencesWrapper();
    private final DatabaseWriter databaseWriter = new DatabaseWriter();
    private final ExceptionLogger exceptionLogger = new ExceptionLogger();
    private final HashMap<String, CopyOnWriteArrayList<EventListener>> eventListeners = new HashMap<>();
    private final CopyOnWriteArrayList<IVisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final ArrayList<IxtelinPlugin> plugins = new ArrayList<>();
    private int startedActivities;

    public static synchronized SDKController getInstance() {
        if (instance == null) instance = new SDKController();
        return instance;
    }

    /**
     * Base URL of the configuration server; the Java system property "ixtelin.config.url"
     * replaces it (e.g. a local stub server).
     */
    public static String getConfigServerUrl() {
        return System.getProperty("ixtelin.config.url", "https://config-server.example");
    }

    synchronized void initialize(String appId, Context context) {
        if (initialized || appId == null || appId.isEmpty() || context == null) return;
        this.context = context.getApplicationContext();
        this.appId = appId;
        HandlerThread thread = new HandlerThread("IxtelinWorker");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());

        preferences.initialize(this.context);
        deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.setString("device_id", deviceId);
        }
        sessionId = preferences.incrementCounter("session_id");
        databaseWriter.initialize(this.context);
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(visibilityTracker);
        }
        // Started from a background thread, the SDK may come up after the first activity has
        // started; that activity then counts as started. The check runs on the main thread, after
        // the start of an activity already being launched has been counted.
        dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(process);
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && startedActivities == 0) {
                    startedActivities = 1;
                }
            }
        }, 0);
        initialized = true;

        String url = getConfigServerUrl() + "/v2/sync/" + appId + "/config?platform=android&userId=" + deviceId;
        getDataFromServer(url, new IxtelinNetworkCallback() {
            @Override
            public void onComplete(NetworkResponse response) {
                JSONObject config = null;
                if (response.getCode() == 200) {
                    try {
                        config = new JSONObject(response.getResponseString());
                        writeFile(getFilesDirPath() + "config.cfg", response.getResponseString());
                    } catch (JSONException e) {
                        Logger.e(TAG, "Invalid SDK configuration", e);
                    }
                }
                if (config == null) {
                    config = Utilities.getJsonDataFromFile(getFilesDirPath() + "config.cfg");
                }
                startPlugins(config != null ? config : new JSONObject());
            }
        });
    }

    private void startPlugins(final JSONObject config) {
        configuration = config;
        exceptionLogger.configure(config);
        dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                if (config.optBoolean("real_time_actions_enabled")) {
                    IxtelinRealtimeUIPlugin plugin = new IxtelinRealtimeUIPlugin();
                    if (plugin.initialize(context, config)) plugins.add(plugin);
                }
                if (config.optBoolean("push_enabled")) {
                    PushPlugin plugin = new PushPlugin();
                    if (plugin.initialize(context, config)) plugins.add(plugin);
                }
            }
        }, 0);
    }

    public boolean isSDKInitialized() {
        return initialized;
    }

    public Context getContext() {
        return context;
    }

    public String getApplicationID() {
        return appId;
    }

    public String getDeviceID() {
        return deviceId;
    }

    public String getSessionId() {
        return String.valueOf(sessionId);
    }

    public JSONObject getSessionAttributes() {
        return sessionAttributes;
    }

    /**
     * The user's attributes, or null when none are known.
     */
    public JSONObject getUserAttributes() {
        if (!initialized) return null;
        JSONObject attributes = databaseWriter.getUserAttributes();
        return attributes.length() == 0 ? null : attributes;
    }

    public SharedPreferencesWrapper getSharedPreferencesWrapper() {
        return preferences;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.setLong(key, value);
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The app's files folder with a trailing "/".
     */
    public String getFilesDirPath() {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return context.getPackageName();
    }

    /**
     * The URL the SDK configuration gives for a service key. Without one, the real-time UI keys
     * give the bare sync host (the plugin then uses its built-in paths) and logs go to
     * {config server}/v2/sync/{appId}/logs.
     */
    public String getServicePathFor(String key) {
        JSONObject services = configuration.optJSONObject("services");
        if (services != null && services.has(key)) {
            return services.optString(key);
        }
        if (key.equals("logs_path")) {
            return getConfigServerUrl() + "/v2/sync/" + appId + "/logs";
        }
        return "https://sync-host.example";
    }

    public JSONObject getDeviceInfoJson() {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("device_id", deviceId);
            info.put("platform", "android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("dpi", metrics.densityDpi);
            info.put("dimensions", (int) (metrics.widthPixels / metrics.density) + "x" + (int) (metrics.heightPixels / metrics.density));
            info.put("dimensions_in_pixels", metrics.widthPixels + "x" + metrics.heightPixels);
            info.put("device_registration_token", preferences.getString("device_registration_token", ""));
        } catch (JSONException e) {
            logException("sdk_dij", e);
        }
        return info;
    }

    public void saveDeviceRegistrationToken(String token) {
        preferences.setString("device_registration_token", token);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * True in a React Native app, whose launch activity handles deep links itself.
     */
    public boolean isRNApp() {
        try {
            Class.forName("com.facebook.react.ReactApplication");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void logException(String name, Throwable throwable) {
        Logger.e(TAG, name, throwable);
        if (throwable != null) {
            exceptionLogger.recordException(name, throwable);
        }
    }

    // ---- events

    public void registerToEvent(String eventType, EventListener listener) {
        synchronized (eventListeners) {
            CopyOnWriteArrayList<EventListener> list = eventListeners.get(eventType);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                eventListeners.put(eventType, list);
            }
            list.addIfAbsent(listener);
        }
    }

    public void deregisterFromEvent(String eventType, EventListener listener) {
        synchronized (eventListeners) {
            CopyOnWriteArrayList<EventListener> list = eventListeners.get(eventType);
            if (list != null) list.remove(listener);
        }
    }

    /**
     * Stores a storable event, then hands it to the listeners of its type on this thread.
     */
    public void dispatchEvent(BaseIxtelinEvent event) {
        if (initialized && event.isStorable()) {
            if (event.getEventType().equals("meta_app_event")) {
                databaseWriter.queueMetaEvent(event);
            } else {
                databaseWriter.queueEvent(event);
            }
        }
        CopyOnWriteArrayList<EventListener> list;
        synchronized (eventListeners) {
            list = eventListeners.get(event.getEventType());
        }
        if (list == null) return;
        for (EventListener listener : list) {
            try {
                listener.onEvent(event);
            } catch (Exception e) {
                logException("sdk_de", e);
            }
        }
    }

    // ---- activities and app visibility

    public void registerForActivityCallbacks(ActivityChangeListener listener) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(listener);
        }
    }

    public void deregisterFromActivityCallbacks(ActivityChangeListener listener) {
        if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(listener);
        }
    }

    public void registerForApplicationStateChanges(IVisibilityListener listener) {
        visibilityListeners.addIfAbsent(listener);
    }

    public void deregisterFromApplicationStateChanges(IVisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    private final ActivityChangeListener visibilityTracker = new ActivityChangeListener() {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) changeVisibility(true);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) changeVisibility(false);
        }
    };

    /**
     * Tells the visibility listeners and dispatches a "system_events" event named FOREGROUND or
     * BACKGROUND.
     */
    private void changeVisibility(boolean foreground) {
        long now = System.currentTimeMillis();
        for (IVisibilityListener listener : visibilityListeners) {
            if (foreground) listener.onBecameForeground(context, now);
            else listener.onBecameBackground(context, now);
        }
        dispatchEvent(new SystemEvent(foreground ? "FOREGROUND" : "BACKGROUND", now));
    }

    private static class SystemEvent extends BaseIxtelinEvent {
        private final String name;
        private final long time;

        SystemEvent(String name, long time) {
            this.name = name;
            this.time = time;
        }

        @Override
        public String getEventName() {
            return name;
        }

        @Override
        public String getEventType() {
            return "system_events";
        }

        @Override
        public JSONObject getJSONData() {
            JSONObject json = new JSONObject();
            try {
                json.put("name", name);
                json.put("ts", time);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    // ---- threads

    public void dispatchToMainThread(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, Math.max(delay, 0));
    }

    /**
     * With runNowOnMain, a call made on the main thread with no delay runs the task at once.
     */
    public void dispatchToMainThread(Runnable runnable, long delay, boolean runNowOnMain) {
        if (runNowOnMain && delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            dispatchToMainThread(runnable, delay);
        }
    }

    public void dispatchToBackgroundThread(Runnable runnable, long delay) {
        if (backgroundHandler == null) return;
        backgroundHandler.postDelayed(runnable, Math.max(delay, 0));
    }

    // ---- HTTP

    public void getDataFromServer(String url, IxtelinNetworkCallback callback) {
        request("GET", url, null, callback);
    }

    /**
     * POSTs data as JSON; callback may be null.
     */
    public void postDataToServer(String data, String url, IxtelinNetworkCallback callback) {
        request("POST", url, data, callback);
    }

    private void request(final String method, final String url, final String body, final IxtelinNetworkCallback callback) {
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NetworkResponse response;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("X-App-Id", appId);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    response = new NetworkResponse(code, in != null ? readAll(in) : "");
                } catch (Exception e) {
                    Logger.e(TAG, method + " " + url + " failed", e);
                    response = new NetworkResponse(0, null);
                } finally {
                    if (connection != null) connection.disconnect();
                }
                if (callback != null) {
                    try {
                        callback.onComplete(response);
                    } catch (Exception e) {
                        logException("sdk_nc", e);
                    }
                }
            }
        });
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    private static void writeFile(String path, String text) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            Logger.e(TAG, "Cannot write " + path, e);
        }
    }
}
