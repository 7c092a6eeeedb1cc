/*
 * Loads a trip through get_trip_v3 and, once the reply arrives, picks either the party or the
 * vendor share record. That record's URL is shown in the web view, and its text is kept in
 * shareContent for the two share buttons. onCreate reads the extras and wires the buttons before
 * getTrip starts the request, so a tap that comes before the reply finds shareContent still null
 * and does nothing. vendorShare is set only on the deep-link path, so a plain launch always shares
 * the party side.
 */
package com.cydaren.app.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.datamodels.Share;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTripShareBinding;

/**
 * Shares a trip's summary with the party (or, for the vendor-trip-share link, with the supplier):
 * shows the page of the trip's share link and sends its share text by WhatsApp or any app. Takes
 * "tripId" (or the "trip_id" of a deep link).
 */
public class ActivityTripShare extends BaseActivity {

    ActivityTripShareBinding binding;
    String tripId;
    boolean vendorShare;
    String shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            // On a deep link the id comes from "trip_id" and replaces any "tripId"; vendorShare
            // turns on only when the link's URI contains "vendor-trip-share".
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                tripId = intentBundle.getString("trip_id");
                String uri = intentBundle.getString("deep_link_uri");
                vendorShare = uri != null && uri.contains("vendor-trip-share");
            }
        }
        binding.recyclerView.setVisibility(View.GONE);
        // The plain button passes no package, so the system picks the target; the WhatsApp button
        // aims the same text at that package.
        binding.btnGetStarted.setOnClickListener(v -> share(null));
        binding.btnGetStartedWhatsApp.setOnClickListener(v -> share("com.whatsapp"));
        getTrip();
    }

    private void getTrip() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip_v3(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                // Skips all view work once isOnScreen is false, since the reply can arrive after
                // the page is left.
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // Both 200 and 202 in the body's status count as success; any other code only
                // shows its message and leaves the web view and share text as they were.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    setShare(response.getResponse());
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setShare(Trip trip) {
        Share share = vendorShare ? trip.getVendor_trip_share() : trip.getParty_trip_share();
        // The trip-level text is only the fallback: for a party share whose party_trip_share
        // carries its own share_content, that content replaces getParty_share_content().
        shareContent = vendorShare ? trip.getVendor_share_content() : trip.getParty_share_content();
        if (share != null && share.getShare_content() != null) {
            shareContent = share.getShare_content();
        }
        // A blank or all-space URL counts as none, so the empty image is shown instead of the web
        // view.
        if (share != null && share.getUrl() != null && share.getUrl().trim().length() > 0) {
            binding.emptyIv.setVisibility(View.GONE);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl(share.getUrl());
        } else {
            binding.webView.setVisibility(View.GONE);
            binding.emptyIv.setVisibility(View.VISIBLE);
        }
        Utils.trackEvent(mContextActivity, vendorShare ? "Vendor Trip Share View" : "Party Trip Share View", null, trip, null, null);
    }

    /** Sends the share text; with a package (WhatsApp) when it is installed, else by any app. */
    private void share(String packageName) {
        // Blank text, as before the trip loads or when neither source gave any, makes both buttons
        // do nothing.
        if (shareContent == null || shareContent.trim().length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // If no app takes the intent (WhatsApp not installed, or nothing handles text/plain at
        // all), the package is cleared and a chooser is started instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, null));
        }
    }
}
