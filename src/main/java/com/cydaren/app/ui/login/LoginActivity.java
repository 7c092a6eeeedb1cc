/*
 * Hosts the login flow in one fragment container. onCreate loads InitialFragment on a fresh start.
 * proceedToPhoneNumberScreen swaps in MobileNumberFragment and opens the Google phone-number hint
 * picker. createOtp then sends the number to the server and, on a body status of 200, stacks
 * VerifyOTPFragment on top. The picker's result comes back through onActivityResult and is handed
 * to the fragment in the container, which is how MobileNumberFragment receives the chosen number.
 * isOnProcess and the progress bar are set when an OTP request starts and cleared by each of its
 * outcomes, and the Truecaller SDK is initialised in initView and cleared in onDestroy.
 */
package com.cydaren.app.ui.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.TrueCallerInitActivity;
import com.cydaren.app.ui.custom_views.VerifyOTPErrorSnack;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;
import com.truecaller.android.sdk.TruecallerSDK;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityLoginDefaultBinding;

import retrofit2.Call;

public class LoginActivity extends TrueCallerInitActivity {
    /**
     * Request code for the hint picker. MobileNumberFragment checks its own constant with the same
     * value 2 when the result is forwarded, so the two must stay equal.
     */
    private static final int RESOLVE_HINT = 2;
    private ActivityLoginDefaultBinding mBinding;
    /**
     * Set by MobileNumberFragment just before it calls createOtp with a number taken from the hint
     * picker; this class does not read it.
     */
    public boolean wasPhoneNumberSelectedFromPrompt = false;
    private Config mConfig;

    /**
     * Built in initView and needed by getHintPhoneNumber, so the picker can only be requested
     * after initView has run.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Opens the picker only when no lastKnownMobile is stored (null, empty or spaces only); a
     * stored number is prefilled by MobileNumberFragment instead.
     */
    private void getHintPhoneNumber() {
        String mobileNumber = mSharedPrefUtils.getValue("lastKnownMobile", "");
        if (mobileNumber == null || !(mobileNumber.trim().length() > 0)) {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();

            // The picker's result returns to onActivityResult under RESOLVE_HINT.
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(mGoogleApiClient, hintRequest);
            try {
                startIntentSenderForResult(intent.getIntentSender(),
                        RESOLVE_HINT, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only recorded, so the user can still type the number by hand.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

    }

    /**
     * Adds rather than replaces and records the transaction under "verify", so Back pops to the
     * number screen; the number travels in the "mobile_number" argument.
     */
    private void gotoVerfiyScreen(String mobileNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", mobileNumber);
        try {
            // While isOnScreen is false nothing is added, and any exception from the transaction
            // is ignored, so a response arriving after the user left changes no fragments.
            if (isOnScreen)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, VerifyOTPFragment.class, bundle)
                        .addToBackStack("verify")
                        .commit();
        } catch (Exception e) {

        }
    }

    private void initView() {
        startTime = Utils.getRealTimeCalender().getTimeInMillis();
        initTrueCallerSdk();
        CommonWebServices webServices = new CommonWebServices();
        webServices.registerPushTokenNoUser(mSharedPrefUtils, mContextActivity);
        // Needs mBinding, which is why onCreate inflates the layout before calling initView.
        setLoading(false);
        // The connection callbacks are empty; enableAutoManage ties connecting and disconnecting
        // the client to this activity's lifecycle.
        mGoogleApiClient = new GoogleApiClient
                .Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                })
                .addApi(Auth.CREDENTIALS_API)
                .build();

    }

