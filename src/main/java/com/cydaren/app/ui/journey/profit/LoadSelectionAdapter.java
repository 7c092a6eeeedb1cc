/*
 * Lists trips in a dropdown or list view, one row per TripDTO with its start and destination
 * locations and its customer's name. The tapped trip is reported through the CompletionCallback
 * given to the constructor. Rows are inflated once and reused, and each getView call rebinds the
 * text, the divider and the click handler to the current position.
 */
package com.cydaren.app.ui.journey.profit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import in.cydaren.app.R;

import java.util.List;
import java.util.Locale;

public class LoadSelectionAdapter extends ArrayAdapter<TripDTO> {

    /**
     * Receives each tapped trip with status COMPLETE_SUCCESS. It is called without a null check,
     * so a null listener throws on the first tap.
     */
    private final CompletionCallback<TripDTO> itemSelectionListener;

    public LoadSelectionAdapter(@NonNull Context context, @NonNull List<TripDTO> items, CompletionCallback<TripDTO> itemSelectionListener) {
        super(context, R.layout.item_load_selection_expense, items);
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_load_selection_expense, parent, false);
        }
        // The divider is hidden only on the last row. VISIBLE must be set explicitly because a
        // recycled view may have been the last row before: with 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        convertView.findViewById(R.id.divider8).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        TextView tvOriginDest = convertView.findViewById(R.id.tv_origin_destination);
        TextView tvPartyName = convertView.findViewById(R.id.tv_party_name);
        tvOriginDest.setText(String.format(Locale.ROOT, "%s - %s", getItem(position).getStartLocation(), getItem(position).getDestinationLocation()));
        tvPartyName.setText(getItem(position).getCustomer().getName());
        // The listener is replaced on every bind, so a recycled view reports the trip at its
        // current position rather than the one it first showed.
        convertView.setOnClickListener(view -> itemSelectionListener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, getItem(position)));

        return convertView;
    }
}
