/*
 * Receives tracking calls from the rest of the SDK and turns each into an analytics event. Most
 * public methods first reject a null ProjectParam on the caller's thread. They then post a task to
 * the executor that builds the event with AnalyticsEventFactory and passes it to enqueueEvent.
 * enqueueEvent reports the event to the client callback and hands it to AnalyticsSender for
 * storage and batching. The shared state is sessionId, read when each task runs, and
 * lastElementId, which suppresses repeated element_seen and flow start events for the same key.
 * Crash and SDK-disable events skip the client callback and go straight to the store.
 */
package is.leap.android.core.analytics;

import android.content.res.Resources;

import is.leap.android.LeapEventCallbacks;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.Logger;
import is.leap.android.core.contextdetection.EventTracker;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.ProjectParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds analytics events, reports them to the client callback and hands them to the sender.
 */
public class AnalyticsTracker implements EventTracker {

    /**
     * Created per tracker, so the in-memory queue belongs to this tracker.
     */
    private final AnalyticsSender sender;
    /**
     * Event building and enqueueing run in tasks posted here, off the calling thread.
     */
    private final AppExecutors.ThreadHandler executor;
    /**
     * Read inside each posted task, so an event carries the id set when its task runs, not when
     * the tracking call was made.
     */
    private String sessionId;
    /**
     * Key of the last element counted as seen. A repeat of the same key is dropped until a
     * different key arrives or resetLastElement clears it. It is read and written on the caller's
     * thread, not in posted tasks.
     */
    private String lastElementId;

    public AnalyticsTracker(Resources resources, AppExecutors.ThreadHandler executor) {
        this.executor = executor;
        this.sender = new AnalyticsSender(resources);
    }

    /**
     * Converts the event to a string map with EventMapper and passes it to the client callback. If
     * mapping throws, params stays the empty map and no callback is made. A missing callback skips
     * the conversion entirely.
     */
    private void sendToClient(JSONObject event) {
        LeapEventCallbacks callback = LeapCoreInternal.getEventCallbacks();
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        try {
            params = EventMapper.toMap(event);
        } catch (JSONException ignore) {}
        if(params != null && !params.isEmpty()) {
            Logger.log("Sending client callback for event: " + params.get("eventName") + " : " + new JSONObject(params).toString());
            callback.onEvent(params);
        }
    }

    private boolean isProjectMissing(String eventName, ProjectParam projectParam) {
        if(projectParam == null) {
            Logger.log(eventName + " : projectParam not available, so can't send analytics");
            return true;
        }
        return false;
    }

    /**
     * Preview mode drops the event entirely: no client callback, and nothing queued or stored.
     */
    private void enqueueEvent(JSONObject event) {
        if (LeapCoreCache.isPreviewModeON) {
            return;
        }
        // The client callback must come first. EventMapper reads isDeploymentTypeLink and throws
        // without it, so removing the flag earlier would silence every callback. The stored and
        // sent copy carries no link flag.
        sendToClient(event);
        event.remove("isDeploymentTypeLink"); // This param should be used only for client callback
        // The cached leapUid is passed as the auth key.
        sender.enqueue(event, LeapCoreCache.apiKey, LeapCoreCache.leapUid);
    }

    @Override
    public void resetLastElement() {
        lastElementId = null;
    }

    @Override
    public void flowOptInDefault(ProjectParam projectParam, String currentLanguageKey) {
        // Opt-in with no parent project fields.
        flowOptIn(projectParam, currentLanguageKey, null, null);
    }

    @Override
    public void startFlow(ProjectParam projectParam, String languageId, String instructionKey) {
        // The language is appended to the key, e.g. "step1" with language "en" becomes "step1_en".
        // A null key skips deduplication and leaves lastElementId unchanged.
        if(instructionKey != null) instructionKey += "_" + languageId;
        // This name serves only the missing-project log; startFlowWithDetails picks the event name
        // again.
        String eventName = null != projectParam && projectParam.isFlowMenuOrChecklist()
                ? "flow_menu_start" : "flow_start";
        if(isProjectMissing(eventName, projectParam)) {
            return;
        }
        // A flow start with the same key and language as the last seen element is dropped.
        if(null != instructionKey && instructionKey.equals(lastElementId)) {
            return;
        }
        if(null != instructionKey) {
            lastElementId = instructionKey;
        }
        startFlowDefault(projectParam, languageId);
    }

