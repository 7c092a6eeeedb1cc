/*
 * Binds the report fragment's views. The constructor looks up each required view in the inflated
 * source view by id, casts it to the field's type and stores it in the fragment's field. unbind
 * sets those fields back to null and refuses to run twice. With ButterKnife's
 * findRequiredViewAsType, a missing id or a wrong view type throws at bind time, naming the field
 * through the description string.
 */
package com.cydaren.app.ui.fragments.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentReports_ViewBinding implements Unbinder {
    private FragmentReports target;

    @UiThread
    public FragmentReports_ViewBinding(FragmentReports target, View source) {
        this.target = target;

        // The quoted "field '…'" text is only the description used in the error message when the
        // view is missing or has the wrong type.
        target.profitAndLossButton = Utils.findRequiredViewAsType(source, R.id.profit_and_loss_button, "field 'profitAndLossButton'", MaterialRippleLayout.class);
        target.truckIncomeButton = Utils.findRequiredViewAsType(source, R.id.truck_income_button, "field 'truckIncomeButton'", MaterialRippleLayout.class);
        target.partIncomeButton = Utils.findRequiredViewAsType(source, R.id.part_income_button, "field 'partIncomeButton'", MaterialRippleLayout.class);
        target.partyBalanceButton = Utils.findRequiredViewAsType(source, R.id.party_balance_button, "field 'partyBalanceButton'", MaterialRippleLayout.class);
        target.supplierBalanceButton = Utils.findRequiredViewAsType(source, R.id.supplier_balance_button, "field 'supplierBalanceButton'", MaterialRippleLayout.class);
        target.transactionsReportButton = Utils.findRequiredViewAsType(source, R.id.transactions_report_button, "field 'transactionsReportButton'", MaterialRippleLayout.class);
        target.other_report_button = Utils.findRequiredViewAsType(source, R.id.other_report_button, "field 'other_report_button'", MaterialRippleLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
        target.profitAndLossTv = Utils.findRequiredViewAsType(source, R.id.profit_and_loss_tv, "field 'profitAndLossTv'", TextView.class);
        target.button_open_web_site = Utils.findRequiredViewAsType(source, R.id.button_open_web_site, "field 'button_open_web_site'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentReports target = this.target;
        // target is nulled on the first unbind, so a second unbind throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the fragment's references to views that belong to the
        // destroyed layout.
        target.profitAndLossButton = null;
        target.truckIncomeButton = null;
        target.partIncomeButton = null;
        target.partyBalanceButton = null;
        target.supplierBalanceButton = null;
        target.transactionsReportButton = null;
        target.other_report_button = null;
        target.topLayout = null;
        target.profitAndLossTv = null;
        target.button_open_web_site = null;

    }
}
