/*
 * Binds a date option into the same checkbox-and-count layout used for plain options, but without
 * disabling zero-count rows or highlighting a search match. A click is passed to the listener's
 * onDateToggle. As with the checkbox row, the count label is hidden once at construction when the
 * adapter asks for it.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTripFilterCheckableBinding;

public class DateViewHolder extends RecyclerView.ViewHolder {

    private final ItemTripFilterCheckableBinding mBinding;

    public static DateViewHolder inflate(ViewGroup parent) {
        return inflate(parent, true);
    }

    public static DateViewHolder inflate(ViewGroup parent, boolean showTripCount) {
        return new DateViewHolder(ItemTripFilterCheckableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), showTripCount);
    }

    public DateViewHolder(ItemTripFilterCheckableBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Delegates to the one-argument constructor for the shared setup, then may hide the count.
     */
    public DateViewHolder(ItemTripFilterCheckableBinding binding, boolean showTripCount) {
        this(binding);

        if (!showTripCount) {
            mBinding.tvTripCount.setVisibility(View.GONE);
        }
    }

    public void bindData(DateItem item, SelectionListAdapter.SelectionListener listener) {
        mBinding.cbSelection.setChecked(item.isChecked());
        mBinding.cbSelection.setText(item.getDisplay());
        // The count is formatted through the trip_count plural resource and wrapped in
        // parentheses.
        mBinding.tvTripCount.setText("(" + mBinding.getRoot().getContext().getResources().getQuantityString(R.plurals.trip_count, item.getTripCount(), item.getTripCount()) + ")");

        // Replaces any listener from an earlier bind, so a recycled row reports its current item.
        mBinding.cbSelection.setOnClickListener(v -> {
            listener.onDateToggle(item);
        });
    }
}
