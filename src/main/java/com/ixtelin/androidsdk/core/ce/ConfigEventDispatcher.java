/*
 * Tracks which activity is resumed and delivers SDK events to the filters registered for each
 * event type. addEventFilter and removeEventFilter keep the map and the SDKController event
 * registrations in step: a type is registered while it has at least one filter. onEvent looks up
 * the filter list under the lock, then calls each filter. start must run before the current
 * activity is known, and stop undoes both kinds of registration.
 */
package com.ixtelin.androidsdk.core.ce;

import android.app.Activity;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the resumed activity for the evaluator and passes SDK events to the filters registered
 * for their type, holding them back until the configuration is loaded.
 */
class ConfigEventDispatcher extends ActivityChangeListener implements EventListener {

    /**
     * One list per event type; CopyOnWriteArrayList lets onEvent iterate without holding the lock
     * while filters are added or removed.
     */
    private final HashMap<String, CopyOnWriteArrayList<EventFilter>> filters = new HashMap<>();
    /**
     * A weak reference, so a finished activity is not kept alive by this dispatcher.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Volatile, so a value set on one thread is seen by event delivery on another thread.
     */
    private volatile boolean configurationLoaded;

    void start() {
        SDKController.getInstance().registerForActivityCallbacks(this);
    }

    void stop() {
        SDKController controller = SDKController.getInstance();
        controller.deregisterFromActivityCallbacks(this);
        synchronized (filters) {
            // Each event type in the map was registered by addEventFilter, so each one is
            // deregistered here before the map is emptied.
            for (String event : filters.keySet()) {
                controller.deregisterFromEvent(event, this);
            }
            filters.clear();
        }
    }

    void setConfigurationLoaded(boolean loaded) {
        configurationLoaded = loaded;
    }

    Activity getCurrentActivity() {
        return currentActivity.get();
    }

    void addEventFilter(String event, EventFilter filter) {
        synchronized (filters) {
            CopyOnWriteArrayList<EventFilter> list = filters.get(event);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                filters.put(event, list);
                // Only the first filter for a type registers the dispatcher, so each type is
                // registered once.
                SDKController.getInstance().registerToEvent(event, this);
            }
            // Adding the same filter twice keeps a single entry, so it gets each event once.
            list.addIfAbsent(filter);
        }
    }

    void removeEventFilter(String event, EventFilter filter) {
        synchronized (filters) {
            CopyOnWriteArrayList<EventFilter> list = filters.get(event);
            if (list == null) return;
            list.remove(filter);
            if (list.isEmpty()) {
                filters.remove(event);
                // The last filter's removal drops both the map entry and the registration.
                SDKController.getInstance().deregisterFromEvent(event, this);
            }
        }
    }

    @Override
    public void onEvent(BaseIxtelinEvent event) {
        // Events arriving before the configuration is loaded are dropped here, not queued.
        if (!configurationLoaded) return;
        CopyOnWriteArrayList<EventFilter> list;
        synchronized (filters) {
            list = filters.get(event.getEventType());
        }
        if (list == null) return;
        for (EventFilter filter : list) {
            filter.onEvent(event);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only clears the reference when the destroyed activity is the one held; a later resumed
        // activity keeps its reference.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
