/*
 * Feeds a RecyclerView a mixed list of month headers, empty-state placeholders and reminders, and
 * ListAdapter works out the updates using the item callback below. The runtime class of each item
 * selects both its view type and the holder cast in onBindViewHolder, so the two chains must stay
 * in the same order. Any item that is neither a header nor an empty state is treated as a
 * reminder.
 */
package com.cydaren.app.ui.reminders.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.reminders.models.list.EmptyStateItem;
import com.cydaren.app.ui.reminders.models.list.ListItem;
import com.cydaren.app.ui.reminders.models.list.MonthSectionItem;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;

public class RemindersAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

    /**
     * These values only need to differ from each other, because onCreateViewHolder compares
     * against them and nothing else in this class does.
     */
    private final static int REMINDER_ITEM_TYPE = 432;
    private final static int MONTH_SECTION_HEADER_TYPE = 789;
    private final static int EMPTY_STATE_ITEM_TYPE = 534;

    /**
     * Passed to every ReminderVH so that checkbox taps reach the activity.
     */
    private final RemindersActivity parentActivity;

    public RemindersAdapter(RemindersActivity parentActivity) {
        super(DIFF_UTIL);
        this.parentActivity = parentActivity;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof MonthSectionItem) {
            return MONTH_SECTION_HEADER_TYPE;
        } else if (getItem(position) instanceof EmptyStateItem) {
            return EMPTY_STATE_ITEM_TYPE;
        } else {
            return REMINDER_ITEM_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItem(position) instanceof MonthSectionItem) {
            ((MonthHeaderVH) holder).bind((MonthSectionItem)getItem(position));
        } else if (getItem(position) instanceof EmptyStateItem) {
            ((EmptyStateVH) holder).bind((EmptyStateItem)getItem(position));
        } else {
            ((ReminderVH) holder).bind((ReminderItem)getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MONTH_SECTION_HEADER_TYPE) {
            return MonthHeaderVH.inflate(parent);
        } else if (viewType == EMPTY_STATE_ITEM_TYPE) {
            return EmptyStateVH.inflate(parent);
        } else {
            return ReminderVH.inflate(parent, parentActivity);
        }
    }

    private static final DiffUtil.ItemCallback<ListItem> DIFF_UTIL = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            // Items of different classes are never the same entry. Reminders match by id, so an
            // edited reminder counts as changed rather than removed and reinserted, while headers
            // and empty states fall back to equals.
            if (oldItem.getClass() != newItem.getClass())
                return false;
            if (oldItem instanceof ReminderItem) {
                return ((ReminderItem) oldItem).getId() == ((ReminderItem) newItem).getId();
            } else {
                return oldItem.equals(newItem);
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            if (oldItem.getClass() != newItem.getClass())
                return false;
            if (oldItem instanceof ReminderItem) {
                return oldItem.equals(newItem);
            } else if (oldItem instanceof MonthSectionItem) {
                return oldItem.equals(newItem);
            } else if (oldItem instanceof EmptyStateItem) {
                return oldItem.equals(newItem);
            } else {
                // Never reached for the three known item types, since each is handled above, so
                // any other ListItem subclass counts as unchanged.
                return true;
            }
        }
    };

}
