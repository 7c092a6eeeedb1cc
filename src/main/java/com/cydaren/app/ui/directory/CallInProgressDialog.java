/*
 * Shows a rounded white dialog with a description and an image taken from a
 * ContactPermissionDialogConfig passed in the arguments under CALL_PARAM, and lets the user close
 * it. onCreateView inflates the binding first, and onViewCreated then reads the arguments and
 * fills the views through that binding.
 */
package com.cydaren.app.ui.directory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.DialogCallInProgressBinding;

public class CallInProgressDialog extends DialogFragment {

    /**
     * Set only when the CALL_PARAM argument holds a ContactPermissionDialogConfig; otherwise it
     * stays null and the text and image keep their layout defaults.
     */
    private ContactPermissionDialogConfig mConfig;
    private DialogCallInProgressBinding mBinding;

    public static final String CALL_PARAM = "callParam";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DialogCallInProgressBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The window background is made transparent so the rounded corners drawn on the root view
        // show, rather than the dialog's default rectangular frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewUtils.setRoundedBg(Color.WHITE, 16, mBinding.getRoot());

        // The instanceof check already rejects null, so a missing or differently typed argument
        // only skips filling the views; the dialog still opens and can be closed.
        if (getArguments().getSerializable(CALL_PARAM) != null && getArguments().getSerializable
                (CALL_PARAM) instanceof ContactPermissionDialogConfig) {
            mConfig = (ContactPermissionDialogConfig) getArguments().getSerializable(CALL_PARAM);

            mBinding.tvDescription.setText(mConfig.getDescription());
            // The image is sized to 100dp in pixels, e.g. 300 px at a density of 3.0.
            ImageUtils.setImage(mConfig.getImage(), mBinding.imageView31, ((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())));
        }

        mBinding.closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

}
