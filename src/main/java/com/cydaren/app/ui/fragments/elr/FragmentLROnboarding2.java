/*
 * Shows an LR onboarding page that renders the host activity's lr sample consignor string as HTML
 * in a WebView. initViewHere wires the close button to finish the activity and passes that string
 * to loadData. loadData resets and configures the WebView before loading it.
 */
package com.cydaren.app.ui.fragments.elr;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;

import in.cydaren.app.R;

public class FragmentLROnboarding2 extends BaseFragment {
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.web_view)
    WebView webView;
    ActivityLROnBoarding activity;

    public FragmentLROnboarding2() {
    }

    private void loadData(String html) {
        try {
            webView.setVisibility(View.VISIBLE);
            // Form data, history and cache are cleared so nothing from an earlier page carries
            // into this one.
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webView.getSettings().setUseWideViewPort(true);
            // The scale is a percentage; 1 combined with the wide viewport starts the page zoomed
            // out to fit the screen width.
            webView.setInitialScale(1);
            // The string is rendered as inline data, not fetched, with empty base and history
            // URLs.
            webView.loadDataWithBaseURL("", html,
                    "text/html", "UTF-8", "");
        }catch (Exception e)
        {

        }

    }
    public static FragmentLROnboarding2 newInstance(Bundle args) {
        FragmentLROnboarding2 fragment = new FragmentLROnboarding2();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected void initViewHere(View view) {
        activity=((ActivityLROnBoarding)contextActivity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contextActivity.finish();
            }
        });
        // Casting a null contextActivity yields null, which this check catches; when lr is null
        // the WebView is left as the layout defines it.
        if(activity!=null)
        {
            if(activity.lr!=null)
            {
                loadData(activity.lr.getSample_consignor_pdf());
            }
        }

    }

    @Override
    protected int getLayoutid() {
        return R.layout.lr_onboard_fragmnet2;
    }
}
