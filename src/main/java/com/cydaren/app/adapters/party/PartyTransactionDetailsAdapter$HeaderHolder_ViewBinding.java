/*
 * Finds the seven TextViews of a payment header row by their layout ids and stores them in a
 * HeaderHolder's fields, and later sets those fields back to null. The constructor has to receive
 * the inflated header view. Unbinding works only once, because the binding drops its reference to
 * the holder the first time.
 */
package com.cydaren.app.adapters.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class PartyTransactionDetailsAdapter$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value here means the bindings have already been
     * cleared.
     */
    private PartyTransactionDetailsAdapter.HeaderHolder target;

    @UiThread
    public PartyTransactionDetailsAdapter$HeaderHolder_ViewBinding(PartyTransactionDetailsAdapter.HeaderHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the source
        // view, so the header layout must contain every one of these ids.
        target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.paidToDriverTag = Utils.findRequiredViewAsType(source, R.id.paid_to_driver_tag, "field 'paidToDriverTag'", TextView.class);
        target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", TextView.class);
        target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
        target.tvLabelReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_reference_number, "field 'tvLabelReferenceNumber'", TextView.class);
        target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_reference_number, "field 'tvReferenceNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyTransactionDetailsAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so a second unbind hits the null
        // check above and throws instead of passing silently.
        this.target = null;

        target.paymentDateTv = null;
        target.amountTv = null;
        target.paidToDriverTag = null;
        target.paymentMethodTv = null;
        target.notesTv = null;
        target.tvLabelReferenceNumber = null;
        target.tvReferenceNumber = null;
    }
}
