/*
 * Shows zero or one refresh status row, driven by a single status object that setData replaces and
 * then redraws. The row is hidden when no data has arrived yet. It is also hidden when the status
 * has no timestamp, no status value, and refresh is not allowed. Otherwise one row is shown and
 * bound with the listener.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.RefreshStatusDTO;

public class RefreshItemAdapter extends RecyclerView.Adapter<RefreshTypeViewHolder> {

    private RefreshStatusDTO mData;
    private VehicleDocumentTypesAdapter.Listener mListener;

    public RefreshItemAdapter(VehicleDocumentTypesAdapter.Listener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }

        // For example, a status with a null timestamp and a null status but refresh allowed still
        // yields one row, and that row shows the refresh button.
        if (mData.getTimestamp() == null && mData.getStatus() == null && !mData.isAllowRefresh()) {
            return 0;
        }

        return 1;
    }

    public void setData(RefreshStatusDTO data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RefreshTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RefreshTypeViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RefreshTypeViewHolder holder, int position) {
        holder.bind(mData, mListener);
    }

}
