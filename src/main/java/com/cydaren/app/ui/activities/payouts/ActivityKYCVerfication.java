/*
 * Runs an identity-verification flow inside a WebView and can be opened by deep link. On creation,
 * setViews reads mode and amount from the intent bundle, logs an initiation event and calls
 * getUrl. getUrl posts a redirect URL to the server; on a 200 or 202 status it passes the returned
 * link to loadWebView, which loads it on the UI thread through loadData. The WebView client
 * intercepts navigation to the redirect: a success=true query is reported through poastShareCode,
 * and anything else opens a failure screen. The shared isOnProcess flag allows one request in
 * flight at a time, and leaving the page logs a cancellation event.
 */
package com.cydaren.app.ui.activities.payouts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.reponse.GetKYCResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityKycVerficationBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Deep-link router entries that open this screen through a custom scheme or through either web
 * scheme on the same path.
 */
@DeepLink({"carrierapp://app.carrier.example/kyc", "https://app.carrier.example/kyc", "http://app.carrier.example/kyc"})
public class ActivityKYCVerfication extends BaseActivity {

    ActivityKycVerficationBinding binding;
    // Sent to the server as redirectURL in getUrl. The WebView client later treats a URL
    // containing this host as the end of verification.
    String redirectUrl = "https://www.carrier.example";
    // Filled from the intent extras mode and amount in setViews and attached to every analytics
    // event this screen sends. They stay null when no bundle was given.
    String transactionAmount, transactionMode;


