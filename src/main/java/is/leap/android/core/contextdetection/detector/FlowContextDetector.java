/*
 * Runs multi-step detection over flow stages, acting as its own detection callback and click
 * listener and forwarding outcomes to a FlowDetectionCallback. Since isMultiStep is true, a stage
 * with a valid trigger is reported at once, and the others are tracked and reported when their
 * view is clicked. Every stage is eligible, so the eligibility filter removes nothing.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.Stage;
import is.leap.android.core.data.model.ViewInfo;

import java.util.ArrayList;
import java.util.List;

public class FlowContextDetector extends AbstractContextDetector
        implements AbstractContextDetector.DetectionCallback,
        AbstractContextDetector.ContextClickListener {

    private final FlowDetectionCallback flowDetectionCallback;
    private final ContextLogger logger;

    public interface FlowDetectionCallback {

        void onResult(ViewInfo viewInfo, Stage stage, WebView webView);

        void onNoMatch();

    }

    public FlowContextDetector(FlowDetectionCallback flowDetectionCallback,
                               AppExecutors appExecutors,
                               ContextLogger logger) {
        super(appExecutors);
        setCallback(this);
        setClickListener(this);
        this.flowDetectionCallback = flowDetectionCallback;
        this.logger = logger;
    }

    @Override
    public void onNoMatch() {
        flowDetectionCallback.onNoMatch();
    }

    @Override
    public void onMatch(LeapContext leapContext) {
        flowDetectionCallback.onResult(pageState, (Stage) leapContext, getWebView());
    }

    /**
     * The cast relies on only stages reaching this detector, which the public start ensures. A
     * click on an element found in the DOM is logged as an anchor click and reported as no match;
     * any other click reports the stage.
     */
    @Override
    public void onClick(LeapContext leapContext, boolean isElementFoundInDom) {
        Stage stage = (Stage) leapContext;

        if (isElementFoundInDom) {
            logger.onAnchorClick("flow");
            flowDetectionCallback.onNoMatch();
            return;
        }

        flowDetectionCallback.onResult(pageState, stage, getWebView());
    }

    @Override
    boolean isMultiStep() {
        return true;
    }

    /**
     * A null list becomes empty, which makes the base start report no match at once. Stages are
     * copied into a new list because a List of Stage cannot be passed where a List of LeapContext
     * is expected.
     */
    public void start(
            ViewInfo viewInfo,
            boolean forceRefresh,
            boolean useWeb,
            List<Stage> contexts, WebView webView) {
        List<LeapContext> contextList = new ArrayList<>();
        if (contexts != null) {
            contextList.addAll(contexts);
        }
        start(contextList, viewInfo, forceRefresh, useWeb, webView);
    }

    @Override
    boolean isEligible(LeapContext context) {
        return true;
    }

}
