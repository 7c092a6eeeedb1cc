/*
 * Shows one row per truck type with its key, its current count and plus and minus buttons. A
 * button press changes the item's count in place. It then reports the item to
 * TruckTypesFragment.updateSelection and redraws only that row. When the count is zero, the minus
 * button is greyed out and disabled. Submitted lists are diffed by id, then by equals.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes.TruckTypesFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTruckCountSelectionBinding;

public class TruckTypeSelectionAdapter extends ListAdapter<TruckTypeSelection, BaseVH<TruckTypeSelection>> {
    private static final DiffUtil.ItemCallback<TruckTypeSelection> DIFF_UTIL = new DiffUtil.ItemCallback<TruckTypeSelection>() {
        @Override
        public boolean areContentsTheSame(@NonNull TruckTypeSelection oldItem, @NonNull TruckTypeSelection newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull TruckTypeSelection oldItem, @NonNull TruckTypeSelection newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };

    /**
     * Receives every count change made through this adapter's buttons.
     */
    private final TruckTypesFragment parentFragment;

    public TruckTypeSelectionAdapter(TruckTypesFragment truckTypesFragment) {
        super(DIFF_UTIL);
        this.parentFragment = truckTypesFragment;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<TruckTypeSelection> holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public BaseVH<TruckTypeSelection> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TruckCountVH(ItemTruckCountSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class TruckCountVH extends BaseVH<TruckTypeSelection> {
        private final ItemTruckCountSelectionBinding mBinding;

        public TruckCountVH(@NonNull ItemTruckCountSelectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(TruckTypeSelection truckData) {
            // Bind sets the text, tint and enabled state for both branches. This way a recycled
            // row never keeps styling from the item it showed before.
            mBinding.tvCount.setText(String.valueOf(truckData.getCount()));
            mBinding.btnPlus.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1C1B1F")));
            // Every row gets the same fixed type label, which its layout keeps hidden; the key names the type.
            mBinding.tvType.setText("Container");
            mBinding.tvKey.setText(truckData.getKey());
            // A zero count disables minus, so the buttons cannot push the count below zero. For
            // example, at count 1 a minus press sets 0, and the rebind then disables minus.
            if (truckData.getCount() == 0) {
                mBinding.btnMinus.setImageTintList(ColorStateList.valueOf(Color.parseColor("#D9D9D9")));
                mBinding.btnMinus.setEnabled(false);
                mBinding.tvCount.setTextColor(Color.parseColor("#A8A8A9"));
            } else {
                mBinding.btnMinus.setEnabled(true);
                mBinding.btnMinus.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1C1B1F")));
                mBinding.tvCount.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), R.color.dark_blue_grey));
            }
            // The item in the current list is mutated directly, and no new list is submitted.
            // notifyItemChanged is therefore what makes the row redraw with the new count.
            mBinding.btnMinus.setOnClickListener(view -> {
                truckData.setCount(truckData.getCount() - 1);
                parentFragment.updateSelection(truckData);
                notifyItemChanged(getBindingAdapterPosition());
            });
            // Plus has no upper limit here. Each press adds one, reports the item to the fragment
            // and redraws the row.
            mBinding.btnPlus.setOnClickListener(view -> {
                truckData.setCount(truckData.getCount() + 1);
                parentFragment.updateSelection(truckData);
                notifyItemChanged(getBindingAdapterPosition());
            });
        }
    }
}
