package com.ixtelin.androidsdk.plugins.realtimeui.popup.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view an in-app message is shown in; its client is an HtmlWebViewClient.
 */
public class HtmlWebView extends WebView {

    public HtmlWebView(Context context) {
        super(context);
    }
}
