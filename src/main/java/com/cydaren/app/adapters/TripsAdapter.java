/*
 * Shows one vehicle's trips in a RecyclerView, where a header entry and the trip rows share one
 * ArrayList of Trip. getItemViewType maps entries flagged as header to type 1 and all others to
 * type 2. onCreateViewHolder inflates the matching layout, and onBindViewHolder routes the holder
 * to bindHeaderLayout or bindTripLayout. bindHeaderLayout fills vehicle, vendor, driver and
 * document details from the shared truck field. bindTripLayout fills either a trip row or a
 * settled-trips toggle row, and clicks on those rows go back through itemSelection with the row
 * position. setData and setTruck replace state and refresh every item.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.ActivityVehicleKYC;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds every entry, the header included. It starts empty, so getItemCount returns 0 until
     * setData runs.
     */
    ArrayList<Trip> trips = new ArrayList<>();
    Context context;
    ListItemSelection itemSelection;
    /**
     * Vehicle shown in the header. When it is null, bindHeaderLayout returns without touching any
     * view.
     */
    Truck truck;
    /**
     * Selects the party-name text on trip rows: the customer name when true, the vehicle number
     * when false.
     */
    boolean isCustomer;
    /**
     * Reassigned on each bindTripLayout call, so it only ever holds the most recently bound trip.
     */
    Trip currentTrip;
    BaseActivity activity;


    /**
     * context must be a BaseActivity, because it is cast here and a ClassCastException would
     * follow otherwise. The cast result opens the dialer from the header's phone buttons.
     */
    public TripsAdapter(Context context, ListItemSelection itemSelection, boolean isCustomer, Truck truck) {
        this.context = context;
        this.itemSelection = itemSelection;
        this.isCustomer = isCustomer;
        this.truck = truck;
        activity=(BaseActivity)context;

    }

    /**
     * Each check below sets both the shown and the hidden state of its views. RecyclerView reuses
     * holders, so a view hidden for one truck has to be shown again for the next.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        if (truck == null) return;
        // Body type counts as present only when it is non-blank after trimming. A value made only
        // of spaces hides the whole bodyTypeLayout.
        if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
            holder.bodyTypeLayout.setVisibility(View.VISIBLE);
            holder.bodyTypeTv.setText(BaseUtitlity.getCaptalizeEachWord(truck.getVehicleBodyType().toLowerCase()));
        } else {
            holder.bodyTypeLayout.setVisibility(View.GONE);
        }
        if (truck.isVehicle_verification_status()) {
            holder.documentMessageTv.setText(context.getResources().getString(R.string.manage_your_documnets));
            holder.documentSubMessageTv.setText(context.getResources().getString(R.string.all_vehicle_documnets_verifed));
            holder.documentButtonTv.setText(context.getResources().getString(R.string.view_all));
            holder.documnetStatusIv.setImageResource(R.drawable.correct_uploaded);
        } else {
            holder.documentMessageTv.setText(context.getResources().getString(R.string.digities_your_documents));
            holder.documentSubMessageTv.setText(context.getResources().getString(R.string.upload_your_vehicle_documnets));
            holder.documentButtonTv.setText(context.getResources().getString(R.string.upload));
            holder.documnetStatusIv.setImageResource(R.drawable.correct_person);
        }
        Utils.setVehicleNumber(truck.getVehicleNumber(), holder.truckNumberTv, holder.truckLastNumberTv);
        // The header is itself an entry in trips, so a size above 1 means at least one more entry
        // exists. With only the header, or a null list, the trip log label is hidden.
        if(trips!=null&&trips.size()>1){
            holder.tripLogTv.setVisibility(View.VISIBLE);
        }else{
            holder.tripLogTv.setVisibility(View.GONE);
        }
        holder.typeTv.setText(truck.getVehicleBodyType());
        if (truck.getVendor() != null) {
            holder.vendorLayout.setVisibility(View.VISIBLE);
            holder.vendorNameTv.setText(truck.getVendor().getName());
            // Without a vendor number, the call button becomes INVISIBLE and keeps its space. The
            // driver button further down uses GONE instead. The listener reads the number from
            // truck at click time, not at bind time.
            if (truck.getVendor().getMobileNumber() != null && truck.getVendor().getMobileNumber().trim().length() > 0) {
                holder.vendorPhoneB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.openDailer(context, truck.getVendor().getMobileNumber(), "single-vehicle", "vendor");
                    }
                });
                holder.vendorPhoneB.setVisibility(View.VISIBLE);
            } else {
                holder.vendorPhoneB.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.vendorLayout.setVisibility(View.GONE);
        }
        // Name and number are checked independently: a blank name hides driverLayout, while a
        // blank number hides only driverPhoneB.
        if (truck.getDriverName() != null && truck.getDriverName().trim().length() > 0) {
            Utils.setCapitalize(holder.driverNameTv, truck.getDriverName());
            holder.driverLayout.setVisibility(View.VISIBLE);
        } else {
            holder.driverLayout.setVisibility(View.GONE);
        }
        // The comparison ignores case, so "hired" also shows the label. Null or any other value
        // hides it.
        if (truck != null && truck.getOwnershipType() != null && truck.getOwnershipType().equalsIgnoreCase("HIRED")) {
            holder.hiredTv.setVisibility(View.VISIBLE);
        } else {
            holder.hiredTv.setVisibility(View.GONE);
        }
        if (truck.getDriverNumber() != null && truck.getDriverNumber().trim().length() > 0) {
            holder.driverPhoneB.setVisibility(View.VISIBLE);
            holder.driverPhoneB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   activity.openDailer(context, truck.getDriverNumber(), "single-vehicle", "driver");
                }
            });
        } else {
            holder.driverPhoneB.setVisibility(View.GONE);
        }

        // Starts ActivityVehicleKYC with the truck id under "vehicle_id". This listener is set on
        // every bind whatever the verification status, and truck is read when the button is
        // clicked.
        holder.tripProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("vehicle_id", truck.getId());
                Intent intent = new Intent(context, ActivityVehicleKYC.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The trip's isDummy flag chooses between a settled-trips toggle row and a full trip row.
     * dummyLayout is hidden first and is shown again only for the last entry, so a recycled holder
     * does not keep it from an earlier position. Both listeners capture the position given at bind
     * time and pass it to itemSelection.selectedPosition along with the clicked view.
     */
    private void bindTripLayout(SimpleViewHolder holder, int position) {
        currentTrip = trips.get(position);
        holder.dummyLayout.setVisibility(View.GONE);
        if (currentTrip.isDummy()) {
            holder.detailsView.setVisibility(View.GONE);
            holder.settledButton.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
            holder.settledButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemSelection.selectedPosition(position,view);
                }
            });
            // The label is show or hide, then the count, then the settled_trip or settled_trips
            // string, with the singular form used only when the count is exactly 1. For example, 3
            // trips not expanded gives the show string, " 3 ", the plural string and a down arrow.
            // Expanded gives hide and an up arrow. A count of 0 uses the plural.
            if (currentTrip.isExpanded() == false){
                if (currentTrip.getTotalSettledTrips() == 1) {
                    holder.settledTipd.setText(context.getResources().getString(R.string.show)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trip));
                } else {
                    holder.settledTipd.setText(context.getResources().getString(R.string.show)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trips));
                }
                holder.extendImage.setImageResource(R.drawable.round_keyboard_arrow_down_white_24);
            } else {
                if (currentTrip.getTotalSettledTrips() == 1) {
                    holder.settledTipd.setText(context.getResources().getString(R.string.hide)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trip));
                } else {
                    holder.settledTipd.setText(context.getResources().getString(R.string.hide)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trips));
                }
                holder.extendImage.setImageResource(R.drawable.round_keyboard_arrow_up_white_24);
            }
        } else {
            holder.detailsView.setVisibility(View.VISIBLE);
            holder.settledButton.setVisibility(View.GONE);
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemSelection.selectedPosition(position,view);
                }

            });
            // Non-customer mode shows the vehicle number and customer mode shows the customer
            // name. If neither applies, the field is cleared.
            if (currentTrip.getVehicle() != null && isCustomer == false) {
                Utils.setTruckNumber(holder.partyNameTv, currentTrip.getVehicle().getVehicleNumber());
            } else if (currentTrip.getCustomer() != null && isCustomer == true) {
                Utils.setCapitalize(holder.partyNameTv, currentTrip.getCustomer().getName());
            } else {
                holder.partyNameTv.setText("");
            }
            Utils.setCapitalize(holder.originTv, currentTrip.getStartLocation());
            Utils.setCapitalize(holder.destinationTv, currentTrip.getDestinationLocation());
            holder.originDateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())));
            // A STARTED trip shows the on-trip label in place of a completion date. Every other
            // status shows getCompletedDate and the other destination icon.
            if(Utils.TRIP_STATUS.STARTED.equalsName(currentTrip.getStatus())){
                holder.destinationIv.setImageResource(R.drawable.circle_royal);
                holder.onTripTv.setVisibility(View.VISIBLE);
                holder.destinationDateTv.setVisibility(View.GONE);
            }else{
                holder.destinationIv.setImageResource(R.drawable.circle_de350b);
                holder.destinationDateTv.setVisibility(View.VISIBLE);
                holder.destinationDateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getCompletedDate())));
                holder.onTripTv.setVisibility(View.GONE);
            }
            Utils.setPrice(holder.balanceAmountTv,currentTrip.getDueAmount(),context);
            // The final entry in trips gets no connector line and shows dummyLayout instead.
            if(position==trips.size()-1){
                holder.lineView.setVisibility(View.GONE);
                holder.dummyLayout.setVisibility(View.VISIBLE);
            }else{
                holder.lineView.setVisibility(View.VISIBLE);
            }
            // Underscores become spaces, so "IN_TRANSIT" shows as "IN TRANSIT". A null status sets
            // no text here.
            if(currentTrip.getStatus()!=null) {
                holder.statusTv.setText(currentTrip.getStatus().replace("_"," "));
            }
            // This second setPrice call on balanceAmountTv runs after the one using getDueAmount,
            // so the amount left on screen is getTotalRemainingAmount.
            Utils.setPrice(holder.balanceAmountTv,currentTrip.getTotalRemainingAmount(),context);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    // 1 = vehicle header, 2 = trip row
    @Override
    public int getItemViewType(int position) {
        if (trips.get(position).isHeader()) return 1;
        else return 2;
    }

    /**
     * Dispatches on the holder's own view type, which onCreateViewHolder chose from the same
     * values. The casts hold only while both methods agree on 1 and 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindTripLayout((SimpleViewHolder) holder, position);
        }
    }

    /**
     * Any view type other than 1 gets the trip-row layout, mirroring the else branch in
     * getItemViewType. attachToRoot is false so that RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_details_header_view, parent, false);
            holder = new HeaderHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_trip, parent, false);
            holder = new SimpleViewHolder(view);
            return holder;
        }
    }

    /**
     * Views for one trip row inflated from data_view_trip. ButterKnife.bind fills the annotated
     * fields, so every id must exist in that layout.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.party_name_tv)
        TextView partyNameTv;
        @BindView(R.id.origin_iv)
        ImageView originIv;
        @BindView(R.id.origin_tv)
        TextView originTv;
        @BindView(R.id.origin_date_tv)
        TextView originDateTv;
        @BindView(R.id.destination_iv)
        ImageView destinationIv;
        @BindView(R.id.destination_tv)
        TextView destinationTv;
        @BindView(R.id.destination_date_tv)
        TextView destinationDateTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.on_trip_tv)
        TextView onTripTv;
        @BindView(R.id.balance_amount_tv)
        TextView balanceAmountTv;
        @BindView(R.id.settled_tipd)
        TextView settledTipd;
        @BindView(R.id.settled_button)
        MaterialRippleLayout settledButton;
        @BindView(R.id.dummy_layout)
        View dummyLayout;
        @BindView(R.id.extend_image)
        ImageView extendImage;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for the vehicle header inflated from vehicle_details_header_view. The fields are
     * package-visible so the binding class can write them directly.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;
        @BindView(R.id.truck_last_number_tv)
        TextView truckLastNumberTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.hired_tv)
        TextView hiredTv;
        @BindView(R.id.body_type_tv)
        TextView bodyTypeTv;
        @BindView(R.id.body_type_layout)
        LinearLayout bodyTypeLayout;
        @BindView(R.id.vendor_name_tv)
        TextView vendorNameTv;
        @BindView(R.id.vendor_phone_b)
        MaterialRippleLayout vendorPhoneB;
        @BindView(R.id.vendor_layout)
        LinearLayout vendorLayout;
        @BindView(R.id.driver_name_tv)
        TextView driverNameTv;
        @BindView(R.id.driver_phone_b)
        MaterialRippleLayout driverPhoneB;
        @BindView(R.id.driver_layout)
        LinearLayout driverLayout;
        @BindView(R.id.customer_details_layout)
        MaterialCardView customerDetailsLayout;
        @BindView(R.id.documnet_status_iv)
        ImageView documnetStatusIv;
        @BindView(R.id.document_message_tv)
        TextView documentMessageTv;
        @BindView(R.id.document_sub_message_tv)
        TextView documentSubMessageTv;
        @BindView(R.id.document_button_tv)
        TextView documentButtonTv;
        @BindView(R.id.trip_progress_button)
        MaterialRippleLayout tripProgressButton;
        @BindView(R.id.trip_log_tv)
        TextView tripLogTv;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores a copy of list, so later changes to the caller's list are not shown until setData is
     * called again. A null list throws NullPointerException here. An empty list shows no rows, not
     * even the header.
     */
    public void setData(ArrayList<Trip> list){
        this.trips=new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the header's vehicle and rebinds all items. Passing null makes bindHeaderLayout
     * leave the header views as they were.
     */
    public void setTruck(Truck truck){
        this.truck=truck;
        notifyDataSetChanged();
    }
}
