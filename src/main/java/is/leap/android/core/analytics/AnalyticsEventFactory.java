/*
 * Turns project parameters, a session id and event-specific values into flat JSON analytics
 * events. Regular events go through EventBuilder: newBuilder fixes the project and session fields,
 * chained with* setters fill optional fields, and toJson writes them into a new JSONObject. Crash
 * events skip the builder and are built in one step by crashEvent. crashEvent tags them with the
 * "leap_crash" event name, which isCrashEvent later checks to tell them apart from regular events
 * read back from the store.
 */
package is.leap.android.core.analytics;

import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates all analytics JSON events from the given input data
 */
class AnalyticsEventFactory {

    /**
     * projectParam must be non-null, because the builder constructor reads its fields at once.
     * Each event needs a fresh builder, since the event id and timestamp are fixed per builder.
     */
    static EventBuilder newBuilder(String eventName, ProjectParam projectParam, String sessionId) {
        return new EventBuilder(eventName, projectParam, sessionId);
    }

    /**
     * Builds the crash payload directly. Unlike builder output, it carries both SDK versions, the
     * device fields and the stack trace under "data", but no projectName and no
     * isDeploymentTypeLink flag. putOpt skips null values, so a null version or a null deviceInfo
     * leaves those keys out. projectParam must be non-null. A JSONException is swallowed, so the
     * caller still gets an object, possibly partly filled.
     */
    static JSONObject crashEvent(String crashStackTrace, ProjectParam projectParam, String sessionId,
                                 String sdkVersion, String auiSdkVersion, DeviceInfo deviceInfo) {
        JSONObject event = new JSONObject();
        try {
            // A new random id per call; AnalyticsSender uses "id" as the storage key, so each
            // crash event gets its own stored entry.
            event.putOpt("id", StringUtils.getRandomUUID());
            event.putOpt("sessionId", sessionId);
            event.putOpt("timestamp", AppUtils.formatUtcDate((Date) null));
            event.putOpt("projectId",  projectParam.projectId);
            event.putOpt("deploymentId",  projectParam.deploymentId);
            event.putOpt("deploymentVersion", projectParam.deploymentVersion);
            event.putOpt("deploymentName", projectParam.deploymentName);
            event.putOpt("eventName", "leap_crash");
            event.putOpt("leapCoreSdkVersion", sdkVersion);
            event.putOpt("leapAuiSdkVersion", auiSdkVersion);
            if (deviceInfo != null) {
                event.putOpt("osVersion", deviceInfo.osVersion);
                event.putOpt("manufacturer", deviceInfo.manufacturer);
                event.putOpt("product", deviceInfo.product);
            }
            event.putOpt("data", crashStackTrace);
        } catch (JSONException ignored) {}
        return event;
    }

    /**
     * Used when replaying stored events, to route crash payloads to the exception endpoint. The ""
     * fallback means that a null event, or one without an eventName, counts as not a crash.
     */
    static boolean isCrashEvent(JSONObject event) {
        if(event == null) {
            return false;
        }
        return "leap_crash".equals(event.optString("eventName", ""));
    }

    /**
     * Keeps fixed fields set at construction and optional fields set by chained with* calls. Each
     * setter returns the same builder, and calling a setter twice keeps the last value. It has no
     * locking; the tracker creates and uses each builder inside a single posted task.
     */
    static class EventBuilder {
        // default values
        private final String eventId  = StringUtils.getRandomUUID();
        private final String sessionId;
        /**
         * Computed once in the constructor, so the event records when the builder was created, not
         * when toJson runs.
         */
        private final String timestamp;

        // core values
        private final String eventName;
        private final String projectName;
        private final String projectId;
        private final String deploymentId;
        private final String deploymentVersion;
        private final String deploymentName;
        /**
         * Taken from projectParam.isLink(). It is written to JSON for the client callback, where
         * EventMapper uses it to decide whether to expose deploymentId as projectId.
         */
        private final boolean deploymentTypeLink;

