/*
 * Keeps the paging state for a trip list that is filtered by one customer or one vendor, fetches
 * pages from the trip API and publishes the growing list through LiveData. The constructor first
 * loads a config and then asks for page 1. Each loadData call builds a request from the page
 * number, a fixed page size of 10, the fleet owner id and the applied filters. The success
 * callback appends the returned rows, moves pageNo forward and decides whether more pages remain.
 * On the last page it also appends a synthetic opening-balance row. refreshData resets the paging
 * fields so that the next response replaces the list instead of extending it.
 */
package com.cydaren.app.ui.activities.reports.tripListing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.datamodels.reponse.TripResponse;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Controller {
    /**
     * Holds the filter selection; buildRequest turns it into entries of the outgoing request maps.
     */
    private final TripFilterModel filtersApplied = new TripFilterModel();
    private final APIService apiService;
    /**
     * One-based number of the next page to request, taken from the server's current page after
     * each response.
     */
    private int pageNo = 1;
    /**
     * Overwritten with the server's total on each page, plus one when the opening-balance row is
     * added.
     */
    private int totalCount = 0;
    /**
     * Becomes false once the server reports the last page; the activity's scroll listener reads it
     * to stop paging.
     */
    private boolean mHasRequestedMore = true;
    /**
     * Set only by refreshData and cleared by the next successful response, so exactly one response
     * replaces the list.
     */
    private boolean mClearOnLoad = false;
    /**
     * The list inside this LiveData is never changed in place; each response publishes a fresh copy, so
     * observers always get a new list instance.
     */
    private final MutableLiveData<List<Trip>> tripListLiveData = new MutableLiveData<>(new ArrayList());
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> filtersModified = new MutableLiveData<>(false);
    private final SharedPrefUtils mSharedPrefUtils;

    /**
     * When non-null, this takes precedence over vendorID in the request and turns the list into
     * the customer (party) view.
     */
    @Nullable
    private final String customerID;

    @Nullable
    private final String vendorID;

    private Config mConfig;
    private final Context mContext;

    /**
     * The context is cast to the application class, so it must be the application context; an
     * Activity here would throw ClassCastException.
     */
    public Controller(@NonNull Context context, @Nullable HashMap<String, ArrayList<ListItem>> filtersApplied, @Nullable String customerID, @Nullable String vendorID) {
        this.filtersApplied.setFiltersApplied(filtersApplied);
        this.customerID = customerID;
        this.vendorID = vendorID;
        this.mContext = context;

        FullTruckload application = (FullTruckload) context;
        apiService = application.getAPIService();
        mSharedPrefUtils= application.getSharedPrefUtils();

        // Load the filter key mapping config, then fetch the first page
        CommonWebServices.config(context, configX -> {
            mConfig = configX;
            loadData();
        }, new String[]{"trip_filter_key_mapping"});
    }

    public HashMap<String, ArrayList<ListItem>> getFiltersApplied() {
        return filtersApplied.getFiltersApplied();
    }

    public boolean getHasRequestedMore() {
        return this.mHasRequestedMore;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public LiveData<List<Trip>> getTripList() {
        return tripListLiveData;
    }

    @NonNull
    public LiveData<Boolean> isLoading() {
        return loading;
    }

    /**
     * Sets loading to true and sends the request. Both success callbacks below set it back to
     * false. This method does not stop overlapping calls itself; the scroll listener checks
     * isLoading before it calls.
     */
    public void loadData() {
        loading.setValue(true);
        HashMap<String, Object> tripRequestHash = new HashMap<>();
        // The fleet owner id comes from shared preferences and falls back to 0 when it is absent.
        tripRequestHash.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID",0));
        tripRequestHash.put("pageNo", pageNo);
        tripRequestHash.put("pageSize", 10);
        HashMap<String, String> miscRequestHash = new HashMap<>();
        // Only one id is sent. If both ids are null, the vendorId key is sent with a null value.
        if (customerID != null) miscRequestHash.put("customerId", customerID);
        else miscRequestHash.put("vendorId", vendorID);
        // Both maps go to the filter model, which adds the filter selection to the request.
        filtersApplied.buildRequest(tripRequestHash, miscRequestHash);

        apiService.get_trips(tripRequestHash).enqueue(new RetroCustumCallBack<GetTripResponse>(mContext,false, false, "","") {
            @Override
            protected void onSuccessStatus200(GetTripResponse getTripResponse) {
                loading.setValue(false);
                if (getTripResponse != null && getTripResponse.getResponse() != null) {
                    TripResponse tripResponse = getTripResponse.getResponse();
                    // Starts from a copy of the current rows, or from an empty list right after
                    // refreshData, so the published value is a new list.
                    List<Trip> tripList = mClearOnLoad ? new ArrayList<>() : new ArrayList<>(tripListLiveData.getValue());
                    mClearOnLoad = false;
                    totalCount = tripResponse.getTotalCount();
                    if (tripResponse.getTripLogs() != null && !tripResponse.getTripLogs().isEmpty()) {
                        // In the vendor view each trip's remaining amount is replaced by its
                        // vendor balance, so the adapter's amount field shows that balance.
                        if (vendorID == null) tripList.addAll(tripResponse.getTripLogs());
                        else {
                            for (Trip trip : tripResponse.getTripLogs()) {
                                trip.setTotalRemainingAmount(trip.getVendorBalance());
                                tripList.add(trip);
                            }
                        }
                    }
                    // Example: the server reports current page 3, so the next loadData asks for
                    // page 4.
                    pageNo = getTripResponse.getResponse().getCurrentPageNo() + 1;
                    // A page counts as the last one when currentPageNo >= maxPage, e.g. current 5
                    // and max 5. This is the only place the opening-balance row is added, so it
                    // always ends up as the final row.
                    if (getTripResponse.getResponse().getCurrentPageNo() >= getTripResponse.getResponse().getMaxPage()) {
                        mHasRequestedMore = false;
                        if (tripResponse.getOpeningBalance() != null) {
                            // Counts the synthetic row, so the reported total matches the number
                            // of rows shown.
                            totalCount = totalCount + 1;
                            // The synthetic trip has no id, and the adapter uses that to pick the
                            // opening-balance layout.
                            Trip openingBalanceTrip = new Trip();
                            openingBalanceTrip.setStartDate(tripResponse.getOpeningBalance().getDate());
                            openingBalanceTrip.setStartLocation(tripResponse.getOpeningBalance().getDisplayName());
                            openingBalanceTrip.setTotalRemainingAmount(String.valueOf(tripResponse.getOpeningBalance().getAmount()));
                            tripList.add(openingBalanceTrip);
                        }
                    } else {
                        mHasRequestedMore = true;
                    }
                    // Publishing the copy lets observers see a new list object, which ListAdapter
                    // needs before it will diff against the old one.
                    tripListLiveData.setValue(tripList);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }
        });
    }

    /**
     * Resets paging to page 1 and allows loading again, then fetches. The old rows are dropped
     * when the response arrives, not here.
     */
    public void refreshData() {
        mHasRequestedMore = true;
        pageNo = 1;
        // The list is cleared only when the first page comes back, so the UI keeps its old rows
        // until then.
        mClearOnLoad = true;
        loadData();
    }

    /**
     * Only replaces the filters; nothing is fetched until refreshData or loadData is called.
     */
    public void setFiltersApplied(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
        this.filtersApplied.setFiltersApplied(filtersApplied);
    }
}
