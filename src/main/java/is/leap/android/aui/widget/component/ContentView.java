/*
 * Hosts an assist's web page and relays what the page says to an AssistantCallback. Messages from
 * the page arrive through the bridge and are posted to the UI thread before being parsed and
 * dispatched. For touches, an outside interceptor goes first, then the touchable and interactive
 * flags decide whether the page sees the event.
 */
package is.leap.android.aui.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web view that renders an assist's HTML content. The page reports back through the
 * "LeapAUIInterface" bridge: {"type":"resize","width":w,"height":h} sizes the content in dp, and any
 * other message is handed to the callback as an event with its JSON.
 */
public class ContentView extends WebView {
    private AssistantCallback callback;
    private boolean interactive = true;
    private boolean touchable = true;
    private OnTouchListener touchInterceptor;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ContentView(Context context) {
        super(context);
        // A transparent background lets the bubble or card behind the page show through.
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "LeapAUIInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The size reported is the view's current layout size, not the page's content
                // size.
                if (callback != null) callback.onLayout(getWidth(), getHeight());
            }
        });
    }

    public void setCallback(AssistantCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads the downloaded copy of the page when there is one, otherwise the url itself.
     */
    public void loadUrl(String url, Map<String, String> fileUriMap) {
        if (url == null) return;
        // The map is keyed by the remote url; a mapped path whose file is gone falls back to the
        // network url.
        String path = fileUriMap == null ? null : fileUriMap.get(url);
        if (path != null && new File(path).exists()) {
            loadUrl("file://" + path);
        } else {
            loadUrl(url);
        }
    }

    public void setSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view has a parent there are no params, so new ones are made; otherwise the
        // existing ones are changed in place, keeping any margins a parent layout set.
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return;
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * A content that is not interactive cannot be scrolled.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        setVerticalScrollBarEnabled(interactive);
    }

    public void setActive(boolean active) {
        setInteractive(active);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setTouchInterceptor(OnTouchListener touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }

    /**
     * The card that holds the content rounds its corners, so the content itself has nothing to do.
     */
    public void setTopRounded(boolean rounded) {
    }

    public void setBottomRounded(boolean rounded) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchInterceptor != null && touchInterceptor.onTouch(this, event)) return true;
        if (!touchable) return false;
        // When not interactive, moves are consumed without reaching the page, so it cannot scroll,
        // while down and up still pass for taps.
        if (!interactive && event.getAction() == MotionEvent.ACTION_MOVE) return true;
        return super.onTouchEvent(event);
    }

    private class Bridge {
        @JavascriptInterface
        public void postMessage(final String message) {
            // Methods called from JavaScript run off the UI thread, so the work is posted to the
            // view's thread before the callback is touched.
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) return;
                    // A message that is not valid JSON is dropped without reaching the callback.
                    try {
                        JSONObject json = new JSONObject(message);
                        String type = json.optString("type");
                        if ("resize".equals(type)) {
                            float density = getResources().getDisplayMetrics().density;
                            // Sizes from the page are in dp: 200 x 120 at density 3 become 600 x
                            // 360 px; a missing field reads as 0.
                            callback.onResize((int) (json.optInt("width") * density), (int) (json.optInt("height") * density));
                        } else {
                            callback.onJsEvent(type, json);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            });
        }
    }
}
