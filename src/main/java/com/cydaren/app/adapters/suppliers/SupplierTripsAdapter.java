/*
 * Feeds a RecyclerView with a supplier's Trip list and shows three row kinds chosen from each
 * Trip's flags: a header with balance, trip-status and date filters and a search box; a row that
 * shows or hides settled trips; and a plain trip row. setData replaces the list with a copy and
 * rebinds everything. getItemViewType maps header to 1, dummy to 2 and anything else to 3, and
 * both onCreateViewHolder and onBindViewHolder branch on those same numbers. Row clicks go to the
 * ListItemSelection listener with the row position, while filter and search actions call the
 * owning fragment, which also supplies filter labels and positions read while binding. Search
 * state and the chosen date range are kept in fields across rebinds.
 */
package com.cydaren.app.adapters.suppliers;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.suppliers.SupplierTripsFragmnet;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SupplierTripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Rows in display order. setData swaps in a new copy rather than editing this list, and an
     * empty list simply gives zero items.
     */
    ArrayList<Trip> trips = new ArrayList<>();
    /**
     * Scratch reference to the Trip being bound, overwritten by every settled or trip row bind, so
     * it only means something inside those bind calls.
     */
    Trip currentTrip;
    SupplierTripsFragmnet fragment;
    ListItemSelection listener;
    /**
     * Date range from the header's date filter view, updated when the user picks a range there.
     */
    public String startDateTime="", endDateTime="";
    Context context;
    /**
     * Set true by the header's search button. No code in this class sets it back to false, and
     * while it is true the header shows the search box instead of that button.
     */
    boolean searchActive=false;
    /**
     * Current query, set by setData and by the search watcher, and written back into the search
     * box when the header is rebound.
     */
    String searchText;
    /**
     * One-shot flag set when search is opened. The next header bind opens the keyboard and resets
     * it.
     */
    boolean focusRequested=false;
    int pageIndex=0;
    /**
     * Parsed remaining amount of the trip row bound most recently, reused by each trip bind.
     */
    float remainingAmount = 0;




    /**
     * context is used for resources and the Utils helpers. fragment must be non-null before a
     * header is bound, because bindHeaderLayout reads its fields without a null check. listener
     * receives row clicks.
     */
    public SupplierTripsAdapter(Context context, ListItemSelection listener, SupplierTripsFragmnet fragment) {

        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
    }


    /**
     * viewType 1 inflates the header layout, 2 the settled toggle layout, and any other value the
     * trip row. Views are inflated with attachToRoot false because RecyclerView attaches them
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_vendor_details_header, parent, false);
            return new HeaderHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_suttled_layout, parent, false);
            return new SuttledHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_customer_trip, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * The header check comes first, so a Trip that is both header and dummy gets type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (trips.get(position).isHeader())
            return 1;
        else if(trips.get(position).isDummy())
            return 2;
        else
            return 3;

    }

    /**
     * Uses the holder's own view type, so each cast matches the holder class created for that type
     * in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1)
            bindHeaderLayout((HeaderHolder) holder, position);
        else if (holder.getItemViewType() == 2)
            bindSuttledLayout((SuttledHolder) holder, position);
        else
            bindTripLayout((SimpleViewHolder) holder, position);



    }
    /**
     * searchText is stored before the refresh so the header bind that follows can restore it.
     * Because the list is copied, later changes to the caller's list do not show until setData is
     * called again.
     */
    public void setData(ArrayList<Trip> trips, String searchText){
        this.searchText = searchText;
        this.trips = new ArrayList(trips);
        notifyDataSetChanged();
    }


    /**
     * Header bind: shows the balance, sets the trip-status and date filters from the fragment's
     * state, and switches between the search button and the search box based on searchActive.
     */
    private void bindHeaderLayout(final HeaderHolder holder, int position){
        // The total is turned into text by string concatenation before Utils.setPrice formats it
        // into balanceTv.
        Utils.setPrice(holder.balanceTv,""+trips.get(position).getTotalAmount(),context);
        holder.filterLayout.setVisibility(View.VISIBLE);
        // The label and the two filter positions below come from the fragment, so the header
        // reflects its state at bind time.
        holder.tripsTv.setText(fragment.tripStatusFilter);
        holder.tripsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    fragment.selectTripStatus();
            }
        });
        // tripStatusPos 1 and dateRangePos 6 pick the rounded_de000000 background; any other value
        // gets rounded_d6f3e2.
        if(fragment.tripStatusPos == 1) Utils.setbackground(holder.tripsLyt, R.drawable.rounded_de000000,context);
        else Utils.setbackground(holder.tripsLyt, R.drawable.rounded_d6f3e2,context);
        if(fragment.dateRangePos == 6) Utils.setbackground(holder.timeLyt, R.drawable.rounded_de000000,context);
        else Utils.setbackground(holder.timeLyt, R.drawable.rounded_d6f3e2,context);

        // The range is copied from the filter view only when a field is null, not when it is an
        // empty string.
        if(startDateTime == null || endDateTime==null ){
            startDateTime = holder.dateFilterButton.startDateTime;
            endDateTime = holder.dateFilterButton.endDateTime;
        }



        // Reattached on every bind. When a range is picked, the new start and end are stored
        // before fragment.dataRagneSelection runs, so the fields already hold the new range during
        // that call.
        holder.dateFilterButton.dateRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.dateFilterButton.dataRangeSelection(new ListItemSelection() {
                    @Override
                    public void selectedPosition(int pos, View view) {
                        startDateTime = holder.dateFilterButton.startDateTime;
                        endDateTime = holder.dateFilterButton.endDateTime;
                        fragment.dataRagneSelection();
                    }
                });
            }
        });

        // Both search views are hidden first and then exactly one is shown, so a recycled header
        // never keeps the wrong one visible.
        holder.searchLayout.setVisibility(View.GONE);
        holder.searchLayoutButton.setVisibility(View.GONE);

        if(searchActive){




            holder.inputSearch.setHint(context.getResources().getString(R.string.search_for_trips));

            // Focus and text are restored when search was just opened or a query exists. For
            // example, after setData with "abc", the box shows "abc" with the cursor at the end.
            // Otherwise the box is emptied and loses focus.
            if(focusRequested || (searchText!=null && searchText.trim().length()>0)){

                if(focusRequested) Utils.openKeyBoardWithDelay(holder.inputSearch, context);
                // Reset right away so only the first bind after opening search opens the keyboard
                // with a delay.
                focusRequested = false;
                holder.inputSearch.setFocusable(true);
                holder.inputSearch.requestFocus();
                // The watcher from an earlier bind is still attached at this point, so this
                // setText, like the one in the else branch, can fire its afterTextChanged and call
                // fragment.filter or fragment.clearSearch.
                holder.inputSearch.setText(searchText);
                Utils.showSoftKeyboard(holder.inputSearch,context);
                holder.inputSearch.setSelection(holder.inputSearch.getText().length());
            }else {
                holder.inputSearch.setText("");
                holder.inputSearch.clearFocus();
            }
            holder.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The watcher from the previous bind is removed before a new one is added, so a
            // recycled header runs one watcher for each edit.
            if (holder.searchWatcher != null) holder.inputSearch.removeTextChangedListener(holder.searchWatcher);
            // Trims the typed text into searchText. Empty text hides the clear icon, shows the
            // search icon and calls fragment.clearSearch. Any other text shows the clear icon and
            // calls fragment.filter; for example, "  ab " filters by "ab".
            holder.searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips the update when the text, fragment or box is missing.
                    if(s!=null &&fragment!=null&&holder.inputSearch!=null){
                        searchText = s.toString().trim();
                        if (searchText.trim().length() <= 0){
                            holder.clearB.setVisibility(View.GONE);
                            holder.searchIv.setVisibility(View.VISIBLE);
                            if (fragment != null) fragment.clearSearch();
                        }else{
                            holder.clearB.setVisibility(View.VISIBLE);

                            if (fragment != null)
                                fragment.filter(searchText);
                        }
                    }

                }
            };
            // Kept on the holder so the next bind of this holder can remove it first.
            holder.inputSearch.addTextChangedListener(holder.searchWatcher);
            holder.searchLayout.setVisibility(View.VISIBLE);
            // The clear icon only asks the fragment to clear the search; the box's text is not
            // changed here.
            holder.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment != null)
                        fragment.clearSearch();
                }
            });
        }else {
            holder.searchLayoutButton.setVisibility(View.VISIBLE);
        }
        // Opening search sets both flags, tells the fragment, and passes -92 to the listener in
        // place of a row position. It then rebinds all rows so the header switches to the search
        // box and takes focus.
        holder.searchLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchActive = true;
                focusRequested = true;
                if(fragment!=null) fragment.searchInitiated();
                listener.selectedPosition(-92,v);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Settled toggle bind. The label reads show or hide plus the count, and uses the singular
     * string only when the count is exactly 1, so 0 or 3 use the plural. The arrow points down
     * while collapsed and up while expanded, and a click only reports this row's position to the
     * listener.
     */
    private void bindSuttledLayout(final SuttledHolder holder, final int position){
        currentTrip = trips.get(position);

        holder.settledButton.setVisibility(View.VISIBLE);
        holder.settledButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                listener.selectedPosition(position,v);
            }
        });



        if(!currentTrip.isExpanded()){
            if(currentTrip.getTotalSettledTrips()==1)
                holder.settledTipd.setText(context.getResources().getString(R.string.show)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trip));
            else
                holder.settledTipd.setText(context.getResources().getString(R.string.show)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trips));
            holder.extendImage.setImageResource(R.drawable.round_keyboard_arrow_down_white_24);
        }else{
            if(currentTrip.getTotalSettledTrips()==1)
                holder.settledTipd.setText(context.getResources().getString(R.string.hide)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trip));
            else
                holder.settledTipd.setText(context.getResources().getString(R.string.hide)+" "+currentTrip.getTotalSettledTrips()+" "+context.getResources().getString(R.string.settled_trips));
            holder.extendImage.setImageResource(R.drawable.round_keyboard_arrow_up_white_24);
        }

    }

    /**
     * Trip row bind: locations, dates, vehicle number, a status label and dot from the trip's
     * status, and the amount still owed, which decides which button is shown.
     */
    private void bindTripLayout(final SimpleViewHolder holder, final int position){
        currentTrip = trips.get(position);
        Utils.setCapitalize(holder.startLocationTv,currentTrip.getStartLocation());
        Utils.setCapitalize(holder.endLocationTv,currentTrip.getDestinationLocation());
        // The start date string is converted to a long and then formatted for display.
        holder.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())));
        holder.endTimeTv.setVisibility(View.VISIBLE);
        holder.amountTv.setVisibility(View.VISIBLE);
        // The end time reads "--" unless the completed date is non-blank, in which case that date
        // is formatted below.
        holder.endTimeTv.setText("--");
        // A null vehicle number shows "--" and hides the sub-number view.
        if(currentTrip.getVehicleNumber()!=null)
            Utils.setVehicleNumber(currentTrip.getVehicleNumber(),holder.truckNumberTv,holder.truckSubNumberTv);
        else {holder.truckSubNumberTv.setVisibility(View.INVISIBLE); holder.truckNumberTv.setText("--");}
        if(currentTrip.getCompletedDate() !=null && currentTrip.getCompletedDate().trim().length()>0){

            holder.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getCompletedDate())));
            holder.endTimeTv.setVisibility(View.VISIBLE);
        }
        holder.viewButton.setVisibility(View.GONE);

       // Sets the button text, status label and dot colour for STARTED, COMPLETED, POD_RECEIVED
       // and POD_SUBMITTED; any other status is shown as settled.
       if(currentTrip!=null&& Utils.TRIP_STATUS.STARTED.equalsName(currentTrip.getStatus())){
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.statusButtonTv.setText(context.getResources().getString(R.string.complete_trip));
           holder.statusTv.setText(context.getResources().getString(R.string.trip_started));
           holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);
        }else if(currentTrip!=null&&Utils.TRIP_STATUS.COMPLETED.equalsName(currentTrip.getStatus())){
           holder.statusButton.setVisibility(View.VISIBLE);
           holder.statusButtonTv.setText(context.getResources().getString(R.string.received_pod));
           holder.statusTv.setText(context.getResources().getString(R.string.trip_completed));
           holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);
       }else if(currentTrip!=null&&Utils.TRIP_STATUS.POD_RECEIVED.equalsName(currentTrip.getStatus())){
           holder.statusButton.setVisibility(View.VISIBLE);
           holder.statusButtonTv.setText(context.getResources().getString(R.string.mark_pod_submitted));
           holder.statusTv.setText(context.getResources().getString(R.string.pod_received));
           holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);
       }else if(currentTrip!=null&&Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(currentTrip.getStatus())){
           holder.statusButton.setVisibility(View.VISIBLE);
           holder.statusButtonTv.setText(context.getResources().getString(R.string.settle_amount));
           holder.statusTv.setText(context.getResources().getString(R.string.pod_submitted));
           holder.statusIv.setBackgroundResource(R.drawable.circele_d71e1d);
       }else {
           holder.statusButton.setVisibility(View.GONE);
           holder.statusTv.setText(context.getResources().getString(R.string.settled));
           holder.amountTv.setVisibility(View.VISIBLE);
           holder.statusIv.setBackgroundResource(R.drawable.circle_006644);
           holder.viewButton.setVisibility(View.VISIBLE);

       }
        // These lines override the button visibility and text set by the status chain, so only the
        // status label and dot from that chain stay in effect. Which button is shown is decided
        // from the remaining amount below.
        holder.viewButton.setVisibility(View.GONE);
        holder.statusButton.setVisibility(View.GONE);
        holder.statusButtonTv.setText(context.getResources().getString(R.string.manage_vendor_balance));
        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, v);
            }
        });

        // The remaining amount decides which button is shown. For example, "250.5" parses to 250.5
        // and shows the status button, while 0 or a negative value shows the view button instead.
        remainingAmount = Utils.convertStingToFloat(currentTrip.getTotalRemainingAmount());
        Utils.setPrice(holder.amountTv,""+remainingAmount,context);
        if (remainingAmount > 0) holder.statusButton.setVisibility(View.VISIBLE);
        else
            holder.viewButton.setVisibility(View.VISIBLE);

        // Tapping anywhere on the row reports its bound position.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position,v);
            }
        });
        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored when the list now has no item at the bound position.
                if(trips.size()>position)
                    listener.selectedPosition(position,v);
            }
        });

    }

    /**
     * Holds the header's views, filled by ButterKnife in the constructor. searchWatcher is not
     * bound and holds the watcher added by the last bind.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.balance_tv)
        TextView balanceTv;
        @BindView(R.id.dot_collection_reminders)
        ImageView dotCollectionReminders;
        @BindView(R.id.view_pdf_button)
        MaterialRippleLayout viewPdfButton;
        @BindView(R.id.dot_share_party_ledger)
        ImageView dotSharePartyLedger;
        @BindView(R.id.paymnets_button)
        MaterialRippleLayout paymnetsButton;
        @BindView(R.id.dot_emi_book)
        ImageView dotEmiBook;
        @BindView(R.id.send_money_button)
        MaterialRippleLayout sendMoneyButton;
        @BindView(R.id.truck_menu_layout)
        LinearLayout truckMenuLayout;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.time_lyt)
        LinearLayout timeLyt;
        @BindView(R.id.trips_tv)
        TextView tripsTv;
        @BindView(R.id.trips_lyt)
        LinearLayout tripsLyt;
        @BindView(R.id.trips_button)
        MaterialRippleLayout tripsButton;
        @BindView(R.id.filter_layout)
        LinearLayout filterLayout;
        @BindView(R.id.date_filter_button)
        VehicleBookDateFilter dateFilterButton;
        @BindView(R.id.input_search)
        EditText inputSearch;
        @BindView(R.id.clear_b)
        ImageView clearB;
        @BindView(R.id.search_iv)
        ImageView searchIv;
        @BindView(R.id.search_layout)
        LinearLayout searchLayout;
        @BindView(R.id.search_layout_button)
        MaterialRippleLayout searchLayoutButton;
        /**
         * Null until the first bind with search active; removed and replaced on each later such
         * bind.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields, which must happen before any bind
            // method touches them.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the trip row's views, filled by ButterKnife in the constructor.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;
       @BindView(R.id.truck_sub_number_tv)
       TextView truckSubNumberTv;
       @BindView(R.id.hired_tv)
        TextView hiredTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.start_location_tv)
        TextView startLocationTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.end_location_tv)
        TextView endLocationTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;

        @BindView(R.id.status_iv)
        ImageView statusIv;
       @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_button_tv)
        TextView statusButtonTv;
        @BindView(R.id.status_button)
        MaterialRippleLayout statusButton;
        @BindView(R.id.view_button)
        MaterialRippleLayout viewButton;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the settled toggle row's views, filled by ButterKnife in the constructor.
     */
    public static class SuttledHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settled_tipd)
        TextView settledTipd;
        @BindView(R.id.extend_image)
        ImageView extendImage;
        @BindView(R.id.settled_button)
        MaterialRippleLayout settledButton;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SuttledHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
