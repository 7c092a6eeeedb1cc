/*
 * Feeds a RecyclerView of a party's trips from one list of Trip items, where each item's isHeader
 * and isDummy flags choose among three layouts: a search-and-filter header, a month label row and
 * a trip card. getItemViewType maps an item to 1, 2 or 3, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder routes it to bindHeaderLayout, bindDateLayout or bindRowLayout.
 * Much of the state lives in the FragmentPartyTrips passed in: filters, search query and sort
 * order are read from it while binding, and taps and text edits go back to it or to the
 * ListItemSelection listener. setData and setTripStatus rebind every row.
 */
package com.cydaren.app.adapters.party;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.fragments.party.FragmentPartyTrips;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPartyTripsHeaderBinding;
import in.cydaren.app.databinding.ItemOpeningBalanceBinding;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class PartyTripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    ArrayList<Trip> trips = new ArrayList<>();
    ListItemSelection itemSelectionListener;
    /**
     * Scratch span overwritten for each highlighted text in bindRowLayout; it carries nothing from
     * one row to the next.
     */
    Spannable highlightedText;
    ActivityPartyDetailsPage detailsActivity;
    /**
     * Trip of the row bound most recently; the click listeners capture position instead, since
     * this field changes on every bind.
     */
    Trip currentTrip;
    boolean hasPendingUpdate = false;
    /**
     * Starts at 1 and is replaced by setTripStatus.
     */
    public int tripsStatusPos = 1;
    FragmentPartyTrips tripsFragment;
    String searchText = "";
    boolean isSelectionEnabled = false;

    /**
     * context must be an ActivityPartyDetailsPage, otherwise the cast throws ClassCastException
     * when the adapter is built.
     */
    public PartyTripsAdapter(Context context, ListItemSelection listener, FragmentPartyTrips tripsFragment) {
        this.context = context;
        this.itemSelectionListener = listener;
        detailsActivity = (ActivityPartyDetailsPage) context;
        this.tripsFragment = tripsFragment;
    }

    public int getItemCount() {
        return trips.size();
    }

    /**
     * Header wins over dummy, so an item flagged both gets type 1. These numbers must agree with
     * the branches in onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (trips.get(position).isHeader()) {
            return 1;
        } else if (trips.get(position).isDummy()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts follow the holder's own view type, which onCreateViewHolder tied to the holder
        // class, so each cast matches the class that was created.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder);
        } else if (holder.getItemViewType() == 2) {
            bindDateLayout((DateHader) holder, position);
        } else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(DataViewPartyTripsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            return new DateHader(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_trips_date_header, parent, false));
        } else {
            return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_customer_details_trip, parent, false));
        }
    }

    /**
     * Shows the item's month in upper case. The sort toggle is shown only when the item also
     * reports isHeader; otherwise it is set to GONE, which also clears it on a recycled holder.
     */
    private void bindDateLayout(DateHader holder, final int position) {
        holder.dateTv.setText(trips.get(position).getMonth().toUpperCase());
        if (trips.get(position).isHeader()) {
            holder.buttonOldToLatest.setVisibility(View.VISIBLE);
            holder.buttonOldToLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends -9 with no view to the listener. The label below reads showLatestFirst
                    // from the fragment at bind time, so it changes only after a rebind.
                    itemSelectionListener.selectedPosition(-9, null);
                }
            });
            if (!tripsFragment.showLatestFirst) {
                holder.buttonOldToLatestTv.setText(context.getResources().getString(R.string.oldest_to_latest));
            } else {
                holder.buttonOldToLatestTv.setText(context.getResources().getString(R.string.latest_to_oldest));
            }
        } else {
            holder.buttonOldToLatest.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the header on every bind from the fragment's applied filters and the current search
     * text.
     */
    private void bindHeaderLayout(final HeaderHolder holder) {
        holder.mBinding.metricsCard.setVisibility(View.GONE);
        // With no filters the filter button turns grey and the summary row is hidden; otherwise it
        // turns blue and the summary shows the count, so 3 filters pick the plural form for 3 with
        // 3 as its argument.
        if (tripsFragment.filtersApplied.isEmpty()) {
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(holder.mBinding.btnTripFilter.getContext(), R.color.ship_grey));
            holder.mBinding.layoutFiltersApplied.setVisibility(View.GONE);
        } else {
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(holder.mBinding.btnTripFilter.getContext(), R.color.intl_klein_blue));
            holder.mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
            holder.mBinding.tvFiltersApplied.setText(holder.mBinding.tvFiltersApplied.getContext().getResources().getQuantityString(
                    R.plurals.trip_filter_selected_filters_applied,
                    tripsFragment.filtersApplied.size(),
                    tripsFragment.filtersApplied.size()));
            holder.mBinding.btnClearFilters.setOnClickListener(view -> {
                // Passing null to the fragment clears all filters.
                tripsFragment.setTripFilters(null);
            });
        }

        holder.mBinding.btnTripFilter.setOnClickListener(view -> {
            tripsFragment.openTripFilterBottomSheet();
        });

        holder.mBinding.clearB.setOnClickListener(view -> {
            // Setting null text fires the search watcher below with empty text, which resets the
            // fragment's query to null.
            holder.mBinding.inputSearch.setText(null);
        });

        // The previous TextWatcher is removed before a new one is added, so one edit reaches
        // setSearchQuery once.
        if (holder.searchWatcher != null) {
            holder.mBinding.inputSearch.removeTextChangedListener(holder.searchWatcher);
        }
        holder.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear button and sends the text as the query; empty
                // text swaps back to the search icon and sends null, so the fragment never gets an
                // empty string.
                if (editable != null && !editable.toString().isEmpty()) {
                    holder.mBinding.clearB.setVisibility(View.VISIBLE);
                    holder.mBinding.searchIv.setVisibility(View.GONE);
                    tripsFragment.setSearchQuery(editable.toString());
                } else {
                    holder.mBinding.searchIv.setVisibility(View.VISIBLE);
                    holder.mBinding.clearB.setVisibility(View.GONE);
                    tripsFragment.setSearchQuery(null);
                }
            }
        };
        holder.mBinding.inputSearch.addTextChangedListener(holder.searchWatcher);

        // Only gaining focus reports -43 with the input view; losing focus is ignored.
        holder.mBinding.inputSearch.setOnFocusChangeListener((view, isFocused) -> {
            if (!isFocused) return;
            itemSelectionListener.selectedPosition(-43, view);
        });

        // The animated tag is decoded from a resource on each bind; if decoding throws, the
        // exception is dropped and newTag keeps its previous drawable.
        try {

            GifDrawable gifFromResource = new GifDrawable(tripsFragment.getResources(), R.drawable.new_tag_gif);
            holder.mBinding.newTag.setImageDrawable(gifFromResource);

        } catch (Exception e) {
        }

    }

    private void bindRowLayout(final SimpleViewHolder holder, final int position) {
        // Stores the trip in the shared field; the listeners below capture position, not this
        // field.
        currentTrip = trips.get(position);

        // With a valid search query the vehicle number is shown whole with matches colored and the
        // sub-number view made INVISIBLE, which keeps its space; without one,
        // Utils.setVehicleNumber fills both views.
        if (StringUtils.isValidString(tripsFragment.getSearchQuery())) {
            holder.truckSubNumberTv.setVisibility(View.INVISIBLE);

            final SpannableString commonSS = new SpannableString(currentTrip.getVehicle().getVehicleNumber());
            holder.truckNumberTv.setText(currentTrip.getVehicle().getVehicleNumber());

            try { //highlight the searched query
                // Only the first match is colored: indexOf gives its start and the span covers the
                // query's length. For number MH12AB and query 12ab, the lowercase match starts at
                // 2 and the span runs from 2 to 6.
                highlightedText = new SpannableString(currentTrip.getVehicle().getVehicleNumber());
                if (currentTrip.getVehicle().getVehicleNumber().toLowerCase().contains(tripsFragment.getSearchQuery().toLowerCase())) {
                    int index = currentTrip.getVehicle().getVehicleNumber().toLowerCase().indexOf(tripsFragment.getSearchQuery().toLowerCase());
                    highlightedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorSecondary)), index, index + tripsFragment.getSearchQuery().toLowerCase().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.truckNumberTv.setText(highlightedText);

                Utils.setCapitalize(holder.startLocationTv, currentTrip.getStartLocation());
                // The location is read back from the view after Utils.setCapitalize has written
                // it, so matching runs on the text as displayed.
                highlightedText = new SpannableString(holder.startLocationTv.getText());
                if (highlightedText.toString().toLowerCase().contains(tripsFragment.getSearchQuery().toLowerCase())) {
                    int index = highlightedText.toString().toLowerCase().indexOf(tripsFragment.getSearchQuery().toLowerCase());
                    highlightedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorSecondary)), index, index + tripsFragment.getSearchQuery().toLowerCase().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.startLocationTv.setText(highlightedText);

                Utils.setCapitalize(holder.endLocationTv, currentTrip.getDestinationLocation());
                highlightedText = new SpannableString(holder.endLocationTv.getText());
                if (highlightedText.toString().toLowerCase().contains(tripsFragment.getSearchQuery().toLowerCase())) {
                    int index = highlightedText.toString().toLowerCase().indexOf(tripsFragment.getSearchQuery().toLowerCase());
                    highlightedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorSecondary)), index, index + tripsFragment.getSearchQuery().toLowerCase().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.endLocationTv.setText(highlightedText);
            } catch (Exception ignore) {

            }
        } else {
            holder.truckSubNumberTv.setVisibility(View.VISIBLE);
            Utils.setVehicleNumber(currentTrip.getVehicle().getVehicleNumber(), holder.truckNumberTv, holder.truckSubNumberTv);
            Utils.setCapitalize(holder.startLocationTv, currentTrip.getStartLocation());
            Utils.setCapitalize(holder.endLocationTv, currentTrip.getDestinationLocation());
        }

        holder.startTimeTv.setText(DateUtils.getFormattedDateFromMillis(currentTrip.getStartDate()));

        // Recycled holders keep old values, so the end time is reset to -- and shown; it is
        // replaced only when the completed date is non-null and not blank.
        holder.endTimeTv.setVisibility(View.VISIBLE);
        holder.endTimeTv.setText("--");
        holder.amountTv.setVisibility(View.VISIBLE);

        if (currentTrip.getCompletedDate() != null && currentTrip.getCompletedDate().trim().length() > 0) {
            holder.endTimeTv.setText(DateUtils.getFormattedDateFromMillis(currentTrip.getCompletedDate()));
            holder.endTimeTv.setVisibility(View.VISIBLE);
        }
        // viewButton is hidden first and made visible only in the settled branch, so a recycled
        // card never carries it over.
        holder.viewButton.setVisibility(View.GONE);
        // Each of the four known statuses sets the action label and status text, with
        // POD_SUBMITTED using its own circle drawable; a status matching none of them falls to the
        // settled branch, which hides the action button.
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
            holder.statusButton.setVisibility(View.GONE);
            holder.statusTv.setText(context.getResources().getString(R.string.settled));
            holder.amountTv.setVisibility(View.VISIBLE);
            holder.statusIv.setBackgroundResource(R.drawable.circle_006644);
            holder.viewButton.setVisibility(View.VISIBLE);
        }

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time and the tapped view to the listener;
                // topLayout below does the same.
                itemSelectionListener.selectedPosition(position, view);
            }
        });
        // The remaining amount is turned into a string by concatenation before Utils.setPrice
        // writes it into amountTv.
        Utils.setPrice(holder.amountTv, currentTrip.getTotalRemainingAmount() + "", context);

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelectionListener.selectedPosition(position, view);
            }
        });

        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured at bind time; the size check keeps a tap from indexing
                // past a list that setData has since made shorter.
                if (trips.size() > position) {
                    tripsFragment.clickTripStatusUpdate(trips.get(position), position);
                }
            }
        });
        // The hired label shows only for ownership type HIRED in any letter case; a null type
        // hides it.
        if (currentTrip.getVehicle().getOwnershipType() != null && currentTrip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            holder.hiredTv.setVisibility(View.VISIBLE);
        } else {
            holder.hiredTv.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the given list, so adding or removing items in the caller's list doesn't reach the
     * adapter until setData is called again; then every row is rebound.
     */
    public void setData(ArrayList<Trip> trips) {
        this.trips = new ArrayList<>(trips);
        notifyDataSetChanged();
    }

    /**
     * Records pos in tripsStatusPos and rebinds every row.
     */
    public void setTripStatus(String tripStatus, int pos) {
        tripsStatusPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Trip card holder; its fields are filled in the constructor by ButterKnife.bind through
     * PartyTripsAdapter$SimpleViewHolder_ViewBinding.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.end_location_tv)
        TextView endLocationTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.start_location_tv)
        TextView startLocationTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;
        @BindView(R.id.truck_sub_number_tv)
        TextView truckSubNumberTv;
        @BindView(R.id.view_button)
        MaterialRippleLayout viewButton;
        @BindView(R.id.status_button)
        MaterialRippleLayout statusButton;
        @BindView(R.id.status_button_tv)
        TextView statusButtonTv;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.hired_tv)
        TextView hiredTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public DataViewPartyTripsHeaderBinding mBinding;
        /**
         * Watcher currently attached to inputSearch, kept so the next bind can remove it before
         * adding a new one.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(DataViewPartyTripsHeaderBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    /**
     * Month row holder, bound through PartyTripsAdapter$DateHader_ViewBinding.
     */
    public static class DateHader extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.button_old_to_latest)
        MaterialRippleLayout buttonOldToLatest;
        @BindView(R.id.button_old_to_latest_tv)
        TextView buttonOldToLatestTv;

        public DateHader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an opening-balance line, built only through inflate since the constructor is
     * private; bind fills amount, date and name from a TripLineItem and makes the whole row call
     * the activity's openingBalanceDetails.
     */
    public static class OpeningBalanceVH extends RecyclerView.ViewHolder {

        private final ItemOpeningBalanceBinding mBinding;

        private OpeningBalanceVH(ItemOpeningBalanceBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public static OpeningBalanceVH inflate(ViewGroup parent) {
            return new OpeningBalanceVH(ItemOpeningBalanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(TripLineItem lineItem, ActivityPartyDetailsPage activity) {

            Utils.setPrice(mBinding.tvAmount, lineItem.getTripBalance(), getContext());
            mBinding.tvDate.setText(lineItem.getStartLocationDate());
            mBinding.tvDisplayName.setText(lineItem.getDisplayName());

            mBinding.getRoot().setOnClickListener(v -> {
                activity.openingBalanceDetails();
            });
        }
    }

    private static final int OPENING_BALANCE_TYPE = 4;
}
