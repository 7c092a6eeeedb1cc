package com.ixtelin.androidsdk.core.ce.script;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;

import org.json.JSONObject;

/**
 * Runs a targeting script as JavaScript in a hidden WebView, the only script engine on the
 * device. The script is the body of a function of "context" (the given object), e.g.
 * "return context.count > 2;". The listener gets the result as JSON text ("true", "\"a\"", "null"),
 * on the main thread.
 */
public class ScriptExecutor {

    private static ScriptExecutor instance;
    private WebView webView;

    public static synchronized ScriptExecutor getInstance() {
        if (instance == null) instance = new ScriptExecutor();
        return instance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void execute(final String script, final JSONObject context, final ExecutionListener listener) {
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView == null) {
                        webView = new WebView(SDKController.getInstance().getContext());
                        webView.getSettings().setJavaScriptEnabled(true);
                    }
                    String source = "(function(context){" + script + "\n})(" + (context != null ? context : new JSONObject()) + ");";
                    webView.evaluateJavascript(source, value -> {
                        if (listener != null) listener.onAfterExecute(value, false);
                    });
                } catch (Exception e) {
                    SDKController.getInstance().logException("se_ex", e);
                    if (listener != null) listener.onAfterExecute(null, true);
                }
            }
        }, 0);
    }
}
