/*
 * Lists CheckableItem rows as checkboxes or as radio buttons, chosen by singleSelectMode. Each
 * click on either control passes the row's item to the supplied listener. Checkbox state is read
 * from the item itself. Radio state is read from the adapter's previousSelectedItemPos id, which a
 * radio click updates before every row is redrawn. Submitted lists are diffed by id first, then by
 * equals.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.base.CheckableItem;

import in.cydaren.app.databinding.ItemEntityCompletionDirectoryBinding;

public class EntityMultiSelectAdapter extends ListAdapter<CheckableItem, EntityMultiSelectAdapter.EntityVH> {
    /**
     * Rows are matched by their String id, and a matched row is rebound only when equals reports a
     * change.
     */
    private static final DiffUtil.ItemCallback<CheckableItem> DIFF_UTIL = new DiffUtil.ItemCallback<CheckableItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull CheckableItem oldItem, @NonNull CheckableItem newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CheckableItem oldItem, @NonNull CheckableItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final AdapterItemClickListener<CheckableItem> selectionListener;

    // When true, rows show a radio button instead of a checkbox.
    boolean singleSelectMode;

    public EntityMultiSelectAdapter(AdapterItemClickListener<CheckableItem> selectionListener, boolean singleSelectMode) {
        super(DIFF_UTIL);
        this.selectionListener = selectionListener;
        this.singleSelectMode = singleSelectMode;
    }

    /**
     * Holds the id of the radio-selected row, and null means no radio is on. It is public, so a
     * caller can preset the selection before the list is shown.
     */
    public String previousSelectedItemPos = null;

    @Override
    public void onBindViewHolder(@NonNull EntityMultiSelectAdapter.EntityVH holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public EntityMultiSelectAdapter.EntityVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntityMultiSelectAdapter.EntityVH(ItemEntityCompletionDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class EntityVH extends BaseVH<CheckableItem> {
        private final ItemEntityCompletionDirectoryBinding mBinding;

        public EntityVH(@NonNull ItemEntityCompletionDirectoryBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        @Override
        public void bind(CheckableItem item) {
            // The checkbox shows item.isChecked(). A click only notifies the listener and never
            // changes the item here. The listener must update the item and resubmit the list, or a
            // later rebind restores the old state.
            mBinding.cbEntity.setChecked(item.isChecked());
            mBinding.cbEntity.setText(item.getDisplay());
            mBinding.cbEntity.setOnClickListener(view -> selectionListener.onItemClick(item));

            // Ids are compared ignoring case. For example, a stored "ab12" also turns on the radio
            // of a row whose id is "AB12".
            if (previousSelectedItemPos != null && item.getId().equalsIgnoreCase(previousSelectedItemPos)) {
                mBinding.rbEntity.setChecked(true);
            } else {
                mBinding.rbEntity.setChecked(false);
            }
            mBinding.rbEntity.setText(item.getDisplay());

            // Both controls are bound on every call, and only visibility decides which one the
            // user sees. This keeps recycled views correct whichever mode the adapter is in.
            if (singleSelectMode) {
                mBinding.cbEntity.setVisibility(View.GONE);
                mBinding.rbEntity.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbEntity.setVisibility(View.VISIBLE);
                mBinding.rbEntity.setVisibility(View.GONE);
            }

            // The new id is stored before the full redraw. The redraw then turns off the radio on
            // the previous row and turns it on for this one. notifyDataSetChanged rebinds every
            // row, not just those two.
            mBinding.rbEntity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    previousSelectedItemPos = item.getId();
                    selectionListener.onItemClick(item);
                    notifyDataSetChanged();
                }
            });

        }
    }

}
