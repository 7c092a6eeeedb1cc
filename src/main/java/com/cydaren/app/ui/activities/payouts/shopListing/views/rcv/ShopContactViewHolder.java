/*
 * Binds one shop contact to a RecyclerView row, showing its display text, name and phone number,
 * and passes a tap on the details area to the given selection listener.
 */
package com.cydaren.app.ui.activities.payouts.shopListing.views.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;

import in.cydaren.app.databinding.DataViewCustomerSelectBinding;

public class ShopContactViewHolder extends RecyclerView.ViewHolder {
    private final DataViewCustomerSelectBinding mBinding;

    public ShopContactViewHolder(DataViewCustomerSelectBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself; the parent is passed
     * only so the row gets its layout params.
     */
    public static ShopContactViewHolder inflate(ViewGroup parent) {
        DataViewCustomerSelectBinding binding = DataViewCustomerSelectBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShopContactViewHolder(binding);
    }

    /**
     * The click listener is replaced on every bind, so a recycled row reports the item it shows
     * now, not the one it was first bound to.
     */
    public void bind(ShopContactItem item, ShopContactsListAdapter.SelectionListener listener) {
        mBinding.detailsView.setOnClickListener(view -> {
            listener.onSelect(item);
        });
        mBinding.imageTv.setText(item.getDisplay());
        mBinding.nameTv.setText(item.getName());
        mBinding.numberTv.setText(item.getPhoneNumber());
    }
}
