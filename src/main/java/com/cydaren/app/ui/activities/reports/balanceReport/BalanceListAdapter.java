package com.cydaren.app.ui.activities.reports.balanceReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemBalanceReportBinding;

/**
 * Adapter for the balance report rows; list updates are diffed by item id first, then by full
 * content.
 */
public class BalanceListAdapter extends ListAdapter<BalanceListItem, BalanceListAdapter.BalanceViewHolder> {
    private final BalanceListListener mListener;

    public BalanceListAdapter(@NonNull BalanceListListener listener) {
        super(sDiffUtil);
        mListener = listener;
    }

    private static final DiffUtil.ItemCallback<BalanceListItem> sDiffUtil = new DiffUtil.ItemCallback<BalanceListItem>() {
        /**
         * called to check whether two objects represent the same item.
         * For example, if your items have unique ids, this method should check their id equality.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         */
        @Override
        public boolean areItemsTheSame(@NonNull BalanceListItem oldItem, @NonNull BalanceListItem newItem) {
            // Rows match by id, so a refreshed list keeps each party or vendor row in place and
            // only rebinds changed ones.
            return oldItem.getId().equals(newItem.getId());
        }

        /**
         * called to check whether two items have the same data.
         * This information is used to detect if the contents of an item have changed.
         * This method to check equality instead of {@link Object} to ensure data is up to date even if
         * the item objects ({@link BalanceListItem}) are different.
         * This method is called only if {@link #areItemsTheSame(BalanceListItem, BalanceListItem)} returns
         * {@code true} for these items.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list, which replaces the {@code oldItem}.
         * @return True if the contents of the items are the same or false if they are different.
         */
        @Override
        public boolean areContentsTheSame(@NonNull BalanceListItem oldItem, @NonNull BalanceListItem newItem) {
            // BalanceListItem.equals includes the checked flag, so toggling a checkbox counts as a
            // content change and the row is rebound.
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BalanceViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        // The listener is passed on every bind because the holder keeps no reference of its own.
        holder.bind(getItem(position), mListener);
    }

    /**
     * Callbacks from a row: opening details for an item, and flipping the selection of an item by
     * its id.
     */
    public interface BalanceListListener {
        void displayDetails(BalanceListItem item);

        void toggleItem(Long id);
    }

    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        private final ItemBalanceReportBinding mBinding;
        private final Context mContext;

        public BalanceViewHolder(@NonNull ItemBalanceReportBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mContext = binding.getRoot().getContext();
        }

        public static BalanceViewHolder inflate(ViewGroup parent) {
            return new BalanceViewHolder(ItemBalanceReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(BalanceListItem balanceListItem, BalanceListListener listener) {
            // A recycled holder may still carry the click listener from an earlier item; disabling
            // the view stops it from firing for rows without details.
            if (!balanceListItem.isDetailsEnabled()) {
                mBinding.detailsRipple.setEnabled(false);
            } else {
                mBinding.detailsRipple.setEnabled(true);
                mBinding.detailsRipple.setOnClickListener(v -> listener.displayDetails(balanceListItem));
            }

            // The click reports the toggle upward instead of relying on the checkbox's own state,
            // which is then overwritten by setChecked from the model.
            mBinding.cbBalanceEntity.setOnClickListener(v -> {
                listener.toggleItem(balanceListItem.getId());
            });
            mBinding.cbBalanceEntity.setChecked(balanceListItem.isChecked());
            mBinding.tvName.setText(balanceListItem.getName());
            Utils.setPrice(mBinding.tvBalance, balanceListItem.getBalance(), itemView.getContext());
        }
    }
}
