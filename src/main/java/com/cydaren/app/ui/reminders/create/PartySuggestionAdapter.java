/*
 * Supplies the party-name suggestions for the auto-complete field. Each row is inflated from
 * item_party_autocomplete, not the simple layout passed to the superclass. The first
 * case-insensitive match of the query in each row is coloured. Clicking a row sends its position
 * to the ListItemSelection callback, which the sheet uses to index its party list.
 */
package com.cydaren.app.ui.reminders.create;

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

public class PartySuggestionAdapter extends ArrayAdapter<String> {

    private final int resource;
    private final ListItemSelection itemSelection;
    private final String query;

    public PartySuggestionAdapter(@NonNull Context context, String query, @NonNull List<String> objects,
                                  ListItemSelection itemSelection) {
        super(context, android.R.layout.simple_list_item_1, objects);
        resource = R.layout.item_party_autocomplete;
        this.itemSelection = itemSelection;
        this.query = query;
    }

    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView textView = view.findViewById(R.id.textView4);
        SpannableString spannableString = new SpannableString(getItem(position));
        if (StringUtils.isValidString(query)) {
            // Both strings are lowercased with Locale.ROOT; e.g. "Ravi Kumar" with query "kum"
            // matches at 5 and colours characters 5 to 8.
            int startIndex = getItem(position).toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
            // The bounds checks and Math.min keep the span inside the displayed text.
            if (startIndex >= 0 && startIndex < spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                R.color.colorSecondary)),
                        startIndex, Math.min(startIndex + query.length(), spannableString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
        // The listener is reset on every bind, so a recycled row reports its current position.
        view.setOnClickListener(view1 -> itemSelection.selectedPosition(position, view1));
        return view;
    }

}
