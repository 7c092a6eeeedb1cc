/*
 * Binds a banner row that states how many trucks are blacklisted, using a plural string resource
 * rendered as HTML. Tapping dismiss logs an analytics event and hands control to the ItemReorder
 * callback. Tapping anywhere else on the row logs a different event and asks the listener to fetch
 * the blacklisted vehicles.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemBlacklistTrucksBinding;

public class BlackListViewHolder extends RecyclerView.ViewHolder {

    private ItemBlacklistTrucksBinding mBinding;

    public BlackListViewHolder(@NonNull ItemBlacklistTrucksBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static BlackListViewHolder inflate(ViewGroup parent) {
        return new BlackListViewHolder(ItemBlacklistTrucksBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(BlackListItem item, ItemReorder itemReorder, VehicleDocumentTypesAdapter.Listener listener) {
        // The dismiss button appears only for cancellable items, but its click handler is attached
        // either way.
        mBinding.btnDismiss.setVisibility(item.isCancellable() ? View.VISIBLE : View.GONE);
        // The count is passed twice: once to choose the plural form and once as its format
        // argument. For example, a count of 1 picks the singular form and fills it with 1.
        mBinding.tvBlacklistedTrucks.setText(
                HtmlCompat.fromHtml(mBinding.getRoot().getContext().getResources().getQuantityString(R.plurals.trucks_blacklisted, item.getCount(), item.getCount()), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Both click handlers are replaced on every bind, so a recycled holder acts on the item it
        // was bound to last.
        mBinding.btnDismiss.setOnClickListener(view -> {
            Utils.trackEvent(view.getContext(),"Truck Documents - Blacklist banner dismissed", Utils.getJSONWithProp("count_of_blacklisted_trucks", item.getCount()));
            itemReorder.reorderItem();
        });

        mBinding.getRoot().setOnClickListener(view -> {
            Utils.trackEvent(view.getContext(),"Truck Documents - Blacklist banner clicked", Utils.getJSONWithProp("count_of_blacklisted_trucks", item.getCount()));
            listener.getBlackListedVehicles();
        });
    }

    /**
     * Callback run when the banner is dismissed; what reordering means is left to the implementer.
     */
    public interface ItemReorder {
        void reorderItem();
    }
}
