/*
 * Turns off an assistant experience by storing the project key and index as disabled in shared
 * preferences, removing that discovery from the tracker and clearing the shared flow state, in
 * that order.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.LeapSharedPref;

public class AssistantExperienceDisabler {

    private final DiscoveryManager flowTracker;
    private final FlowState sessionState;

    public AssistantExperienceDisabler(DiscoveryManager flowTracker, FlowState sessionState) {
        this.flowTracker = flowTracker;
        this.sessionState = sessionState;
    }

    void disableAssistantExperience(String projectKey, int index) {
        LeapSharedPref.getInstance().setDisabledAssistantExperience(projectKey, index);
        flowTracker.removeDiscoveryById(index);
        sessionState.clearState();
    }
}
