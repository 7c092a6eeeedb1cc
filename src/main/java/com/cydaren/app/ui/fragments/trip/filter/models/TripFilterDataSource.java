/*
 * Fetches trip-filter data from the API service and the shared-preference config, and publishes it
 * through public LiveData fields that observers watch: tab items, list items for the selection
 * screen, a loading flag and a trip count. Each fetch sets isLoading to true, and each network
 * callback path sets it back to false. The four selectable loaders call the same getSelectables
 * endpoint and differ only in how they shape the result: a date range item first, a search item
 * first, a plain list, or ownership-type headers. All of them write to the shared
 * selectablesResponse, so the response that arrives last wins.
 */
package com.cydaren.app.ui.fragments.trip.filter.models;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SearchItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SelectionItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.TruckHeaderItem;
import com.cydaren.app.ui.fragments.trip.filter.models.request.FilterRequest;
import com.cydaren.app.ui.fragments.trip.filter.models.response.SelectorResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.response.TabResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;

public class TripFilterDataSource {
    private final APIService apiService;
    private final Context mContext;
    /**
     * Tabs for the filter screen, set by getTabs. The value is left unchanged when the config has
     * no tabs.
     */
    public MutableLiveData<ArrayList<TabItem>> tabsResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Shared output of all four selectable loaders. Null means the query returned an empty list,
     * except for date selectables, which always publish at least the range item.
     */
    public MutableLiveData<ArrayList<ListItem>> selectablesResponse = new MutableLiveData<>();

    /**
     * Starts at 0 so observers read a number before the first count request completes.
     */
    public MutableLiveData<Integer> tripCountInDateRange = new MutableLiveData<>(0);

    public TripFilterDataSource(Context context) {
        mContext = context;
        // The context must be the FullTruckload application or a subclass of it; any other Context
        // fails this cast with a ClassCastException.
        apiService = ((FullTruckload) context).getAPIService();
    }

    /**
     * Loads date selectables and publishes them as a list headed by the given date range item.
     */
    public void getDateSelectables(HashMap<String, Object> param, DateRangeItem dateRangeItem) {
        // LiveData.setValue must run on the main thread. Retrofit on Android delivers enqueue
        // callbacks there, so the callbacks below can clear the flag directly.
        isLoading.setValue(true);
        apiService.getSelectables(param)
                .enqueue(new RetroCustumCallBack<ArrayList<SelectorResponse>>(mContext, false, false, "", "") {
                    @Override
                    public void onFailure(Call<ArrayList<SelectorResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        isLoading.setValue(false);
                    }

                    @Override
                    protected void onSuccessStatus200(ArrayList<SelectorResponse> selectorResponses) {
                        isLoading.setValue(false);
                        ArrayList<ListItem> listItems = new ArrayList<>();
                        // The range item is added before the loop, so an empty response still
                        // publishes a one-element list rather than null.
                        listItems.add(dateRangeItem);
                        for (SelectorResponse selectorResponse : selectorResponses) {
                            listItems.add(new DateItem(selectorResponse.getDisplayName(), selectorResponse.getValue(), selectorResponse.getTripCount()));
                        }
                        selectablesResponse.setValue(listItems);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isLoading.setValue(false);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String errorStr) {
                        super.onSuccessStatusNon200(statusCode, errorStr);
                        isLoading.setValue(false);
                    }
                });
    }

