/*
 * Non-cancelable rationale dialog with two buttons. Settings starts the system app-details screen
 * for this package, and Cancel only closes the dialog. Both buttons dismiss the dialog and log the
 * same analytics event, with cta_clicked naming the button pressed.
 */
package com.cydaren.app.ui.sms_expenses;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogForceContactPermissionBinding;

/**
 * Shown when SMS access was denied for good: explains why Auto-FASTag reads SMS and opens the
 * app's system settings page, where the permission can be turned on.
 */
public class ForceSMSPermissionDialog extends DialogFragment {

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private DialogForceContactPermissionBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogForceContactPermissionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off closing by back press or by touching outside the dialog, so only the two
        // buttons close it.
        getDialog().setCancelable(false);
        // A transparent window background lets the rounded white background set on the root show
        // its corners.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewUtils.setRoundedBg(Color.WHITE, 16F, mBinding.getRoot());
        mBinding.tvTitle.setText(R.string.fastag);
        // The rationale string contains HTML markup, which is rendered with legacy mode.
        mBinding.tvDescription.setText(HtmlCompat.fromHtml(getString(R.string.fastag_sms_permission_rationale), HtmlCompat.FROM_HTML_MODE_LEGACY));
        mBinding.btnSettings.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" URI points the details screen at this app rather than at a list of
            // apps.
            intent.setData(Uri.parse("package:" + v.getContext().getPackageName()));
            // NEW_TASK is needed because the view's context might not be an activity; NO_HISTORY
            // and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the
            // recents list once it is left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            v.getContext().startActivity(intent);
            dismiss();
            // The event is logged after dismiss, using the button's context.
            Utils.trackEvent(v.getContext(), "Auto-FASTag SMS Access popup", Utils.getJSONWithProp("cta_clicked", "settings"));
        });
        mBinding.btnCancel.setOnClickListener(v -> {
            dismiss();
            Utils.trackEvent(v.getContext(), "Auto-FASTag SMS Access popup", Utils.getJSONWithProp("cta_clicked", "cancel"));
        });
    }
}
