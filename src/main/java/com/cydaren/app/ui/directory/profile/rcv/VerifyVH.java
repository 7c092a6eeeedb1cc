/*
 * Holder for the verification card. The whole card is a tap target that starts the KYC flow in the
 * profile activity. The item's contents are not read, so the card looks the same for every
 * VerificationItem.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.models.VerificationItem;

import in.cydaren.app.databinding.ItemCardProfileVerificationDirectoryBinding;

public class VerifyVH extends BaseVH<VerificationItem> {
    private final ItemCardProfileVerificationDirectoryBinding mBinding;
    private final UserProfileActivity parentActivity;

    public VerifyVH(@NonNull ItemCardProfileVerificationDirectoryBinding binding, UserProfileActivity parentActivity) {
        super(binding.getRoot());
        mBinding = binding;
        this.parentActivity = parentActivity;
    }

    public static VerifyVH inflate(@NonNull ViewGroup parent, UserProfileActivity viewModel) {
        return new VerifyVH(ItemCardProfileVerificationDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewModel);
    }

    @Override
    public void bind(VerificationItem data) {
        // The listener is set again on every bind, replacing the previous one, and the data
        // argument is ignored.
        mBinding.getRoot().setOnClickListener(v -> parentActivity.startKycFlow());
    }
}
