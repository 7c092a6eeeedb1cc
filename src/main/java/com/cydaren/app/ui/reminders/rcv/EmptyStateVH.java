/*
 * Shows the placeholder row for a reminder tab with no entries: the static factory inflates the
 * view binding without attaching it to the parent, and bind fills the title and description by
 * inserting the tab's localized title into two format strings.
 */
package com.cydaren.app.ui.reminders.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.reminders.models.list.EmptyStateItem;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemReminderEmptyStateBinding;

public class EmptyStateVH extends RecyclerView.ViewHolder {

    private final ItemReminderEmptyStateBinding mBinding;

    private EmptyStateVH(@NonNull ItemReminderEmptyStateBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    private String getString(@StringRes int redId) {
        return mBinding.getRoot().getContext().getString(redId);
    }

    public static EmptyStateVH inflate(ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        return new EmptyStateVH(ItemReminderEmptyStateBinding.inflate(li, parent, false));
    }

    public void bind(EmptyStateItem item) {
        // The tab title is resolved once and used as the format argument for both strings, so both
        // texts always name the same tab.
        String tabTitle = getString(item.getTabTitleRes());

        TextView tvEmptyDescription = mBinding.tvEmptyDescription;
        tvEmptyDescription.setText(tvEmptyDescription.getContext().getString(R.string.reminder_empty_state_tabs_description, tabTitle));
        TextView tvEmptyTitle = mBinding.tvEmptyTitle;
        tvEmptyTitle.setText(tvEmptyTitle.getContext().getString(R.string.reminder_empty_state_tabs_title, tabTitle));
    }

}
