/*
 * A confirmation dialog shown when leaving the profile wizard. Its two buttons let the user either
 * save and exit or stay. The texts and image come from the directory frontend config, which is
 * read asynchronously after the view is created. When the config has no entry for this dialog, the
 * layout's own contents stay. Exit calls the host's saveAndExit(), which finishes the activity
 * once the save response arrives.
 */
package com.cydaren.app.ui.directory.profile.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.databinding.DialogExitCompleteProfileBinding;

public class ProfileCompletionExitConfirmationDialog extends DialogFragment {
    private DialogExitCompleteProfileBinding mBinding;

    private ContactPermissionDialogConfig config;

    private EditDirectoryProfileActivity parentActivity;

    /**
     * The negative CTA text goes on the exit button and the positive one on the dismiss button.
     * The description is parsed as HTML. The image size of 95dp is converted to pixels; at density
     * 2.0 that is 190 px.
     */
    private void setConfigViews()
    {
        mBinding.btnExit.setText(config.getNegativeCtaText());
        mBinding.btnDismiss.setText(config.getPositiveCtaText());
        mBinding.tvText.setText(HtmlCompat.fromHtml(config.getDescription(), 0));

        ImageUtils.setImage(config.getImage(),mBinding.iv, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics()));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // parentActivity stays null unless the host is an EditDirectoryProfileActivity.
        if (context instanceof EditDirectoryProfileActivity) {
            parentActivity = (EditDirectoryProfileActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogExitCompleteProfileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Not cancelable, so back and taps outside do nothing, and only the two buttons close the
        // dialog.
        getDialog().setCancelable(false);
        // A transparent window background leaves only the inflated layout drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // setConfigViews runs only once a config for this dialog is found.
        SharedPrefUtils.getDirectoryConfig(getContext(), (DirectoryFrontendConfig directoryFrontendConfig) -> {
            config =  directoryFrontendConfig.getExitProfileCompletionDialogConfig();
            if(config == null)
            {
                return;
            }
            setConfigViews();
        });

        mBinding.btnDismiss.setOnClickListener(v -> dismiss());

        mBinding.btnExit.setOnClickListener(view1 -> {
            // saveAndExit only starts the save; the dialog is dismissed at once, and the activity
            // finishes later when the response arrives.
            parentActivity.saveAndExit();
            dismiss();
        });
    }
}