        // changeable values
        private String previousLanguage;
        private String language;
        private String pageName;
        private String elementName;
        private String actionEventType;
        private String actionEventValue;
        private String terminationRule;
        private String selectedFlow;
        private String selectedProjectId;
        private String parentProjectId;
        private String parentDeploymentVersion;
        private String parentProjectName;

        private EventBuilder(String eventName, ProjectParam projectParam, String sessionId) {
            this.sessionId = sessionId;
            this.timestamp = AppUtils.formatUtcDate((Date) null);
            this.eventName = eventName;
            this.projectName = projectParam.projectName;
            this.projectId = projectParam.projectId;
            this.deploymentId = projectParam.deploymentId;
            this.deploymentVersion = projectParam.deploymentVersion;
            this.deploymentName = projectParam.deploymentName;
            this.deploymentTypeLink = projectParam.isLink();
        }

        EventBuilder withPreviousLanguage(String previousLanguage) {
            this.previousLanguage = previousLanguage;
            return this;
        }

        EventBuilder withLanguage(String language) {
            this.language = language;
            return this;
        }

        EventBuilder withTerminationRule(String terminationRule) {
            this.terminationRule = terminationRule;
            return this;
        }

        EventBuilder withElementName(String elementName) {
            this.elementName = elementName;
            return this;
        }

        EventBuilder withPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        EventBuilder withActionEventType(String actionEventType) {
            this.actionEventType = actionEventType;
            return this;
        }

        EventBuilder withActionEventValue(String actionEventValue) {
            this.actionEventValue = actionEventValue;
            return this;
        }

        EventBuilder withSelectedFlow(String selectedFlow) {
            this.selectedFlow = selectedFlow;
            return this;
        }

        EventBuilder withSelectedProjectId(String selectedProjectId) {
            this.selectedProjectId = selectedProjectId;
            return this;
        }

        EventBuilder withParentProjectId(String parentProjectId) {
            this.parentProjectId = parentProjectId;
            return this;
        }

        EventBuilder withParentDeploymentVersion(String parentDeploymentVersion) {
            this.parentDeploymentVersion = parentDeploymentVersion;
            return this;
        }

        EventBuilder withParentProjectName(String parentProjectName) {
            this.parentProjectName = parentProjectName;
            return this;
        }

        /**
         * putOpt leaves out null values, so unset optional fields are absent rather than null. The
         * link flag is always present because a primitive boolean cannot be null. A JSONException
         * is swallowed, and the partly filled object is returned.
         */
        JSONObject toJson() {
            JSONObject event = new JSONObject();
            try {
                event.putOpt("id", eventId);
                event.putOpt("sessionId", sessionId);
                event.putOpt("timestamp", timestamp);
                event.putOpt("eventName", eventName);
                event.putOpt("projectName", projectName);
                event.putOpt("projectId", projectId);
                event.putOpt("deploymentId", deploymentId);
                event.putOpt("deploymentVersion", deploymentVersion);
                event.putOpt("previousLanguage", previousLanguage);
                event.putOpt("language", language);
                event.putOpt("pageName", pageName);
                event.putOpt("elementName", elementName);
                event.putOpt("actionEventType", actionEventType);
                event.putOpt("actionEventValue", actionEventValue);
                event.putOpt("deploymentName", deploymentName);
                event.putOpt("terminationRule", terminationRule);
                event.put("isDeploymentTypeLink", deploymentTypeLink);
                // With Android's org.json, put with a null value removes the key, so an unset
                // selectedFlow or selectedProjectId is left out just as with putOpt.
                event.put("selectedFlow", selectedFlow);
                event.put("selectedProjectId", selectedProjectId);
                event.putOpt("parentProjectId", parentProjectId);
                event.putOpt("parentDeploymentVersion", parentDeploymentVersion);
                event.putOpt("parentProjectName", parentProjectName);
            } catch (JSONException ignored) {
            }
            return event;
        }
    }
}
