/*
 * Shows a dialog with a rounded white background and three HTML-formatted paragraphs explaining
 * the SMS permission request. Tapping either the accept button or the close button only dismisses
 * it; neither asks for the permission itself. The binding inflated in onCreateView is read again
 * in onViewCreated, so the fragment lifecycle's order of those two calls is what makes it safe to
 * use.
 */
package com.cydaren.app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogSmsPermissionRationaleBinding;

public class DialogSMSPermissionRationale extends DialogFragment {
    /**
     * Set in onCreateView and stays null until then, so it must not be touched earlier in the
     * lifecycle.
     */
    private DialogSmsPermissionRationaleBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogSmsPermissionRationaleBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background hides the default dialog frame, so only the rounded
        // shape drawn on the root view below is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewUtils.setRoundedBg(Color.WHITE, 12f, mBinding.getRoot());

        // FROM_HTML_MODE_LEGACY puts two newlines between block elements, so paragraph tags in
        // these strings show as blank-line gaps.
        mBinding.tvFastag.setText(HtmlCompat.fromHtml(getString(R.string.fastag_sms_permission_rationale), HtmlCompat.FROM_HTML_MODE_LEGACY));
        mBinding.tvExpiry.setText(HtmlCompat.fromHtml(getString(R.string.documents_sms_permission_rationale), HtmlCompat.FROM_HTML_MODE_LEGACY));
        mBinding.tvPrivacy.setText(HtmlCompat.fromHtml(getString(R.string.security_sms_permission_rationale), HtmlCompat.FROM_HTML_MODE_LEGACY));

        mBinding.btnAccept.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
