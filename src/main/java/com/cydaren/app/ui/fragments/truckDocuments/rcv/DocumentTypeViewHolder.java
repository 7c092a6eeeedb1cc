/*
 * Binds one document type row: its title, three status counts, and a toggle that expands or
 * collapses a nested list of that type's documents. The parent adapter decides whether the row is
 * expanded and passes in the documents to show. Tapping the header first logs an analytics event
 * with the counts. It then asks the parent either to collapse, or to expand this position for this
 * type. The nested adapter exists only while the row is expanded.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTruckDocumentTypeBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DocumentTypeViewHolder extends RecyclerView.ViewHolder {
    private final ItemTruckDocumentTypeBinding mBinding;

    /**
     * Receives expand and collapse requests, and is also handed to each nested documents adapter.
     */
    @NonNull
    private VehicleDocumentTypesAdapter parentAdapter;

    private VehicleDocumentsAdapter mAdapter;

    public DocumentTypeViewHolder(ItemTruckDocumentTypeBinding binding, @NonNull VehicleDocumentTypesAdapter parentAdapter) {
        super(binding.getRoot());
        mBinding = binding;
        this.parentAdapter = parentAdapter;
    }

    public static DocumentTypeViewHolder inflate(ViewGroup parent, VehicleDocumentTypesAdapter parentAdapter) {
        return new DocumentTypeViewHolder(ItemTruckDocumentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parentAdapter);
    }

    /**
     * All three counts go into one property object: the first call creates it and the next two add
     * to it. The event name is then picked from the type name.
     */
    private void trackClick(int expired_count, int expiring_soon_count, int all_ok_count, String documentType) {
        JSONObject prop = Utils.getJSONWithProp("count_of_expired", expired_count);
        Utils.getJSONWithProp(prop, "count_of_expiring_soon", expiring_soon_count);
        Utils.getJSONWithProp(prop, "count_of_all_ok", all_ok_count);

        String eventName = null;
        // The match is case-sensitive, and both POLLUTIONCERTS and Pollution_Certificate map to
        // the same pollution event.
        switch (documentType) {
            case "INSURANCES":
                eventName = "Truck Documents - Insurance clicked";
                break;
            case "MOTHERPERMIT":
                eventName = "Truck Documents - RC clicked";
                break;
            case "NATIONALPERMIT":
                eventName = "Truck Documents - National Permit clicked";
                break;
            case "FITNESSCERTS":
                eventName = "Truck Documents - Fitness clicked";
                break;
            case "POLLUTIONCERTS":
                eventName = "Truck Documents - Pollution clicked";
                break;
            case "ROADTAXES":
                eventName = "Truck Documents - Road Tax clicked";
                break;
            case "EWAYBILL":
                eventName = "Truck Documents - Ewaybill clicked";
                break;
            case "Pollution_Certificate":
                eventName = "Truck Documents - Pollution clicked";
        }

        Utils.trackEvent(mBinding.getRoot().getContext(), eventName, prop);
    }

    /**
     * The counts array must hold at least three entries in the order expired, expiring soon, all
     * ok. The documents list is read only when the row is expanded.
     */
    public void bind(DocumentItem documentItem, boolean expanded, List<DetailedVehicleDocument> documents) {
        mBinding.tvDocumentType.setText(documentItem.getDisplayName());
        mBinding.statusExpired.setCount(documentItem.getCounts()[0]);
        mBinding.statusExpiringSoon.setCount(documentItem.getCounts()[1]);
        mBinding.statusAllOk.setCount(documentItem.getCounts()[2]);

        if (expanded) {
            mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_secondary, 0
            );
            mBinding.tvExpandCollapseToggle.setText(R.string.documents_collapse_toggle);
            mBinding.layoutContent.setOnClickListener(view -> {
                trackClick(documentItem.getCounts()[0], documentItem.getCounts()[1], documentItem.getCounts()[2], documentItem.getName());
                parentAdapter.collapse();
            });

            // A new nested adapter is made on every expanded bind, so it never keeps rows left
            // over from another document type.
            mAdapter = new VehicleDocumentsAdapter(parentAdapter);

            mBinding.rvDetails.setVisibility(View.VISIBLE);
            mBinding.rvDetails.setAdapter(mAdapter);

            // The documents are copied into a new list before being submitted, so later changes to
            // the caller's list do not reach the nested adapter.
            mAdapter.submitData(new ArrayList<>(documents));
        } else {
            mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_more_secondary, 0
            );
            mBinding.tvExpandCollapseToggle.setText(R.string.documents_expand_toggle);
            mBinding.layoutContent.setOnClickListener(view -> {
                trackClick(documentItem.getCounts()[0], documentItem.getCounts()[1], documentItem.getCounts()[2], documentItem.getName());
                // The event is logged before the expand request. Both the position, read at tap
                // time, and the type name are passed to the parent.
                parentAdapter.expand(getAdapterPosition(), documentItem.getName());
            });
            // Clearing the nested adapter on a collapsed bind means a recycled holder never shows
            // another row's documents.
            mAdapter = null;
            mBinding.rvDetails.setAdapter(null);
            mBinding.rvDetails.setVisibility(View.GONE);
        }
    }
}
