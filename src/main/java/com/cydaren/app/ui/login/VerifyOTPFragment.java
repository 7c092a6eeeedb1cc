/*
 * Runs the four-box OTP entry screen of the login flow. It reads the mobile number and timing
 * values from the fragment arguments, moves focus between the boxes as digits are typed or
 * deleted, and enables the verify button once four characters are present. A verify request is
 * sent either from that button or automatically, when the registered SMS Retriever broadcast
 * receiver supplies a code. A successful login stores the returned tokens and user fields, sends
 * an analytics event, loads config and then the user record, and finally opens the home page or
 * persona selection and finishes the activity. isOnProcess is set while a request is in flight,
 * and isOnScreen stops timer ticks, delayed checks and late callbacks from touching the view after
 * onDestroyView.
 */
package com.cydaren.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.interfaces.OtpReceivedInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.ConfigInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.recivers.SmsBroadcastReceiver;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity;
import com.cydaren.app.utility.Connectivity;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSinglePageOnboardVerifyOtpBinding;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;

public class VerifyOTPFragment extends Fragment {

    /**
     * Bundle key for the number that is shown and sent in every request; the other argument keys
     * are read as string literals in onViewCreated.
     */
    public static final String MOBILE_NuMBER_ARG = "mobile_number";
    SharedPrefUtils sharedPrefs;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; the two calls must stay
     * paired, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    SmsBroadcastReceiver smsReceiver;
    /**
     * Drives the once-per-second resend countdown. Each waitingAutodect call cancels the previous
     * timer and replaces it, and onDestroyView cancels it so its background thread stops.
     */
    Timer waitTimer;
    private FragmentSinglePageOnboardVerifyOtpBinding binding;

    /**
     * Set in onAttach only when the host is a LoginActivity; used for back navigation, toasts, the
     * SMS listener and hiding the keyboard.
     */
    private LoginActivity parentActivity;


    String mobileNumber = "";
    /**
     * Seconds left before the resend buttons are enabled again; waitingAutodect resets it before
     * the timer starts ticking.
     */
    int resendCountdown = 60;
    /**
     * Timer tasks run on a background thread, so the countdown posts its text and button updates
     * through this Handler, which is bound to the looper of the thread that built the fragment.
     */
    Handler handler = new Handler();
    String otpBuffer = "";
    String screenMode = "";
    /**
     * Rebuilt by changeButton on every text change from the four boxes; verifyOtp sends it as the
     * otp value.
     */
    String enteredOtp = "";
    boolean trueCallerEnabled;

    /**
     * Cleared in onDestroyView; delayed tasks, timer ticks and several network callbacks check it
     * before touching the binding.
     */
    public boolean isOnScreen = true;
    /**
     * Set when a login, user, resend or WhatsApp request starts and cleared in its callbacks; the
     * resend, WhatsApp and auto-read paths skip their request while it is set.
     */
    public boolean isOnProcess = false;

