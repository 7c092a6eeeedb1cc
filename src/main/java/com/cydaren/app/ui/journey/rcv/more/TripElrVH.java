/*
 * Shows a trip summary row with a button to view or create its ELR, and both buttons call the
 * bottom sheet's viewLR. bind fills the shared trip-info layout first, then shows exactly one of
 * the two buttons depending on the ELR's state.
 */
package com.cydaren.app.ui.journey.rcv.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.more.LoadElrBottomSheet;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemTripElrJourneyDetailsBinding;

public class TripElrVH extends RecyclerView.ViewHolder {
    private final ItemTripElrJourneyDetailsBinding mBinding;
    private final LoadElrBottomSheet parentBottomSheet;

    private TripElrVH(ItemTripElrJourneyDetailsBinding mBinding, LoadElrBottomSheet parentBottomSheet) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        this.parentBottomSheet = parentBottomSheet;
    }

    /**
     * Start and completed dates are epoch-second strings scaled to milliseconds; an empty date
     * clears the date text.
     */
    private void bindTripInfo(TripDTO tripDTO) {
        mBinding.layoutTripInfo.tvPartyName.setText(tripDTO.getCustomer().getName());
        Utils.setPrice(mBinding.layoutTripInfo.partyBalanceTv, tripDTO.getBalanceAmount(), getContext());
        mBinding.layoutTripInfo.startLocationTv.setText(tripDTO.getStartLocation());
        if (StringUtils.isValidString(tripDTO.getStartDate())) {
            // Example: a start date of "120" becomes 120000 milliseconds before being formatted as
            // "dd MMM yyyy".
            mBinding.layoutTripInfo.startTimeTv.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(tripDTO.getStartDate()) * 1000, "dd MMM yyyy"));
        } else {
            mBinding.layoutTripInfo.startTimeTv.setText("");
        }
        mBinding.layoutTripInfo.endLocationTv.setText(tripDTO.getDestinationLocation());
        if (StringUtils.isValidString(tripDTO.getCompletedDate())) {
            mBinding.layoutTripInfo.endTimeTv.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(tripDTO.getCompletedDate()) * 1000, "dd MMM yyyy"));
        } else {
            mBinding.layoutTripInfo.endTimeTv.setText("");
        }
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static TripElrVH inflate(ViewGroup parent, LoadElrBottomSheet parentBottomSheet) {
        return new TripElrVH(
                ItemTripElrJourneyDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                parentBottomSheet);
    }

    public void bind(final TripELRItem tripELRItem) {
        bindTripInfo(tripELRItem.getTrip());

        // Both buttons pass the same trip and ELR to viewLR. The visibility set below decides
        // which of the two the user sees.
        mBinding.btnViewLr.setOnClickListener(view -> parentBottomSheet.viewLR(tripELRItem.getTrip(), tripELRItem.getElrDTO()));
        mBinding.btnCreateElr.setOnClickListener(view -> parentBottomSheet.viewLR(tripELRItem.getTrip(), tripELRItem.getElrDTO()));

        // The checks run left to right and stop early, so a null ELR or status is never
        // dereferenced. The view button appears only for an ELR with a positive id whose overall
        // status is true. A null ELR, a zero id or a false status shows the create button instead.
        if (tripELRItem.getElrDTO() != null && tripELRItem.getElrDTO().getId() > 0 &&
                tripELRItem.getElrDTO().getStatus() != null && tripELRItem.getElrDTO().getStatus().isOverall_status()) {
            mBinding.btnViewLr.setVisibility(View.VISIBLE);
            mBinding.btnCreateElr.setVisibility(View.GONE);
        } else {
            mBinding.btnViewLr.setVisibility(View.GONE);
            mBinding.btnCreateElr.setVisibility(View.VISIBLE);
        }
    }
}
