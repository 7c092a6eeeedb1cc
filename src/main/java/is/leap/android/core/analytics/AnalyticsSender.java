/*
 * Persists analytics events in a SharedPreferences store keyed by event id and posts them to the
 * server. enqueue writes each event to the store and to an in-memory EventQueue; once five are
 * queued, the next enqueue first sends them as one POST. A 200 response deletes the sent events
 * from the store. A failure or any other status leaves them there, so flushStored can resend
 * everything stored later. flushStored sends crash events to the exception URL one at a time and
 * batches the rest. The store is the lasting copy; the queue only decides when a batch goes out.
 */
package is.leap.android.core.analytics;

import android.content.SharedPreferences;
import android.content.res.Resources;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.networking.Http;
import is.leap.android.core.networking.NetworkSender;
import is.leap.android.core.networking.ThreadExecutor;
import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles all of the storing and posting of events to server
 */
class AnalyticsSender extends NetworkSender {

    /**
     * Passed to the execute call of every request, which runs the POSTs.
     */
    private final ThreadExecutor executor;
    private final EventQueue queue;

    AnalyticsSender(Resources resources) {
        executor =  new ThreadExecutor();
        queue = new EventQueue();
    }

    /**
     * The lock covers only building and submitting the request; the response arrives later through
     * the callback. On success, exactly the ids in events are removed from the store.
     */
    private synchronized void sendBatch(final List<JSONObject> events, String apiKey, String authKey) {
        new Http.Request("POST")
                .url(getAnalyticsUrl())
                .enableLog(LeapCoreCache.isLogEnabled)
                .body(events)
                .header(buildHeaders(apiKey, authKey))
                .execute(executor, new Http.HttpCb() {
                    @Override
                    public void onFailure(Http.Request request, Http.Response response, Exception e) {
                        Logger.log("Analytics event sending failed: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Http.Request request, Http.Response response) {
                        int rc = response.status;
                        if (rc == 200) {
                            Logger.log("Analytics event successfully sent");
                            // Only a 200 counts as delivered. Any other status, and onFailure,
                            // keeps the events stored for the next flushStored.
                            removeSentEvents(events);
                        } else {
                            Logger.log("Analytics event sending failed with code : " + rc);
                        }
                    }
                });
    }

    /**
     * Returns null for a null event or an absent or empty "id", so such events are never stored or
     * removed.
     */
    private String getEventId(JSONObject event) {
        if(event == null) {
            return null;
        }
        final String id = event.optString("id", "");
        if(StringUtils.isNullOrEmpty(id)) {
            return null;
        }
        return id;
    }

    private void removeSentEvents(List<JSONObject> sentEventList) {
        if(sentEventList == null || sentEventList.isEmpty()) {
            return;
        }
        final Map<String, ?> savedEvents = LeapSharedPref.getAnalyticsSharedPref().getAll();
        // Each sent event that is still in the store is removed from it.
        if(savedEvents != null) {
            for(JSONObject sentEvent : sentEventList) {
                removeFromStore(sentEvent);
            }
        }
    }

    private void removeFromStore(JSONObject event) {
        if(event == null) return;
        final String id = getEventId(event);
        if(StringUtils.isNullOrEmpty(id)) return;
        final SharedPreferences eventSharedPref = LeapSharedPref.getAnalyticsSharedPref();
        // Ids no longer in the store, such as ones removed by an earlier successful send, return
        // without opening an editor.
        if (!eventSharedPref.contains(id)) return;
        eventSharedPref.edit().remove(id).apply();
        return;
    }

    void saveToStore(JSONObject event) {
        if(event == null) return;
        final SharedPreferences eventSharedPref = LeapSharedPref.getAnalyticsSharedPref();
        final String id = getEventId(event);
        if(StringUtils.isNullOrEmpty(id)) return;
        // Keyed by id, so saving the same event again overwrites its entry rather than adding a
        // copy.
        eventSharedPref.edit().putString(id, event.toString()).apply();
        return;
    }

    /**
     * The full check runs before adding. With the limit of five, the sixth call sends the first
     * five, then queues itself, leaving one event queued. Each event is written to the store
     * before it is queued, so a failed send does not lose it.
     */
    void enqueue(JSONObject event, String apiKey, String authKey) {
        if(queue.isFull()) {
            Logger.log("Analytics Queue size full, flushing...");
            flushQueue(apiKey, authKey);
        }
        Logger.log("Adding event to analytics Queue: " + event.optString("eventName") + " : " + event.toString());
        saveToStore(event);
        queue.add(event);
    }

    void flushQueue(String apiKey, String authKey) {
        // drain empties the queue before the send, so events queued while this batch is in flight
        // start a new batch.
        final List<JSONObject> events = queue.drain();
        if(events == null || events.isEmpty()) return;
        Logger.log("Sending event from analytics Queue, size: " + events.size());
        sendBatch(events, apiKey, authKey);
    }

    /**
     * Sends one crash event on its own to the exception URL; a 200 removes only that event's id
     * from the store.
     */
    synchronized void sendCrash(final JSONObject event, String apiKey, String authKey) {
        new Http.Request("POST")
                .url(getExceptionUrl())
                .enableLog(LeapCoreCache.isLogEnabled)
                .body(event)
                .header(buildHeaders(apiKey, authKey))
                .execute(executor, new Http.HttpCb() {
                    @Override
                    public void onFailure(Http.Request request, Http.Response response, Exception e) {
                        Logger.log("Crash event sending failed: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Http.Request request, Http.Response response) {
                        int rc = response.status;
                        if (rc == 200) {
                            Logger.log("Crash event successfully sent");
                            removeFromStore(event);
                        } else {
                            Logger.log("Crash event sending failed with code : " + rc);
                        }
                    }
                });
    }

    /**
     * Resends everything in the store, including events that are still in the queue. Each stored
     * value is cast to String, matching what saveToStore writes. Empty or unparsable values are
     * skipped but stay stored.
     */
    void flushStored(final String apiKey, final String authKey) {
        final SharedPreferences eventSharedPref = LeapSharedPref.getAnalyticsSharedPref();
        if(eventSharedPref == null) return;
        Map<String, ?> allEvents = eventSharedPref.getAll();
        if(allEvents == null || allEvents.isEmpty()) return;
        List<JSONObject> eventsFromSharedPref = new ArrayList<>();
        for (Map.Entry<String, ?> entry : allEvents.entrySet()) {
            final String data = (String) entry.getValue();
            if(StringUtils.isNullOrEmpty(data)) {
                continue;
            }
            final JSONObject event = JsonUtils.parseJsonObject(data);
            if (event == null) {
                continue;
            }
            if(AnalyticsEventFactory.isCrashEvent(event)) {
                Logger.log("Sending crash events from shared prefs");
                sendCrash(event, apiKey, authKey);
            } else {
                eventsFromSharedPref.add(event);
            }
        }

        if(!eventsFromSharedPref.isEmpty()) {
            Logger.log("Sending remaining analytics events from shared prefs, size: " + eventsFromSharedPref.size());
            sendBatch(eventsFromSharedPref, apiKey, authKey);
        }
    }

    boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    /**
     * Discards queued events without sending them; their copies in the store remain for
     * flushStored.
     */
    void clearQueue() {
        queue.drain();
    }

}
