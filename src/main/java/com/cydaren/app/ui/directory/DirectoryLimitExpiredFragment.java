package com.cydaren.app.ui.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.directory.models.DirectoryBottomSheetConfig;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentDirectoryLimitExpiredBinding;

/**
 * Bottom sheet shown when the directory list answers 423: the browsing limit is reached. Texts
 * and image come from the directory config's browsing-limit block when it has one.
 */
public class DirectoryLimitExpiredFragment extends BaseBottomSheetDialogFragment {

    private FragmentDirectoryLimitExpiredBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDirectoryLimitExpiredBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnSkipNow.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        SharedPrefUtils.getDirectoryConfig(getContext(), config -> {
            if (config == null) {
                // not stored yet: the directory asks for it as it opens, beside the list that
                // answered 423, and either may come first; the sheet asks for it itself
                view.post(() -> CommonWebServices.config(view.getContext(), fetched -> show(fetched.getDirectoryFrontendConfig()),
                        new String[]{"directory_frontend"}));
                return;
            }
            show(config);
        });
        Utils.trackEvent(getContext(), "Directory - Browsing Limit Pop Up Viewed", null);
    }

    private void show(DirectoryFrontendConfig config) {
        if (config == null || mBinding == null || config.getDirectoryBrowsingLimitBottomSheet() == null) {
            return;
        }
        DirectoryBottomSheetConfig limit = config.getDirectoryBrowsingLimitBottomSheet();
        mBinding.titleTv.setText(limit.getTitle());
        mBinding.tvReason.setText(limit.getDescription());
        if (limit.getNegativeCtaText() != null) {
            mBinding.btnSkipNow.setText(limit.getNegativeCtaText());
        }
        ImageUtils.setImage(getContext(), limit.getImage(), mBinding.imageIv, 300);
    }
}
