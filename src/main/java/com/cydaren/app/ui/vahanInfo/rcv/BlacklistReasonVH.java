/*
 * Shows a vehicle's blacklist status as a card in the vehicle info list. A null reason means the
 * vehicle is not blacklisted, and it is drawn green with a tick and a fixed message. Any other
 * reason, including an empty string, is drawn red with its text shown. Instances come only from
 * inflate, since the constructor is private.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.BlacklistReason;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemBlacklistVahanInfoBinding;

public class BlacklistReasonVH extends RecyclerView.ViewHolder {

    /**
     * Returned by VahanInfoAdapter.getItemViewType for BlacklistReason items, so it must differ
     * from the other card view types.
     */
    public static final int BLACKLIST_VIEWTYPE = 7892;
    private final ItemBlacklistVahanInfoBinding mBinding;

    private BlacklistReasonVH(@NonNull ItemBlacklistVahanInfoBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static BlacklistReasonVH inflate(ViewGroup parent) {
        return new BlacklistReasonVH(ItemBlacklistVahanInfoBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Both branches set background, icon, text and title colour, so a recycled holder never keeps
     * the previous item's look.
     */
    public void bind(BlacklistReason blacklistReason){
        if(blacklistReason.getReason() == null) {
            ViewUtils.setRoundedBg(Color.parseColor("#e0fff5"), 8, mBinding.tvReason);
            mBinding.tvReason.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tick_online, 0, 0, 0);
            mBinding.tvReason.setText(R.string.not_blacklisted);
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        }
        else{
            ViewUtils.setRoundedBg(Color.parseColor("#fbe4e4"), 8, mBinding.tvReason);
            mBinding.tvReason.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.group_11224, 0, 0, 0);
            mBinding.tvReason.setText(blacklistReason.getReason());
            mBinding.tvTitle.setTextColor(Color.parseColor("#d71e1d"));
        }
    }
}
