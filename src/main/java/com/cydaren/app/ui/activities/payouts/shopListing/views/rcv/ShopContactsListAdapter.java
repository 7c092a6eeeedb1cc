/*
 * Feeds a list of shop contacts to a RecyclerView, making rows through ShopContactViewHolder and
 * giving each row the listener passed to the constructor, so a tap reports that row's item.
 * ListAdapter diffs each submitted list against the previous one with the callback below, so only
 * rows that changed are rebound.
 */
package com.cydaren.app.ui.activities.payouts.shopListing.views.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;

public class ShopContactsListAdapter extends ListAdapter<ShopContactItem, ShopContactViewHolder> {

    private static final DiffUtil.ItemCallback<ShopContactItem> DIFF_UTIL = new DiffUtil.ItemCallback<ShopContactItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShopContactItem oldItem, @NonNull ShopContactItem newItem) {
            // Rows are matched by name alone, so two contacts with the same name count as one item
            // when moves and changes are worked out.
            return oldItem.getName().equals(newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopContactItem oldItem, @NonNull ShopContactItem newItem) {
            // Depends on ShopContactItem's equals; when it returns false for a matched pair, that
            // row is rebound.
            return oldItem.equals(newItem);
        }
    };

    private SelectionListener mListener;
    public interface SelectionListener {
        void onSelect(ShopContactItem item);
    }

    public ShopContactsListAdapter(SelectionListener selectionListener) {
        super(DIFF_UTIL);
        this.mListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopContactViewHolder holder, int position) {
        holder.bind(getItem(position), mListener);
    }

    @NonNull
    @Override
    public ShopContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ShopContactViewHolder.inflate(parent);
    }
}
