/*
 * Runs the inherited detection pass over a single flow discovery and reports only whether it was
 * found, through FlowDiscoveryListener. The matched context itself is not passed on. A null
 * discovery starts no pass, so neither callback fires.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.ViewInfo;

import java.util.ArrayList;
import java.util.List;

class FlowDiscoveryDetector extends AbstractContextDetector implements AbstractContextDetector.DetectionCallback {

    /**
     * Rebuilt on each updateDiscovery call, so it only ever holds the latest discovery.
     */
    List<LeapContext> contextList = new ArrayList<>();
    FlowDiscoveryListener listener;

    FlowDiscoveryDetector(FlowDiscoveryListener discoveryListener, AppExecutors executors) {
        super(executors);
        setCallback(FlowDiscoveryDetector.this);
        this.listener = discoveryListener;
    }

    @Override
    boolean isEligible(LeapContext context) {
        return true;
    }

    @Override
    boolean isMultiStep() {
        return true;
    }

    void updateDiscovery(LeapFlowDiscovery discovery, ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed, WebView browserView) {
        // Returning here leaves the listener without a callback for this pass.
        if (discovery == null) {
            return;
        }
        this.contextList.clear();
        this.contextList.add(discovery);
        start(contextList, viewInfo, isWeb, isInjectionAllowed, browserView);
    }

    @Override
    public void onNoMatch() {
        listener.onNotDetected();
    }

    /**
     * Only the fact of a match reaches the listener; the matched context is dropped.
     */
    @Override
    public void onMatch(final LeapContext assist) {
        listener.onDetected();
    }

    interface FlowDiscoveryListener {
        void onDetected();
        void onNotDetected();
    }
}