    //region return selectables
    public void getSearchSelectables(HashMap<String, Object> param, String query) {
        isLoading.setValue(true);
        apiService.getSelectables(param)
                .enqueue(new RetroCustumCallBack<ArrayList<SelectorResponse>>(mContext, false, false, "", "") {
                    @Override
                    public void onFailure(Call<ArrayList<SelectorResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        isLoading.setValue(false);
                    }


                    @Override
                    protected void onSuccessStatus200(ArrayList<SelectorResponse> selectorResponses) {
                        isLoading.setValue(false);
                        if (!selectorResponses.isEmpty()) {
                            ArrayList<ListItem> listItems = new ArrayList<>();
                            // The search item carrying the query heads the results. For example,
                            // query "ab" with two matches publishes three items: the search item,
                            // then both selections.
                            listItems.add(new SearchItem(query));
                            for (SelectorResponse selectorResponse : selectorResponses) {
                                listItems.add(new SelectionItem(selectorResponse.getDisplayName(), selectorResponse.getValue(), selectorResponse.getTripCount()));
                            }
                            selectablesResponse.setValue(listItems);
                        } else {
                            // An empty result publishes null instead of an empty list, so
                            // observers must handle null.
                            selectablesResponse.setValue(null);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isLoading.setValue(false);

                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String errorStr) {
                        super.onSuccessStatusNon200(statusCode, errorStr);
                        isLoading.setValue(false);
                    }
                });
    }

    /**
     * Plain variant: maps each selector response to a selection item with its display name, value
     * and trip count, with no leading item.
     */
    public void getSelectables(HashMap<String, Object> param) {
        isLoading.setValue(true);
        apiService.getSelectables(param)
                .enqueue(new RetroCustumCallBack<ArrayList<SelectorResponse>>(mContext, false, false, "", "") {
                    @Override
                    public void onFailure(Call<ArrayList<SelectorResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        isLoading.setValue(false);
                    }


                    @Override
                    protected void onSuccessStatus200(ArrayList<SelectorResponse> selectorResponses) {
                        isLoading.setValue(false);
                        if (!selectorResponses.isEmpty()) {
                            ArrayList<ListItem> listItems = new ArrayList<>();
                            for (SelectorResponse selectorResponse : selectorResponses) {
                                listItems.add(new SelectionItem(selectorResponse.getDisplayName(), selectorResponse.getValue(), selectorResponse.getTripCount()));
                            }
                            selectablesResponse.setValue(listItems);
                        } else {
                            selectablesResponse.setValue(null);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isLoading.setValue(false);

                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String errorStr) {
                        super.onSuccessStatusNon200(statusCode, errorStr);
                        isLoading.setValue(false);
                    }
                });
    }

    public void getTabs(String currentType) {
        isLoading.setValue(true);
        // The tab list comes from the stored config rather than the network, and all tab building
        // happens inside the getConfig callback.
        SharedPrefUtils.getConfig(mContext, config -> {
            ArrayList<TabResponse> tabsResponse = config.getTripFiltersConfig();
            ArrayList<TabItem> tabItems = new ArrayList<>();
            if (tabsResponse != null && !tabsResponse.isEmpty()) {
                int i = 0;
                for (TabResponse filter : tabsResponse) {
                    TabItem tabItem = new TabItem(filter.getDisplayName(), filter.getKey(), filter.getFilterType());
                    // The first tab that is published (not skipped below) is marked active.
                    if (tabItems.isEmpty() && (currentType == null || !currentType.equals(filter.getKey()))) tabItem.setActive(true);
                    if (filter.getMetadata() != null) {
                        if (filter.getMetadata().getSearchPlaceholder() != null) {
                            tabItem.setSearchPlaceholder(filter.getMetadata().getSearchPlaceholder());
                        }
                    }
                    // the tab matching the current type is left out
                    if (currentType == null || !currentType.equals(filter.getKey())) {
                        tabItems.add(tabItem);
                    }
                    i++;
                }
                // This is published only inside the non-empty branch; a null or empty config list
                // leaves the previous tabs in place.
                this.tabsResponse.setValue(tabItems);
            }
        });
        // Runs right after getConfig returns, not inside its callback.
        isLoading.setValue(false);
    }

    public void getTripCountInDateRange(HashMap<String, ArrayList<FilterRequest>> allFilters) {
        isLoading.setValue(true);
        HashMap<String, Object> tripParam = new HashMap<>();
        // Page number 1 with page size 1 limits the response to at most one trip; only the total
        // count is read from it.
        tripParam.put("pageNo", 1);
        tripParam.put("pageSize", 1);
        // Filters are added after the paging keys, so a filter entry keyed pageNo or pageSize
        // would replace them. Each filter key maps to its list of filter requests.
        tripParam.putAll(allFilters);
        apiService.get_trips(tripParam).enqueue(new RetroCustumCallBack<GetTripResponse>(mContext, false, false, "", "") {
            @Override
            public void onFailure(Call<GetTripResponse> call, Throwable t) {
                super.onFailure(call, t);
                isLoading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GetTripResponse getTripResponse) {
                isLoading.setValue(false);
                // If the body has no response object, the previously published count stays in
                // place.
                if (getTripResponse.getResponse() != null) {
                    tripCountInDateRange.setValue(getTripResponse.getResponse().getTotalCount());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isLoading.setValue(false);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String errorStr) {
                super.onSuccessStatusNon200(statusCode, errorStr);
                isLoading.setValue(false);
            }
        });

    }

    //endregion

    /*
    special section truck selectable which requires an ownershipType and tripCount */
    public void getTruckSelectables(HashMap<String, Object> param) {
        isLoading.setValue(true);
        apiService.getSelectables(param)
                .enqueue(new RetroCustumCallBack<ArrayList<SelectorResponse>>(mContext, false, false, "", "") {
                    @Override
                    public void onFailure(Call<ArrayList<SelectorResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        isLoading.setValue(false);
                    }


                    @Override
                    protected void onSuccessStatus200(ArrayList<SelectorResponse> selectorResponses) {
                        isLoading.setValue(false);
                        if (!selectorResponses.isEmpty()) {
                            // Sorts in place by ownership type in descending order (o2 compared to
                            // o1). Items with equal ownership types become adjacent, so each group
                            // can get one header.
                            Collections.sort(selectorResponses, (o1, o2) -> o2.getOwnershipType().compareTo(o1.getOwnershipType()));
                            //group the sorted responses under a header per ownership type
                            ArrayList<ListItem> styledTruckResponses = new ArrayList<>();
                            // Points at the most recent header in the output list, so each item's
                            // header is compared only with the group currently open.
                            int headerIndex = 0;
                            for (int i = 0; i < selectorResponses.size(); i++) {
                                // The first item always opens a header. This seeds the list so
                                // that the cast at headerIndex always refers to a TruckHeaderItem.
                                if (i == 0) {
                                    styledTruckResponses.add(TruckHeaderItem.fromSelectorResponse(selectorResponses.get(i)));
                                    headerIndex = 0;
                                }
                                //start a new header when the header differs from the last one added
                                TruckHeaderItem truckHeaderItem = TruckHeaderItem.fromSelectorResponse(selectorResponses.get(i));
                                if (truckHeaderItem.getHeaderString() != ((TruckHeaderItem) styledTruckResponses.get(headerIndex)).getHeaderString()) {
                                    styledTruckResponses.add(truckHeaderItem);
                                    // The new header is the last element, so its index is size
                                    // minus 1. For example, a header and two selections occupy
                                    // indices 0 to 2, and the next header lands at 3.
                                    headerIndex = styledTruckResponses.size() - 1;
                                }
                                SelectorResponse selectorResponse = selectorResponses.get(i);
                                // Every response becomes a selection item placed after any header
                                // it opened, so the output keeps the sorted order.
                                styledTruckResponses.add(new SelectionItem(selectorResponse.getDisplayName(), selectorResponse.getValue(), selectorResponse.getTripCount()));
                            }
                            selectablesResponse.setValue(styledTruckResponses);
                        } else {
                            selectablesResponse.setValue(null);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isLoading.setValue(false);

                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String errorStr) {
                        super.onSuccessStatusNon200(statusCode, errorStr);
                        isLoading.setValue(false);
                    }
                });
    }


}
