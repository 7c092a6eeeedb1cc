/*
 * Runs single-step detection over PageData entries and reports the heaviest matching entry through
 * WebDetectionCallback. A match and a miss both report the page state, the useWeb field and the
 * current web view; a miss passes null page data. Eligibility depends on the contextId given to
 * start, through isValidForPage.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.PageData;
import is.leap.android.core.data.model.ViewInfo;

import java.util.ArrayList;
import java.util.List;

public class WebContextDetector extends AbstractContextDetector
        implements JSLoader.JSListener, AbstractContextDetector.DetectionCallback {

    private final WebDetectionCallback webDetectionCallback;
    /**
     * Read by isEligible while the base start filters contexts, so it must be set before that
     * call.
     */
    private int contextId;

    public interface WebDetectionCallback {
        void onResult(ViewInfo viewInfo, boolean success, PageData pageData, WebView webView);
    }

    public WebContextDetector(WebDetectionCallback webDetectionCallback, AppExecutors appExecutors) {
        super(appExecutors);
        setCallback(this);
        this.webDetectionCallback = webDetectionCallback;
    }

    @Override
    public void onNoMatch() {
        // With no callback set, outcomes are dropped silently.
        if (webDetectionCallback == null) {
            return;
        }
        // The useWeb field, which holds the forceRefresh argument of start, is passed as the
        // success flag.
        webDetectionCallback.onResult(pageState, useWeb, null, getWebView());
    }

    @Override
    public void onMatch(LeapContext leapContext) {
        if (webDetectionCallback == null) {
            return;
        }
        // A match passes the current web view, as a miss does.
        webDetectionCallback.onResult(pageState, useWeb, (PageData) leapContext, getWebView());
    }

    @Override
    boolean isMultiStep() {
        return false;
    }

    public void start(ViewInfo viewInfo,
                      WebView webView,
                      boolean forceRefresh,
                      boolean useWeb,
                      List<PageData> autoStartDataList,
                      int contextId) {
        // Set before the base start because filterSupported calls isEligible, which reads it.
        this.contextId = contextId;
        List<LeapContext> contexts = new ArrayList<>();
        if (autoStartDataList != null) {
            contexts.addAll(autoStartDataList);
        }
        start(contexts, viewInfo, forceRefresh, useWeb, webView);
    }

    @Override
    boolean isEligible(LeapContext leapContext) {
        // An entry is eligible exactly when isValidForPage returns false.
        return !isValidForPage((PageData) leapContext, contextId);
    }

    /**
     * Example with prevId 4 and id 9: currentStageId 4 gives false, 9 gives false and 2 gives
     * true. A null prevId gives false, and currentStageId -1 skips the prevId comparison. prevId
     * is unboxed for the comparison.
     */
    boolean isValidForPage(PageData pageData, int currentStageId) {
        Integer flowId = pageData.prevId;
        if (flowId == null) {
            return false;
        }
        if (currentStageId != -1 && flowId == currentStageId) {
            return false;
        }
        return currentStageId != pageData.id;
    }

}
