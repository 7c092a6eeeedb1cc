/*
 * Collects exception stack traces in a queue and sends them in one batch to the logs service path
 * when a BACKGROUND system event arrives. configure must run first: sendSdkLogs starts false, so
 * until then recordException drops everything. flush drains the queue into a JSON array, wraps it
 * with the current tick and session id, and posts it.
 */
package com.ixtelin.androidsdk.core.logging;

import android.util.Log;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionLogger implements EventListener {

    private boolean sendSdkLogs;

    private boolean configured;

    private LinkedBlockingQueue<ExceptionEntry> pendingExceptions = new LinkedBlockingQueue<>();

    public void configure(final JSONObject configMap) {
        // Only the first call takes effect, so later calls with a different config change nothing.
        // The send_sdk_logs flag defaults to true, and system events are subscribed only when it
        // is on.
        if (!configured) {
            sendSdkLogs = configMap.optBoolean("send_sdk_logs" , true);
            if (sendSdkLogs) {
                SDKController.getInstance().registerToEvent("system_events", this);
            }
            configured = true;
        }
    }

    // Queued exceptions are sent when the app goes to the background
    @Override
    public void onEvent(final BaseIxtelinEvent event) {
        if (event.getEventType().equals("system_events") && event.getEventName().equals("BACKGROUND") && (sendSdkLogs))  {
            flush();
        }
    }

    public void flush() {

        // Skips the post entirely when nothing is queued, so no request carries an empty
        // exceptions array.
        if (pendingExceptions.isEmpty()) return;
        final SDKController sdkController = SDKController.getInstance();
        JSONArray jsonArray = new JSONArray();
        // Polls until the queue returns null, so entries added by other threads during the drain
        // can land in this batch.
        while(true) {
            ExceptionEntry entry = pendingExceptions.poll();
            if (entry == null) break;
            jsonArray.put(entry.toJson());
        }
        JSONObject resultJson = new JSONObject();
        try {
            // The current time is cast to int, which drops any fractional part and wraps if the
            // value exceeds the int range.
            resultJson.put("tick", (int)sdkController.getCurrentTime());
            resultJson.put("session_id", sdkController.getSessionId());
            resultJson.put("exceptions", jsonArray);
        } catch (JSONException e) {
            // The partially built object is still posted after this.
            SDKController.getInstance().logException("ael_s_ex", e);
        }
        sdkController.postDataToServer(resultJson.toString(), sdkController.getServicePathFor("logs_path"), null);
    }

    public void recordException(String appState, Throwable er) {
        // Entries are queued only when logging is enabled, so exceptions recorded before
        // configure, or with logging off, are lost.
        if (sendSdkLogs) {
            pendingExceptions.add(new ExceptionEntry(appState, Log.getStackTraceString(er)));
        }
    }
    /**
     * Pairs the app-state label with the stack trace text; toJson emits them as name and
     * stacktrace.
     */
    private class ExceptionEntry {
        private String name;
        private String stackTrace;
        ExceptionEntry(String appState, String stackTrace) {
            name = appState;
            this.stackTrace = stackTrace;
        }
        JSONObject toJson() {
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("name", name);
                resultJson.put("stacktrace", stackTrace);
            } catch (JSONException e) {
                //not required to handle
            }
            return resultJson;
        }
    }
}
