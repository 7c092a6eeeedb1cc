/*
 * Lists the detailed documents of one type, one row per DetailedVehicleDocument, showing the
 * vehicle number and an optional expiry badge. The badge gets one of three colour pairs: one when
 * the document is marked expired, another when the expiry date is under 30 days away, and a third
 * otherwise. Tapping a row goes through the parent VehicleDocumentTypesAdapter's Listener to
 * showDetails. Data arrives through submitData.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemVehicleDocumentBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class VehicleDocumentsAdapter extends RecyclerView.Adapter<VehicleDocumentsAdapter.DocumentVH> {

    /**
     * Null until submitData runs, so getItemCount returns 0 before that.
     */
    private ArrayList<DetailedVehicleDocument> mFeedList;
    private final VehicleDocumentTypesAdapter parentAdapter;

    public VehicleDocumentsAdapter(VehicleDocumentTypesAdapter adp) {
        parentAdapter = adp;
    }

    @Override
    public int getItemCount() {
        return mFeedList != null ? mFeedList.size() : 0;
    }

    /**
     * feedList must not be null, since its size is read. It is kept by reference, and only rows 0
     * to size-1 of the new list are marked changed.
     */
    public void submitData(ArrayList<DetailedVehicleDocument> feedList) {
        mFeedList = feedList;
        notifyItemRangeChanged(0, feedList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentVH holder, int position) {
        holder.bind(mFeedList.get(position), parentAdapter);
    }

    @NonNull
    @Override
    public DocumentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentVH(ItemVehicleDocumentBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        );
    }

    protected static class DocumentVH extends RecyclerView.ViewHolder {
        private ItemVehicleDocumentBinding mBinding;

        public DocumentVH(@NonNull ItemVehicleDocumentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * The parsed value is multiplied by 1000, so it is treated as seconds before being
         * compared with the current time in milliseconds. The gap is made positive and truncated
         * to whole days, so 29.9 days gives 29 whether the date is past or future.
         */
        private long dateDiff(String expiryDate){
            long difference_In_Time = Utils.convertStingToLong(expiryDate) * 1000;
            Calendar startCalendar = Calendar.getInstance();
            long diffInMillis = Math.abs(difference_In_Time - startCalendar.getTimeInMillis());
            return TimeUnit.MILLISECONDS.toDays(diffInMillis);
        }

        /**
         * Any view in the binding would give the same context; this one is used for resources and
         * colours.
         */
        private Context getContext(){
            return mBinding.imageView3.getContext();
        }

        public void bind(DetailedVehicleDocument item, VehicleDocumentTypesAdapter parentAdapter) {
            Utils.setVehicleNumber(item.getVehicleNumber(), mBinding.tvVehicleNumber);

            if (item.getExpiryAlert() != null) {
                mBinding.tvExpiryLabel.setVisibility(View.VISIBLE);
                // A new drawable on each bind keeps recycled holders from sharing one mutable
                // background.
                GradientDrawable bgDrawable = new GradientDrawable();
                // A 3dp radius is turned into pixels for the screen, for example 6px at density 2.
                bgDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getContext().getResources().getDisplayMetrics()));
                // The expired flag is checked first, so dateDiff, which ignores direction, only
                // chooses between the other two colour pairs.
                if (item.getIsExpired()) {
                    bgDrawable.setColor(ContextCompat.getColor(getContext(), R.color.azalea));
                    mBinding.tvExpiryLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_de1c22));
                } else {
                    // Example: an expiry 20 days ahead gives 20, which is under 30 and takes the
                    // middle colour pair; 45 days gives the last pair.
                    if (dateDiff(item.getExpiryDate()) < 30) {
                        bgDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_ffe1be));
                        mBinding.tvExpiryLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e86825));
                    } else {
                        bgDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_d6f3e2));
                        mBinding.tvExpiryLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_008556));
                    }
                }
                mBinding.tvExpiryLabel.setBackground(bgDrawable);
                mBinding.tvExpiryLabel.setText(item.getExpiryAlert());
            } else {
                // Hidden here and shown again in the branch above, so a recycled holder shows the
                // label of a document with an alert.
                mBinding.tvExpiryLabel.setVisibility(View.GONE);
            }

            // Reset on every bind so the click uses this row's current item, not one from an
            // earlier bind of a recycled holder.
            mBinding.getRoot().setOnClickListener(view -> parentAdapter.mListener.showDetails(item));
        }
    }
}
