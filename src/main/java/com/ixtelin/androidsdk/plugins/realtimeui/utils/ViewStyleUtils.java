package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.realtimeui.InAppConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.popup.web.HtmlWebView;
import com.ixtelin.androidsdk.plugins.realtimeui.popup.web.HtmlWebViewClient;

/**
 * Applies the text styles of message configs and builds the web view of in-app messages.
 * Empty or invalid values leave the view as it is.
 */
public class ViewStyleUtils {

    public static int dpToPx(int densityDpi, float dp) {
        return Math.round(dp * densityDpi / 160f);
    }

    public static void applyColor(TextView view, String color) {
        if (color == null || color.isEmpty()) return;
        try {
            view.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * The font is "fonts/<name>" in the app's assets, else a system family of that name.
     */
    public static void applyFont(TextView view, String font, Context context) {
        if (font == null || font.isEmpty()) return;
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        } catch (RuntimeException e) {
            typeface = Typeface.create(font, Typeface.NORMAL);
        }
        view.setTypeface(typeface);
    }

    /**
     * Size in sp; 0 or less keeps the current size.
     */
    public static void applySize(TextView view, float size) {
        if (size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * "bold", "italic" or "bold_italic"; anything else is normal.
     */
    public static void applyStyle(TextView view, String style) {
        int typefaceStyle = Typeface.NORMAL;
        if ("bold".equals(style)) typefaceStyle = Typeface.BOLD;
        else if ("italic".equals(style)) typefaceStyle = Typeface.ITALIC;
        else if ("bold_italic".equals(style)) typefaceStyle = Typeface.BOLD_ITALIC;
        view.setTypeface(view.getTypeface(), typefaceStyle);
    }

    /**
     * Builds the hidden web view of an in-app message and loads its "url", or else its HTML. An
     * HTML message is ready at once; a page reports to the listener when it has loaded or failed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void prepareWebView(Activity activity, InAppConfig config, WebViewListener listener) {
        HtmlWebView webView = new HtmlWebView(activity);
        HtmlWebViewClient client = new HtmlWebViewClient(listener);
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        int height = config.getHeight() > 0
                ? dpToPx(activity.getResources().getDisplayMetrics().densityDpi, config.getHeight())
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        webView.setVisibility(View.INVISIBLE);
        String url = config.getUrl();
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, config.getHtml(), "text/html", "UTF-8", null);
            client.deliver(webView, true);
        }
    }
}
