/*
 * Shows TruckTypeSelection rows either as checkboxes or as single-choice radio buttons, depending
 * on singleSelectMode. A checkbox is on when the item's count is above zero. The selected radio is
 * tracked by the adapter's previousSelectedItemPos id. Every click goes to the supplied listener.
 * A radio click also records the id and redraws all rows.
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

import in.cydaren.app.databinding.ItemEntityCompletionDirectoryBinding;

public class TruckTypeCheckboxSelectionAdapter extends ListAdapter<TruckTypeSelection, TruckTypeCheckboxSelectionAdapter.EntityVH> {
    private static final DiffUtil.ItemCallback<TruckTypeSelection> DIFF_UTIL = new DiffUtil.ItemCallback<TruckTypeSelection>() {
        @Override
        public boolean areItemsTheSame(@NonNull TruckTypeSelection oldItem, @NonNull TruckTypeSelection newItem) {
            // Ids are primitive ints, so == compares their values.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TruckTypeSelection oldItem, @NonNull TruckTypeSelection newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final AdapterItemClickListener<TruckTypeSelection> selectionListener;

    // When true, rows show a radio button instead of a checkbox.
    boolean singleSelectMode;

    public TruckTypeCheckboxSelectionAdapter(AdapterItemClickListener<TruckTypeSelection> selectionListener, boolean singleSelectMode) {
        super(DIFF_UTIL);
        this.selectionListener = selectionListener;
        this.singleSelectMode = singleSelectMode;
    }

    /**
     * Holds the id of the radio-selected row, and -1 means no radio is on. Radio state comes only
     * from this field, not from the item.
     */
    public int previousSelectedItemPos = -1;

    @Override
    public void onBindViewHolder(@NonNull EntityVH holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public EntityVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntityVH(ItemEntityCompletionDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class EntityVH extends BaseVH<TruckTypeSelection> {
        private final ItemEntityCompletionDirectoryBinding mBinding;

        public EntityVH(@NonNull ItemEntityCompletionDirectoryBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        @Override
        public void bind(TruckTypeSelection item) {
            // The checkbox is on for any count above zero. For example, count 3 shows it checked
            // and count 0 shows it unchecked. A click does not change the count here; that is left
            // to the listener.
            mBinding.cbEntity.setChecked((item.getCount()>0));

            mBinding.cbEntity.setText(item.getKey());
            mBinding.cbEntity.setOnClickListener(view -> selectionListener.onItemClick(item));

            // Exact int match against the stored id. With the default of -1, no radio is on.
            mBinding.rbEntity.setChecked(item.getId() == previousSelectedItemPos);

            mBinding.rbEntity.setText(item.getKey());

            // Both controls are bound on every call so recycled views stay consistent, and
            // visibility picks the mode.
            if (singleSelectMode) {
                mBinding.cbEntity.setVisibility(View.GONE);
                mBinding.rbEntity.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbEntity.setVisibility(View.VISIBLE);
                mBinding.rbEntity.setVisibility(View.GONE);
            }

            // The id is recorded before notifyDataSetChanged. The full rebind then clears the old
            // radio row and checks this one.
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
