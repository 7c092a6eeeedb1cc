/*
 * Feeds a mixed list of filter rows to a RecyclerView: each ListItem subtype maps to a view type,
 * a matching view holder, and a bind call that hands over the shared SelectionListener. The
 * adapter also holds the current search query, which checkbox rows use for highlighting and the
 * search row uses to decide whether to clear its field. A flag hides trip counts in checkbox and
 * date rows as they are created.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SearchItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SelectionItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.TruckHeaderItem;

public class SelectionListAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
    /**
     * Rows are identified by display text, so two items with equal text count as the same row;
     * content changes are found through equals.
     */
    public static DiffUtil.ItemCallback<ListItem> DIFF_UTIL = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return oldItem.getDisplay().equals(newItem.getDisplay());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return oldItem.equals(newItem);
        }
    };
    private static final int CHECKBOX_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int DATERANGE_TYPE = 2;
    private static final int SEARCH_TYPE = 3;
    private static final int HEADER_TYPE = 4;

    /**
     * Shared by every holder this adapter binds.
     */
    private SelectionListener mListener;

    private String query;

    /**
     * Read only in onCreateViewHolder, so a holder keeps the setting it was created with.
     */
    private boolean showTripCount = true;

    public interface SelectionListener {
        void onCheckboxToggle(ListItem item);

        void onDateToggle(DateItem item);

        void onSearch(String query);

        void showDateRangeSelector();
    }

    public SelectionListAdapter(SelectionListener listener) {
        super(DIFF_UTIL);

        mListener = listener;
    }

    public SelectionListAdapter(SelectionListener listener, boolean showTripCount) {
        this(listener);
        this.showTripCount = showTripCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The subtype checks run in the same order as in onBindViewHolder, and any item matching
        // none of the first four subtypes is treated as a search row; for example, a DateItem
        // gives DATE_TYPE and is later bound by a DateViewHolder.
        return getItem(position) instanceof SelectionItem ? CHECKBOX_TYPE :
                getItem(position) instanceof DateItem ? DATE_TYPE :
                        getItem(position) instanceof DateRangeItem ? DATERANGE_TYPE :
                                getItem(position) instanceof TruckHeaderItem ? HEADER_TYPE :
                                        SEARCH_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItem(position);
        // Each cast relies on getItemViewType having produced the matching holder for this
        // position's subtype; the search row is told to clear its field when the query is null or
        // empty.
        if (item instanceof SelectionItem) {
            ((CheckboxViewHolder) holder).bindData((SelectionItem) item, mListener, query);
        } else if (item instanceof DateItem) {
            ((DateViewHolder) holder).bindData((DateItem) item, mListener);
        } else if (getItem(position) instanceof DateRangeItem) {
            ((DateRangeViewHolder) holder).bindData((DateRangeItem) item, mListener);
        } else if (getItem(position) instanceof TruckHeaderItem) {
            ((TruckHeaderViewHolder) holder).bind((TruckHeaderItem) item);
        } else {
            ((SearchViewHolder) holder).bindData((SearchItem) item, mListener, this.query == null || this.query.isEmpty());
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to a search row, matching the fallback in getItemViewType.
        switch (viewType) {
            case CHECKBOX_TYPE:
                return CheckboxViewHolder.inflate(parent, showTripCount);
            case DATE_TYPE:
                return DateViewHolder.inflate(parent, showTripCount);
            case DATERANGE_TYPE:
                return DateRangeViewHolder.inflate(parent);
            case HEADER_TYPE:
                return TruckHeaderViewHolder.inflate(parent);
            case SEARCH_TYPE:
            default:
                return SearchViewHolder.inflate(parent);
        }
    }

    /**
     * Only stores the query without notifying the adapter, so rows show the new query only after
     * they are bound again.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
