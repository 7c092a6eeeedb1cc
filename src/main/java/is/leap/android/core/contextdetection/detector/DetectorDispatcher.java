/*
 * Sends each detected context to one of two trackers built around the same ViewClickListener:
 * ViewClickTracker for native views and WebViewDetectionHandler for elements inside a web view.
 * resetAndRefresh undoes both kinds of tracking so detection can bind again.
 */
package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.contextdetection.ViewClickListener;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.WeakViewHolder;
import is.leap.android.core.util.ViewClickTracker;
import is.leap.android.core.util.WebViewDetectionHandler;

import java.util.Map;

public class DetectorDispatcher {

    private final WebViewDetectionHandler asyncBinder;
    private final ViewClickTracker clickBinder;

    DetectorDispatcher(ViewClickListener clickListener, AppExecutors appExecutors) {
        this.clickBinder = new ViewClickTracker(clickListener);
        this.asyncBinder = new WebViewDetectionHandler(clickListener, appExecutors);
    }

    void resetAndRefresh(WebView webView) {
        clickBinder.restoreAccessibilityDelegates();
        asyncBinder.reset(webView);
    }

    /**
     * In web mode, entries whose holder yields no view go to web tracking; every other entry,
     * including web-mode entries that have a view, gets native click tracking. A null or empty map
     * does nothing.
     */
    void bindResults(Map<LeapContext, WeakViewHolder> contextMap, boolean isWebView, WebView webView) {

        if (contextMap == null || contextMap.isEmpty()) {
            return;
        }
        for (Map.Entry<LeapContext, WeakViewHolder> entry : contextMap.entrySet()) {
            LeapContext context = entry.getKey();
            WeakViewHolder matchedView = entry.getValue();
            if (isWebView && matchedView.getView() == null) {
                asyncBinder.trackContext(context, matchedView, webView);
            } else {
                clickBinder.attachClickTracking(context, matchedView);
            }
        }
    }

}