    @Override
    public void startFlowWithDetails(ProjectParam projectParam, String currentLanguageId,
                                               String parentProjectId, String parentProjectName) {
        // Menu and checklist projects report flow_menu_start; all other projects report
        // flow_start.
        String eventName = null != projectParam && projectParam.isFlowMenuOrChecklist()
                ? "flow_menu_start" : "flow_start";
        if(isProjectMissing(eventName, projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                // projectParam is captured by reference and read only here, so its field values at
                // run time are what the event records.
                JSONObject event = AnalyticsEventFactory.newBuilder(eventName, projectParam, sessionId)
                        .withLanguage(currentLanguageId)
                        .withParentProjectId(parentProjectId)
                        .withParentProjectName(parentProjectName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void reportCrash(ProjectParam projectParam, String stackTrace, String packageName,
                                      String uid, String sessionId, String leapCoreSdkVersion,
                                      String leapAuiSdkVersion, DeviceInfo deviceInfo) {
        // Crash events are only written to the store; they are neither sent now nor reported to
        // the client. flushStored later sends them to the exception URL. The sessionId argument
        // goes into the event, not the tracker's field.
        if (isProjectMissing("leap_crash", projectParam)) {
            return;
        }
        // A null stack trace produces no event.
        if (stackTrace == null) {
            return;
        }
        JSONObject crashEvent = AnalyticsEventFactory.crashEvent(stackTrace, projectParam, sessionId,
                leapCoreSdkVersion, leapAuiSdkVersion, deviceInfo);
        sender.saveToStore(crashEvent);
        return;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void flushCachedEvents(String apiKey, String authKey) {
        // Runs on the executor like event building, so the store is read off the caller's thread.
        executor.post(new Runnable() {
            @Override
            public void run() {
                Logger.log("flushCachedEvents()");
                sender.flushStored(apiKey, authKey);
            }
        });
    }

    @Override
    public void flowSuccess(String projectId, String parentProjectName,
                                      String parentProjectVersion, ProjectParam parentProjectParam,
                                      String languageId, String projectName, String flowProjectId) {
        // The event is built from parentProjectParam. projectId goes into parentProjectId,
        // projectName into selectedFlow, and flowProjectId into selectedProjectId.
        if (isProjectMissing("flow_success", parentProjectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_success", parentProjectParam, sessionId)
                        .withLanguage(languageId)
                        .withSelectedFlow(projectName)
                        .withParentProjectId(projectId)
                        .withSelectedProjectId(flowProjectId)
                        .withParentDeploymentVersion(parentProjectVersion)
                        .withParentProjectName(parentProjectName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void elementSeen(String parentProjectId, String parentProjectName,
                            String parentProjectVersion, ProjectParam parentProjectParam,
                            String languageId, String pageName, String elementName, String instructionKey,
                            String projectName, String flowProjectId) {
        // The language is part of the key, e.g. key "k2" in "hi" becomes "k2_hi", so the same
        // element seen in another language counts again.
        instructionKey += "_" + languageId;
        if (isProjectMissing("element_seen", parentProjectParam)) {
            return;
        }
        if (instructionKey.equals(lastElementId)) {
            return;
        }
        // Set before the task is posted, so an identical call right after is dropped even though
        // the first event is not built yet.
        lastElementId = instructionKey;
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("element_seen", parentProjectParam, sessionId)
                        .withLanguage(languageId)
                        .withPageName(pageName)
                        .withElementName(elementName)
                        .withSelectedFlow(projectName)
                        .withSelectedProjectId(flowProjectId)
                        .withParentProjectId(parentProjectId)
                        .withParentDeploymentVersion(parentProjectVersion)
                        .withParentProjectName(parentProjectName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void elementAction(String parentProjectId, String parentProjectName,
                                        String parentProjectVersion, ProjectParam parentProjectParam,
                                        String pageName, String elementName, String languageId,
                                        String actionEventType, String actionEventValue,
                                        String projectName, String flowProjectId) {
        // Actions are not deduplicated and do not touch lastElementId.
        if (isProjectMissing("element_action", parentProjectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("element_action", parentProjectParam, sessionId)
                        .withElementName(elementName)
                        .withPageName(pageName)
                        .withLanguage(languageId)
                        .withActionEventType(actionEventType)
                        .withActionEventValue(actionEventValue)
                        .withSelectedFlow(projectName)
                        .withSelectedProjectId(flowProjectId)
                        .withParentProjectId(parentProjectId)
                        .withParentDeploymentVersion(parentProjectVersion)
                        .withParentProjectName(parentProjectName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void projectTermination(ProjectParam projectParam, String languageId, String flowClosingId) {
        if (isProjectMissing("project_termination", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                // flowClosingId is recorded as terminationRule.
                JSONObject event = AnalyticsEventFactory.newBuilder("project_termination", projectParam, sessionId)
                        .withLanguage(languageId)
                        .withTerminationRule(flowClosingId)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flowOptOut(ProjectParam projectParam, String currentLanguageKey) {
        if (isProjectMissing("flow_opt_out", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_opt_out", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flowOptIn(ProjectParam projectParam, String languageId, String parentProjectId,
                                    String parentProjectName) {
        if (isProjectMissing("flow_opt_in", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_opt_in", projectParam, sessionId)
                        .withLanguage(languageId)
                        .withParentProjectId(parentProjectId)
                        .withParentProjectName(parentProjectName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flushPendingEvents(String apiKey, String authKey) {
        // Checked on the caller's thread; an empty queue posts nothing.
        if (sender.isQueueEmpty()) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                Logger.log("flushPendingEventsInQueue()");
                sender.flushQueue(apiKey, authKey);
            }
        });
    }

    @Override
    public void startFlowDefault(ProjectParam projectParam, String languageId) {
        startFlowWithDetails(projectParam, languageId, null, null);
    }

    @Override
    public void disableSdk(ProjectParam projectParam, String apiKey, String authKey) {
        if (isProjectMissing("leap_sdk_disable", projectParam)) {
            return;
        }
        // Preview mode skips the disable event, and with it the queue clear and the flush.
        if (LeapCoreCache.isPreviewModeON) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("leap_sdk_disable", projectParam, sessionId)
                        .toJson();
                // The disable event is only stored, not reported to the client. Clearing the queue
                // leaves the queued events in the store. The flush posted next sends the disable
                // event along with everything else pending.
                sender.saveToStore(event);
                sender.clearQueue();
                flushCachedEvents(apiKey, authKey);
            }
        });
    }

    @Override
    public void flowStop(ProjectParam projectParam, String currentLanguageKey,
                                   String pageName, String elementName) {
        if (isProjectMissing("flow_stop", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_stop", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .withPageName(pageName)
                        .withElementName(elementName)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flowDisable(ProjectParam projectParam, String languageId) {
        if (isProjectMissing("flow_disable", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_disable", projectParam, sessionId)
                        .withLanguage(languageId)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flowLanguageChange(ProjectParam projectParam, String currentLanguageKey, String previousLanguageKey) {
        if (isProjectMissing("flow_language_change", projectParam)) {
            return;
        }
        // No event when the language did not change.
        if (currentLanguageKey.equals(previousLanguageKey)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_language_change", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .withPreviousLanguage(previousLanguageKey)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void elementSeenSimple(ProjectParam projectParam, String currentLanguageKey,
                                            String instructionText, String instructionKey) {
        if (isProjectMissing("element_seen", projectParam)) {
            return;
        }
        // Uses instructionKey as given, without a language suffix. It shares lastElementId with
        // elementSeen and startFlow.
        if (instructionKey.equals(lastElementId)) {
            return;
        }
        lastElementId = instructionKey;
        executor.post(new Runnable() {
            @Override
            public void run() {
                JSONObject event = AnalyticsEventFactory.newBuilder("element_seen", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .withElementName(instructionText)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void flowOptInLanguage(ProjectParam projectParam, String currentLanguageKey,
                                        String projectName, String flowProjectId) {
        if (isProjectMissing("flow_opt_in", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                // projectName is recorded as selectedFlow and flowProjectId as selectedProjectId.
                JSONObject event = AnalyticsEventFactory.newBuilder("flow_opt_in", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .withSelectedFlow(projectName)
                        .withSelectedProjectId(flowProjectId)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

    @Override
    public void elementActionSimple(ProjectParam projectParam, String currentLanguageKey,
                                            String actionText, String actionKey) {
        if (isProjectMissing("element_action", projectParam)) {
            return;
        }
        executor.post(new Runnable() {
            @Override
            public void run() {
                // actionText goes into actionEventType and actionKey into actionEventValue.
                JSONObject event = AnalyticsEventFactory.newBuilder("element_action", projectParam, sessionId)
                        .withLanguage(currentLanguageKey)
                        .withActionEventType(actionText)
                        .withActionEventValue(actionKey)
                        .toJson();
                enqueueEvent(event);
            }
        });
    }

}