    /**
     * Becomes true once a code has been filled from SMS, and is then sent as isOTPAutoRead with
     * that verify request and any later one.
     */
    private boolean isOTPAutoRead = false;
    String onboardingPageTime;
    String createOtpTime;
    long viewCreatedTime;
    /**
     * Set false as soon as a box holds text, and set back to true only after the box has stayed
     * empty for 300 ms (startTimer), or at once for the second box; the DEL key listeners read
     * these flags before moving focus back.
     */
    boolean fourthFieldEmpty = true;
    boolean thirdFieldEmpty = true;
    boolean secondFieldEmpty = true;
    boolean firstFieldEmpty = true;
    /**
     * Starts true so the first waitingAutodect call disables the WhatsApp button; getWhatsappOtp
     * sets it true again after a successful request.
     */
    private boolean disableWhatsApp = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For any other host, parentActivity stays null.
        if (context instanceof LoginActivity) {
            parentActivity = (LoginActivity) context;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; a white background with a 16f corner radius is then
        // applied to the root.
        binding = FragmentSinglePageOnboardVerifyOtpBinding.inflate(inflater);
        ViewUtils.setRoundedBg(Color.WHITE, 16f, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so that runnables already posted to the handler, or a pending 300 ms
        // check, see the screen as gone.
        isOnScreen = false;
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        // Pairs with the registerReceiver call at the end of onViewCreated.
        requireContext().unregisterReceiver(smsReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start time of the verify step, used for the verify time and total login time values in
        // the analytics event.
        viewCreatedTime = Utils.getRealTimeCalender().getTimeInMillis();
        sharedPrefs = SharedPrefUtils.getInstance(requireContext());


        // Without arguments the number stays "" and the timing strings stay null.
        if (getArguments() != null) {
            mobileNumber = getArguments().getString(MOBILE_NuMBER_ARG);
            screenMode = getArguments().getString("SCREENMODE");
            trueCallerEnabled = getArguments().getBoolean("isTrueCallerEnabled");
            onboardingPageTime = getArguments().getString("onboarding page time");
            createOtpTime = getArguments().getString("create otp time");
        }

        // The country prefix is fixed, and the formatted number is only displayed; requests use
        // the raw mobileNumber.
        binding.tvSmsSentPhoneLabel.setText("(+91) " + Utils.getFormatedMobileNumber(mobileNumber));

        // Tapping the shown number goes back through the activity's back handling.
        binding.tvSmsSentPhoneLabel.setOnClickListener(view1 -> {
            parentActivity.onBackPressed();
        });

        //region text listeners
        binding.inputFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-blank first box moves focus to the second so the cursor advances with each
                // digit; changeButton then rebuilds enteredOtp.
                if (binding.inputFirst.getText().toString().trim().length() > 0)
                    binding.inputSecond.requestFocus();

                changeButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit of the first box clears the red error styling left by a rejected code.
                resetPinViewColors();
                // Emptying the box only schedules the 300 ms check; the flag is not set true here.
                if (editable.toString().length() <= 0) {
                    startTimer(binding.inputFirst);
                } else {
                    firstFieldEmpty = false;
                }
            }
        });
        binding.inputSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.inputSecond.getText().toString().trim().length() > 0)
                    binding.inputThird.requestFocus();

                changeButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied second box sets its flag at once, moves focus back to the first box
                // and places the cursor after its content; the delayed check sets the same flag
                // again after 300 ms.
                if (editable.toString().length() <= 0) {
                    startTimer(binding.inputSecond);
                    secondFieldEmpty = true;

                    binding.inputFirst.requestFocus();
                    binding.inputFirst.setSelection(binding.inputFirst.getText().length());
                } else {
                    secondFieldEmpty = false;
                }
            }
        });
        binding.inputThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // changeButton runs before the focus move here, the reverse of the first two
                // watchers; both orders give the same enteredOtp.
                changeButton();
                if (binding.inputThird.getText().toString().trim().length() > 0) {
                    binding.inputFourth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the second box, the third box's flag is set true only by the delayed
                // check.
                if (editable.toString().length() <= 0) {
                    startTimer(binding.inputThird);

                    binding.inputSecond.requestFocus();
                    binding.inputSecond.setSelection(binding.inputSecond.getText().length());
                } else {
                    thirdFieldEmpty = false;
                }
            }
        });
        binding.inputFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The last box has no next field, so typing here only updates enteredOtp and the
                // button state.
                changeButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Like the first box, the fourth clears the error styling on every edit.
                resetPinViewColors();
                if (editable.toString().length() <= 0) {
                    startTimer(binding.inputFourth);
                    binding.inputThird.requestFocus();
                    binding.inputThird.setSelection(binding.inputThird.getText().length());
                } else {
                    fourthFieldEmpty = false;
                }
            }
        });

        // On backspace, focus moves to the previous box only when this box is empty and its flag
        // is already true.
        binding.inputSecond.setOnKeyListener((view12, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (binding.inputSecond.getText().toString().trim().length() <= 0 && secondFieldEmpty) {
                    binding.inputFirst.requestFocus();
                    binding.inputFirst.setSelection(binding.inputFirst.getText().length());
                }
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        });
        binding.inputThird.setOnKeyListener((view12, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (binding.inputThird.getText().toString().trim().length() <= 0 && thirdFieldEmpty) {
                    binding.inputSecond.requestFocus();
                    binding.inputSecond.setSelection(binding.inputSecond.getText().length());
                }
            }
            return false;
        });
        binding.inputFourth.setOnKeyListener((view12, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (binding.inputFourth.getText().toString().trim().length() <= 0 && fourthFieldEmpty) {
                    binding.inputThird.requestFocus();
                    binding.inputThird.setSelection(binding.inputThird.getText().length());
                }
            }
            return false;
        });
        // Needs a connection and no request in flight; otherwise the tap does nothing.
        binding.resendButton.setOnClickListener((view12) -> {
            if (Utils.checkInternet(requireActivity())) {
                if (!isOnProcess) {
                    resendOtp(mobileNumber);
                }
            }
        });
        binding.btnWhatsappOtp.setOnClickListener((view12) -> {
            if (Utils.checkInternet(requireActivity())) {
                if (!isOnProcess) {
                    getWhatsappOtp(mobileNumber);
                }
            }
        });

        // The verify button calls verifyOtp without the isOnProcess check; it is disabled while a
        // verify call runs.
        binding.btnCta.setOnClickListener(v -> {
            verifyOtp();
        });
        //endregion

        //region auto fill code

        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.setOnOtpListeners(new OtpReceivedInterface() {
            @Override
            public void onOtpReceived(String message) {
                // The received message is used as the code itself: characters 0 to 3 go into the
                // four boxes, so "4821" fills 4, 8, 2 and 1. Messages with three or fewer
                // non-blank characters are ignored.
                if (message != null && message.length() > 0) {
                    if (isOnScreen && message.trim().length() > 3) {
                        // Each setText fires that box's TextWatcher, which calls changeButton, so
                        // enteredOtp holds all four digits by the time callVerifyOtp runs.
                        binding.inputFirst.setText(message.substring(0, 1));
                        binding.inputSecond.setText(message.substring(1, 2));
                        binding.inputThird.setText(message.substring(2, 3));
                        binding.inputFourth.setText(message.substring(3, 4));
                        isOTPAutoRead = true;
                        callVerifyOtp();
                    }
                }
            }


            @Override
            public void onOtpTimeout() {
            }
        });
        IntentFilter intentFilterOne = new IntentFilter();
        // Action string of the Google Play services SMS Retriever broadcast.
        intentFilterOne.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        requireContext().registerReceiver(smsReceiver, intentFilterOne);
        //endregion

        changeButton();
        // Starts the first countdown with both resend buttons disabled, because disableSMS and
        // disableWhatsApp both start true.
        waitingAutodect();
        binding.inputFirst.requestFocus();
        Utils.openKeyBoardWithDelay(binding.inputFirst, binding.inputFirst.getContext());
    }

    /**
     * getRealMetrics reports the full display size, including system bars. Pixel height, pixel
     * width, density dpi and the network type are added to the login parameters.
     */
    private void addDisplayMetrics(HashMap<String, Object> params) {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(metrics);

        params.put("screenHeight", metrics.heightPixels);
        params.put("screenWidth", metrics.widthPixels);
        params.put("screenDpi", metrics.densityDpi);
        params.put("network", Connectivity.getNetworkType(requireContext()));
    }

    /**
     * Entry point for the auto-read path; it is skipped without internet or while another request
     * is running.
     */
    private void callVerifyOtp() {
        if (Utils.checkInternet(requireActivity())) {
            if (!isOnProcess) {
                verifyOtp();
            }
        }
    }

    private void changeButton() {

        // Each box is trimmed before joining, so the button is enabled only with at least four
        // non-blank characters; boxes "1", "2", "" and "4" give "124" and keep it disabled.
        enteredOtp = binding.inputFirst.getText().toString().trim()
                + binding.inputSecond.getText().toString().trim()
                + binding.inputThird.getText().toString().trim()
                + binding.inputFourth.getText().toString().trim();

        binding.btnCta.setEnabled(!(enteredOtp.trim().length() <= 3));

    }

    //region get user
    private void getUser() {
        // Marks the fragment busy and disables the verify button until the fetch fails or the user
        // is saved.
        isOnProcess = true;
        binding.btnCta.setEnabled(false);
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).get_user().enqueue(new RetroCustumCallBack<GetLoginResponse>(requireActivity(), true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    // Only a body status code of 200 moves on; saveUserDetails is then given
                    // openNextScreen as its callback.
                    if (response.getStatus().getCode() == 200) {
                        User user = response.getResponse().getUser();
                        Utils.saveUserDetails(user, sharedPrefs, requireContext(), VerifyOTPFragment.this::openNextScreen);
                    } else {
                        // Any other outcome releases the busy flag and re-enables the button so
                        // the user can verify again.
                        isOnProcess = false;
                        binding.btnCta.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                    binding.btnCta.setEnabled(true);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    binding.btnCta.setEnabled(true);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status) {
                    super.onSuccessStatusNon200(statusCode, status);

                    isOnProcess = false;
                    binding.btnCta.setEnabled(true);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the next screen from the stored profile state. A completed profile goes to the home
     * page. Otherwise the enum lists are cached and PersonaSelectionActivity opens with the data
     * URI of the activity's launching intent. The login activity finishes either way, and the
     * method always returns null.
     */
    String openNextScreen() {
        if (Utils.checkProfileCompleted(sharedPrefs)) {
            Utils.gotoHomePage(null, requireContext(), -1);
        } else {
            // The comma-separated names choose which lists cacheEnums stores.
            SharedPrefUtils.cacheEnums(parentActivity, "truckTypes,personas,workExperiences,states", null);
            Intent intentSelectPersona = new Intent(requireContext(), PersonaSelectionActivity.class);
            intentSelectPersona.setData(getActivity().getIntent().getData());
            startActivity(intentSelectPersona);
        }
        requireActivity().finish();
        return null;
    }
    //endregion

    private void resetPinViewColors() {
        // Restores the normal box background and dark text, undoing the error styling that
        // verifyOtp sets for a rejected code.
        binding.inputFirst.setBackgroundResource(R.drawable.otp_edit_text_background);
        binding.inputSecond.setBackgroundResource(R.drawable.otp_edit_text_background);
        binding.inputThird.setBackgroundResource(R.drawable.otp_edit_text_background);
        binding.inputFourth.setBackgroundResource(R.drawable.otp_edit_text_background);
        binding.inputFirst.setTextColor(Color.parseColor("#2E3038"));
        binding.inputSecond.setTextColor(Color.parseColor("#2E3038"));
        binding.inputThird.setTextColor(Color.parseColor("#2E3038"));
        binding.inputFourth.setTextColor(Color.parseColor("#2E3038"));
    }


    /**
     * Progress is shown by LoginActivity; the call is dropped when the fragment is detached or has
     * a different host.
     */
    private void showProgress(boolean status) {
        if (getActivity() != null
                && requireActivity() instanceof LoginActivity) {
            ((LoginActivity) requireActivity()).showProgress(status);
        }
    }

    /**
     * Marks the matching box, found by view id, as empty only if it is still empty 300 ms later,
     * so a box that is cleared and quickly refilled keeps its flag false.
     */
    private void startTimer(final EditText field) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isOnScreen check stops a late check from changing flags after the view is
                // destroyed.
                if (isOnScreen && field.getText().toString().trim().length() <= 0) {
                    if (field.getId() == R.id.input_fourth) {
                        fourthFieldEmpty = true;
                    } else if (field.getId() == R.id.input_third) {
                        thirdFieldEmpty = true;
                    } else if (field.getId() == R.id.input_second) {
                        secondFieldEmpty = true;
                    } else if (field.getId() == R.id.input_first) {
                        firstFieldEmpty = true;
                    }
                }
            }
        }, 300);
    }

    /**
     * Builds the login request from the number, enteredOtp and device details, marks the fragment
     * busy and sends it. Every callback clears isOnProcess; the failure callbacks also hide
     * progress and let changeButton re-enable the button when four characters remain.
     */
    private void verifyOtp() {
        showProgress(true);
        isOnProcess = true;
        binding.btnCta.setEnabled(false);

        HashMap<String, Object> params = new HashMap<>();
        params.put("number", mobileNumber);
        params.put("otp", enteredOtp);
        params.put("isOTPAutoRead", isOTPAutoRead);
        // Reads LoginActivity's public field telling whether the number came from the phone-number
        // prompt.
        params.put("phoneNumberSelectedFromPrompt", ((LoginActivity) requireActivity()).wasPhoneNumberSelectedFromPrompt);
        // userLanguage is added only when a non-blank language has been saved.
        if (sharedPrefs.getValue("LANGUAGE", "") != null
                && sharedPrefs.getValue("LANGUAGE", "").trim().length() > 0) {

            params.put("userLanguage", sharedPrefs.getValue("LANGUAGE", ""));
        }
        addDisplayMetrics(params);

        try {
            RetrofitWebConnector.getConnector(sharedPrefs).login(params).enqueue(new RetroCustumCallBack<GetLoginResponse>(requireActivity(), false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    // Cleared before the isOnScreen check so the flag is released even when the
                    // view is gone.
                    isOnProcess = false;
                    if (!isOnScreen) {
                        return;
                    }
                    // A missing response or user is handled the same way as a wrong code: the boxes
                    // shake and turn red, and the status message is shown.
                    if (response.getStatus().getCode() == 200 && response.getResponse() != null && response.getResponse().getUser() != null) {
                        if (response.getResponse() != null) {
                            // Tokens, expiry time and user fields from the response are written to
                            // SharedPrefUtils before the analytics event and the config call.
                            sharedPrefs.saveValue("iS_diagnostics", false);
                            sharedPrefs.saveValue("SIGININ_VALUE", true);
                            sharedPrefs.saveValue("ACCESS_TOKEN", response.getResponse().getToken().getAccessToken());
                            sharedPrefs.saveValue("TOKEN_ID", response.getResponse().getToken().getTokenId());
                            sharedPrefs.saveValue("REFRESH_TOKEN", response.getResponse().getToken().getRefreshToken());
                            sharedPrefs.saveValue("TOKEN_EXPAIR_TIME_VAL", response.getResponse().getExpiryTime());
                            sharedPrefs.saveValue("NEW_TOKEN_BASE_AUTH", true);
                            sharedPrefs.saveValue("USER_NAME", response.getResponse().getUser().getName());
                            sharedPrefs.saveValue("CONTACT_NUMBER", response.getResponse().getUser().getPhoneNumber());
                            sharedPrefs.saveValue("COMPANY_NAME", response.getResponse().getUser().getCompanyName());
                            sharedPrefs.saveValue("isProfileCompleted", response.getResponse().getUser().isProfileCompleted());
                            if (response.getResponse().getUser() != null) {
                                sharedPrefs.saveValue("userHasCreatedTrip", response.getResponse().getUser().getHasCreatedTripInt());

                            }

                            User user = response.getResponse().getUser();
                            // Passing null here means no navigation follows this save; navigation
                            // comes only after getUser.
                            Utils.saveUserDetails(user, sharedPrefs, requireContext(), null);

                            sharedPrefs.saveValue("userEngagementStatus", response.getResponse().getUser().getEngagementStatus());
                            try {
                                JSONObject mixpanelObject = new JSONObject();
                                mixpanelObject.put("isTrueCallerEnabled", trueCallerEnabled);
                                mixpanelObject.put("mode", "otp");
                                mixpanelObject.put("mobile number", mobileNumber);
                                // The language keys record whether a language was picked, and
                                // which one.
                                if (sharedPrefs.getValue("LANGUAGE", "").trim().length() <= 0) {
                                    mixpanelObject.put("language changed", false);
                                } else {
                                    mixpanelObject.put("language changed", true);
                                    mixpanelObject.put("selected language", sharedPrefs.getValue("LANGUAGE", ""));
                                }
                                mixpanelObject.put("company_name", response.getResponse().getUser().getCompanyName());
                                mixpanelObject.put("profile_image_url", response.getResponse().getUser().getImageUrl());
                                mixpanelObject.put("onboarding page time", onboardingPageTime);
                                mixpanelObject.put("create otp time", createOtpTime);
                                // Verify time is whole seconds since onViewCreated; 45,900 ms
                                // gives 45.
                                mixpanelObject.put("verify otp time", "" + (Utils.getRealTimeCalender().getTimeInMillis() - viewCreatedTime) / 1000);
                                // Converts the two timing strings from the arguments with
                                // Utils.convertStingToLong and adds the verify seconds; "20", "12"
                                // and 45 give "77".
                                mixpanelObject.put("total login time", (Utils.convertStingToLong(onboardingPageTime) + Utils.convertStingToLong(createOtpTime) + (Utils.getRealTimeCalender().getTimeInMillis() - viewCreatedTime) / 1000) + "");
                                // USER_NAME was just saved from the response, so an empty name
                                // sends a signup event and any other name sends a login event.
                                if (sharedPrefs.getValue("USER_NAME", "").trim().length() <= 0) {
                                    Utils.trackEvent(requireContext(), "signup", mixpanelObject, null, null, null);
                                } else {
                                    Utils.trackEvent(requireContext(), "login", mixpanelObject, null, null, null);
                                }
                            } catch (Exception e) {
                                // An analytics failure is only recorded and does not stop the
                                // login.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }


                            CommonWebServices.passDiveApps(sharedPrefs, requireContext());
                            // When config reports back through either method, getUser runs on the
                            // handler's thread: appUpdate posts refresh, and refresh posts
                            // getUser, each only while the view is still present.
                            CommonWebServices.config(sharedPrefs, requireContext(), new ConfigInterface() {
                                @Override
                                public void appUpdate(final boolean gotoUpdate) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isOnScreen && getContext() != null) {
                                                refresh();
                                            }
                                        }
                                    });
                                }


                                @Override
                                public void refresh() {
                                    handler.post(() -> {
                                        if (isOnScreen && getContext() != null) {
                                            getUser();
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        // For a rejected code, the box row shakes and all four boxes get the error
                        // background and the theme's error text colour; the next edit of the first
                        // or fourth box restores the normal look.
                        binding.otpLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
                        binding.inputFirst.setBackgroundResource(R.drawable.rounded_error_otp);
                        binding.inputSecond.setBackgroundResource(R.drawable.rounded_error_otp);
                        binding.inputThird.setBackgroundResource(R.drawable.rounded_error_otp);
                        binding.inputFourth.setBackgroundResource(R.drawable.rounded_error_otp);
                        binding.inputFirst.setTextColor(ViewUtils.getThemeColor(getContext(), com.cashfree.pg.R.attr.errorTextColor));
                        binding.inputSecond.setTextColor(ViewUtils.getThemeColor(getContext(), com.cashfree.pg.R.attr.errorTextColor));
                        binding.inputThird.setTextColor(ViewUtils.getThemeColor(getContext(), com.cashfree.pg.R.attr.errorTextColor));
                        binding.inputFourth.setTextColor(ViewUtils.getThemeColor(getContext(), com.cashfree.pg.R.attr.errorTextColor));
                        showProgress(false);
                        isOnProcess = false;
                        // Shows the server's status message as the reason.
                        parentActivity.showErrorToast(response.getStatus().getMessage());
                        // Re-enables the button because the four digits are still in the boxes,
                        // allowing a retry without retyping.
                        changeButton();
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                    showProgress(false);
                    changeButton();
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    showProgress(false);
                    changeButton();
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status) {
                    super.onSuccessStatusNon200(statusCode, status);

                    isOnProcess = false;
                    showProgress(false);
                    changeButton();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Starts true so the first countdown disables the resend button; resendOtp sets it true again
     * after each successful request.
     */
    private boolean disableSMS = true;

    /**
     * Restarts the resend countdown: cancels any running timer, disables each button whose flag is
     * set, shows the timer row and ticks once per second on a new Timer.
     */
    private void waitingAutodect() {
        if (isOnScreen) {

            if (waitTimer != null) {
                waitTimer.cancel();
            }
            // Each flag is cleared once used, so a later call disables only the button whose
            // request just succeeded; when the count reaches zero, both buttons are enabled.
            if (disableSMS) {
                binding.resendButton.setEnabled(false);
                disableSMS = false;
            }
            if (disableWhatsApp) {
                binding.btnWhatsappOtp.setEnabled(false);
                binding.btnWhatsappOtp.setAlpha(0.7f);
                disableWhatsApp = false;
            }
            binding.timeLayout.setVisibility(View.VISIBLE);
            // The count starts at 29 and the first tick runs at once, so "00:28s" is shown first
            // and the buttons return on the 29th tick, about 28 seconds later.
            resendCountdown = 30;
            resendCountdown = resendCountdown - 1;
            waitTimer = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {
                        if (isOnScreen) {
                            // Checking isOnScreen inside the posted runnable stops ticks queued
                            // before onDestroyView from touching the binding.
                            resendCountdown -= 1;
                            if (resendCountdown == 0) {
                                binding.resendButton.setEnabled(true);
                                binding.btnWhatsappOtp.setEnabled(true);
                                binding.btnWhatsappOtp.setAlpha(1.0f);
                                if (waitTimer != null) {
                                    waitTimer.cancel();
                                }
                                binding.statusTv.setText("00:00s");
                            } else {
                                // Single digits are zero-padded: 7 shows "00:07s" and 15 shows
                                // "00:15s".
                                if (resendCountdown < 10) {
                                    binding.statusTv.setText("00:0" + resendCountdown + "s");
                                } else {
                                    binding.statusTv.setText("00:" + resendCountdown + "s");
                                }
                            }
                        }
                    });
                }
            };
            // No initial delay, with a 1000 ms period.
            waitTimer.scheduleAtFixedRate(tt, 0, 1000);

        }
    }

    /**
     * Requests a new SMS code; the parent's SMS listener is started before the request is sent.
     */
    public void resendOtp(final String phoneNumber) {
        showProgress(true);
        isOnProcess = true;

        parentActivity.startSMSListener();
        // Trims whitespace and removes hyphens, so " 98765-43210" becomes "9876543210".
        final String phoneTrim = phoneNumber.trim().replace("-", "");
        Utils.hideSoftKeyboard(parentActivity);

        try {
            RetrofitWebConnector.getConnector(sharedPrefs).createOtp(phoneTrim).enqueue(new RetroCustumCallBack<GeneralResponse>(parentActivity, false, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status) {
                    super.onSuccessStatusNon200(statusCode, status);

                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    isOnProcess = false;
                    showProgress(false);


                    if (!isOnScreen) {
                        return;
                    }
                    // A body code of 200 restarts the countdown with only the resend button
                    // disabled; other codes go to Utils.onSuccessCode and show the server's
                    // message.
                    if (response.getStatus().getCode() == 200) {
                        disableSMS = true;
                        waitingAutodect();
                    } else {
                        Utils.onSuccessCode(response.getStatus(), parentActivity);
                        BaseUtitlity.showToast(parentActivity, response.getStatus().getMessage());


                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same flow as resendOtp for the WhatsApp channel, but does not start the SMS
     * listener, and a non-200 HTTP status also shows its status text as a toast.
     */
    public void getWhatsappOtp(final String phoneNumber) {
        showProgress(true);
        isOnProcess = true;

        final String phoneTrim = phoneNumber.trim().replace("-", "");
        Utils.hideSoftKeyboard(parentActivity);

        try {
            RetrofitWebConnector.getConnector(sharedPrefs).createWhatsappOtp(phoneTrim).enqueue(new RetroCustumCallBack<GeneralResponse>(parentActivity, false, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status) {
                    super.onSuccessStatusNon200(statusCode, status);

                    isOnProcess = false;
                    showProgress(false);
                    BaseUtitlity.showToast(parentActivity, status);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    isOnProcess = false;
                    showProgress(false);


                    if (!isOnScreen) {
                        return;
                    }
                    // On 200, only the WhatsApp button is disabled for the new countdown.
                    if (response.getStatus().getCode() == 200) {
                        disableWhatsApp = true;
                        waitingAutodect();
                    } else {
                        Utils.onSuccessCode(response.getStatus(), parentActivity);
                        BaseUtitlity.showToast(parentActivity, response.getStatus().getMessage());


                    }
                }
            });
        } catch (Exception e) {
        }
    }


}
