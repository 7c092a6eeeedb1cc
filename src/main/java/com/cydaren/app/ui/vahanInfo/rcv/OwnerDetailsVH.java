/*
 * Fills the owner details card with the owner's name and the permanent and present addresses from
 * an OwnerDetails model.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.OwnerDetails;

import in.cydaren.app.databinding.ItemOwnerDetailsVahanInfoBinding;

public class OwnerDetailsVH extends RecyclerView.ViewHolder {

    /**
     * Returned by VahanInfoAdapter for OwnerDetails items, so it must differ from the other card
     * view types.
     */
    public static final int OWNER_DETAILS_TYPE = 543;
    private final ItemOwnerDetailsVahanInfoBinding mBinding;

    private OwnerDetailsVH(ItemOwnerDetailsVahanInfoBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public static OwnerDetailsVH inflate(ViewGroup parent) {
        return new OwnerDetailsVH(ItemOwnerDetailsVahanInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(OwnerDetails ownerDetails) {
        // The financier row and its label are hidden on every bind, so this holder never shows a
        // financier value.
        mBinding.tvFinancier.setVisibility(View.GONE);
        mBinding.tvFinancierLabel.setVisibility(View.GONE);
        mBinding.tvName.setText(ownerDetails.getOwnerName());
        mBinding.tvPermanentAddress.setText(ownerDetails.getPermanentAddress());
        mBinding.tvPresentAddress.setText(ownerDetails.getPresentAddress());
    }
}
