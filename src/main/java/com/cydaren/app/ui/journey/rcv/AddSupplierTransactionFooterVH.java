/*
 * Builds a text-only footer row in code. When tapped, it asks the journey details activity to
 * start adding a supplier advance, charge or payment. The string resource passed to bind both sets
 * the text and picks the action, so one holder type serves all three supplier lists.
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

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class AddSupplierTransactionFooterVH extends RecyclerView.ViewHolder {

    private final TextView addTxnButton;
    private final JourneyDetailsActivity parentActivity;

    public AddSupplierTransactionFooterVH(@NonNull TextView itemView, JourneyDetailsActivity parentActivity) {
        super(itemView);
        this.addTxnButton = itemView;
        this.parentActivity = parentActivity;
    }

    /**
     * Builds the TextView directly with 4 dp top and bottom padding (8 px at density 2.0), the
     * medium font applied through Calligraphy, wrap-content size, the secondary color and 12 sp
     * text.
     */
    public static AddSupplierTransactionFooterVH inflate(ViewGroup parent, JourneyDetailsActivity parentActivity) {
        TextView tv = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, parent.getContext().getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        CalligraphyUtils.applyFontToTextView(parent.getContext(), tv, parent.getContext().getResources().getString(R.string.font_medium));
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorSecondary));
        tv.setTextSize(12);

        return new AddSupplierTransactionFooterVH(tv, parentActivity);
    }

    /**
     * Only the three supplier add strings lead to an action, each called with null. Any other
     * resource is still shown as text, but a tap does nothing. The listener is reset on each bind,
     * so a recycled footer follows its newest label.
     */
    public void bind(@StringRes int labelRes) {
        addTxnButton.setText(labelRes);

        addTxnButton.setOnClickListener(v -> {
            if (labelRes == R.string.add_supplier_advance) {
                parentActivity.addSupplierAdvance(null);
            } else if (labelRes == R.string.add_supplier_charge) {
                parentActivity.addSupplierCharge(null);
            } else if (labelRes == R.string.add_supplier_payment) {
                parentActivity.addSupplierPayment(null);
            }
        });
    }
}
