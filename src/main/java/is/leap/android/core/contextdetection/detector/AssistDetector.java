/*
 * Merges the current assists and active flow discoveries into one sorted list and hands it to the
 * inherited detection pass. The detector registers itself as that pass's detection callback and
 * click listener. Match and no-match results go to the AssistDetectorListener together with the
 * inherited pageState and web view. A click on an identified context is logged through the
 * ContextLogger and reported as a dismissal of that context's type. A click on an unidentified one
 * is treated like a fresh match.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.ViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssistDetector extends AbstractContextDetector implements AbstractContextDetector.DetectionCallback, AbstractContextDetector.ContextClickListener {

    /**
     * Reused on every call; updateContexts clears it first, so it only ever holds the latest
     * assists and discoveries.
     */
    List<LeapContext> contextList = new ArrayList<>();
    
    AssistDetectorListener listener;
    private final ContextLogger detectorCallback;

    AssistDetector(AssistDetectorListener discoveryListener, AppExecutors executors, ContextLogger detectorCallback) {
        super(executors);
        // Registering this instance as both callback and click listener routes the base detector's
        // results into the methods below.
        setCallback(AssistDetector.this);
        setClickListener(this);
        this.listener = discoveryListener;
        this.detectorCallback = detectorCallback;
    }

    @Override
    boolean isEligible(LeapContext context) {
        return true;
    }

    @Override
    boolean isMultiStep() {
        return true;
    }

    void updateContexts(List<LeapAssist> leapAssists, List<LeapFlowDiscovery> discoveries, ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed, WebView browserView) {
        this.contextList.clear();
        if (leapAssists != null) {
            this.contextList.addAll(leapAssists);
        }
        if (discoveries != null) {
            this.contextList.addAll(discoveries);
        }
        // Collections.sort uses LeapContext's natural ordering, so assists and discoveries are
        // interleaved by that order rather than kept in two groups.
        Collections.sort(this.contextList);
        start(contextList, viewInfo, isWeb, isInjectionAllowed, browserView);
    }

    @Override
    public void onNoMatch() {
        listener.onNoMatch();
    }

    @Override
    public void onMatch(final LeapContext assist) {
        listener.onMatch(assist, pageState, getWebView());
    }

    @Override
    public void onClick(LeapContext context, boolean identified) {
        // An identified click counts as an anchor click and asks the listener to dismiss by
        // context type. Any other click re-reports the context as matched, with the current page
        // state and web view.
        if (identified) {
            detectorCallback.onAnchorClick(context.getContextType());
            listener.onDismiss(context.getContextType());
        } else {
            listener.onMatch(context, pageState, getWebView());
        }
    }

    interface AssistDetectorListener {
        void onNoMatch();
        void onMatch(LeapContext context, ViewInfo viewInfo, WebView browserView);
        void onDismiss(String type);
    }
}
