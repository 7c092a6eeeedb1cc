/*
 * Finds the five TextViews of a trip row by their layout ids and stores them in a
 * SimpleViewHolder's fields, and unbind sets those fields back to null. The source view must be
 * the inflated trip row. A second unbind throws because the target reference is already gone.
 */
package com.cydaren.app.adapters.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class PartyTransactionDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    /**
     * This stays non-null only between construction and the first unbind.
     */
    private PartyTransactionDetailsAdapter.SimpleViewHolder target;

    @UiThread
    public PartyTransactionDetailsAdapter$SimpleViewHolder_ViewBinding(PartyTransactionDetailsAdapter.SimpleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent from the row layout.
        target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.viewTripB = Utils.findRequiredViewAsType(source, R.id.view_trip_b, "field 'viewTripB'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyTransactionDetailsAdapter.SimpleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes any later unbind call fail the null check.
        this.target = null;

        target.customerNameTv = null;
        target.amountTv = null;
        target.dateTv = null;
        target.nameTv = null;
        target.viewTripB = null;
    }
}
