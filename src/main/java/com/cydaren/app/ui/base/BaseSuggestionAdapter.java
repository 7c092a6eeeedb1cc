/*
 * Suggestion list adapter that shows each string in a custom row and colours the first
 * case-insensitive occurrence of the search text. A click on any row goes to the listener with
 * that row's position.
 */
package com.cydaren.app.ui.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;

import java.util.List;
import java.util.Locale;

/**
 * ArrayAdapter class to populate suggestions, highlighting the searched text
 */

public class BaseSuggestionAdapter extends ArrayAdapter<String> {

    /**
     * Receives the clicked row position and view from each row's click handler.
     */
    private final ListItemSelection itemSelection;
    private final int resource;
    private final String query;

    public BaseSuggestionAdapter(@NonNull Context context, String searchText, @NonNull List<String> objects, ListItemSelection listener) {
        // The simple_list_item_1 passed to super is never inflated here, because getView always
        // uses resource.
        super(context, android.R.layout.simple_list_item_1, objects);
        resource = R.layout.item_party_autocomplete;
        this.itemSelection = listener;
        this.query = searchText;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView tvName = view.findViewById(R.id.textView4);
        // getItem must not return null, because both this line and the indexOf below use it.
        SpannableString displayStr = new SpannableString(getItem(position));
        if (StringUtils.isValidString(this.query)) {
            // Matching lowercases both strings with Locale.ROOT. For example, query "pun" against
            // item "Pune" gives idx 0, and the colour span covers characters 0 to 3.
            final int idx = getItem(position).toLowerCase(Locale.ROOT).indexOf(this.query.toLowerCase(Locale.ROOT));
            // Math.min keeps the span end inside the text, since lowercasing may change a string's
            // length. A blank or null query skips highlighting entirely.
            if (idx >= 0 && idx < displayStr.length())
                displayStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSecondary)), idx, Math.min(idx + this.query.length(), displayStr.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvName.setText(displayStr);

        // The listener is reattached on every call, so a recycled view reports its current
        // position rather than the old one.
        view.setOnClickListener(v -> itemSelection.selectedPosition(position, v));
        return view;
    }
}
