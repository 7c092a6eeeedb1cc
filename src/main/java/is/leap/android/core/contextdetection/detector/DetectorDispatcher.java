package is.leap.android.core.contextdetection.detector;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.contextdetection.ViewClickListener;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.ViewTarget;
import is.leap.android.core.util.ViewClickBinder;
import is.leap.android.core.util.WebClickBinder;

import java.util.Map;

/**
 * Routes click binding either to native views or asynchronously into the web view.
 */
public class DetectorDispatcher {

    private final WebClickBinder asyncBinder;
    private final ViewClickBinder clickBinder;

    DetectorDispatcher(ViewClickListener clickListener, AppExecutors appExecutors) {
        this.clickBinder = new ViewClickBinder(clickListener);
        this.asyncBinder = new WebClickBinder(clickListener, appExecutors);
    }

    /**
     * Drops all native and web bindings; callers bind again on the next detection.
     */
    void resetAndRefresh(WebView webView) {
        clickBinder.unbindViews();
        asyncBinder.unbindWebView(webView);
    }

    void bindResults(Map<LeapContext, ViewTarget> contextMap, boolean isWebView, WebView webView) {

        if (contextMap == null || contextMap.isEmpty()) {
            return;
        }
        for (Map.Entry<LeapContext, ViewTarget> entry : contextMap.entrySet()) {
            LeapContext context = entry.getKey();
            ViewTarget matchedView = entry.getValue();
            // A web result with no resolved native view is bound through the web view; everything
            // else gets a native click binding.
            if (isWebView && matchedView.getView() == null) {
                asyncBinder.bindWebView(context, matchedView, webView);
            } else {
                clickBinder.bindView(context, matchedView);
            }
        }
    }

}
