/*
 * Binds the e-challan header row of the document types list and switches it between collapsed and
 * expanded, as chosen by the parent adapter. The status views are reused: the expiring-soon and
 * all-ok views are relabelled as pending and settled counts, and the expired view is hidden. When
 * expanded, a nested list of vehicle challans is attached and tapping the header asks the parent
 * to collapse. When collapsed, the nested list is detached and tapping asks the parent to expand
 * this position.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTruckDocumentTypeBinding;

public class ChallanTypeViewHolder extends RecyclerView.ViewHolder {
    private ItemTruckDocumentTypeBinding mBinding;

    @NonNull
    private VehicleDocumentTypesAdapter parentAdapter;

    /**
     * Set only while the row is expanded, and reset to null on a collapsed bind.
     */
    private VehicleChallanAdapter mAdapter;

    public ChallanTypeViewHolder(ItemTruckDocumentTypeBinding binding, @NonNull VehicleDocumentTypesAdapter parentAdapter) {
        super(binding.getRoot());
        mBinding = binding;
        this.parentAdapter = parentAdapter;
    }

    public static ChallanTypeViewHolder inflate(ViewGroup parent, VehicleDocumentTypesAdapter parentAdapter) {
        return new ChallanTypeViewHolder(ItemTruckDocumentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parentAdapter);
    }

    /**
     * The expanded flag comes from the parent adapter; this holder keeps no expand state of its
     * own between binds.
     */
    public void bind(ChallanItem challans, boolean expanded) {
        mBinding.statusExpired.setVisibility(View.GONE);
        mBinding.tvDocumentType.setText(R.string.e_challans_label);

        mBinding.statusExpiringSoon.setLabel(R.string.pending);
        mBinding.statusExpiringSoon.setCount(challans.getPendingCount());
        mBinding.statusAllOk.setLabel(R.string.settled);
        mBinding.statusAllOk.setCount(challans.getSettledCount());



        if (expanded) {
            mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_secondary, 0
            );
            mBinding.tvExpandCollapseToggle.setText(R.string.documents_collapse_toggle);
            mBinding.layoutContent.setOnClickListener(view -> {
                parentAdapter.collapse();
            });

            // Challan taps in the nested list go straight to the parent adapter's listener through
            // a method reference.
            mAdapter = new VehicleChallanAdapter(challans.getChallanItems(),
                    parentAdapter.mListener::showChallanDetails);

            mBinding.rvDetails.setVisibility(View.VISIBLE);
            mBinding.rvDetails.setAdapter(mAdapter);
        } else {
            mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_more_secondary, 0
            );
            mBinding.tvExpandCollapseToggle.setText(R.string.challan_expand_toggle);
            mBinding.layoutContent.setOnClickListener(view -> {
                Utils.getJSONWithProp("count_of_pending_challan", challans.getPendingCount());
                // With no challan entries there is nothing to show, so the tap does not expand the
                // row.
                if (challans.getChallanItems() == null) {
                    return;
                }

                // The position is read at tap time, so it reflects where the row is now, even if
                // items moved since the bind.
                parentAdapter.expand(getAdapterPosition());

            });
            mAdapter = null;
            // Detaching the adapter drops the nested rows while the section is collapsed.
            mBinding.rvDetails.setAdapter(null);
            mBinding.rvDetails.setVisibility(View.GONE);
        }
    }
}
