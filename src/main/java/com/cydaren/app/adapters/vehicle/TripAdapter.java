/*
 * Lists the trips of one journey. Each row reuses the shared journey TripVH and adds a
 * status-dependent action button. The status button asks ActivityTripBook to fetch that trip. The
 * view button and the row itself open journey details, using the fixed journeyId and the trip's
 * id. The trip list and activity come from the constructor and are used as is.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.vehicle.ActivityTripBook;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemLoadJourneyBinding;

import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripVH> {
    private final List<TripDTO> tripList;
    private final ActivityTripBook mContext;
    /**
     * Same for every row; sent together with each trip's id when opening details.
     */
    private final String journeyId;

    public TripAdapter(String journeyId, List<TripDTO> josnByTripIdList, ActivityTripBook mContext) {
        this.journeyId = journeyId;
        this.tripList = josnByTripIdList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TripVH holder, int position) {
        holder.bind(tripList.get(position));
    }

    @NonNull
    @Override
    public TripVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TripVH(ItemLoadJourneyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Inner rather than static, so bind can reach the adapter's mContext and journeyId.
     */
    public class TripVH extends com.cydaren.app.ui.journey.rcv.TripVH {
        protected TripVH(ItemLoadJourneyBinding binding) {
            super(binding, null);
        }

        @Override
        public void bind(TripDTO trip) {
            // The base bind runs first, so the settings below take precedence over any it makes to
            // the same views.
            super.bind(trip);
            // Each known status labels the button with the next step: STARTED shows complete trip,
            // COMPLETED shows received POD, POD_RECEIVED shows mark POD submitted, and
            // POD_SUBMITTED shows settle amount. Any other status hides the status button and
            // shows the view button.
            if (Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus())) {
                binding.statusButton.setVisibility(View.VISIBLE);
                binding.statusButtonTv.setText(R.string.complete_trip);
            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getStatus())) {
                binding.statusButton.setVisibility(View.VISIBLE);
                binding.statusButtonTv.setText(R.string.received_pod);
            } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(trip.getStatus())) {
                binding.statusButton.setVisibility(View.VISIBLE);
                binding.statusButtonTv.setText(R.string.mark_pod_submitted);
            } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(trip.getStatus())) {
                binding.statusButton.setVisibility(View.VISIBLE);
                binding.statusButtonTv.setText(R.string.settle_amount);
            } else {
                binding.statusButton.setVisibility(View.GONE);
                binding.viewButton.setVisibility(View.VISIBLE);
            }

            // The start date arrives as an epoch value in string form and is shown as day, short
            // month name and four-digit year.
            binding.startTimeTv.setText(DateUtils.convertEpochStringToDate(trip.getStartDate(), "dd MMM yyyy"));
            // The button does not change the trip status here; it only asks the activity to load
            // the trip, passing the id as a string.
            binding.statusButton.setOnClickListener(view -> {
                mContext.getTrip("" + trip.getId());
            });

            // Utils.setPrice formats the trip's revenue amount into the party balance view.
            Utils.setPrice(binding.partyBalanceTv, trip.getRevenueAmount(), binding.partyBalanceTv.getContext());
            // The view button and the row root open the same journey details screen for this trip.
            binding.viewButton.setOnClickListener(v -> {
                mContext.navigateToJourneyDetails(journeyId, String.valueOf(trip.getId()));
            });
            binding.getRoot().setOnClickListener(v -> {
                mContext.navigateToJourneyDetails(journeyId, String.valueOf(trip.getId()));
            });
        }
    }

}
