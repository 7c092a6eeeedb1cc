package com.ixtelin.androidsdk.plugins.realtimeui.popup.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The web view an in-app message is shown in; its client is an HtmlWebViewClient.
 */
public class HtmlWebView extends WebView {

    public HtmlWebView(Context context) {
        super(context);
    }

    /** A message of a set height (its config's, in px) keeps it in whatever holds it: a TOP or BOTTOM popup window takes its height from here. */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (getLayoutParams() != null && getLayoutParams().height > 0) params.height = getLayoutParams().height;
        super.setLayoutParams(params);
    }
}
