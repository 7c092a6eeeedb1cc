/*
 * Binds one checkable filter option into a row holding a checkbox and a trip-count label. bindData
 * sets the checked state, label and count, and forwards clicks to the SelectionListener. It then
 * styles the row: options with no trips are greyed and disabled, while other options get normal
 * colours and, when a search query is given, the first case-insensitive match in the label is
 * coloured. The trip-count label is hidden once at construction when the adapter asks for that,
 * not on each bind.
 */
package com.cydaren.app.ui.fragments.trip.filter.view.rcv;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.SelectionItem;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTripFilterCheckableBinding;

import java.util.Locale;

public class CheckboxViewHolder extends RecyclerView.ViewHolder {
    private final ItemTripFilterCheckableBinding mBinding;

    /**
     * Leaves the trip-count label as the layout defines it; both factory methods use the
     * two-argument constructor instead.
     */
    public CheckboxViewHolder(ItemTripFilterCheckableBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static CheckboxViewHolder inflate(ViewGroup parent) {
        return inflate(parent, true);
    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView attaches item views
     * itself.
     */
    public static CheckboxViewHolder inflate(ViewGroup parent, boolean showTripCount) {
        return new CheckboxViewHolder(ItemTripFilterCheckableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), showTripCount);
    }


    public CheckboxViewHolder(ItemTripFilterCheckableBinding binding, boolean showTripCount) {
        super(binding.getRoot());
        mBinding = binding;

        if (!showTripCount) {
            mBinding.tvTripCount.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty query, or a null label, skips highlighting and leaves the plain label.
     */
    public void bindData(SelectionItem item, SelectionListAdapter.SelectionListener listener, @Nullable String query) {
        mBinding.cbSelection.setChecked(item.isChecked());
        mBinding.cbSelection.setText(item.getDisplay());
        // The plural resource picks the form for the count and formats the count into it, and the
        // result is wrapped in parentheses.
        mBinding.tvTripCount.setText("(" + mBinding.getRoot().getContext().getResources().getQuantityString(R.plurals.trip_count, item.getTripCount(), item.getTripCount()) + ")");

        // Replaces any listener from an earlier bind, so a recycled row reports its current item.
        mBinding.cbSelection.setOnClickListener(v -> {
            listener.onCheckboxToggle(item);
        });

        // A zero count disables the checkbox and greys its text and button, and the query
        // highlight is not applied to such rows.
        if (item.getTripCount() == 0) {
            mBinding.cbSelection.setEnabled(false);
            mBinding.cbSelection.setTextColor(ContextCompat.getColor(mBinding.cbSelection.getContext(), R.color.grey_40));

            // setButtonTintList exists only from API 21, hence the version check; older devices
            // keep the default button colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                mBinding.cbSelection.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(mBinding.cbSelection.getContext(), R.color.grey_40)));
        } else {
            mBinding.cbSelection.setEnabled(true);
            // Text colour and button tint are reset on every path so a recycled row does not keep
            // the grey left from its earlier bind.
            mBinding.cbSelection.setTextColor(ContextCompat.getColor(mBinding.cbSelection.getContext(), R.color.dark_blue_grey));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                mBinding.cbSelection.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(mBinding.cbSelection.getContext(), R.color.colorSecondary)));

            if (query != null && !query.isEmpty() && item.getDisplay() != null) {
                SpannableString spannableString = new SpannableString(item.getDisplay());

                // Both strings are lowercased with Locale.ROOT so matching does not depend on the
                // device language; for label "North Yard" and query "yar", index is 6 and the span
                // covers indices 6 up to 9.
                int index = item.getDisplay().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
                // No match leaves the plain text set above.
                if (index < 0 || index > item.getDisplay().length() - 1) {
                    return;
                }

                // The span end is clamped to the label length, and only the first match is
                // coloured.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.royal_blue)), index, Math.min(index + query.length(), item.getDisplay().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mBinding.cbSelection.setText(spannableString);
            }
        }
    }
}
