/*
 * Lists trips in a RecyclerView for picking one to pay. Each row shows the start and destination
 * locations, the start date, the vehicle number and the remaining amount in red. The caller
 * supplies a context and a ListItemSelection listener and then calls setData. That call copies the
 * trips and redraws every row. Binding reads the trip at the row's index, and a tap on the details
 * view reports that index and the view to the listener.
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
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class VendorTripPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setData, so the list shows no rows before data arrives.
     */
    ArrayList<Trip> trips = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;

    public VendorTripPayoutSelection(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    private void bindCustomerLayout(final SimpleViewHolder simpleViewHolder, final int position) {

        simpleViewHolder.startLocationTv.setText(trips.get(position).getStartLocation());
        simpleViewHolder.endLocationTv.setText(trips.get(position).getDestinationLocation());
        // The start date string is first turned into a long by Utils.convertStingToLong, then
        // formatted for display by Utils.getDateList.
        simpleViewHolder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(trips.get(position).getStartDate())));
        simpleViewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was fixed when this row was bound, and it is passed on with the
                // tapped view.
                selectionListener.selectedPosition(position, v);
            }
        });

        // The vehicle number is handed to Utils.setVehicleNumber together with the target view,
        // which then fills in that view.
        Utils.setVehicleNumber(trips.get(position).getVehicleNumber(), simpleViewHolder.vehicleNumberTv);
        // Every row's amount is drawn in red_A700, whatever its value, and the colour is set
        // before the price text.
        simpleViewHolder.amountTv.setTextColor(context.getResources().getColor(R.color.red_A700));
        Utils.setPrice(simpleViewHolder.amountTv, trips.get(position).getTotalRemainingAmount(), context);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SimpleViewHolder is ever created here, so the cast holds for every viewType.
        bindCustomerLayout((SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached; RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_trip_for_paymnet, parent, false);
        return new SimpleViewHolder(view);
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

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    public void setData(ArrayList<Trip> tripList) {
        // Copies the list, so changes the caller makes to tripList afterwards do not reach the
        // adapter. The Trip objects are shared, not copied.
        trips = new ArrayList<>(tripList);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

}
