/*
 * Wraps an inflated layout binding as a BaseTransientBottomBar, so the Material bar code handles
 * showing, timing and dismissal, while setText writes into the binding's text view. make inflates,
 * builds and configures the bar, and callers chain setText and then show.
 */
package com.cydaren.app.ui.custom_views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import in.cydaren.app.databinding.LayoutVerifyOtpErrorBinding;

/**
 * Error bar of the login screens, showing one line of text from layout_verify_otp_error.
 */
public class VerifyOTPErrorSnack extends BaseTransientBottomBar<VerifyOTPErrorSnack> {

    private final LayoutVerifyOtpErrorBinding binding;

    private VerifyOTPErrorSnack(ViewGroup parent, LayoutVerifyOtpErrorBinding binding) {
        // Both content animation callbacks are empty, so the content itself gets no animation of
        // its own.
        super(parent, binding.getRoot(), new ContentViewCallback() {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        });
        this.binding = binding;
    }

    public static VerifyOTPErrorSnack make(@NonNull ViewGroup parent, @Duration int duration) {
        // Inflated against parent for its layout params but not attached to it.
        LayoutVerifyOtpErrorBinding binding = LayoutVerifyOtpErrorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VerifyOTPErrorSnack snack = new VerifyOTPErrorSnack(parent, binding);
        // Clears the padding of the bar's wrapper view so the custom layout reaches its edges.
        snack.getView().setPadding(0, 0, 0, 0);
        snack.setDuration(duration);
        return snack;
    }

    public VerifyOTPErrorSnack setText(String message) {
        // Returns this so calls can chain, as in make(...).setText(...).show().
        binding.tvContent.setText(message);
        return this;
    }
}
