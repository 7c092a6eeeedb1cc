/*
 * Feeds a RecyclerView with a mixed list of header and trip rows, choosing the row kind from each
 * Trip's isHeader flag. The header row binds the filter button, the applied-filter count and the
 * search box to state read from FragmentActivityTrips. It sends filter and search changes back
 * through that fragment's methods. Trip rows show the vehicle, route, dates, status and remaining
 * amount. Row clicks go to the ListItemSelection listener, and the status button goes to the
 * fragment. The fields currentTrip and remainingAmount are overwritten by every trip-row bind, so
 * they only reflect the row bound last.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.fragments.FragmentActivityTrips;
import com.cydaren.app.ui.fragments.FragmentLedger;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.HeaderViewTripListingBinding;

import java.util.ArrayList;

public class ActivityTripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Trip currentTrip;
    ArrayList<Trip> trips = new ArrayList<>();
    Context context;
    public String startDateTime, endDateTime;
    ListItemSelection selectionListener;
    ActivityParties activity;
    SharedPrefUtils sharedPrefs;
    boolean unusedFlag = false;
    public int datePos = 0;
    FragmentActivityTrips fragment;
    int unusedIndex = 0;


    public ActivityTripsAdapter(Context context, ListItemSelection selectionListener, FragmentActivityTrips fragment, FragmentLedger fragLedger) {
        this.context = context;
        this.fragment = fragment;
        this.selectionListener = selectionListener;
        // The context must be an ActivityParties; any other context makes this cast throw a
        // ClassCastException when the adapter is constructed.
        activity = (ActivityParties) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);

    }


    @Override
    public int getItemViewType(int position) {
        Trip trip = trips.get(position);

        // Type 1 marks a header row and type 2 a trip row; onCreateViewHolder and onBindViewHolder
        // branch on these same two numbers.
        return trip.isHeader() ? 1 : 2;
    }

    public void setData(ArrayList<Trip> tripsArrayList) {

        // The adapter keeps its own list, so later adds or removes in the caller's list do not
        // change what is shown. The Trip objects themselves are shared with the caller.
        trips = new ArrayList<>(tripsArrayList);

        // Every row is rebound after a data change, because no item-level change notifications are
        // used.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's view type is the one returned by getItemViewType when the holder was
        // created, so each cast here matches the class that onCreateViewHolder built for that
        // type.
        if (holder.getItemViewType() == 1) {
            ((HeaderHolder) holder).bind(fragment);
        } else {
            bindTripLayout((SimpleViewHolder) holder, position);
        }


    }

    /**
     * Shared scratch value that each trip-row bind overwrites before formatting the amount.
     */
    float remainingAmount = 0;

    private void bindTripLayout(final SimpleViewHolder holder, final int position) {

        // This field is reassigned on every trip-row bind; the click listeners below do not read
        // it, and they use the captured position instead.
        currentTrip = trips.get(position);

        // The sub-number view is made visible again on every bind, whatever an earlier bind of
        // this recycled row left behind.
        holder.truckSubNumberTv.setVisibility(View.VISIBLE);
        // getVehicle() is dereferenced without a check, so every non-header trip must carry a
        // vehicle.
        Utils.setVehicleNumber(currentTrip.getVehicle().getVehicleNumber(), holder.truckNumberTv, holder.truckSubNumberTv);

        Utils.setCapitalize(holder.startLocationTv, currentTrip.getStartLocation());
        Utils.setCapitalize(holder.endLocationTv, currentTrip.getDestinationLocation());

        // Ownership is compared without regard to case, so "hired" and "HIRED" both show the
        // badge; a null ownership type is treated as not hired.
        if (currentTrip.getVehicle().getOwnershipType() != null && currentTrip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            holder.hiredTv.setVisibility(View.VISIBLE);
        } else {
            holder.hiredTv.setVisibility(View.GONE);
        }
        // The stored start date is a string; it is converted to a long and then formatted for
        // display.
        holder.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())));

        //setting the time field based on the completion status
        holder.endTimeTv.setVisibility(View.VISIBLE);
        // "--" is the default end time, and it is replaced only when the completed date is
        // non-null and not blank. For example, a completed date of "   " trims to length 0, so the
        // row keeps "--".
        holder.endTimeTv.setText("--");
        holder.amountTv.setVisibility(View.VISIBLE);

        if (currentTrip.getCompletedDate() != null && currentTrip.getCompletedDate().trim().length() > 0) {
            holder.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getCompletedDate())));
            holder.endTimeTv.setVisibility(View.VISIBLE);
        }
        holder.viewButton.setVisibility(View.GONE);
        // The status decides the action label, the status text and the colour of the dot: STARTED
        // offers completing the trip, COMPLETED offers receiving the POD, POD_RECEIVED offers
        // marking it submitted, and POD_SUBMITTED offers settling the amount.
        if (currentTrip != null && Utils.TRIP_STATUS.STARTED.equalsName(currentTrip.getStatus())) {
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.statusButtonTv.setText(context.getResources().getString(R.string.complete_trip));
            holder.statusTv.setText(context.getResources().getString(R.string.trip_started));
            holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);

        } else if (currentTrip != null && Utils.TRIP_STATUS.COMPLETED.equalsName(currentTrip.getStatus())) {
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.statusButtonTv.setText(context.getResources().getString(R.string.received_pod));
            holder.statusTv.setText(context.getResources().getString(R.string.trip_completed));
            holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);


        } else if (currentTrip != null && Utils.TRIP_STATUS.POD_RECEIVED.equalsName(currentTrip.getStatus())) {
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.statusButtonTv.setText(context.getResources().getString(R.string.mark_pod_submitted));
            holder.statusTv.setText(context.getResources().getString(R.string.pod_received));
            holder.statusIv.setBackgroundResource(R.drawable.circle_2680eb);


        } else if (currentTrip != null && Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(currentTrip.getStatus())) {
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.statusButtonTv.setText(context.getResources().getString(R.string.settle_amount));
            holder.statusTv.setText(context.getResources().getString(R.string.pod_submitted));
            holder.statusIv.setBackgroundResource(R.drawable.circele_d71e1d);


        } else {
            // Any status matching none of the four names above is shown as settled, with the view
            // button and a different dot colour.
            holder.statusButton.setVisibility(View.GONE);
            holder.statusTv.setText(context.getResources().getString(R.string.settled));
            holder.amountTv.setVisibility(View.VISIBLE);
            holder.statusIv.setBackgroundResource(R.drawable.circle_006644);
            holder.viewButton.setVisibility(View.VISIBLE);
        }

        // The name is cleared when the customer is null, so a recycled row does not keep the
        // previous trip's name.
        holder.customerNameTv.setVisibility(View.VISIBLE);
        if (currentTrip.getCustomer() != null) {
            holder.customerNameTv.setText(currentTrip.getCustomer().getName());
        } else {
            holder.customerNameTv.setText("");
        }


        // The position is captured when the row is bound, so the listener reports that index even
        // if items shift before the row is rebound.
        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectionListener.selectedPosition(position, view);
            }
        });

        // The remaining amount is parsed from a string to a float and then turned back into text
        // by concatenation before formatting. For example, "1500" becomes 1500.0f, and setPrice
        // receives "1500.0".
        remainingAmount = Utils.convertStingToFloat(currentTrip.getTotalRemainingAmount());
        Utils.setPrice(holder.amountTv, "" + remainingAmount, context);

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });

        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check keeps a click from throwing IndexOutOfBoundsException after the
                // list has shrunk. The trip is looked up at click time, so the fragment receives
                // whatever trip now sits at the captured index.
                if (trips.size() > position) {

                    fragment.clickTripStatusUpdate(trips.get(position));

                }
            }
        });


        holder.statusButton.setVisibility(View.GONE);
        holder.viewButton.setVisibility(View.GONE);

        // A present LR number is shown with a "#" prefix, so "A12" becomes "#A12". A null or empty
        // value hides the view, so a recycled row does not keep the previous trip's number.
        if (currentTrip.getLrNumber() != null && !currentTrip.getLrNumber().isEmpty()) {
            holder.lrNumberTv.setVisibility(View.VISIBLE);
            holder.lrNumberTv.setText("#" + currentTrip.getLrNumber());
        } else {
            holder.lrNumberTv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are inflated through data binding, while trip rows use the row layout with
        // ButterKnife-bound fields.
        if (viewType == 1) {
            return HeaderHolder.inflate(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.data_view_customer_details_trip, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    /**
     * Holder for the header row. It reads the fragment's select mode, filter mode and applied
     * filters each time it is bound, and it routes filter and search actions back to the fragment.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        private final HeaderViewTripListingBinding mBinding;
        /**
         * The last watcher added to the search box, kept so the next bind can remove it.
         */
        private TextWatcher searchWatcher;

        public HeaderHolder(HeaderViewTripListingBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public static HeaderHolder inflate(ViewGroup parent) {

            return
                    new HeaderHolder(HeaderViewTripListingBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(final FragmentActivityTrips fragment) {
            // The filter button shows only when the fragment is not in select mode and its
            // filterMode is null or blank; otherwise it is hidden.
            if (!fragment.isSelectMode) {
                if (fragment.filterMode == null || fragment.filterMode.trim().length() <= 0) {
                    mBinding.btnTripFilter.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnTripFilter.setVisibility(View.GONE);
                }
            } else {
                mBinding.btnTripFilter.setVisibility(View.GONE);
            }

            // With no filters applied, the button is tinted grey and the applied-filters bar is
            // hidden. Otherwise the button turns blue and the bar shows the count. For example,
            // with 3 filters, 3 is passed both to pick the plural form and as the format argument.
            if (fragment.filtersApplied.isEmpty()) {
                mBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
                mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.ship_grey));
                mBinding.layoutFiltersApplied.setVisibility(View.GONE);
            } else {
                mBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
                mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.intl_klein_blue));
                mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
                mBinding.tvFiltersApplied.setText(getContext().getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied,
                        fragment.filtersApplied.size(), fragment.filtersApplied.size()));
                // The clear listener is attached only when filters exist, since the bar that holds
                // the button is hidden otherwise; passing null asks the fragment to reset its
                // filters.
                mBinding.btnClearFilters.setOnClickListener(v -> fragment.setTripFilters(null));
            }

            mBinding.btnTripFilter.setOnClickListener(v -> fragment.openTripFilterBottomSheet());
            // Setting the text to null fires afterTextChanged with empty text, which restores the
            // search icon and clears the fragment's query.
            mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(null));
            // The watcher from the previous bind is removed before a new one is added, so one
            // edit calls setSearchQuery once.
            if (searchWatcher != null) {
                mBinding.inputSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit reaches the fragment. Non-empty text swaps the search icon for
                    // the clear button and passes the query, while empty text swaps them back and
                    // passes null.
                    if (editable != null && !editable.toString().isEmpty()) {
                        mBinding.clearB.setVisibility(View.VISIBLE);
                        mBinding.searchIv.setVisibility(View.GONE);
                        fragment.setSearchQuery(editable.toString());
                    } else {

                        mBinding.searchIv.setVisibility(View.VISIBLE);
                        mBinding.clearB.setVisibility(View.GONE);
                        fragment.setSearchQuery(null);
                    }
                }
            };
            mBinding.inputSearch.addTextChangedListener(searchWatcher);
        }
    }

    /**
     * Holder for a trip row; its fields are filled from the row layout when ButterKnife.bind runs
     * in the constructor.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;


        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;

        @BindView(R.id.truck_sub_number_tv)
        TextView truckSubNumberTv;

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

        @BindView(R.id.hired_tv)
        TextView hiredTv;

        @BindView(R.id.tv_lr_number)
        TextView lrNumberTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife runs the matching binding class, which throws if any of these views is
            // missing, so all fields are non-null once construction returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
