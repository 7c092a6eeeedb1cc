package com.cydaren.app.ui.activities.vehicle;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityWebViewBinding;

/**
 * In-app web page. Extras: "loadUrl" (the page; also a query parameter of the /webview deep link)
 * and "pageMode": "MANUAL_KYC" opens the manual KYC page stored from the payment config,
 * "DIESEL_PUMPS" and "INTRO" (demo request) only set the title. Without a fixed title the page
 * title is shown.
 */
public class ActivityWebView extends BaseActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String pageMode = intentBundle != null ? intentBundle.getString("pageMode", "") : "";
        String url = intentBundle != null ? intentBundle.getString("loadUrl") : null;
        boolean fixedTitle = true;
        if ("MANUAL_KYC".equalsIgnoreCase(pageMode)) {
            setToolbarTitle(binding.customToolBar, R.string.complete_kyc);
            if (!StringUtils.isValidString(url))
                url = mSharedPrefUtils.getValue(SharedPrefUtils.KEY.MANUAL_KYC_URL, "");
        } else if ("DIESEL_PUMPS".equalsIgnoreCase(pageMode)) {
            setToolbarTitle(binding.customToolBar, R.string.supported_diesel_pumps_in_india);
        } else if ("INTRO".equalsIgnoreCase(pageMode)) {
            setToolbarTitle(binding.customToolBar, R.string.transport_book_web);
        } else {
            setToolbarTitle(binding.customToolBar, R.string.transport_book_web);
            fixedTitle = false;
        }
        final boolean keepTitle = fixedTitle;

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!keepTitle && StringUtils.isValidString(title))
                    binding.customToolBar.messageTitle.setText(title);
            }
        });
        if (StringUtils.isValidString(url)) {
            binding.webView.loadUrl(url);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else
            super.onBackPressed();
    }
}
