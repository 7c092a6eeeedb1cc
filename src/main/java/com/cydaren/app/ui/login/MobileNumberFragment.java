/*
 * Collects the mobile number, shows it as five digits, a dash and the rest, and passes it to
 * LoginActivity.createOtp. The number can be typed, prefilled from the stored lastKnownMobile, or
 * picked from the Google hint picker, whose result LoginActivity forwards to onActivityResult. The
 * CTA is enabled once more than nine non-dash characters are present, disabled on tap, and
 * re-enabled by LoginActivity through enabledCta when the request ends. isActive makes late picker
 * results be ignored once the view is gone, and the Truecaller button shows only when the SDK
 * reports itself usable.
 */
package com.cydaren.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.credentials.Credential;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;
import com.truecaller.android.sdk.TruecallerSDK;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSingleOnboardMobileNumberBinding;

public class MobileNumberFragment extends Fragment {
    private FragmentSingleOnboardMobileNumberBinding binding;
    /**
     * Must equal LoginActivity's RESOLVE_HINT, since that activity forwards the picker result with
     * its own code.
     */
    private static final int RESOLVE_HINT = 2;
    private long enteredTime;
    BaseActivity activity;
    private SharedPrefUtils mSharedPrefUtils;

    private void validateMobileNumber() {
        // Counts characters after removing dashes: "98765-4321" (10) enables the button and
        // "98765-432" (9) does not. Characters other than digits still count.
        binding.btnCta.setEnabled(binding.inputMobileNumber.getText().toString().trim().replace("-", "").length() > 9);
    }

