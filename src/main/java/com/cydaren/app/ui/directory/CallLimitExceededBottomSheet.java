/*
 * Bottom sheet telling the user a calling limit was reached. It shows an optional reason string
 * from the arguments and logs one analytics event each time its view is created; the skip and
 * close buttons both just dismiss it.
 */
package com.cydaren.app.ui.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentDirectoryLimitExpiredBinding;

public class CallLimitExceededBottomSheet extends BaseBottomSheetDialogFragment {

    private FragmentDirectoryLimitExpiredBinding mBinding;

    public static final String LIMIT_REASON = "limitReason";
    private String limitExceededReason;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment applies it when it builds its
        // dialog, which happens after onCreate and before the view exists.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme_WithoutKeyboard);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDirectoryLimitExpiredBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing LIMIT_REASON gives null, and then tvReason keeps whatever text the layout
        // gives it.
        limitExceededReason = getArguments().getString(LIMIT_REASON);

        mBinding.btnSkipNow.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        if (limitExceededReason != null) {
            mBinding.tvReason.setText(limitExceededReason);
        }

        // Logged with no properties; since this runs in onViewCreated, a recreated view, for
        // example after rotation, logs it again.
        Utils.trackEvent(getContext(), "Directory - Calling Limit Pop Up Viewed", null);
    }
}
