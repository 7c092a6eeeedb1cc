/*
 * Displays either an image URL or a web page and shares or saves it through ImageShare. onCreate
 * chooses the view from the extras: a valid imageUrl wins, otherwise the WebView loads loadUrl.
 * Both buttons pass imageUrl and shareText, plus a bitmap from picture taken at the moment of the
 * tap when a page is shown.
 */
package com.cydaren.app.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityImageShareBinding;

/**
 * Shows an image to share (deep link /image-share): "imageUrl" is an image, or "loadUrl" a page
 * that is shared as a picture of itself; "shareText" goes with the share. Share opens the share
 * sheet, download saves the picture to the gallery.
 */
public class ActivityImageShare extends BaseActivity {

    private ActivityImageShareBinding binding;
    private String imageUrl;
    private String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        imageUrl = intentBundle != null ? intentBundle.getString("imageUrl") : null;
        shareText = intentBundle != null ? intentBundle.getString("shareText", "") : "";
        String loadUrl = intentBundle != null ? intentBundle.getString("loadUrl") : null;

        if (StringUtils.isValidString(imageUrl)) {
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            ImageUtils.setImage(this, imageUrl, binding.image, 1000);
        } else {
            binding.image.setVisibility(View.GONE);
            // A WebViewClient keeps link navigation inside the WebView instead of handing it to a
            // browser.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The spinner shows while the page loads and hides at 100 percent.
                    binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
            if (StringUtils.isValidString(loadUrl)) {
                binding.webView.loadUrl(loadUrl);
            } else {
                // With neither URL the screen stays blank and the spinner is hidden.
                binding.progressBar.setVisibility(View.GONE);
            }
        }
        binding.shareButton.setOnClickListener(v -> {
            Utils.trackEvent(this, "Image Share clicked", null);
            // Share passes no callback, unlike download, which reports the saved attachment.
            new ImageShare(this, imageUrl, null, shareText, picture());
        });
        binding.downloadButton.setOnClickListener(v -> new ImageShare(this, imageUrl, attachment -> {
            // The toast needs the screen still shown and an attachment with a uri; a null result
            // gives no message.
            if (isOnScreen && attachment != null && attachment.getUri() != null) {
                BaseUtitlity.showToastSuccess(mContextActivity, "Image saved");
            }
        }, shareText, picture(), false));
    }

    /**
     * A picture of the page when a page is shown; an image is shared from its URL instead.
     */
    private Bitmap picture() {
        return StringUtils.isValidString(imageUrl) ? null : Utils.getScreenShot(binding.webView);
    }
}
