package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.webkit.WebView;

/**
 * Told once, on the main thread, whether a message's web view finished loading.
 */
public interface WebViewListener {

    void onSuccess(WebView webView);

    void onFailure(WebView webView);
}
