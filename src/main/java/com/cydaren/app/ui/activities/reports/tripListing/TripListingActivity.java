/*
 * Shows the trips of one party (customer) or one supplier (vendor); the mode follows whichever id
 * arrives in the intent extras. onCreate reads the extras and creates the adapter and the
 * Controller. setViews then wires up the toolbar, the filter banner, the PDF button, pagination,
 * swipe refresh and back-to-top, and setObservers connects the Controller's LiveData to the views.
 * Paging works through a PaginationScrollListener, which checks the Controller's loading and
 * more-pages state before calling loadData. Each analytics helper returns early in the other mode,
 * so both helpers of a pair are called but only one sends an event.
 */
package com.cydaren.app.ui.activities.reports.tripListing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceReportActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceReportActivity;
import com.cydaren.app.ui.fragments.reports.tripDetails.TripDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBalanceTripListingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class TripListingActivity extends BaseActivity {

    /**
     * Keys of the intent extras; FILTER_ARG holds a serializable map of filter lists.
     */
    public static final String NAME_ARG = "nameArg", CUSTOMER_ID_ARG = "customerIdArg", VENDOR_ID_ARG = "vendorIdArg", AMOUNT_ARG = "amountArg", FILTER_ARG = "filterArg",
            CONTACT_NUMBER_ARG = "contactNumberArg";
    private ActivityBalanceTripListingBinding mBinding;
    private Controller mController;
    private TripListAdapter mAdapter;
    /**
     * customerId being non-null means party mode; otherwise the screen is in supplier mode.
     */
    private String contactNumber, name, amount, vendorId, customerId;

    private void setObservers() {
        // An empty or null list hides the RecyclerView; a non-empty list shows it and is handed to
        // the adapter.
        mController.getTripList().observe(this, trips -> {
            if (trips != null && !trips.isEmpty()) {
                if (mController.getPageNo() == 1) {
                    trackPartyFilteredView(mController.getTotalCount());
                    trackSupplierFilteredView(mController.getTotalCount());
                }
                mBinding.rvTrips.setVisibility(View.VISIBLE);
                mAdapter.submitList(trips);
                mAdapter.notifyDataSetChanged();
            } else mBinding.rvTrips.setVisibility(View.GONE);
        });
        // The refresh spinner follows the Controller's loading flag, so it spins both for
        // pull-to-refresh and for loading further pages.
        mController.isLoading().observe(this, isLoading -> mBinding.swipeLayout.setRefreshing(isLoading));
        mController.filtersModified.observe(this, isFiltersModified -> {
            // Only a true value updates the filter banner.
            if (!isFiltersModified) return;
            if (mController.getFiltersApplied() != null && !mController.getFiltersApplied().isEmpty()) {
                mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
                // The map size is used both to choose the plural form and as the format argument.
                // It counts filter keys, not the items selected under each key.
                mBinding.tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, mController.getFiltersApplied().size(),
                        mController.getFiltersApplied().size()));
            } else mBinding.layoutFiltersApplied.setVisibility(View.GONE);
            mController.filtersModified.postValue(true);
        });
    }

    /**
     * Adds trip fields to an analytics payload. The balance falls back to the vendor balance, as
     * the adapter does.
     */
    private JSONObject setTripProps(JSONObject jsonObject, Trip trip) {
        Utils.getJSONWithProp(jsonObject, "trip_id", trip.getId());
        Utils.getJSONWithProp(jsonObject, "trip_balance", trip.getTotalRemainingAmount() != null ? trip.getTotalRemainingAmount() : trip.getVendorBalance());
        Utils.getJSONWithProp(jsonObject, "trip_origin", trip.getStartLocation());
        Utils.getJSONWithProp(jsonObject, "trip_destination", trip.getDestinationLocation());
        Utils.getJSONWithProp(jsonObject, "trip_start_date", trip.getStartDate());
        return jsonObject;
    }

    private void setViews() {
        mBinding.toolBar.messageTitle.setText(name);
        mBinding.toolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.toolBar.toolbar);

        ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 8f, mBinding.layoutFiltersApplied);
        // The banner shows at start only when filters came in the intent, and its clear button
        // stays hidden.
        if (mController.getFiltersApplied() != null && mController.getFiltersApplied().size() > 0) {
            mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
            mBinding.btnClearFilters.setVisibility(View.GONE);
            mBinding.tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, mController.getFiltersApplied().size(), mController.getFiltersApplied().size()));
        }

        Utils.setPrice(mBinding.tvAmount, this.amount, this);

        mBinding.rvTrips.setAdapter(mAdapter);
        mBinding.btnViewPdf.setOnClickListener(view -> {
            trackPartyViewPDF(); trackSupplierViewPDF();
            Bundle bundle = new Bundle();
            // Both modes put their id under "customerIdArg" as a one-element long array.
            // Long.parseLong throws NumberFormatException if the chosen id is null or not numeric.
            Class<?> classType = customerId == null ? SupplierBalanceReportActivity.class : PartyBalanceReportActivity.class;
            bundle.putLongArray("customerIdArg", customerId == null ? new long[]{Long.parseLong(vendorId)} : new long[]{Long.parseLong(customerId)});
            bundle.putSerializable("filterArg", mController.getFiltersApplied());
            startActivity(new Intent(this, classType).putExtras(bundle));
        });

        // The cast needs the RecyclerView's layout manager to be a LinearLayoutManager.
        mBinding.rvTrips.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) mBinding.rvTrips.getLayoutManager()) {
            @Override
            public void loadMoreItems() {
                mController.loadData();
            }

            @Override
            public boolean isLastPage() {
                return !mController.getHasRequestedMore();
            }

            @Override
            public boolean isLoading() {
                // The loading LiveData starts as false, so its value here is not null.
                return Objects.requireNonNull(mController.isLoading().getValue());
            }

            @Override
            public void setBackToTopVisibility(int visibility) {
                mBinding.fabTop.setVisibility(visibility);
            }
        });
        mBinding.swipeLayout.setOnRefreshListener(() -> mController.refreshData());
        mBinding.fabTop.setOnClickListener(v -> {
            Utils.trackEvent(this, "Back to Top clicked", Utils.getJSONWithProp("count_of_trips", mController.getTotalCount()));
            mBinding.rvTrips.smoothScrollToPosition(0);
        });
    }

    private void showTripDetails(Trip trip) {
        TripDetailsBottomSheet tripDetailsBottomSheet = new TripDetailsBottomSheet();
        Bundle bundle = new Bundle();
        // The bottom sheet receives only the trip id and whether the trip belongs to a party.
        bundle.putString("tripArg", trip.getId());
        bundle.putBoolean("isPartyTripArg", customerId != null);
        tripDetailsBottomSheet.setArguments(bundle);
        tripDetailsBottomSheet.show(getSupportFragmentManager(), tripDetailsBottomSheet.getTag());
    }

    private void trackPartyFilteredView(int tripCount) {
        // The party event is skipped in supplier mode.
        if (vendorId != null) return;
        JSONObject jsonObject1 = Utils.getJSONWithProp("party id", customerId);
        Utils.getJSONWithProp(jsonObject1, "party_balance", amount);
        Utils.getJSONWithProp(jsonObject1, "count_of_trips", tripCount);
        Utils.getJSONWithProp(jsonObject1, "party_contact_number", contactNumber);
        Utils.trackEvent(this, "Single Party Balance Filtered Report", jsonObject1);
    }

    private void trackPartyTripClick(Trip trip) {
        if (vendorId != null) return;
        JSONObject jsonObject = Utils.getJSONWithProp("party id", customerId);
        Utils.getJSONWithProp(jsonObject, "party_balance", amount);
        Utils.getJSONWithProp(jsonObject, "party_contact_number", contactNumber);
        jsonObject = setTripProps(jsonObject, trip);
        Utils.trackEvent(this, "Single Party Balance Filtered Report Trip Card Clicked", jsonObject);
    }

    private void trackPartyViewPDF() {
        if (vendorId != null) return;
        JSONObject jsonObject = Utils.getJSONWithProp("party id", customerId);
        Utils.getJSONWithProp(jsonObject, "party_balance", amount);
        Utils.getJSONWithProp(jsonObject, "count_of_trips", mController.getTotalCount());
        Utils.getJSONWithProp(jsonObject, "party_contact_number", contactNumber);
        Utils.trackEvent(this, "Single Party Balance Filtered Report View PDF Clicked", jsonObject);
    }

    private void trackSupplierFilteredView(int tripCount) {
        // The supplier event is skipped in party mode.
        if (customerId != null) return;
        JSONObject jsonObject1 = Utils.getJSONWithProp("supplier_id", vendorId);
        Utils.getJSONWithProp(jsonObject1, "supplier_balance", amount);
        Utils.getJSONWithProp(jsonObject1, "count_of_trips", tripCount);
        Utils.getJSONWithProp(jsonObject1, "supplier_contact_number", contactNumber);
        Utils.trackEvent(this, "Single Supplier Balance Filtered Report", jsonObject1);
    }

    private void trackSupplierTripClick(Trip trip) {
        if (customerId != null) return;
        JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", vendorId);
        Utils.getJSONWithProp(jsonObject, "supplier_balance", amount);
        jsonObject = setTripProps(jsonObject, trip);
        Utils.trackEvent(this, "Single Supplier Balance Filtered Report Trip Card Clicked", jsonObject);
    }

    private void trackSupplierViewPDF() {
        if (customerId != null) return;
        JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", vendorId);
        Utils.getJSONWithProp(jsonObject, "supplier_balance", amount);
        Utils.getJSONWithProp(jsonObject, "count_of_trips", mController.getTotalCount());
        Utils.getJSONWithProp(jsonObject, "supplier_contact_number", contactNumber);
        Utils.trackEvent(this, "Single Supplier Balance Filtered Report View PDF Clicked", jsonObject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBalanceTripListingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        name = intentBundle.getString(NAME_ARG);
        customerId = intentBundle.getString(CUSTOMER_ID_ARG);
        vendorId = intentBundle.getString(VENDOR_ID_ARG);
        amount = intentBundle.getString(AMOUNT_ARG);
        contactNumber = intentBundle.getString(CONTACT_NUMBER_ARG);

        mAdapter = new TripListAdapter(trip -> {
            trackPartyTripClick(trip); trackSupplierTripClick(trip);
            showTripDetails(trip);
        });
        // The application context is passed because the Controller casts it to the application
        // class; the filter extra is cast without a check.
        mController = new Controller(getApplicationContext(), (HashMap<String, ArrayList<ListItem>>) intentBundle.getSerializable(FILTER_ARG), customerId, vendorId);
        // pageName picks the help video shown in the options menu.
        pageName = customerId == null ? "supplier_balance_details" : "party_balance_details";
        setViews();
        setObservers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem help_video = menu.findItem(R.id.action_yt_video);
        // Uses the pageName set in onCreate to attach the help video to the menu item.
        setHelpVideo(pageName, mContextActivity, help_video);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int contentViewId() {
        // The layout is set from view binding in onCreate instead.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }
}
