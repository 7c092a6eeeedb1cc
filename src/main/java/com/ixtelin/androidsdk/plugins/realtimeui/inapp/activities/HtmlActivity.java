package com.ixtelin.androidsdk.plugins.realtimeui.inapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixtelin.androidsdk.plugins.realtimeui.InAppConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.WebViewListener;

/**
 * Shows an in-app message that is not at the TOP or BOTTOM in a screen of its own, in the middle of
 * the window over the screen it was shown on. Extras:
 * "config_id", "message_name", and "is_full" (the calling window was full screen).
 */
public class HtmlActivity extends Activity {

    private String configId, messageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configId = getIntent().getStringExtra("config_id");
        messageName = getIntent().getStringExtra("message_name");
        if (getIntent().getBooleanExtra("is_full", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        InAppConfig config = UIManager.getInstance().getInAppConfig(configId);
        if (config == null) {
            finish();
            return;
        }
        ViewStyleUtils.prepareWebView(this, config, new WebViewListener() {
            @Override
            public void onSuccess(WebView webView) {
                webView.setVisibility(View.VISIBLE);
                // in the middle of the window, over the screen it was shown on (translucent theme)
                setContentView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webView.getLayoutParams().height, Gravity.CENTER));
            }

            @Override
            public void onFailure(WebView webView) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIManager.getInstance().logInternalEvent("inapp_dismissed", configId, messageName);
        UIManager.getInstance().updateDisplayState("IN_APP", false);
    }
}
