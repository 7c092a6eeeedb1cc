/*
 * Shows a dialog, not closable by back press or outside tap, that asks the user to grant contact
 * access from the system settings screen. Its image, texts and button labels come from the
 * contact-permission entry of the directory frontend config and are filled in once that config
 * arrives. Either button closes the dialog and records the same analytics event, told apart by the
 * clicked button's label.
 */
package com.cydaren.app.ui.directory.profile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.DialogForceContactPermissionBinding;

public class ForceContactPermissionDialog extends DialogFragment {

    private DialogForceContactPermissionBinding mBinding;
    private ContactPermissionDialogConfig mConfig;

    private void setConfigViews() {
        // getResources below needs the fragment to be attached, so the update is skipped when
        // there is no context.
        if (getContext() == null) {
            return;
        }
        // The image is sized at 80 dp converted to pixels, which is 160 px on a screen with
        // density 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80F,
                getResources().getDisplayMetrics());
        ImageUtils.setImage(mConfig.getImage(), mBinding.iv, size);
        mBinding.tvTitle.setText(mConfig.getTitle());
        mBinding.tvDescription.setText(mConfig.getDescription());
        mBinding.btnCancel.setText(mConfig.getNegativeCtaText());
        mBinding.btnSettings.setText(mConfig.getPositiveCtaText());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogForceContactPermissionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // setCancelable(false) leaves the two buttons as the only way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewUtils.setRoundedBg(Color.WHITE, 16F, mBinding.getRoot());
        if (getContext() != null) {
            SharedPrefUtils.getDirectoryConfig(getContext(), directoryFrontendConfig -> {
                if (directoryFrontendConfig == null) {
                    return;
                }
                mConfig = directoryFrontendConfig.getContactPermissionDialogConfig();
                // Without a config entry, the views keep the layout's own texts.
                if (mConfig != null) {
                    setConfigViews();
                }
            });
        }
        mBinding.btnSettings.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Opens this app's details page in system settings, where permissions can be changed.
            // The flags start it as a new task kept out of history and recents.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            getContext().startActivity(intent);
            dismiss();
            // Tracking runs after dismiss using the clicked view's context, and the button's
            // current label becomes cta_clicked, so labels supplied by the config appear as such
            // in the event.
            Utils.trackEvent(view.getContext(), "Directory - Contact Access popup shown",
                    Utils.getJSONWithProp("cta_clicked", ((Button)view).getText()));
        });
        mBinding.btnCancel.setOnClickListener(view -> {
            dismiss();
            Utils.trackEvent(view.getContext(), "Directory - Contact Access popup shown",
                    Utils.getJSONWithProp("cta_clicked", ((Button)view).getText()));
        });
    }
}