    // Requests the verification link. It does nothing when a request is already in flight or
    // Utils.checkInternet reports no connection. Otherwise it sets isOnProcess, and each callback
    // below clears it again so a later call can run.
    private void getUrl() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("redirectURL", redirectUrl);
                Call<GetKYCResponse> getKYCResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_kyc(jsonParams);
                getKYCResponseCall.enqueue(new RetroCustumCallBack<GetKYCResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetKYCResponse mGetKYCResponse) {
                        // UI work is skipped once the screen is no longer shown, but isOnProcess
                        // is still reset below.
                        if (isOnScreen) {
                            // Status 200 and 202 in the body both count as success. Any other code
                            // shows the server message and passes the status to
                            // Utils.onSuccessCode.
                            if (mGetKYCResponse.getStatus().getCode() == 200 || mGetKYCResponse.getStatus().getCode() == 202) {

                                // loadWebView posts the load to the UI thread through
                                // runOnUiThread before the WebView is touched.
                                loadWebView(mGetKYCResponse.getResponse().getKycLink());


                            } else {
                                BaseUtitlity.showToast(context, mGetKYCResponse.getStatus().getMessage());
                                Utils.onSuccessCode(mGetKYCResponse.getStatus(), mContextActivity);
                            }
                        }

                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        // Releases the in-flight flag without loading anything.
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        // The base handling runs first, then the flag is cleared so a later getUrl
                        // call is not blocked.
                        super.onSuccessStatusNon200(code, message);
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetKYCResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }

                });

            } catch (Exception e) {

            }

        }
    }


    // Shows the WebView and spinner and installs a client that hides the spinner when a page
    // finishes and intercepts the redirect. It then enables JavaScript, DOM storage and
    // wide-viewport layout before loadUrl, so the first page already has these settings.
    private void loadData(String kycLink) {
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                try {
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }


            @Override
            public void onLoadResource(WebView view, String url) {


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs containing redirect? or the redirect host are intercepted. Returning
                // false for any other URL lets the WebView load it itself.
                if (url.contains("redirect?") || url.contains("carrier.example")) {
                    Uri parsedUri = Uri.parse(url);
                    String success = parsedUri.getQueryParameter("success");

                    // Success needs the value true, ignoring case. A missing parameter or any
                    // other value, for example success=false, takes the failure branch.
                    if (success != null && success.equalsIgnoreCase("true")) {

                        String shareCode = parsedUri.getQueryParameter("shareCode");
                        // The whole URL is passed, and poastShareCode reads shareCode and
                        // requestId from it.
                        poastShareCode(url);
                    } else {

                        // MODE Failed turns ActivityPaymentSuccess red and shows the message. This
                        // screen finishes, so back does not return to the WebView.
                        Intent intent = new Intent(mContextActivity, ActivityPaymentSuccess.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("MESSAGE", "Aadhaar verification failed");
                        mBundle.putString("MODE", "Failed");
                        intent.putExtras(mBundle);
                        startActivity(intent);
                        ActivityKYCVerfication.this.finish();
                    }
                    // true tells the WebView not to load the intercepted URL, in either branch.
                    return true;
                }
                return false; }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        // Strip a single trailing slash before loading
        if (kycLink.endsWith("/")) {
            // lastIndexOf finds the slash that endsWith just checked, so only that one character
            // is removed; for example, a link ending in /x/ loads as ending in /x.
            StringBuilder sb = new StringBuilder(kycLink);
            sb.replace(kycLink.lastIndexOf("/"), kycLink.lastIndexOf("/") + 1, "");
            String url = sb.toString();
            binding.webView.loadUrl(url);
        } else binding.webView.loadUrl(kycLink);
    }

    // runOnUiThread runs the load at once when already on the main thread, and otherwise queues it
    // there.
    private void loadWebView(String kycLink) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadData(kycLink);

            }
        });
    }


    @Override
    protected int contentViewId() {
        // The layout comes from the view binding set in onCreate, so no resource id is given here.
        return -1;
    }

    @Override
    protected void viewInitialized() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which reads its toolbar and calls getUrl.
        binding = ActivityKycVerficationBinding.inflate(getLayoutInflater());
        showBanner = false;
        setContentView(binding.getRoot());
        setViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow set in setViews reports android.R.id.home. It closes through
        // pageClosed so the cancellation event is logged.
        if (id == android.R.id.home) {
            pageClosed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so back always logs a cancellation and finishes,
        // even while verification is in progress.
        pageClosed();
    }

    // Logs KYC cancelled with mode and amount. Any exception while building or sending the event
    // is caught, so finish still runs.
    private void pageClosed() {
        try {
            JSONObject mObject = new JSONObject();
            mObject.put("mode", transactionMode);
            mObject.put("amount", transactionAmount);
            Utils.trackEvent(mContextActivity, "KYC cancelled", mObject, null, null, null);
        } catch (Exception e) {
        }
        finish();
    }

    // Reports a completed verification by sending success true with the URL's shareCode and
    // requestId, the latter under the key id. It uses the same isOnProcess flag and connectivity
    // check as getUrl, so while a getUrl request is in flight it returns without sending.
    private void poastShareCode(String url) {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                Uri parsedUri = Uri.parse(url);
                HashMap<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("success", true);
                // getQueryParameter returns null for a missing parameter, and that null is then
                // put in the map.
                jsonParams.put("shareCode", parsedUri.getQueryParameter("shareCode"));
                jsonParams.put("id", parsedUri.getQueryParameter("requestId"));
                Call<GetKYCResponse> getKYCResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_kyc_update(jsonParams);
                getKYCResponseCall.enqueue(new RetroCustumCallBack<GetKYCResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetKYCResponse mGetKYCResponse) {
                        if (isOnScreen) {
                            // On 200 or 202 it logs KYC successful, stores KYC_VERIFY as true in
                            // shared preferences and opens the animation screen with a success
                            // message.
                            if (mGetKYCResponse.getStatus().getCode() == 200 || mGetKYCResponse.getStatus().getCode() == 202) {

                                try {
                                    JSONObject mObject = new JSONObject();
                                    mObject.put("mode", transactionMode);
                                    mObject.put("amount", transactionAmount);
                                    Utils.trackEvent(context, "KYC successful", mObject, null, null, null);
                                } catch (Exception e) {
                                }
                                mSharedPrefUtils.saveValue("KYC_VERIFY", true);
                                Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("MESSAGE", "Aadhaar verification\ncompleted successfully");
                                intent.putExtras(mBundle);
                                startActivity(intent);
                                // The result is set before finish so the calling activity receives
                                // RESULT_OK.
                                ActivityKYCVerfication.this.setResult(Activity.RESULT_OK);
                                ActivityKYCVerfication.this.finish();


                            } else {
                                BaseUtitlity.showToast(context, mGetKYCResponse.getStatus().getMessage());
                                Utils.onSuccessCode(mGetKYCResponse.getStatus(), mContextActivity);
                            }
                        }

                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetKYCResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }

                });

            } catch (Exception e) {

            }

        }
    }

    // Runs only when the binding and its toolbar exist. The bundle values are read first so the
    // initiated event and all later events carry them.
    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            if (intentBundle != null) {
                transactionMode = intentBundle.getString("mode");
                transactionAmount = intentBundle.getString("amount");

            }

            try {
                JSONObject mObject = new JSONObject();
                mObject.put("mode", transactionMode);
                mObject.put("amount", transactionAmount);
                Utils.trackEvent(mContextActivity, "KYC initiated", mObject, null, null, null);
            } catch (Exception e) {
            }
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.complete_kyc));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            // The network request starts last, after the toolbar is in place.
            getUrl();
        }

    }
}