    /**
     * Called only when savedInstanceState is null. On recreation the fragment manager restores the
     * container itself, and a second add would stack a duplicate.
     */
    private void loadInitialFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, InitialFragment.class, null)
                .commit();
    }

    /**
     * Requests an OTP for the entered number. Surrounding spaces and dashes are stripped first, so
     * "98765-43210" is sent as "9876543210". isOnProcess and the progress bar stay set until one
     * of the callbacks clears them, or until the request fails to be sent.
     */
    public void createOtp(String phoneNumberEntered) {
        showProgress(true);
        isOnProcess = true;
        // Started before the request so the retriever is already listening when the OTP SMS
        // arrives.
        startSMSListener();
        // trim removes only leading and trailing whitespace, then every dash goes: " 12345-6789 "
        // becomes "123456789".
        final String mobileNumber = phoneNumberEntered.trim().replace("-", "");
        Utils.hideSoftKeyboard(this);
        try {
            // Anything thrown while building or enqueueing the call lands in the catch below,
            // which restores the same state as the failure callbacks.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).createOtp(mobileNumber).enqueue(new RetroCustumCallBack<GeneralResponse>(
                    mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    LoginActivity.this.isOnProcess = false;
                    showProgress(false);
                    // If the activity has left the screen nothing is shown, but isOnProcess and
                    // the progress bar are already reset above.
                    if (isOnScreen) {
                        // An HTTP 200 can still carry another status code in its body; only a body
                        // code of 200 opens the verify screen.
                        if (response.getStatus().getCode() == 200) {
                            isOnProcess = false;
                            gotoVerfiyScreen(mobileNumber);
                        } else {
                            showProgress(false);
                            // Other body codes go to Utils.onSuccessCode, and the server's message
                            // is shown as a toast.
                            Utils.onSuccessCode(response.getStatus(), LoginActivity.this.mContextActivity);
                            isOnProcess = false;
                            BaseUtitlity.showToast(mContextActivity,
                                    response.getStatus().getMessage());
                        }
                        // MobileNumberFragment disables its CTA on tap, so every outcome
                        // re-enables it. The instanceof check matters because another fragment may
                        // be in the container by now.
                        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobileNumberFragment) {
                            ((MobileNumberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).enabledCta();
                        }
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int retrofitErrorStatusCode, String message) {
                    super.onSuccessStatusNon200(retrofitErrorStatusCode, message);
                    isOnProcess = false;
                    showProgress(false);
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobileNumberFragment) {
                        ((MobileNumberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).enabledCta();
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // Reached when a 200 response has no body; only the busy state and the CTA are
                    // restored.
                    LoginActivity.this.isOnProcess = false;
                    showProgress(false);
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobileNumberFragment) {
                        ((MobileNumberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).enabledCta();
                    }

                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    LoginActivity.this.isOnProcess = false;
                    showProgress(false);
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobileNumberFragment) {
                        ((MobileNumberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).enabledCta();
                    }
                }
            });
        } catch (Exception e) {
            isOnProcess = false;
            showProgress(false);
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobileNumberFragment) {
                ((MobileNumberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).enabledCta();
            }
        }


    }

    @Override
    protected void setLoading(boolean isLoading) {
        // GONE, not INVISIBLE, so the hidden bar takes no layout space.
        int loadingVisibility = (isLoading) ? View.VISIBLE : View.GONE;
        mBinding.progressBar.setVisibility(loadingVisibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is passed on. It goes to whatever fragment currently
        // fills the container, which is MobileNumberFragment while the picker is shown.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                final Fragment fragment = getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            final int fragmentCount = getSupportFragmentManager().getBackStackEntryCount();
            // With an empty back stack there is nothing to pop, so Back closes the activity.
            if (fragmentCount < 1) {
                finish();
            } else {
                getSupportFragmentManager().popBackStackImmediate();
                // fragmentCount - 1 is the size after the pop. For example, 2 entries before
                // leaves 1, and only then is the logo swapped back for the animation.
                if (fragmentCount - 1 == 1) {
                    mBinding.ivLogo.setVisibility(View.GONE);
                    mBinding.viewAnimation.setVisibility(View.VISIBLE);
                    mBinding.viewAnimation.playAnimation();
                }
            }
        } catch (Exception e) {
            // If the fragment manager throws, the activity simply closes.
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoginDefaultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (savedInstanceState == null)
            loadInitialFragment();
        // Runs after setContentView because setLoading inside it reads mBinding.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Truecaller SDK state set up by initTrueCallerSdk in initView.
        TruecallerSDK.clear();
    }

    /**
     * Replaces the container without a back stack entry, so Back from the number screen finishes
     * the activity. The picker is requested before the transaction commits.
     */
    public void proceedToPhoneNumberScreen() {
        mBinding.viewAnimation.setVisibility(View.GONE);
        mBinding.ivLogo.setVisibility(View.VISIBLE);
        getHintPhoneNumber();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MobileNumberFragment.class, null)
                .commit();
    }

    public void showErrorToast(String message) {
        VerifyOTPErrorSnack errorSnack = VerifyOTPErrorSnack.make(mBinding.getRoot(), -1);
        errorSnack.setText(message);
        errorSnack.show();
    }

    public void showProgress(boolean show) {
        // Toggles the same bar as setLoading, through ViewUtils.
        ViewUtils.setVisibility(mBinding.progressBar, show);
    }

    public void startSMSListener() {
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this); // get the instance
        // The retriever waits a limited time for one matching SMS; success and failure are only
        // logged here.
        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            Log.d("SMS_L", " onSuccess");
        });
        task.addOnFailureListener(e -> {
            Log.d("SMS_L", " onFailure" + e.getMessage());

        });
    }

    @Override
    protected void onTrueCallerFallback() {

    }

    /**
     * Called from the Truecaller button in MobileNumberFragment; requestTrueCallerProfile comes
     * from TrueCallerInitActivity.
     */
    public void trueCallerLogin() {
        requestTrueCallerProfile();
    }
}
