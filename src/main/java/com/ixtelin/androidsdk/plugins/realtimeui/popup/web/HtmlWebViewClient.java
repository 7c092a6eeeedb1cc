/*
 * Forwards the first page-load outcome of a message web view to a listener and intercepts the
 * navigations the page starts. A navigation whose scheme is ixtelin, whatever its host or path,
 * only closes the message. Any other is handed to the system as a view intent and then closes it.
 * Closing dismisses the popup window when one was set, and otherwise finishes the hosting
 * activity.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.popup.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.ixtelin.androidsdk.plugins.realtimeui.utils.WebViewListener;

/**
 * Reports the first load result of a message page to its listener, and handles the page's links:
 * "ixtelin://close" closes the message, any other link opens outside the app and closes it.
 */
public class HtmlWebViewClient extends WebViewClient {

    private final WebViewListener listener;
    /**
     * Set before the listener is called, so a repeated finish or error event cannot report again.
     */
    private boolean delivered;
    private PopupWindow popupWindow;

    public HtmlWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Only the first call reaches the listener.
     */
    public void deliver(WebView view, boolean success) {
        if (delivered) return;
        delivered = true;
        if (success) listener.onSuccess(view);
        else listener.onFailure(view);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        deliver(view, true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of sub-resources are ignored; only a failing main page reports failure.
        if (request.isForMainFrame()) deliver(view, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Before the first result, redirects of the initial load stay in the web view; returning
        // false lets it follow them.
        if (!delivered && request.isRedirect()) return false;
        if (!"ixtelin".equals(uri.getScheme())) {
            // NEW_TASK lets the start work when the view's context is not an activity. A failure
            // to start, such as no app for the link, is swallowed and the message still closes.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                view.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
        close(view);
        return true;
    }

    private void close(WebView view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
    }
}
