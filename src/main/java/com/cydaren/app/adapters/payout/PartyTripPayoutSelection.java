/*
 * Lists trip line items for payment selection, where any item flagged as an opening balance gets
 * its own row style. getItemViewType sorts each position into one of two view types,
 * onCreateViewHolder builds a SimpleViewHolder or an OpeningBalanceVH for that type, and
 * onBindViewHolder fills it using the same test. Trip rows report their list position to the
 * ListItemSelection when tapped, while opening balance rows report a fixed value instead. setData
 * replaces the list with a copy and asks for a full redraw.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewSelectTripForPaymnetBinding;

import java.util.ArrayList;

public class PartyTripPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both constants are used only as view-type ids; they just need to differ from each other so
     * RecyclerView keeps separate holder pools per type.
     */
    private final int OPENING_BALANCE_ITEM = 980423;
    private final int TRIP_ITEM = 875934;

    ArrayList<TripLineItem> trips = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public PartyTripPayoutSelection(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    private void bindCustomerLayout(final SimpleViewHolder holder, int position) {
        holder.startLocationTv.setText(trips.get(position).getStartLocation());
        holder.endLocationTv.setText(trips.get(position).getDestinationLocation());
        holder.dateTv.setText(trips.get(position).getStartLocationDate());
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, v);
            }
        });
        Utils.setVehicleNumber(trips.get(position).getRegistrationNumber(),holder.vehicleNumberTv);
        Utils.setPrice(holder.amountTv, trips.get(position).getTripBalance(), context);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per item, so opening balance entries may sit anywhere in the list, not just
        // first; e.g. items [trip, opening, trip] give types TRIP_ITEM, OPENING_BALANCE_ITEM,
        // TRIP_ITEM.
        if (trips.get(position).isOpeningBalance()) {
            return OPENING_BALANCE_ITEM;
        }
        return TRIP_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-runs the type test rather than checking the holder's class; this matches
        // onCreateViewHolder because RecyclerView binds a position only to a holder created for
        // that position's view type.
        if (getItemViewType(position) == TRIP_ITEM) {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        } else {
            ((OpeningBalanceVH)holder).bind(trips.get(position), listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TRIP_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_trip_for_paymnet, parent, false);
            return new SimpleViewHolder(v);
        } else {
            // The opening balance row uses the view binding of the same trip layout file, and
            // OpeningBalanceVH hides the parts it does not need.
            return new OpeningBalanceVH(DataViewSelectTripForPaymnetBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }
    }

    public void setData(ArrayList<TripLineItem> trips){
        // Copying the list keeps the positions passed to the listener pointing into the adapter's
        // own snapshot, unaffected by later edits to the caller's list.
        this.trips = new ArrayList<>(trips);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            // notification failures are ignored
        }
    }

    private static class OpeningBalanceVH extends RecyclerView.ViewHolder {

        private final DataViewSelectTripForPaymnetBinding mBinding;

        public OpeningBalanceVH(DataViewSelectTripForPaymnetBinding viewBinding) {
            super(viewBinding.getRoot());
            mBinding = viewBinding;
        }

        public void bind(TripLineItem tripLineItem, ListItemSelection listener) {
            // Each bind hides the separators, start location and vehicle number, puts the display
            // name in the end location slot, and passes the start date through
            // DateUtils.getFormattedDate.
            mBinding.dotSeperator.setVisibility(View.GONE);
            mBinding.ivArrowSeperator.setVisibility(View.GONE);
            mBinding.startLocationTv.setVisibility(View.GONE);
            mBinding.vehicleNumberTv.setVisibility(View.GONE);
            Utils.setPrice(mBinding.amountTv, tripLineItem.getTripBalance(), mBinding.amountTv.getContext());
            mBinding.endLocationTv.setText(tripLineItem.getDisplayName());
            mBinding.dateTv.setText(DateUtils.getFormattedDate(tripLineItem.getStartLocationDate()));

            // -432 marks the opening balance entry for the listener
            mBinding.detailsView.setOnClickListener(view -> listener.selectedPosition(-432, view) );
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_location_tv)
        TextView startLocationTv;
        @BindView(R.id.end_location_tv)
        TextView endLocationTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.vehicle_number_tv)
        TextView vehicleNumberTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
