/*
 * Declares the analytics events that context detection can report, one method per event, with
 * plain strings as arguments. Most events take the ProjectParam of the project involved and the
 * current language. Element and flow-success events name a parent project and a flow project
 * separately. The flush and disable methods take the API and auth keys as arguments.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.analytics.DeviceInfo;
import is.leap.android.core.data.model.ProjectParam;

/**
 * The analytics events the context detection reports; AnalyticsTracker sends them.
 */
public interface EventTracker {
    void resetLastElement();

    void flowOptInDefault(ProjectParam projectParam, String currentLanguageKey);

    void startFlow(ProjectParam projectParam, String languageId, String instructionKey);

    void startFlowWithDetails(ProjectParam projectParam, String currentLanguageId, String parentProjectId, String parentProjectName);

    /**
     * Carries a whole crash report in one call: the stack trace text, package name, uid and
     * session id, both SDK version strings and the DeviceInfo.
     */
    void reportCrash(ProjectParam projectParam, String stackTrace, String packageName, String uid, String sessionId, String leapCoreSdkVersion, String leapAuiSdkVersion, DeviceInfo deviceInfo);

    void setSessionId(String sessionId);

    void flushCachedEvents(String apiKey, String authKey);

    void flowSuccess(String projectId, String parentProjectName, String parentProjectVersion, ProjectParam parentProjectParam, String languageId, String projectName, String flowProjectId);

    /**
     * Identifies the element by page and element name. It also takes the parent project's id,
     * name, version and ProjectParam, and the flow project's name and id.
     */
    void elementSeen(String parentProjectId, String parentProjectName, String parentProjectVersion, ProjectParam parentProjectParam, String languageId, String pageName, String elementName, String instructionKey, String projectName, String flowProjectId);

    /**
     * Takes the same project arguments as elementSeen, plus the action's event type and value;
     * here the language id comes after the element name, not before the page name.
     */
    void elementAction(String parentProjectId, String parentProjectName, String parentProjectVersion, ProjectParam parentProjectParam, String pageName, String elementName, String languageId, String actionEventType, String actionEventValue, String projectName, String flowProjectId);

    void projectTermination(ProjectParam projectParam, String languageId, String flowClosingId);

    void flowOptOut(ProjectParam projectParam, String currentLanguageKey);

    void flowOptIn(ProjectParam projectParam, String languageId, String parentProjectId, String parentProjectName);

    void flushPendingEvents(String apiKey, String authKey);

    void startFlowDefault(ProjectParam projectParam, String languageId);

    void disableSdk(ProjectParam projectParam, String apiKey, String authKey);

    void flowStop(ProjectParam projectParam, String currentLanguageKey, String pageName, String elementName);

    void flowDisable(ProjectParam projectParam, String languageId);

    void flowLanguageChange(ProjectParam projectParam, String currentLanguageKey, String previousLanguageKey);

    /**
     * A lighter form that takes only the project, the language key and the shown text with its
     * key.
     */
    void elementSeenSimple(ProjectParam projectParam, String currentLanguageKey, String instructionText, String instructionKey);

    void flowOptInLanguage(ProjectParam projectParam, String currentLanguageKey, String projectName, String flowProjectId);

    void elementActionSimple(ProjectParam projectParam, String currentLanguageKey, String actionText, String actionKey);

}
