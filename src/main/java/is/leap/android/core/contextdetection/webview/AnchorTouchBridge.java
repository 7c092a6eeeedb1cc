/*
 * Process-wide singleton that WebView JavaScript calls to report an anchor touch with an integer
 * pageX. It forwards the touch, with the current includeHidden setting, to whichever listener is
 * registered. The listener and the flag are set together under the object's lock and read together
 * the same way, so a touch sees a matching pair.
 */
package is.leap.android.core.contextdetection.webview;

import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge that forwards anchor touches inside a WebView to the registered listener.
 */
public class AnchorTouchBridge {
    private static final AnchorTouchBridge instance = new AnchorTouchBridge();
    private boolean includeHidden;

    private AnchorTouchBridge() {}

    public static AnchorTouchBridge getInstance() {
        return instance;
    }

    private TouchListener listener;

    public synchronized void clearListener() {
        if(listener != null) {
            listener = null;
        }
    }

    public interface TouchListener {
        void onTouch(int pageX, boolean includeHidden);
    }

    public synchronized void setListener(TouchListener listener, boolean includeHidden) {
        this.listener = listener;
        this.includeHidden = includeHidden;
    }

    @JavascriptInterface
    public void onAnchorTouched(int pageX) {
        TouchListener currentListener;
        boolean currentIncludeHidden;
        synchronized (this) {
            currentListener = listener;
            currentIncludeHidden = includeHidden;
        }
        // The listener runs outside the lock, so it can call setListener or clearListener without
        // blocking.
        if (currentListener != null) {
            currentListener.onTouch(pageX, currentIncludeHidden);
        }
    }
}
