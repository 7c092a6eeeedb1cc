/*
 * Shows the layout's own texts first, then swaps the title, message, both button labels and the
 * image for the directory config's verify-profile block once SharedPrefUtils delivers it. Both CTA
 * buttons close the sheet and log the same event with the clicked button's label, while the close
 * icon only closes. The listener comes only from the one-argument constructor.
 */
package com.cydaren.app.ui.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.directory.models.DirectoryBottomSheetConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentDirectoryVerifyAadharBinding;

/**
 * Bottom sheet that asks the user to verify the profile with Aadhaar. The complete button reports
 * position 0 to the listener (the host then opens KYC) and closes the sheet.
 */
public class DirectoryVerifyAadharFragment extends BaseBottomSheetDialogFragment {

    private FragmentDirectoryVerifyAadharBinding mBinding;
    /**
     * Null when the sheet comes from the no-argument constructor; the complete handler checks it
     * before use.
     */
    private ListItemSelection selectionListener;

    public DirectoryVerifyAadharFragment() {
    }

    /** Put back by Android after a recreate (the phone turned), the sheet has lost its caller's listener, so its button could do nothing: it closes, and the caller opens it again. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (selectionListener == null) {
            dismiss();
        }
    }

    public DirectoryVerifyAadharFragment(ListItemSelection listener) {
        selectionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDirectoryVerifyAadharBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnComplete.setOnClickListener(v -> {
            if (selectionListener != null) {
                // Sends no view, so the host cannot use the second argument here.
                selectionListener.selectedPosition(0, null);
            }
            dismiss();
            // Logs the clicked button's label, from config or layout, as cta_clicked, so the event
            // records the text the user saw.
            Utils.trackEvent(getContext(), "Directory - Verify Profile Popup Viewed", Utils.getJSONWithProp("cta_clicked", ((Button) v).getText()));
        });
        mBinding.btnSkipNow.setOnClickListener(v -> {
            dismiss();
            // Same event name as the complete button; only the cta_clicked label tells the two
            // apart.
            Utils.trackEvent(getContext(), "Directory - Verify Profile Popup Viewed", Utils.getJSONWithProp("cta_clicked", ((Button) v).getText()));
        });
        // The close icon neither notifies the listener nor logs an event.
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        SharedPrefUtils.getDirectoryConfig(getContext(), config -> {
            // With no stored config, no binding or no verify block, the layout's own texts stay.
            if (config == null || mBinding == null || config.getDirectoryVerifyProfileBottomSheet() == null) {
                return;
            }
            DirectoryBottomSheetConfig verify = config.getDirectoryVerifyProfileBottomSheet();
            mBinding.titleTv.setText(verify.getTitle());
            mBinding.messageTv.setText(verify.getDescription());
            // Labels are set from the config without a null check, so a missing CTA text leaves
            // that button blank.
            mBinding.btnSkipNow.setText(verify.getNegativeCtaText());
            mBinding.btnComplete.setText(verify.getPositiveCtaText());
            ImageUtils.setImage(getContext(), verify.getImage(), mBinding.imageIv, 300);
        });
    }
}
