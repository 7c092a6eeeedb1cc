/*
 * Shows the date-range filter row. When the item is checked, it reveals the selected range and
 * labels the button for changing it; otherwise it hides the range and labels the button for
 * choosing one. Either way, the button only calls showDateRangeSelector on the listener, and the
 * item is not changed here.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTripFilterDateSelectorBinding;

public class DateRangeViewHolder extends RecyclerView.ViewHolder {
    private final ItemTripFilterDateSelectorBinding mBinding;

    public DateRangeViewHolder(ItemTripFilterDateSelectorBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static DateRangeViewHolder inflate(ViewGroup parent) {
        return new DateRangeViewHolder(ItemTripFilterDateSelectorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bindData(DateRangeItem item, SelectionListAdapter.SelectionListener listener) {
        // Visibility and button label are set on both branches so a recycled row does not keep the
        // state of its earlier item.
        if (item.isChecked()) {
            mBinding.groupSelectedRange.setVisibility(View.VISIBLE);

            mBinding.btnSelectRange.setText(R.string.trip_filter_date_range_change_label);

            // The value holds the start and end joined by "/"; each part is read with the pattern
            // yyyy-MM-dd and reformatted by Utils.getStdFormattedDate, and the two results are
            // joined with " - ".
            String[] dateRange = item.getValue().split("/");
            String startDate = Utils.getStdFormattedDate(dateRange[0], "yyyy-MM-dd");
            String endDate = Utils.getStdFormattedDate(dateRange[1], "yyyy-MM-dd");

            mBinding.tvSelectedRange.setText(startDate + " - " + endDate);
        } else {
            mBinding.groupSelectedRange.setVisibility(View.GONE);

            mBinding.btnSelectRange.setText(R.string.trip_filter_date_range_choose_label);
        }
        mBinding.btnSelectRange.setOnClickListener(v -> {
            listener.showDateRangeSelector();
        });
    }
}
