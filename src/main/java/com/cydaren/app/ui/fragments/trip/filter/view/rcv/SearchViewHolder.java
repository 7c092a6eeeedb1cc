/*
 * Binds the search field row. Its hint comes from the item, and a text watcher reports each edit
 * to the listener's onSearch, passing empty text as null. The adapter's isEmptySearch flag clears
 * the field when no query is held. The watcher is kept in a field so each bind can replace the
 * previous one.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.SearchItem;

import in.cydaren.app.databinding.ItemTripFilterSearchBinding;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    private final ItemTripFilterSearchBinding mBinding;
    /**
     * Watcher added by the last bind; it is null until the first bind.
     */
    private TextWatcher searchWatcher;

    public SearchViewHolder(ItemTripFilterSearchBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static SearchViewHolder inflate(ViewGroup parent) {
        return new SearchViewHolder(ItemTripFilterSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bindData(SearchItem item, SelectionListAdapter.SelectionListener listener, boolean isEmptySearch) {
        mBinding.searchRt.setHint(item.getDisplay());

        // This setText runs while the previous watcher is still attached, so that watcher reports
        // the cleared text as onSearch(null).
        if (isEmptySearch) {
            mBinding.searchRt.setText("");
        }

        // The watcher of the previous bind is removed before a new one is added, so repeated
        // binds report one edit once.
        if (searchWatcher != null) mBinding.searchRt.removeTextChangedListener(searchWatcher);
        mBinding.searchRt.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is reported as null rather than "", so listeners see a single
                // value for no query.
                String text = null;
                if (s != null && !s.toString().isEmpty()) {
                    text = s.toString();
                }
                listener.onSearch(text);
            }
        });
    }
}
