package is.leap.android.aui.controller.assist;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import is.leap.android.aui.controller.assist.listener.AnchorBoundsListener;
import is.leap.android.aui.controller.assist.listener.InstructionCallback;
import is.leap.android.aui.ui.contract.ContentHost;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.contextdetection.detector.JSLoader;
import is.leap.android.core.contextdetection.detector.JSMaker;

import org.json.JSONObject;

/**
 * Finds a web anchor by script and reports its bounds, in the page's web view, like AnchorTracker
 * does for native anchors.
 */
public class WebAnchorTracker implements JSLoader.JSListener {
    private static final String GET_BOUNDS = "javascript:getAssistBounds";

    private final JSLoader jsLoader;
    private final AnchorBoundsListener listener;
    private final ContentHost boundsSource;
    private WebView webView;
    private boolean tracking;

    WebAnchorTracker(AppExecutors executors, InstructionCallback instructionHost, AnchorBoundsListener listener, ContentHost boundsSource) {
        this.jsLoader = new JSLoader(this, executors);
        this.listener = listener;
        this.boundsSource = boundsSource;
    }

    /**
     * The script that defines the bounds function for the anchor, or null when it has no web
     * element.
     */
    static String buildScript(String identifier, String type) {
        return JSMaker.getScript(identifier, GET_BOUNDS);
    }

    static String getScriptCallback(String type) {
        return GET_BOUNDS;
    }

    void injectScript(WebView webView, String script, String function) {
        this.webView = webView;
        jsLoader.loadScript(webView, script, function, false);
    }

    void evaluateScript(WebView webView, String script, String function) {
        jsLoader.loadScript(webView, script, function, false);
    }

    void startTracking(View contentView, View pointerView, Rect bounds) {
        tracking = true;
        TipPositionUtils.computeTabPosition(boundsSource.getActivity(), contentView, pointerView, bounds, listener);
    }

    void stopTracking() {
        tracking = false;
    }

    /**
     * The anchor's page rect, turned into window coordinates of the web view.
     */
    @Override
    public void onValueReceived(JSONObject obj) {
        if (obj == null || webView == null) return;
        int[] location = new int[2];
        webView.getLocationInWindow(location);
        Rect rect = TipPositionUtils.parseRect(obj, location);
        if (rect == null) return;
        if (tracking) {
            startTracking(boundsSource.getContentView(), webView, rect);
        } else {
            listener.positionArrow(rect);
        }
    }
}
