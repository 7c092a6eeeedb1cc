package is.leap.android.aui.discovery.listener;

import is.leap.android.core.data.model.LeapFlowDiscovery;

/**
 * Callbacks from the discovery manager.
 */
public interface DiscoveryListener {
    /**
     * Requests the flow with the given ID to start.
     * @param flowId the flow ID to start with.
     */
    void onFlowIdSelected(int flowId);

    /**
     * Called when the language button of the discovery is clicked.
     * @param discovery the current {@link LeapFlowDiscovery}
     */
    void onDiscoveryReady(LeapFlowDiscovery discovery);

    /**
     * Requests the flow chosen from the discovery's action to start.
     * @param projectId     Project ID of the chosen flow.
     * @param link          The action's deep link.
     * @param actionTitle   The action's flow title.
     */
    void onActionRequested(String projectId, String link, String actionTitle);

    /**
     * Called after the discovery started its flow automatically.
     */
    void onFlowMenuRequested();

    /**
     * Notifies the listener that the discovery was dismissed or opted out.
     */
    void onDiscoveryDismissed();

    /**
     * Requests the sub-flow of the given project to start.
     */
    void onSubFlowRequested(String flowProjectId);
}
