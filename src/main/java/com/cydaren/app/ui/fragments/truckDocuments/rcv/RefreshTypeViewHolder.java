/*
 * Binds the refresh status row in one of three states: refresh prompt, refreshing, or done. Each
 * bind first resets the icon, progress bar, button and title color, so a recycled view starts from
 * the same base before the chosen state turns its parts back on. The refresh button asks the
 * listener to refresh and switches the row to the in-progress look at once, without waiting for
 * new data.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.RefreshStatusDTO;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemRefreshTruckDocumentsBinding;

public class RefreshTypeViewHolder extends RecyclerView.ViewHolder {
    private final ItemRefreshTruckDocumentsBinding mBinding;

    public RefreshTypeViewHolder(@NonNull ItemRefreshTruckDocumentsBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static RefreshTypeViewHolder inflate(ViewGroup parent) {
        return new RefreshTypeViewHolder(ItemRefreshTruckDocumentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(RefreshStatusDTO data, VehicleDocumentTypesAdapter.Listener listener) {
        mBinding.imageView2.setVisibility(View.GONE);
        mBinding.progressBar5.setVisibility(View.GONE);
        mBinding.btnRefresh.setVisibility(View.GONE);
        // The reset matters because the done state may leave a different title color on the view.
        mBinding.tvTitle.setTextColor(Color.BLACK);

        // The handler is attached before the state is chosen, so it is in place whichever branch
        // later shows the button.
        mBinding.btnRefresh.setOnClickListener(view -> {
            listener.refreshDocuments();
            mBinding.progressBar5.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(R.string.refresh_documents_in_progress_title_truck_documents);
            mBinding.tvDescription.setText(R.string.refresh_documents_in_progress_description_truck_documents);
            // Hides the tapped button itself, so it cannot be tapped again while the row shows
            // progress.
            view.setVisibility(View.GONE);
        });

        // With neither a status nor a timestamp, the row offers only the refresh prompt.
        if (data.getStatus() == null && data.getTimestamp() == null) {
            mBinding.btnRefresh.setVisibility(View.VISIBLE);

            mBinding.tvDescription.setText(R.string.refresh_documents_description_truck_documents);
            mBinding.tvTitle.setText(R.string.refresh_documents_title_truck_documents);
        } else if (StringUtils.compareCaseInsensitive(data.getStatus(), "REFRESHING")) {
            mBinding.progressBar5.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(R.string.refresh_documents_in_progress_title_truck_documents);
            mBinding.tvDescription.setText(R.string.refresh_documents_in_progress_description_truck_documents);
        } else {
            mBinding.imageView2.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(R.string.refresh_documents_done_title_truck_documents);
            TextView tvDescription = mBinding.tvDescription;
            // The timestamp is formatted as two-digit day, month and year, then 12-hour time with
            // an AM or PM marker.
            tvDescription.setText(tvDescription.getContext().getString(R.string.refresh_documents_done_description_truck_documents,
                    DateUtils.getFormattedDate(data.getTimestamp(), "dd-MM-yy, hh:mm a")));
            // The button and the done icon alternate: if refresh is allowed the button shows and
            // the icon hides, and the reverse if it is not.
            ViewUtils.setVisibility(mBinding.btnRefresh, data.isAllowRefresh());
            ViewUtils.setVisibility(mBinding.imageView2, !data.isAllowRefresh());

            // The title color also follows the allow flag: black when refresh is allowed, and a
            // fixed parsed color otherwise.
            if(data.isAllowRefresh()){
                mBinding.tvTitle.setTextColor(Color.BLACK);
            } else {
                mBinding.tvTitle.setTextColor(Color.parseColor("#386ceb"));
            }
        }
    }
}
