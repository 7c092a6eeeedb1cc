/*
 * Binds each ExitPopupItem to a row showing its icon, subtext and display name, and routes row
 * clicks back to the owning ExitPopupBottomSheet. ItemVH is an inner class so its click listener
 * can reach that sheet's navigateToTools.
 */
package com.cydaren.app.ui.exitPopup;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.exitPopup.models.ExitPopupItem;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.databinding.ItemExitPopupBinding;

import java.util.List;

public class ExitPopupItemAdapter extends RecyclerView.Adapter<ExitPopupItemAdapter.ItemVH> {

    private ExitPopupBottomSheet parentBottomSheet;

    public class ItemVH extends BaseVH<ExitPopupItem> {

        private final ItemExitPopupBinding mBinding;

        public ItemVH(@NonNull ItemExitPopupBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(ExitPopupItem data) {
            // The icon size is 32 dp converted to pixels with the device display metrics; at a
            // density of 2.0 this gives 64 px.
            ImageUtils.setImage(
                    mBinding.getRoot().getContext(),
                    data.getIcon(),
                    mBinding.imageView19,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, mBinding.getRoot().getContext().getResources().getDisplayMetrics())
            );
            mBinding.tvDescription.setText(data.getItemSubtext());
            mBinding.tvTitle.setText(data.getItemDisplayName());
            // The listener is reset on every bind, so a recycled row always opens the item it
            // currently shows.
            mBinding.getRoot().setOnClickListener(v -> parentBottomSheet.navigateToTools(data));
        }


    }

    private List<ExitPopupItem> exitPopupItems;

    public ExitPopupItemAdapter(List<ExitPopupItem> list, ExitPopupBottomSheet parent) {
        this.exitPopupItems = list;
        this.parentBottomSheet = parent;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list handed to the constructor, so changes to that list
        // show only after the adapter is notified.
        return exitPopupItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        holder.bind(exitPopupItems.get(position));
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemExitPopupBinding itemPunBinding = ItemExitPopupBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ItemVH(itemPunBinding);
    }
}
