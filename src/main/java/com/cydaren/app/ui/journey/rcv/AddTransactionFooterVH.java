/*
 * Builds a text-only footer row in code for one load's transaction list. Tapping it opens the
 * journey details activity's flow for adding an advance, charge or payment to that load. The load
 * is fixed when the holder is created, while the label passed to bind selects both the text and
 * the action.
 */
package com.cydaren.app.ui.journey.rcv;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Load;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class AddTransactionFooterVH extends RecyclerView.ViewHolder {

    private final TextView addTxnButton;
    private final JourneyDetailsActivity parentActivity;
    /**
     * The load each add action targets. It is passed, together with null and true, to whichever
     * activity method the label selects.
     */
    private final Load load;

    public AddTransactionFooterVH(@NonNull TextView itemView, JourneyDetailsActivity parentActivity, Load load) {
        super(itemView);
        this.addTxnButton = itemView;
        this.parentActivity = parentActivity;
        this.load = load;
    }

    /**
     * Uses the same styling as the supplier footer: 4 dp vertical padding converted to pixels, the
     * medium font via Calligraphy, wrap-content size, the secondary color and 12 sp text.
     */
    public static AddTransactionFooterVH inflate(ViewGroup parent, JourneyDetailsActivity parentActivity, Load load) {
        TextView tv = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, parent.getContext().getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        CalligraphyUtils.applyFontToTextView(parent.getContext(), tv, parent.getContext().getResources().getString(R.string.font_medium));
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorSecondary));
        tv.setTextSize(12);

        return new AddTransactionFooterVH(tv, parentActivity, load);
    }

    /**
     * Only the add_advance, add_charge and add_payment labels lead to an action. Any other label
     * is shown but ignored on tap. The listener is reset on each bind, so a recycled footer uses
     * its newest label with the load it was created for.
     */
    public void bind(@StringRes int labelRes) {
        addTxnButton.setText(labelRes);

        addTxnButton.setOnClickListener(v -> {
            if (labelRes == R.string.add_advance) {
                parentActivity.goToAddAdvance(null, true, load);
            } else if (labelRes == R.string.add_charge) {
                parentActivity.goToAddCharge(null, true, load);
            } else if (labelRes == R.string.add_payment) {
                parentActivity.gotAddPayment(null, true, load);
            }
        });
    }
}
