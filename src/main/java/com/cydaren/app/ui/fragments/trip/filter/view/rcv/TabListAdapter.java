/*
 * Lists filter tabs. Each row shows a tab's label, a completed marker and an activated state, and
 * a tap passes that tab to the TabChangeListener. List diffs match tabs by value and detect
 * changes by equals, so submitting a new list rebinds the rows whose items are no longer equal.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.TabItem;

import in.cydaren.app.databinding.TabTripfilterBinding;

public class TabListAdapter extends ListAdapter<TabItem, TabListAdapter.TabViewHolder> {
    /**
     * Tabs with equal getValue() are treated as the same row, and equals decides whether that row
     * needs rebinding.
     */
    public static DiffUtil.ItemCallback<TabItem> DIFF_UTIL = new DiffUtil.ItemCallback<TabItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull TabItem oldItem, @NonNull TabItem newItem) {
            return oldItem.getValue().equals(newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TabItem oldItem, @NonNull TabItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private TabChangeListener mListener;

    public interface TabChangeListener {
        void setActiveTab(TabItem tab);
    }

    public TabListAdapter(TabChangeListener listener) {
        super(DIFF_UTIL);

        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.bind(getItem(position), mListener);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TabViewHolder.inflate(parent);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        private final TabTripfilterBinding binding;

        public TabViewHolder(TabTripfilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static TabViewHolder inflate(ViewGroup parent) {
            return new TabViewHolder(TabTripfilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(TabItem tab, TabChangeListener listener) {
            // The lambda captures the tab from this bind; rebinding replaces it, so a recycled row
            // reports its current tab.
            binding.getRoot().setOnClickListener((v) -> listener.setActiveTab(tab));

            // INVISIBLE rather than GONE keeps the marker's space, so labels do not shift when a
            // tab becomes completed.
            binding.ivCompleted.setVisibility(tab.isCompleted() ? View.VISIBLE : View.INVISIBLE);
            // The activated state lets state-list drawables or colours on the root mark the active
            // tab.
            binding.getRoot().setActivated(tab.isActive());
            binding.tvTabLabel.setText(tab.getDisplayName());

        }
    }
}
