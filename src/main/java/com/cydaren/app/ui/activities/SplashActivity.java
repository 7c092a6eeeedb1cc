/*
 * Runs the app's launch screen: it records device identifiers and launch flags, optionally asks
 * for the device credential, and then decides where the user goes next. onCreate inflates the view
 * binding, fetches the advertising id in the background, builds the referral listener and calls
 * setViews, which ensures a device id is stored and starts checkAuth. checkAuth may show the lock
 * screen before checkPhoneState, whose three routes lead to login, home or persona selection, each
 * ending with finish. Work runs on appExecutor or network callbacks, and every navigation is
 * posted to mUiHandler and skipped once isOnScreen is false. Separately, Branch session callbacks
 * feed ReferralInitListener, which uploads install-referrer data once and polls for Branch
 * attribution, with SharedPrefUtils keys as the state shared across launches.
 */
package com.cydaren.app.ui.activities;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.WorkerThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.AwsResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetUnifiedResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.ConfigInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySplashNewBinding;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Inflated in onCreate before setViews, which writes the version label through it.
     */
    private ActivitySplashNewBinding binding;
    /**
     * Request code for the device-credential screen; onActivityResult matches it to continue or
     * close.
     */
    private static final int LOCK_REQUEST_CODE = 221;
    /**
     * Request code whose result re-prompts only if the device now has a secure lock, otherwise
     * closes the activity.
     */
    private static final int SECURITY_SETTING_REQUEST_CODE = 233;
    /**
     * Bound to the main looper so callbacks from worker or network threads can start activities
     * and finish this one on the UI thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Must be created before setViews and onStart, since both hand it to the Branch session
     * builder.
     */
    private Branch.BranchReferralInitListener branchReferralInitListener;


    @Override
    protected int contentViewId() {
        // onCreate sets the content view itself from the view binding.
        return -1;
    }

    /**
     * Defers the credential prompt to a later main-loop message. If starting the prompt throws,
     * routing continues through checkPhoneState without the lock.
     */
    private void authenticateApp() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    // Below LOLLIPOP nothing is launched and checkPhoneState is not called, so the
                    // flow stops on this screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = myKM.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.confirm_pattern));
                        try {
                            SplashActivity.this.startActivityForResult(intent, LOCK_REQUEST_CODE);
                        } catch (Exception e) {
                            checkPhoneState();
                        }
                    }
                }
            }
        });
    }

    /**
     * The stored app-lock flag, false by default, decides whether the credential prompt comes
     * before routing.
     */
    private void checkAuth() {
        if (mSharedPrefUtils.getValue("APP_LOCK_ENABLED", false)) {
            authenticateApp();
        } else {
            checkPhoneState();
        }
    }

    /**
     * Routes by stored sign-in state: not signed in fetches unified data then opens login; signed
     * in without NEW_TOKEN_BASE_AUTH opens login; otherwise loads the user config.
     */
    private void checkPhoneState() {
        if (!mSharedPrefUtils.getValue("SIGININ_VALUE", false)) {
            appExecutor.execute(this::getUnifiedResponse);
        } else {
            Utils.logUser(mSharedPrefUtils);
            // Clearing the sign-in flag makes the next launch take the not-signed-in path.
            if (!mSharedPrefUtils.getValue("NEW_TOKEN_BASE_AUTH", false)) {
                mSharedPrefUtils.saveValue("SIGININ_VALUE", false);
                startActivity(new Intent(mContextActivity, LoginActivity.class));
                finish();
            } else
                appExecutor.execute(this::getConfig);
        }
    }

    /**
     * Called on appExecutor; each ConfigInterface callback posts its navigation to mUiHandler, and
     * both finish the activity only while it is still on screen.
     */
    @WorkerThread
    private void getConfig() {
        CommonWebServices.getUser(mSharedPrefUtils, mContextActivity, new ConfigInterface() {
            @Override
            public void appUpdate(boolean forceUpdate) {
                // forceUpdate is not read here; this callback always opens the home page.
                mUiHandler.post(() -> {
                    if (isOnScreen) {
                        Utils.gotoHomePage(null, mContextActivity, -1);
                        finish();
                    }
                });
            }

            @Override
            public void refresh() {
                mUiHandler.post(() -> {
                    if (isOnScreen) {
                        // A completed profile goes home; otherwise the listed enums are cached and
                        // persona selection opens, and in both cases the activity finishes.
                        boolean completed = Utils.checkProfileCompleted(mSharedPrefUtils);
                        if (completed)
                            Utils.gotoHomePage(null, mContextActivity, -1);
                        else {
                            // The four enum names travel as one comma-separated string.
                            SharedPrefUtils.cacheEnums(
                                    SplashActivity.this,
                                    "truckTypes,personas,workExperiences,states",
                                    null
                            );
                            Intent intent = new Intent(mContextActivity, PersonaSelectionActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Requests two config keys for this device id. setViews stores the id before checkAuth runs.
     * Every outcome ends in gotoSignup: body success, non-200 body status, null body, HTTP error,
     * network failure or an exception while building the call. So login opens even when the
     * request fails.
     */
    @WorkerThread
    private void getUnifiedResponse() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("filteredConfigKeys", new String[]{"onboarding_testimonial", "supported_languages"});
        body.put("deviceId", mSharedPrefUtils.getValue("GOOGLE_ADD_ID", ""));
        try {
            RetrofitWebConnector.getConnector(null).init_unified(body)
                    .enqueue(new RetroCustumCallBack<GetUnifiedResponse>(mContextActivity, false, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetUnifiedResponse mData) {
                            // The HTTP call succeeded, but the code inside the body decides. A
                            // non-200 code shows its message and still continues to signup.
                            if (mData.getStatus().getCode() == 200) {
                                if (mData.getResponse() != null) {
                                    mSharedPrefUtils.saveValue("test_a_b", GsonUtility.fromObjToStr(mData.getResponse().getDeviceTests()));
                                    mSharedPrefUtils.saveValue("CONFIG_RESPONSE", GsonUtility.fromObjToStr(mData.getResponse().getConfigs()));
                                    // A missing mobile is saved as an empty string, so any value
                                    // stored by an earlier launch is overwritten.
                                    if (mData.getResponse().getLastKnownMobile() != null)
                                        mSharedPrefUtils.saveValue("lastKnownMobile", mData.getResponse().getLastKnownMobile());
                                    else
                                        mSharedPrefUtils.saveValue("lastKnownMobile", "");
                                }
                            } else {
                                BaseUtitlity.showToast(mContextActivity, mData.getStatus().getMessage());
                            }
                            gotoSignup();
                        }

                        @Override
                        public void onFailure(Call<GetUnifiedResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            gotoSignup();
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            gotoSignup();
                        }

                        @Override
                        protected void onSuccessStatusNon200(int errorCode, String errorSms) {
                            super.onSuccessStatusNon200(errorCode, errorSms);
                            isOnProcess = false;
                            gotoSignup();
                        }
                    });
        } catch (Exception e) {
            gotoSignup();
        }
    }

    /**
     * Called from network callbacks and the worker thread, so it posts to the main handler. If the
     * activity is no longer on screen, nothing starts and the activity is not finished.
     */
    private void gotoSignup() {
        mUiHandler.post(() -> {
            if (isOnScreen) {
                startActivity(new Intent(mContextActivity, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Stays false below JELLY_BEAN, where the keyguard check is skipped. Otherwise it reports
     * whether a secure lock is set.
     */
    private boolean isDeviceSecure() {
        boolean isDeviceSecure = false;
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            isDeviceSecure = myKM.isKeyguardSecure();
        }

        return isDeviceSecure;
    }

    @Override
    protected void viewInitialized() {

    }

    private void setViews() {
        // The network class lookup runs on the executor to keep it off the main thread.
        appExecutor.execute(() -> Utils.getNetworkClass(mContextActivity));
        // Each launch overwrites AWS_CRED with the JSON of a freshly constructed AwsResponse.
        AwsResponse response = new AwsResponse();
        mSharedPrefUtils.saveValue("AWS_CRED", GsonUtility.fromObjToStr(response));
        mSharedPrefUtils.saveValue("CUSTOM_PG_FLOW", true);
        mSharedPrefUtils.saveValue("CONNECTION_STARTED", true);
        binding.versionTv.setText(getResources().getString(R.string.version) + " " + getString(R.string.app_version));
        // If no device id is stored, ANDROID_ID is saved under GOOGLE_ADD_ID first, so later
        // requests can read it. Both branches then call checkAuth.
        if (mSharedPrefUtils.getValue("GOOGLE_ADD_ID", "").trim().length() > 0) {
            checkAuth();
        } else {
            String mAndroidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            mSharedPrefUtils.saveValue("GOOGLE_ADD_ID", mAndroidId);
            checkAuth();
        }
        // Branch is re-initialised only until the install-referrer upload has been recorded as
        // sent.
        if (!mSharedPrefUtils.getValue("SENT_InstallReferrer", false)) {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed credential continues routing, and any other lock result closes the activity.
        // The security-settings result prompts again only if a secure lock now exists.
        switch (requestCode) {
            case LOCK_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    checkPhoneState();
                } else {
                    finish();
                }
                break;
            case SECURITY_SETTING_REQUEST_CODE:
                if (isDeviceSecure()) {
                    authenticateApp();
                } else {
                    finish();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // getDecorView installs the window decor if it does not exist yet; the returned view is
        // not kept.
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivitySplashNewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Order matters: the listener must exist before setViews passes it to Branch.
        fetchAdvertisingId();
        branchReferralInitListener = new ReferralInitListener(mUiHandler, getApplicationContext());
        setViews();
    }

    /**
     * Runs only while no aaid is stored. getAdvertisingIdInfo blocks, so the call runs on
     * AsyncTask's executor. Any exception leaves aaid empty, so the next launch tries again. A
     * null info object stores null.
     */
    void fetchAdvertisingId() {
        if (mSharedPrefUtils.getValue("aaid", "").trim().length() <= 0) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    String advertisingId = null;
                    try {
                        AdvertisingIdClient.Info adInfo = null;
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SplashActivity.this);

                        if (adInfo != null) {
                            advertisingId = adInfo.getId();
                        }
                        mSharedPrefUtils.saveValue("aaid", advertisingId);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mSharedPrefUtils.getValue("SENT_InstallReferrer", false)) {
            // The intent's data URI is passed to Branch when an intent exists; this whole init is
            // skipped once the referrer upload is recorded.
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(getIntent() != null ? getIntent().getData() : null).init();
        }
    }

    /**
     * Static, so it holds only the handler and the application context and no implicit reference
     * to the activity. onInitFinished stores the Branch link data and error, starts the
     * install-referrer query, and then begins polling for attribution.
     */
    public static class ReferralInitListener implements Branch.BranchReferralInitListener {

        private final Handler mUiHandler;
        private final Context applicationContext;
        private final SharedPrefUtils mSharedPrefUtils;
        /**
         * Error texts collected from Branch and the Play referrer client are sent with the
         * referrer upload. Nothing here resets them, so a later upload from the same listener
         * still carries earlier messages.
         */
        private String branchError;
        private String playStoreError;

        public ReferralInitListener(Handler mUiHandler, Context applicationContext) {
            mSharedPrefUtils = SharedPrefUtils.getInstance(applicationContext);
            this.mUiHandler = mUiHandler;
            this.applicationContext = applicationContext;
        }

        /**
         * Works asynchronously. When setup finishes, the connection is ended and the details are
         * uploaded even if response is null, so error texts still reach the server. If building or
         * starting the client throws, the message is recorded but nothing is sent.
         */
        private void checkInstallReferrer() {
            if (!mSharedPrefUtils.getValue("SENT_InstallReferrer", false)) {
                try {
                    final InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(applicationContext).build();
                    installReferrerClient.startConnection(new InstallReferrerStateListener() {
                        @Override
                        public void onInstallReferrerSetupFinished(int responseCode) {
                            // Stays null for every code except OK, and also when
                            // getInstallReferrer throws.
                            ReferrerDetails response = null;
                            switch (responseCode) {
                                case InstallReferrerClient.InstallReferrerResponse.OK:
                                    // Connection established, receive the Install Referrer response.
                                    try {
                                        response = installReferrerClient.getInstallReferrer();
                                    } catch (RemoteException e) {
                                        playStoreError = e.getMessage();
                                    }
                                    break;
                                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                    // Connection could not be established.
                                    playStoreError = "InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE";
                                    break;
                                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                    // API not available on the current Google Play Store app.
                                    playStoreError = "InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED";
                                    break;
                                case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                                    // Invalid arguments provided.
                                    playStoreError = "InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR";
                                    break;
                            }
                            // The connection is closed once the details have been read, before the
                            // upload starts.
                            installReferrerClient.endConnection();
                            sendReferrerDetails(response);
                        }

                        @Override
                        public void onInstallReferrerServiceDisconnected() {
                        }
                    });
                } catch (Exception e) {
                    playStoreError = e.getMessage();
                }
            }
        }

        /**
         * Queries Branch's last attributed touch until one is found, with at most five attempts.
         * Traced: attempt 1 runs after 0 ms; each miss schedules the next with 500, then 2000,
         * 8000 and 32000 ms. The miss on attempt 5 schedules attempt 6, which returns at once.
         * Only that fifth miss logs to Crashlytics, noting either the Branch error or empty data.
         */
        private void getBranchAttribution(final long delay, final int attempt) {
            if (attempt > 5) {
                return;
            }
            mUiHandler.postDelayed(() -> Branch.getInstance().getLastAttributedTouchData((referringParams, error) -> {
                if (referringParams != null && referringParams.opt("last_attributed_touch_data") != null) {
                    String properties = null;
                    try {
                        // The opt check above guarantees the key exists, so get does not throw
                        // here.
                        properties = referringParams.get("last_attributed_touch_data").toString();
                    } catch (JSONException ignored) {
                    }
                    mSharedPrefUtils.saveValue("BRANCH_LINK_ATTRIBUTION_PROPERTIES", properties);
                } else {
                    getBranchAttribution(delay == 0 ? 500 : delay * 4, attempt + 1);
                    if (attempt > 4) {
                        if (error != null) {
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            crashlytics.log("Branch error: " + error.getMessage());
                        } else {
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            crashlytics.log("Branch empty data");
                        }
                    }
                }
            }), delay);
        }

        /**
         * Referrer fields are added only when details exist; user id, device id, link properties
         * and both error texts are always sent. SENT_InstallReferrer becomes true only for an HTTP
         * success whose body status code is 200. That flag stops later Branch inits and referrer
         * queries. Any other outcome leaves it false, so the next launch retries.
         */
        private void sendReferrerDetails(ReferrerDetails referrerDetails) {
            HashMap<String, Object> body = new HashMap<>();
            if (referrerDetails != null) {
                body.put("referrerUrl", referrerDetails.getInstallReferrer());
                // Both timestamps are in seconds, as the referrer API returns them.
                body.put("referrerClickTime", referrerDetails.getReferrerClickTimestampSeconds());
                body.put("appInstallTime", referrerDetails.getInstallBeginTimestampSeconds());
                body.put("instantExperienceLaunched", referrerDetails.getGooglePlayInstantParam());
            }
            body.put("userId", mSharedPrefUtils.getValue("USERID", ""));
            body.put("deviceId", mSharedPrefUtils.getValue("GOOGLE_ADD_ID", ""));
            body.put("branchLinkProperties", mSharedPrefUtils.getValue("BRANCH_LINK_PROPERTIES", ""));
            body.put("branch_error", branchError);
            body.put("playstore_error", playStoreError);
            try {
                RetrofitWebConnector.getConnector(mSharedPrefUtils).sendReferrerDetails(body).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().getCode() == 200) {
                            mSharedPrefUtils.saveValue("SENT_InstallReferrer", true);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    }
                });
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            // The whole params object is stored as JSON for the referrer upload.
            if (referringParams != null) {
                String properties = referringParams.toString();
                if (!properties.isEmpty())
                    mSharedPrefUtils.saveValue("BRANCH_LINK_PROPERTIES", properties);
            }
            if (error != null) {
                branchError = error.getMessage();
            }
            // Checked again here, so no new referrer query starts once an upload has been
            // recorded.
            if (!mSharedPrefUtils.getValue("SENT_InstallReferrer", false))
                checkInstallReferrer();
            // Each init callback restarts attribution polling at attempt 1 with no delay, whether
            // or not the referrer was already sent.
            getBranchAttribution(0, 1);
        }
    }
}
