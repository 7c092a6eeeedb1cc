/*
 * Shows a dialog for a verified profile, reusing the call-in-progress layout. The window gets a
 * transparent background, the root gets a white rounded background built from 8dp, and the
 * description is restyled as grey 14dp regular-font text. The title, image and description come
 * from the verified-profile entry of the directory config, read asynchronously through
 * SharedPrefUtils. If that entry is null, the dialog dismisses itself. The close button only
 * dismisses.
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

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogCallInProgressBinding;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public class ProfileVerifiedDialog extends DialogFragment {
    private DialogCallInProgressBinding mBinding;

    /**
     * Set in the config callback and read only by setConfigViews, which runs only after a non-null
     * check.
     */
    private ContactPermissionDialogConfig mConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogCallInProgressBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is available here because DialogFragment creates its dialog before it
        // inflates the view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // applyDimension converts 8dp to pixels for the current density, e.g. 16f at density 2.0.
        ViewUtils.setRoundedBg(Color.WHITE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), mBinding.getRoot());
        mBinding.tvDescription.setTextColor(Color.parseColor("#a6a9bb"));
        mBinding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mBinding.tvDescription.setTypeface(TypefaceUtils.load(getResources().getAssets(),  getResources().getString(R.string.font_regular)));
        mBinding.closeButton.setOnClickListener(v -> {
            dismiss();
        });

        SharedPrefUtils.getDirectoryConfig(getContext(), new SharedPrefUtils.QueryFinishListener<DirectoryFrontendConfig>() {
            @Override
            public void onFinish(DirectoryFrontendConfig config) {
                mConfig = config.getDirectoryVerifiedProfileDialog();
                if (mConfig == null) {
                    dismiss();
                    return;
                }
                setConfigViews();
            }
        });
    }

    private void setConfigViews() {
        // The title is shown explicitly, and only once config text is available to fill it.
        mBinding.tvTitle.setVisibility(View.VISIBLE);
        mBinding.tvTitle.setText(mConfig.getTitle());
        // The third argument is 120dp in pixels, e.g. 360 at density 3.0. The int cast drops any
        // fraction.
        ImageUtils.setImage(mConfig.getImage(), mBinding.imageView31, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics()));
        mBinding.tvDescription.setText(mConfig.getDescription());
    }
}
