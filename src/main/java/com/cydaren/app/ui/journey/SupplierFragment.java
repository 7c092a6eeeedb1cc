/*
 * Shows a supplier's side of a journey: name, pending balance, freight amount, and three
 * transaction lists (advances, payments and charges), each with a total. onAttach takes the host
 * as JourneyDetailsActivity. onViewCreated observes the host controller's journey details, and on
 * each emission it rebuilds SupplierData from the journey and rewrites every view through
 * setViews. Every button click is forwarded to the host activity, which owns the editing and
 * payment flows.
 */
package com.cydaren.app.ui.journey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.journey.models.SupplierData;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.rcv.SupplierTxnAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSupplierTripDetailsBinding;

public class SupplierFragment extends BaseFragment {

    /**
     * Cast from getActivity() in onAttach, so the host must be a JourneyDetailsActivity or
     * attaching throws ClassCastException.
     */
    private JourneyDetailsActivity parentActivity;
    /**
     * Null until the first journey emission; setViews is only called right after this is assigned.
     */
    private SupplierData supplierData;
    private FragmentSupplierTripDetailsBinding mBinding;

    /**
     * Runs again on every journey emission, so each run builds fresh adapters. Both branches of
     * each visibility check set both views, so the previous emission's state does not carry over.
     */
    private void setViews() {
        mBinding.tvSupplierName.setText(supplierData.getSupplierName());

        Utils.setPrice(mBinding.tvBalanceAmt, supplierData.getBalancePending(), getContext());
        Utils.setPrice(mBinding.tvFreightAmount, supplierData.getFreightAmount(), getContext());

        mBinding.btnEdit.setOnClickListener(view -> parentActivity.goToHireTruck());
        mBinding.btnSendMoney.setOnClickListener(view -> parentActivity.sendMoneyToSupplier());
        mBinding.btnAddAdvance.setOnClickListener(view -> parentActivity.addSupplierAdvance(null));
        mBinding.btnAddCharge.setOnClickListener(view -> parentActivity.addSupplierCharge(null));
        mBinding.btnAddPayment.setOnClickListener(view -> parentActivity.addSupplierPayment(null));

        // Each list gets its own adapter with a per-list string resource and the host activity, so
        // rows can call back into it.
        mBinding.rvAdvances.setAdapter(
                new SupplierTxnAdapter(R.string.add_supplier_advance, supplierData.getSupplierAdvances(), parentActivity));

        mBinding.rvPayments.setAdapter(new SupplierTxnAdapter(R.string.add_supplier_payment,
                supplierData.getSupplierPayments(), parentActivity));

        mBinding.rvCharges.setAdapter(
                new SupplierTxnAdapter(R.string.add_supplier_charge, supplierData.getSupplierCharges(), parentActivity));

        mBinding.rvAdvances.setHasFixedSize(true);
        mBinding.rvAdvances.setVerticalScrollBarEnabled(false);
        mBinding.rvCharges.setHasFixedSize(true);
        mBinding.rvCharges.setVerticalScrollBarEnabled(false);

        mBinding.rvPayments.setHasFixedSize(true);
        mBinding.rvPayments.setVerticalScrollBarEnabled(false);

        // Each list and its add button are shown one at a time. For example, zero advances makes
        // rvAdvances GONE and btnAddAdvance VISIBLE, while one or more advances does the reverse.
        if (supplierData.getSupplierAdvances().isEmpty()) {
            mBinding.rvAdvances.setVisibility(View.GONE);
            mBinding.btnAddAdvance.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvAdvances.setVisibility(View.VISIBLE);
            mBinding.btnAddAdvance.setVisibility(View.GONE);
        }

        if (supplierData.getSupplierPayments().isEmpty()) {
            mBinding.rvPayments.setVisibility(View.GONE);
            mBinding.btnAddPayment.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvPayments.setVisibility(View.VISIBLE);
            mBinding.btnAddPayment.setVisibility(View.GONE);
        }

        if (supplierData.getSupplierCharges().isEmpty()) {
            mBinding.rvCharges.setVisibility(View.GONE);
            mBinding.btnAddCharge.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvCharges.setVisibility(View.VISIBLE);
            mBinding.btnAddCharge.setVisibility(View.GONE);
        }

        Utils.setPrice(mBinding.tvChargesTotal, supplierData.getChargesTotal(), getContext());
        Utils.setPrice(mBinding.tvPaymentsTotal, supplierData.getPaymentsTotal(), getContext());
        Utils.setPrice(mBinding.tvAdvanceTotal, supplierData.getAdvancesTotal(), getContext());

        // Must run after the three visibility blocks, or they would show the add buttons again. A
        // settled vendor hides all three add buttons whatever the list sizes. The edit button goes
        // INVISIBLE, keeping its space, and loses its click listener.
        if (supplierData.isVendorSettled()) {
            mBinding.btnEdit.setVisibility(View.INVISIBLE);
            mBinding.btnEdit.setOnClickListener(null);
            mBinding.btnAddCharge.setVisibility(View.GONE);
            mBinding.btnAddPayment.setVisibility(View.GONE);
            mBinding.btnAddAdvance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.parentActivity = ((JourneyDetailsActivity) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSupplierTripDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // mBinding from onCreateView and parentActivity from onAttach are both set before this
        // runs.
        parentActivity.getController()
                .getJourneyDetails()
                .observe(getViewLifecycleOwner(), journey -> {
                    this.supplierData = SupplierData.fromJourney(journey);
                    setViews();
                });
    }

    @Override
    protected int getLayoutid() {
        // The layout comes from the binding inflated in onCreateView, not from this id.
        return 0;
    }

    @Override
    protected void initViewHere(View view) {

    }
}
