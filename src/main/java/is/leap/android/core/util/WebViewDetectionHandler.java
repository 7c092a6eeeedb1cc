/*
 * Tracks contexts inside a WebView by injecting click-detection scripts and turns touches reported
 * from the page into ViewClickListener callbacks. trackContext registers a context once, attaches
 * this handler to the shared AnchorTouchBridge from LeapCoreCache, and evaluates a script built
 * with the context id. onTouch maps the reported action id back to the tracked context. reset
 * detaches from the bridge, re-runs each tracked context's script with id -1 and detection off,
 * then forgets all contexts, so trackContext must be called again afterwards.
 */
package is.leap.android.core.util;

import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.contextdetection.ViewClickListener;
import is.leap.android.core.contextdetection.detector.JSLoader;
import is.leap.android.core.contextdetection.detector.JSMaker;
import is.leap.android.core.contextdetection.webview.AnchorTouchBridge;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.WeakViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebViewDetectionHandler implements AnchorTouchBridge.TouchListener {

    private final ViewClickListener clickListener;
    private final Map<LeapContext, WeakViewHolder> contextMap;
    private final JSLoader jsLoader;
    private AnchorTouchBridge contextDetector;

    public WebViewDetectionHandler(ViewClickListener listener,
                                   AppExecutors appExecutors) {
        this.clickListener = listener;
        contextMap = new HashMap<>();
        jsLoader = new JSLoader(null, appExecutors);
    }

    /**
     * Linear scan comparing context ids; -1 is the "no action" id and gives null at once.
     */
    private LeapContext findContextById(Map<LeapContext, WeakViewHolder> contextMap, int actionId) {

        if (contextMap == null || contextMap.isEmpty() || actionId == -1) {
            return null;
        }

        Set<Map.Entry<LeapContext, WeakViewHolder>> entries = contextMap.entrySet();
        for (Map.Entry<LeapContext, WeakViewHolder> entry : entries) {
            if (entry.getKey().id == actionId) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Evaluates the click script of every tracked context in the WebView,
     * with no action id and detection turned off
     */
    private void loadScriptsInto(final WebView webView) {
        if (webView == null) {
            return;
        }

        if (contextMap.size() == 0) {
            return;
        }

        for (Map.Entry<LeapContext, WeakViewHolder> entry : contextMap.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            String identifier = entry.getValue().text;
            String scriptString = JSMaker.buildClickScript(identifier, -1, false);
            jsLoader.evaluate(webView, scriptString);
        }

    }

    @Override
    public void onTouch(int actionId, boolean isClickable) {
        if (actionId == -1) {
            return;
        }
        // An unknown id gives a null context, and the listener is still called with it.
        LeapContext context = findContextById(contextMap, actionId);
        if (clickListener != null) {
            clickListener.onViewClicked(context, isClickable);
        }
    }

    public void reset(WebView webView) {
        if (contextDetector != null) {
            contextDetector.clearListener();
            contextDetector = null;
        }

        // Scripts are evaluated before contextMap.clear(), because loadScriptsInto reads the
        // tracked contexts.
        loadScriptsInto(webView);

        contextMap.clear();

        jsLoader.clearListener();
    }

    public void trackContext(LeapContext context, WeakViewHolder bean, WebView webView) {
        if (bean == null
                || context == null
                || webView == null) {
            return;
        }
        if (bean.text == null) {
            return;
        }

        // The bridge is taken only while none is held and one is present; its listener is set with
        // this first bean's enabled flag, and later beans do not change it.
        if (contextDetector == null && LeapCoreCache.jsEventInterface != null) {
            contextDetector = LeapCoreCache.jsEventInterface;
            contextDetector.setListener(this, bean.enabled);
        }
        // A context already tracked is not re-injected, even when a different WebView is passed.
        if (contextMap.containsKey(context)) {
            return;
        }
        final int actionId = context.id;

        contextMap.put(context, bean);

        String jsScript = JSMaker.buildClickScript(bean.text, actionId, true);

        // Script to detect click on the view
        jsLoader.evaluate(webView, jsScript);

    }
}
