package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.webkit.JavascriptInterface;

import com.ixtelin.androidsdk.core.SDKController;

/**
 * Called by the preview page (assets/ixtelin_.html, as window.AWV): it asks where the preview
 * server's event stream of this app is, and hands over each message the server sends, which
 * LayoutCapture turns into a config and shows.
 */
class ApxJavascriptInterface {

    /**
     * The event stream of the layout editor's messages for this app, on the server that layouts
     * are posted to (the Java system property "ixtelin.sse.url" replaces its host).
     */
    @JavascriptInterface
    public String previewUrl() {
        return System.getProperty("ixtelin.sse.url", "https://sse.sdk.example") + "/v1/api/preview?appId="
                + SDKController.getInstance().getApplicationID();
    }

    @JavascriptInterface
    public void showPreview(String serverResponse) {
        LayoutCapture.getInstance().showPreview(serverResponse);
    }
}
