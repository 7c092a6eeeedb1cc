/*
 * Fills one trip row: start and end locations, start date, an end date or a "--" placeholder,
 * customer name and revenue, an optional LR number, and a status label with a coloured dot. The
 * status and view buttons are always hidden. A tap on the row calls the JourneySelect given when
 * the row was created, and that call carries no trip data.
 */
package com.cydaren.app.ui.journey.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemLoadJourneyBinding;

public class TripVH extends RecyclerView.ViewHolder {
    protected final ItemLoadJourneyBinding binding;
    private final TripAdapter.JourneySelect listener;


    protected TripVH(ItemLoadJourneyBinding binding, TripAdapter.JourneySelect listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    private Context getContext() {
        return itemView.getContext();
    }
    public static TripVH inflate(ViewGroup parent, TripAdapter.JourneySelect listener) {
        ItemLoadJourneyBinding binding = ItemLoadJourneyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TripVH(binding, listener);
    }

    public void bind(TripDTO trip){
        Utils.setCapitalize(this.binding.startLocationTv,trip.getStartLocation());
        Utils.setCapitalize(this.binding.endLocationTv,trip.getDestinationLocation());
        // Every bind sets each view's visibility and text again, because a recycled row would
        // otherwise show the previous trip's state.
        this.binding.statusButton.setVisibility(View.GONE);
        this.binding.viewButton.setVisibility(View.GONE);
        // Dates arrive as epoch values held in strings and are formatted with a pattern of
        // two-digit day, abbreviated month and four-digit year.
        this.binding.startTimeTv.setText(DateUtils.convertEpochStringToDate(trip.getStartDate(),"dd MMM yyyy"));
        this.binding.endTimeTv.setVisibility(View.VISIBLE);
        // The placeholder stays unless a valid completed date below replaces it.
        this.binding.endTimeTv.setText("--");

        this.binding.partyBalanceTv.setVisibility(View.VISIBLE);
        // getCustomer() must not return null here, or bind throws.
        this.binding.tvPartyName.setText(trip.getCustomer().getName());
        Utils.setPrice(this.binding.partyBalanceTv,trip.getRevenueAmount(), getContext());

        if(StringUtils.isValidString(trip.getCompletedDate())){
            this.binding.endTimeTv.setText(DateUtils.convertEpochStringToDate(trip.getCompletedDate(),"dd MMM yyyy"));
            this.binding.endTimeTv.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isValidString(trip.getLrNumber())) {
            this.binding.tvLrNumber.setVisibility(View.VISIBLE);
            this.binding.tvLrNumber.setText("#"+trip.getLrNumber());
        } else {
            this.binding.tvLrNumber.setVisibility(View.GONE);
        }
        // Statuses are checked in order, and any status that matches none of the four named ones
        // falls to the settled label and green dot. Started, completed and POD received share one
        // dot drawable, while POD submitted uses another.
        if(Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus())){
            this.binding.tvStatus.setText(R.string.trip_started);
            this.binding.imageView10.setImageResource(R.drawable.circle_2680eb);
        } else if(Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getStatus())){
            this.binding.tvStatus.setText(R.string.trip_completed);
            this.binding.imageView10.setImageResource(R.drawable.circle_2680eb);
        } else if(Utils.TRIP_STATUS.POD_RECEIVED.equalsName(trip.getStatus())){
            this.binding.tvStatus.setText(R.string.pod_received);
            this.binding.imageView10.setImageResource(R.drawable.circle_2680eb);
        } else if(Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(trip.getStatus())){
            this.binding.tvStatus.setText(R.string.pod_submitted);
            this.binding.imageView10.setImageResource(R.drawable.circele_d71e1d);
        } else{
            this.binding.tvStatus.setText(R.string.settled);
            this.binding.imageView10.setImageResource(R.drawable.circle_006644);
            this.binding.partyBalanceTv.setVisibility(View.VISIBLE);
        }

        // The listener is fixed for each holder, so with a null listener no tap handler is ever
        // attached to that row.
        if(listener != null) {
            binding.getRoot().setOnClickListener(v -> {
                listener.selectTrip();
            });
        }

    }
}
