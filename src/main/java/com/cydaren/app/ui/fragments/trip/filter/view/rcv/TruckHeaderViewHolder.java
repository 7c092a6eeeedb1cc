/*
 * Shows a section header as a plain TextView built in code rather than inflated from a layout.
 * inflate sets a wrap-content size, padding on every side except the bottom, and a font named by a
 * string resource. bind sets the item's text from a string resource id and applies a fixed text
 * colour.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.TruckHeaderItem;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class TruckHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mView;

    public TruckHeaderViewHolder(@NonNull TextView view) {
        super(view);
        mView = view;
    }

    private Context getContext() {
        return mView.getContext();
    }

    public static TruckHeaderViewHolder inflate(ViewGroup parent) {
        ViewGroup.LayoutParams paramsParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(parent.getContext());
        // getDimension returns pixels for the current density, and the cast drops the fraction.
        int padding = (int) tv.getResources().getDimension(R.dimen.dp_16);
        tv.setPadding(padding, padding, padding, 0);
        tv.setLayoutParams(paramsParent);
        CalligraphyUtils.applyFontToTextView(parent.getContext(), tv, parent.getContext().getResources().getString(R.string.font_medium));
        return new TruckHeaderViewHolder(tv);
    }

    public void bind(TruckHeaderItem item) {
        // getHeaderString is used as a string resource id, so it has to name an existing string.
        mView.setText(getContext().getString(item.getHeaderString()));
        // The colour is parsed from a fixed hex string on every bind.
        mView.setTextColor(Color.parseColor("#c00b1323"));
    }
}
