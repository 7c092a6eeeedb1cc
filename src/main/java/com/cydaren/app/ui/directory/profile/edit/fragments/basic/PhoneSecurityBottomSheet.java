/*
 * Shows a bottom sheet about phone-number handling, opened from the info icon in the basic profile
 * step. Its texts and image come from the directory config obtained through SharedPrefUtils, and
 * the sheet closes itself when that config has no bottom-sheet section. The close button and the
 * call-to-action both just dismiss it.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.basic;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.profile.models.network.PhoneSecurityBottomSheetConfig;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetPhoneSafetyDirectoryBinding;

public class PhoneSecurityBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetPhoneSafetyDirectoryBinding mBinding;
    private PhoneSecurityBottomSheetConfig mConfig;

    private void setConfigViews() {
        mBinding.tvTitle.setText(mConfig.getTitle());
        // Converts 120dp to pixels for the image size.
        int dimenInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        ImageUtils.setImage(mConfig.getImage(), mBinding.iv, dimenInPx);
        mBinding.tvDescription.setText(mConfig.getDescription());
        mBinding.tvHeader.setText(mConfig.getHeader());
        mBinding.btnDismiss.setText(mConfig.getCtaTitle());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_WithoutKeyboard);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetPhoneSafetyDirectoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config arrives through a callback, so mConfig stays null until then, and
        // setConfigViews runs only inside this callback after the null check.
        SharedPrefUtils.getDirectoryConfig(getContext(), (DirectoryFrontendConfig directoryConfig) -> {
            mConfig = directoryConfig.getPhoneSecurityBottomSheetConfig();
            if (mConfig == null) {
                dismiss();
                return;
            }
            setConfigViews();
        });
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        mBinding.btnDismiss.setOnClickListener(v -> dismiss());
    }
}
