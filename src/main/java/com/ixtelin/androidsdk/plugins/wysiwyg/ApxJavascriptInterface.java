package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.webkit.JavascriptInterface;

/**
 * Called by the preview page (assets/ixtelin_.html, as window.AWV) with each message the preview
 * server sends; LayoutCapture turns it into a config and shows it.
 */
class ApxJavascriptInterface {

    @JavascriptInterface
    public void showPreview(String serverResponse) {
        LayoutCapture.getInstance().showPreview(serverResponse);
    }
}
