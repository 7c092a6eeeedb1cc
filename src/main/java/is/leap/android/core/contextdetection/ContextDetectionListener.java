/*
 * Declares the callbacks through which context detection reports a reset, an assist being shown,
 * and assist outcomes: dismiss, complete, skip, fail and cancel. It also carries session, tracked
 * and context events. Several outcomes come as overloads of rising detail, adding an event id and
 * then a reason, while session events add orientation, event value and context names step by step.
 * Most callbacks take the assist's ProjectParam together with an endpoint string.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.analytics.DeviceInfo;
import is.leap.android.core.data.model.ProjectParam;

/**
 * Callbacks for the events of the context detection module.
 */
public interface ContextDetectionListener {

    void onReset();

    void onShowAssist(ProjectParam projectParam, String id);

    void onAssistEvent(ProjectParam projectParam, String eventName, String endPoint);

    void onAssistEventDetailed(ProjectParam projectParam, String eventName, String endPoint, String eventId);

    /**
     * The only callback that carries a DeviceInfo, alongside the context and element names.
     */
    void onAssistContextEvent(ProjectParam projectParam, String eventName, String endPoint, String contextName, String elementName, String id, String type, DeviceInfo deviceInfo);

    void onSessionEvent(String name);

    void onTrackedEvent(String name, String endPoint);

    void onSessionEventWithAssist(String assistName, String eventName, String eventType, ProjectParam projectParam, String endPoint, String eventId, String orientation);

    void onDetailedSessionEvent(String assistName, String eventName, String eventType, ProjectParam projectParam, String endPoint, String eventId, String orientation, String eventValue, String contextName, String contextElement);

    /**
     * Takes the same arguments as onDetailedSessionEvent plus predefinedEventsContextName.
     */
    void onFullSessionEvent(String assistName, String eventName, String eventType, ProjectParam projectParam, String endPoint, String eventId, String orientation, String eventValue, String contextName, String contextElement, String predefinedEventsContextName);

    /**
     * Identifies the assist by name, not by ProjectParam.
     */
    void onDismissEvent(String assistName, String eventName);

    void onDismissAssist(ProjectParam projectParam, String endPoint);

    void onDismissAssistEvent(ProjectParam projectParam, String endPoint, String eventId);

    void onDismissAssistDetailed(ProjectParam projectParam, String endPoint, String eventId, String reason);

    void onCompleteAssist(ProjectParam projectParam, String endPoint);

    void onCompleteAssistEvent(ProjectParam projectParam, String endPoint, String eventId);

    void onCompleteAssistDetailed(ProjectParam projectParam, String endPoint, String eventId, String reason);

    void onSkipAssist(ProjectParam projectParam, String endPoint);

    void onSkipAssistEvent(ProjectParam projectParam, String endPoint, String eventId);

    void onSkipAssistDetailed(ProjectParam projectParam, String endPoint, String eventId, String reason);

    /**
     * A failure carries a reason and stack trace text instead of an event id.
     */
    void onFailAssist(ProjectParam projectParam, String endPoint, String reason, String stackTrace);

    void onCancelAssist(ProjectParam projectParam, String endPoint, String eventId, String name);
}