    private void renderDisclaimerText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.disclaimer_signup_flow));
        // Each linked phrase gets its own ClickableSpan that opens a web page, with the underline
        // turned off in updateDrawState.
        spannableStringBuilder.append(getString(R.string.disclaimer_signup_flow_privacy), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                startActivity(openUrlIntent.setData(Uri.parse("https://www.freight-app.example/privacy.html")));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" " + getString(R.string.and) + " ");
        spannableStringBuilder.append(getString(R.string.disclaimer_signup_flow_terms_conditions), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                startActivity(openUrlIntent.setData(Uri.parse("https://www.freight-app.example/terms-condition.html")));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDisclaimer.setText(spannableStringBuilder);
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        binding.tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void enabledCta() {
        // LoginActivity calls this when an OTP request ends, undoing the disable done on tap.
        binding.btnCta.setEnabled(true);
    }

    /**
     * Cleared in onDestroyView and onDestroy and set again in onViewCreated, so a picker result
     * arriving while no view exists is dropped before binding is touched.
     */
    boolean isActive = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isActive)
            return;
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() != null && data != null) {
                    Credential credentials =
                            data.getParcelableExtra(Credential.EXTRA_KEY);
                    // The credential id is the phone number the user picked; Utils.getMobileNumber
                    // derives the local number from it.
                    String mobileNumber = Utils.getMobileNumber(credentials.getId());
                    // Numbers shorter than 10 characters get a toast. Longer ones are split after
                    // the fifth character, so "9876543210" shows as "98765-43210".
                    if (mobileNumber.trim().length() >= 10) {
                        String mobileNumberToAdd = mobileNumber.substring(0, 5) + "-" + mobileNumber.substring(5);
                        // setText fires the watcher, which only validates here because the text is
                        // neither six long nor ends with a dash. The OTP is then requested at
                        // once, without the user pressing the CTA.
                        binding.inputMobileNumber.setText(mobileNumberToAdd);
                        ((LoginActivity) requireActivity()).wasPhoneNumberSelectedFromPrompt = true;
                        ((LoginActivity) requireActivity()).createOtp(Utils.getMobileNumber(credentials.getId()));
                    } else {
                        BaseUtitlity.showToast(requireContext(), getResources().getString(R.string.invalid_mobile_number));
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSingleOnboardMobileNumberBinding.inflate(inflater);
        ViewUtils.setRoundedBg(Color.WHITE, 16f, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isActive = true;
        activity = (BaseActivity) getActivity();
        mSharedPrefUtils = SharedPrefUtils.getInstance(requireContext());
        enteredTime = Utils.getRealTimeCalender().getTimeInMillis();
        // Clears REFERRAL_LINK and resets FRESH_CHAT_FIRBASE_KEY_SENTT to false each time this
        // view is created.
        mSharedPrefUtils.saveValue("REFERRAL_LINK", "");
        mSharedPrefUtils.saveValue("FRESH_CHAT_FIRBASE_KEY_SENTT", Boolean.FALSE);
        try {
            // isUsable can throw when the SDK is not ready, so any RuntimeException also hides the
            // Truecaller button.
            if (TruecallerSDK.getInstance().isUsable()) {
                binding.trueCallerLogin.setVisibility(View.VISIBLE);
            } else {
                binding.trueCallerLogin.setVisibility(View.GONE);
            }
        } catch (RuntimeException e) {
            binding.trueCallerLogin.setVisibility(View.GONE);
        }
        binding.trueCallerButton.setOnClickListener(v -> ((LoginActivity) requireActivity()).trueCallerLogin());
        binding.inputMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inserts the dash when the sixth digit is typed, turning "123456" into "12345-6",
                // but only when Utils.convertStingToInt gives a positive value. The watcher is
                // removed around setText so the rewrite does not re-enter it, and the cursor is
                // moved to the end.
                if ((s.toString().trim().length() == 6 && Utils.convertStingToInt(s.toString().trim()) > 0)) {
                    binding.inputMobileNumber.removeTextChangedListener(this);
                    binding.inputMobileNumber.setText(s.toString().trim().substring(0, 5) + "-" + s.toString().trim().substring(5, 6));
                    binding.inputMobileNumber.setSelection(binding.inputMobileNumber.getText().length());
                    binding.inputMobileNumber.addTextChangedListener(this);
                } else if (s.toString().trim().endsWith("-")) {
                    binding.inputMobileNumber.removeTextChangedListener(this);
                    binding.inputMobileNumber.setText(s.toString().trim().replace("-", ""));
                    binding.inputMobileNumber.setSelection(binding.inputMobileNumber.getText().length());
                    binding.inputMobileNumber.addTextChangedListener(this);
                }
                // Runs after either rewrite, so the CTA reflects the final text.
                validateMobileNumber();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.btnCta.setOnClickListener(v -> {
            // Disabled at once to block repeat taps. If Utils.checkMobileLogin rejects the number,
            // the button stays disabled until the text changes and the watcher validates again.
            binding.btnCta.setEnabled(false);
            // The dashed text is passed as is, because createOtp removes dashes itself.
            if (Utils.checkMobileLogin(binding.inputMobileNumber.getText().toString().replace("-", ""), requireContext())) {
                ((LoginActivity) requireActivity()).createOtp(binding.inputMobileNumber.getText().toString());
            }
        });
        String mobileNumber = mSharedPrefUtils.getValue("lastKnownMobile", "");
        if (mobileNumber != null && mobileNumber.trim().length() > 0) {
            // Stored numbers longer than six characters get the dash after the fifth. Shorter ones
            // are set as stored, and the watcher then dashes a six-digit one, e.g. "123456"
            // becomes "12345-6".
            if (mobileNumber.trim().length() > 6) {
                binding.inputMobileNumber.setText(mobileNumber.trim().substring(0, 5) + "-" + mobileNumber.trim().substring(5, mobileNumber.trim().length()));
            } else {
                binding.inputMobileNumber.setText(mSharedPrefUtils.getValue("lastKnownMobile", ""));
            }
        }
        // Needed when nothing was prefilled, so the CTA starts disabled on an empty field.
        validateMobileNumber();
        renderDisclaimerText();
        binding.inputMobileNumber.requestFocus();
        Utils.openKeyBoardWithDelay(binding.inputMobileNumber, binding.inputMobileNumber.getContext());
    }
}
