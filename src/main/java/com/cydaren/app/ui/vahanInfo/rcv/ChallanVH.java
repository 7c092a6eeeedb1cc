/*
 * Wraps the challan list in one card of the vehicle info list. It shows either a nested list of
 * challans or an empty-state message when there are none. Each bind creates a new
 * ChallanItemsAdapter, so expansion state starts fresh.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.ChallanItems;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.ItemChallanWrapperVahanInfoBinding;

public class ChallanVH extends RecyclerView.ViewHolder {


    public static final int VIEWTYPE = 3542;
    private final ItemChallanWrapperVahanInfoBinding mBinding;

    private ChallanVH(@NonNull ItemChallanWrapperVahanInfoBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public static ChallanVH inflate(ViewGroup parent) {
        return new ChallanVH(ItemChallanWrapperVahanInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(ChallanItems challanItems) {
        // The empty-state background is set before the early return so that it is styled in both
        // branches.
        ViewUtils.setRoundedBg(Color.parseColor("#e0fff5"), 8, mBinding.tvEmptyState);
        // Null and empty lists are handled alike.
        if(challanItems.getmData() == null || challanItems.getmData().isEmpty()){
            mBinding.rvChallans.setVisibility(View.GONE);
            mBinding.tvEmptyState.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.rvChallans.setVisibility(View.VISIBLE);
        mBinding.rvChallans.setAdapter(new ChallanItemsAdapter(challanItems.getmData()));
        mBinding.tvEmptyState.setVisibility(View.GONE);
    }
}
