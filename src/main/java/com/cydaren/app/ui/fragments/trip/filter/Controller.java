/*
 * Keeps the state of a trip filter screen: the tabs of filter keys, the selectable items for the
 * active tab, and the user's selections, held as a map from tab value to chosen items. Server data
 * arrives through LiveData fields taken from TripFilterDataSource, and MediatorLiveData fields
 * recombine it whenever the server list, the search term, the tabs or the selection change. Each
 * selectables load sends every current selection plus an optional exclusion filter as
 * FilterRequest lists. A usual order is setSelectedFilter or loadTabs first, then setActiveTab,
 * then the toggle methods, which do nothing while no tab is active. Adding a selection may also
 * send an analytics event.
 */
package com.cydaren.app.ui.fragments.trip.filter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cydaren.app.ui.fragments.trip.filter.models.TabItem;
import com.cydaren.app.ui.fragments.trip.filter.models.TripFilterDataSource;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SearchItem;
import com.cydaren.app.ui.fragments.trip.filter.models.request.FilterRequest;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Controller {
    private final MutableLiveData<ArrayList<TabItem>> tabsResponse;
    private final MutableLiveData<Boolean> isLoading;
    private final MutableLiveData<ArrayList<ListItem>> selectablesResponse;
    private final MutableLiveData<Integer> tripCountInDateRangeResponse;
    private final Context mContext;
    /**
     * Trip count used when the active tab has no selection or holds a custom range. It is set by
     * setNetTripCount and setSelectedFilter, and setActiveTab takes it from the previous total.
     */
    private int netTripCount = 0;
    /**
     * Display text given to the custom range item in loadDateSelector. Items are matched by
     * display text throughout, so this text is what pairs a selected range with the listed one.
     */
    public static final String DISPLAY_NAME_CUSTOM_DATE = "customDateRangeFilter";
    /**
     * Optional extra filter appended to every request built here; loadTabs also passes its first
     * key to getTabs. Null means no extra filter.
     */
    private HashMap<String, String> exclusionFilter;
    /**
     * Selections keyed by tab value, the filter key sent to the server. Lists are often changed in
     * place and the map posted afterwards; toggleSelectable and updateSelection drop a key once
     * its list empties, so containsKey decides whether a tab counts as completed.
     */
    private final MediatorLiveData<HashMap<String, ArrayList<ListItem>>> selectedFilter = new MediatorLiveData<>();
    private final MutableLiveData<String> searchTerm = new MutableLiveData<>();
    /**
     * Counts tabs with a selection, not selected items: two statuses plus one truck give 2.
     */
    private final LiveData<Integer> selectedFilterSize = Transformations.map(selectedFilter, map -> map != null ? map.size() : 0);
    /**
     * Items shown for the active tab: the server list filtered by the search term, with checked
     * flags taken from selectedFilter.
     */
    private final MediatorLiveData<ArrayList<ListItem>> selectableItems = new MediatorLiveData<>();
    /**
     * Tabs with their completed flags, rebuilt by setTabCompletion whenever the tab list or the
     * selection changes.
     */
    private final MediatorLiveData<ArrayList<TabItem>> tabItems = new MediatorLiveData<>();
    /**
     * Recomputed only when tabItems changes, reading selectedFilter and netTripCount at that
     * moment. With no selection at all it is 0. If the active tab has selected items and none is a
     * DateRangeItem, it is the sum of their trip counts, so statuses with 4 and 6 trips give 10; a
     * custom range, or no selection on the active tab, gives netTripCount.
     */
    private final LiveData<Integer> totalTripCount = Transformations.map(tabItems, list -> {
        if (list == null || list.isEmpty() || selectedFilter.getValue() == null || selectedFilter.getValue().isEmpty()) {
            return 0;
        }
        TabItem activeFilter = getActiveTab();
        if (activeFilter == null) return 0;
        ArrayList<ListItem> items = selectedFilter.getValue().get(activeFilter.getValue());
        // With no selection on the active tab and no net count known, the trip count of the first
        // item met in the map is used. HashMap order is unspecified, so with several tabs selected
        // any one of them may supply it; empty lists are passed over.
        if (items == null && netTripCount == 0) {
            for (Map.Entry<String, ArrayList<ListItem>> lis : selectedFilter.getValue().entrySet()) {
                for (ListItem item : lis.getValue()) {
                    return item.getTripCount();
                }
            }
        }
        int total = 0;
        if (items == null || searchForDateRange(items)) {
            return netTripCount;
        }
        for (ListItem item : items) {
            total += item.getTripCount();
        }
        return total;
    });
    private final TripFilterDataSource dataSource;

    /**
     * The sources added here are why changes to the search term, the server list, the selection or
     * the tabs recompute the shown items and tab flags without explicit calls.
     */
    public Controller(Context context) {
        mContext = context;
        dataSource = new TripFilterDataSource(mContext);

        tabsResponse = dataSource.tabsResponse;
        isLoading = dataSource.isLoading;
        selectablesResponse = dataSource.selectablesResponse;
        tripCountInDateRangeResponse = dataSource.tripCountInDateRange;

        selectableItems.addSource(searchTerm, s -> mergeSelectableItems());
        // Only a new server list also reconciles the stored selection, through updateSelection.
        selectableItems.addSource(selectablesResponse, list -> mergeResponse());
        selectableItems.addSource(selectedFilter, map -> mergeSelectableItems());

        tabItems.addSource(selectedFilter, map -> setTabCompletion());
        tabItems.addSource(tabsResponse, list -> setTabCompletion());
    }

    /**
     * Returns the server items whose display text contains the search term, both lowercased
     * with Locale.ROOT. An empty or null term keeps every item.
     */
    private ArrayList<ListItem> filterByQuery() {
        ArrayList<ListItem> displayItems = new ArrayList<>();
        if (searchTerm.getValue() != null && !searchTerm.getValue().isEmpty()) {
            // Reached only from mergeSelectableItems, which has already checked that the server
            // list is non-null.
            for (ListItem item : selectablesResponse.getValue()) {

                //SearchItem entries are always kept, whatever the search term.
                if (item.getDisplay().toLowerCase(Locale.ROOT).contains(searchTerm.getValue().toLowerCase(Locale.ROOT)) || item instanceof SearchItem) {
                    displayItems.add(item);
                }
            }
        } else displayItems.addAll(selectablesResponse.getValue());
        return displayItems;
    }

    /**
     * Returns the last tab flagged active, or null when no tabs are loaded or none is flagged yet;
     * setActiveTab sets the flags.
     */
    private TabItem getActiveTab() {
        if (tabItems.getValue() == null)
            return null;
        TabItem active = null;
        for (TabItem item : tabItems.getValue()) {
            if (item.isActive()) {
                active = item;
            }
        }
        return active;
    }

    /**
     * Builds the body of a trip count query for one custom range: the active tab key with the
     * range value, plus the exclusion filter if set, under "filters". An active tab is required,
     * since getActiveTab() is dereferenced.
     */
    @NonNull
    private HashMap<String, ArrayList<FilterRequest>> getRequestMap(@NonNull DateRangeItem item) {
        HashMap<String, ArrayList<FilterRequest>> map = new HashMap<>();
        ArrayList<FilterRequest> filters = new ArrayList<>();
        FilterRequest mainFilter = new FilterRequest();
        mainFilter.setFilterKey(getActiveTab().getValue());

        ArrayList<String> values = new ArrayList<>();
        values.add(item.getValue());
        mainFilter.setValues(values);

        filters.add(mainFilter);
        if (exclusionFilter != null)
            filters.add(FilterRequest.fromMap(exclusionFilter));
        map.put("filters", filters);
        return map;
    }

    /**
     * Matches on display text rather than equals, like searchArrayByItem and removeItemFromArray;
     * returns -1 when absent.
     */
    private int indexOf(ListItem item, ArrayList<ListItem> items) {
        for (int k = 0; k < items.size(); k++) {
            if (items.get(k).getDisplay().equals(item.getDisplay()))
                return k;
        }
        return -1;
    }

    /**
     * Sends the date request together with the range item to show: a new item named
     * DISPLAY_NAME_CUSTOM_DATE, or the last DateRangeItem already selected on this tab so its
     * dates appear again.
     */
    private void loadDateSelector(HashMap<String, Object> params, TabItem activeFilter) {
        DateRangeItem dateItem = new DateRangeItem();
        dateItem.setDisplay(DISPLAY_NAME_CUSTOM_DATE);

        if (selectedFilter.getValue() != null && activeFilter != null && selectedFilter.getValue().get(activeFilter.getValue()) != null) {
            ArrayList<ListItem> arrayItems = selectedFilter.getValue().get(activeFilter.getValue());
            for (ListItem ite : arrayItems) {
                if (ite instanceof DateRangeItem)
                    dateItem = (DateRangeItem) ite;
            }
        }

        dataSource.getDateSelectables(params, dateItem);
    }

    private void loadSearchSelectables(HashMap<String, Object> params, TabItem activeFilter) {
        dataSource.getSearchSelectables(params, activeFilter.getSearchPlaceholder());
    }

    /**
     * Builds the request for a tab: its key under "activeFilter", and under "filters" one
     * FilterRequest per selected key holding the values of its items, plus the exclusion filter.
     * For example {tripStatus: [a, b]} becomes one request with key tripStatus and values [a, b].
     * The tab type then picks the data source call.
     */
    private void loadSelectables(@NonNull TabItem activeFilter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activeFilter", activeFilter.getValue());

        ArrayList<FilterRequest> queries = new ArrayList<>();
        if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty()) {
            for (Map.Entry<String, ArrayList<ListItem>> entrySet : selectedFilter.getValue().entrySet()) {
                FilterRequest filterRequest = new FilterRequest();
                filterRequest.setFilterKey(entrySet.getKey());

                ArrayList<String> values = new ArrayList<>();
                for (ListItem item : entrySet.getValue()) {
                    values.add(item.getValue());
                }
                filterRequest.setValues(values);

                queries.add(filterRequest);
            }
        }

        if (exclusionFilter != null)
            queries.add(FilterRequest.fromMap(exclusionFilter));
        params.put("filters", queries);

        switch (activeFilter.getType()) {
            case "search":
                loadSearchSelectables(params, activeFilter);
                break;
            case "date":
                loadDateSelector(params, activeFilter);
                break;
            case "truck":
                dataSource.getTruckSelectables(params);
                break;
            // Any type not listed uses the generic selectables call.
            default:
                dataSource.getSelectables(params);
        }
    }

    /**
     * Shows the list first, then trims the stored selection to what the new list still offers.
     */
    private void mergeResponse() {
        mergeSelectableItems();
        updateSelection();
    }

    /**
     * Posts null for an absent or empty server list; otherwise posts a fresh copy, so observers
     * receive a new list reference each time.
     */
    private void mergeSelectableItems() {
        if (selectablesResponse.getValue() == null || selectablesResponse.getValue().isEmpty()) {
            selectableItems.postValue(null);
        } else {
            isLoading.postValue(true);
            ArrayList<ListItem> displayItems = filterByQuery();

            // do the merging
            ArrayList<ListItem> listItems = mergeSelectionState(displayItems);
            isLoading.postValue(false);
            selectableItems.postValue(new ArrayList<>(listItems));
        }
    }

    /**
     * Sets each item's checked flag from the active tab's selection, matched by display text, and
     * copies the selected DateRangeItem's value onto the listed range item so the chosen dates
     * stay shown. Items are changed in place and the same list is returned; a null or empty list,
     * or no active tab, returns it untouched.
     */
    private ArrayList<ListItem> mergeSelectionState(ArrayList<ListItem> items) {
        TabItem activeTab = getActiveTab();
        if (items == null || items.isEmpty() || activeTab == null)
            return items;
        if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty() && selectedFilter.getValue().get(activeTab.getValue()) != null) {

            HashSet<String> selectionValues = new HashSet<>();
            DateRangeItem dateRangeItem = null;

            for (ListItem item : selectedFilter.getValue().get(activeTab.getValue())) {
                selectionValues.add(item.getDisplay());
                if (item instanceof DateRangeItem) {
                    dateRangeItem = (DateRangeItem) item;
                }
            }

            for (ListItem item : items) {
                if (selectionValues.contains(item.getDisplay())) {
                    item.setChecked(true);
                    if (item instanceof DateRangeItem && dateRangeItem != null) {
                        item.setValue(dateRangeItem.getValue());
                    }
                } else {
                    item.setChecked(false);
                }
            }
        } else {
            for (ListItem item : items)
                item.setChecked(false);
        }
        return items;
    }

    /**
     * Removes only the first item with the same display text. The break is required, because
     * continuing a for-each after removing from its list throws ConcurrentModificationException.
     */
    private void removeItemFromArray(@NonNull ArrayList<ListItem> items, @NonNull ListItem item) {
        for (ListItem li : items) {
            if (li.getDisplay().equals(item.getDisplay())) {
                items.remove(li);
                break;
            }
        }
    }

    private boolean searchArrayByItem(ListItem item, ArrayList<ListItem> items) {
        for (ListItem li : items) {
            if (li.getDisplay().equals(item.getDisplay()))
                return true;
        }
        return false;
    }

    /**
     * True if any item is a custom range, in which case totalTripCount falls back to netTripCount.
     */
    private boolean searchForDateRange(ArrayList<ListItem> items) {
        for (ListItem item : items) {
            if (item instanceof DateRangeItem)
                return true;
        }
        return false;
    }

    /**
     * Marks each tab completed when selectedFilter has its key. On the first tab list it also
     * starts loading the first tab's selectables and posts a copy of that list; afterwards it
     * reposts a copy of the current tabs so observers, totalTripCount included, see the new flags.
     */
    private void setTabCompletion() {
        if (tabItems.getValue() == null || tabItems.getValue().isEmpty()) {
            if (tabsResponse.getValue() != null && !tabsResponse.getValue().isEmpty()) {
                // Runs only while tabItems holds no tabs yet, so selection changes do not restart
                // this load.
                loadSelectables(tabsResponse.getValue().get(0));
                for (TabItem item : tabsResponse.getValue()) {
                    if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty())
                        item.setCompleted(selectedFilter.getValue().containsKey(item.getValue()));
                    else item.setCompleted(false);
                }
                tabItems.postValue(new ArrayList<>(tabsResponse.getValue()));
            }
        } else {
            for (TabItem item : tabItems.getValue()) {
                if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty())
                    item.setCompleted(selectedFilter.getValue().containsKey(item.getValue()));
                else item.setCompleted(false);
            }
            tabItems.postValue(new ArrayList<>(tabItems.getValue()));
        }
    }

    /**
     * Sends one date filter event with the summed trip count of all items and the days they cover
     * together.
     */
    private void trackDateApplied(@NonNull List<ListItem> items) {
        int tripCount = 0, totalDaysApplied = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
            // Item values look like "start/end" (or "start,end") in yyyy-MM-dd. Both days are
            // counted, so 2024-01-01/2024-01-03 counts as 3 days.
            String[] dateRange = item.getValue().split("[,/]");
            // Each value must hold both dates around a separator, or dateRange[1] is out of
            // bounds.
            long startTime = Utils.getStringToDate(dateRange[0], "yyyy-MM-dd");
            long endTime = Utils.getStringToDate(dateRange[1], "yyyy-MM-dd");

            totalDaysApplied += (TimeUnit.MILLISECONDS.toDays(endTime - startTime) + 1);
        }
        JSONObject jsonObject = Utils.getJSONWithProp("count_of_trips_with_filters_applied", tripCount);
        Utils.getJSONWithProp(jsonObject, "no_of_days_applied", totalDaysApplied);
        Utils.trackEvent(mContext, "Trip Filter Date Range Applied", jsonObject);
    }

    /**
     * Chooses the event by filter key; other keys send nothing. filters is the tab's whole
     * selection after the addition, so counts cover every selected item, not only the new one.
     */
    private void trackFilterApplied(@NonNull String key, List<ListItem> filters) {
        switch (key) {
            case "customerId":
                trackPartyApplied(filters);
                break;
            case "vehicleId":
                trackTruckApplied(filters);
                break;
            case "podStatus":
                trackPODChallanApplied(filters);
                break;
            case "route":
                trackRouteApplied(filters);
                break;
            case "tripStatus":
                trackTripStatusApplied(filters);
                break;
            case "startDate":
                trackDateApplied(filters);
                break;
        }
    }

    /**
     * Reports the selected values themselves together with their summed trip count.
     */
    private void trackPODChallanApplied(@NonNull List<ListItem> items) {
        ArrayList<String> values = new ArrayList<>();
        int tripCount = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
            values.add(item.getValue());
        }
        JSONObject jsonObject = Utils.getJSONWithProp("pod_statuses_applied", values);
        Utils.getJSONWithProp(jsonObject, "count_of_trips_with_filters_applied", tripCount);
        Utils.trackEvent(mContext, "Trip Filter POD Challan Applied", jsonObject);
    }

    /**
     * Reports how many parties are selected, not which ones, with their summed trip count.
     */
    private void trackPartyApplied(@NonNull List<ListItem> items) {
        int tripCount = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
        }
        JSONObject jsonObject = Utils.getJSONWithProp("count_of_parties_applied", items.size());
        Utils.getJSONWithProp(jsonObject, "count_of_trips_with_filters_applied", tripCount);
        Utils.trackEvent(mContext, "Trip Filter Party Applied", jsonObject);
    }

    /**
     * Same shape as the party event, counting routes.
     */
    private void trackRouteApplied(@NonNull List<ListItem> items) {
        int tripCount = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
        }
        JSONObject jsonObject = Utils.getJSONWithProp("count_of_routes_applied", items.size());
        Utils.getJSONWithProp(jsonObject, "count_of_trips_with_filters_applied", tripCount);
        Utils.trackEvent(mContext, "Trip Filter Route Applied", jsonObject);
    }

    /**
     * Reports the selected status values with their summed trip count.
     */
    private void trackTripStatusApplied(@NonNull List<ListItem> items) {
        ArrayList<String> values = new ArrayList<>();
        int tripCount = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
            values.add(item.getValue());
        }
        JSONObject jsonObject = Utils.getJSONWithProp("statuses_applied", values);
        Utils.getJSONWithProp(jsonObject, "count_of_trips_with_filters_applied", tripCount);
        Utils.trackEvent(mContext, "Trip Filter Trip Status Applied", jsonObject);
    }

    /**
     * Same shape as the party event, counting trucks.
     */
    private void trackTruckApplied(@NonNull List<ListItem> items) {
        int tripCount = 0;
        for (ListItem item : items) {
            tripCount += item.getTripCount();
        }
        JSONObject jsonObject = Utils.getJSONWithProp("count_of_trucks_applied", items.size());
        Utils.getJSONWithProp(jsonObject, "count_of_trips_with_filters_applied", tripCount);
        Utils.trackEvent(mContext, "Trip Filter Truck Applied", jsonObject);
    }

    /**
     * Reconciles the active tab's selection with a new server list: items still listed get fresh
     * trip counts, the rest are dropped, and the key is removed if none remain. The map changes in
     * place without posting selectedFilter, so only the tab flags are refreshed, through
     * setTabCompletion.
     */
    private void updateSelection() {
        if (selectablesResponse.getValue() == null || selectablesResponse.getValue().isEmpty()) {
            setTabCompletion();
        } else {
            TabItem activeTab = getActiveTab();
            if (selectedFilter.getValue() != null && activeTab != null && selectedFilter.getValue().get(activeTab.getValue()) != null) {
                ArrayList<ListItem> listItems = selectedFilter.getValue().get(activeTab.getValue());
                for (ListItem item : selectablesResponse.getValue()) {
                    if (searchArrayByItem(item, listItems)) {
                        // For example, a selected "Delivered" holding 3 trips, listed again with
                        // 5, now holds 5.
                        listItems.get(indexOf(item, listItems)).setTripCount(item.getTripCount());
                    }
                }

                // Removal happens on a copy because the loop iterates listItems; removing from it
                // directly would throw ConcurrentModificationException.
                ArrayList<ListItem> listClone = new ArrayList<>(listItems);
                for (ListItem item : listItems) {
                    if (!searchArrayByItem(item, selectablesResponse.getValue()))
                        listClone.remove(indexOf(item, listClone));
                }

                if (listClone.isEmpty())
                    selectedFilter.getValue().remove(activeTab.getValue());

                // The list is refilled in place, so the map keeps the same list object.
                if (selectedFilter.getValue().containsKey(activeTab.getValue())) {
                    selectedFilter.getValue().get(activeTab.getValue()).clear();
                    selectedFilter.getValue().get(activeTab.getValue()).addAll(listClone);
                }
                setTabCompletion();
            } else {
                setTabCompletion();
            }
        }
    }

    /**
     * Requests the trip count inside a custom range for the active tab; like getRequestMap, it
     * needs an active tab.
     */
    public void fetchTripCountInDateRange(@NonNull DateRangeItem range) {
        HashMap<String, ArrayList<FilterRequest>> params = getRequestMap(range);
        dataSource.getTripCountInDateRange(params);
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Reads the stored value directly; a term just passed to searchCheckables is posted and may
     * not be visible yet.
     */
    @Nullable
    public String getSearchTerm() {
        return searchTerm.getValue();
    }

    public LiveData<ArrayList<ListItem>> getSelectableItems() {
        return selectableItems;
    }

    /**
     * Returns the stored map itself, so a caller changing it alters this controller's state
     * without notifying observers.
     */
    @Nullable
    public HashMap<String, ArrayList<ListItem>> getSelectedFilter() {
        return selectedFilter.getValue();
    }

    public LiveData<Integer> getSelectedFilterSize() {
        return selectedFilterSize;
    }

    public LiveData<ArrayList<TabItem>> getTabItems() {
        return tabItems;
    }

    public LiveData<Integer> getTotalTripCount() {
        return totalTripCount;
    }

    public LiveData<Integer> getTripCountInDateRangeResponse() {
        return tripCountInDateRangeResponse;
    }

    /**
     * Passes the exclusion filter's first key, or null when none is set.
     */
    public void loadTabs() {
        String exclusionKey = null;
        if (exclusionFilter != null)
            exclusionKey = Utils.getFirstKey(exclusionFilter);
        dataSource.getTabs(exclusionKey);
    }

    /**
     * Uses setValue, so it must run on the main thread. Clearing the map recomputes shown items
     * and tab flags through the mediators, then the active tab's selectables are reloaded with no
     * selections in the request.
     */
    public void resetFilters() {
        selectedFilter.setValue(null);
        TabItem activeTabItem = getActiveTab();
        if (activeTabItem != null)
            loadSelectables(activeTabItem);
    }

    /**
     * Posted, so filtering happens once the mediator receives it on the main thread.
     */
    public void searchCheckables(String query) {
        searchTerm.postValue(query);
    }

    /**
     * Flags as active only the tab with the same value, clears the search, posts the tabs, then
     * loads that tab's selectables. Because the tab list is posted, totalTripCount still holds the
     * previous tab's value when netTripCount is read. Does nothing before tabs have loaded.
     */
    public void setActiveTab(TabItem activeTabItem) {
        if (tabsResponse.getValue() != null && !tabsResponse.getValue().isEmpty()) {
            for (TabItem item : tabsResponse.getValue()) {
                item.setActive(item.getValue().equals(activeTabItem.getValue()));
            }
            searchTerm.postValue(null);
            tabItems.postValue(new ArrayList<>(tabsResponse.getValue()));
            netTripCount = (getTotalTripCount().getValue() != null) ? getTotalTripCount().getValue() : 0;
            loadSelectables(activeTabItem);
        }

    }

    /**
     * Replaces the active tab's whole selection with one custom range: preset DateItems are
     * unchecked and the list emptied while its key stays, so toggleSelectable finds no match and
     * adds the range.
     */
    public void setCustomDateRange(@NonNull DateRangeItem rangeItem) {
        TabItem activeTab = getActiveTab();
        if (activeTab != null && selectedFilter.getValue() != null && selectedFilter.getValue().containsKey(activeTab.getValue())) {
            if (selectedFilter.getValue().get(activeTab.getValue()) != null) {
                for (ListItem item : selectedFilter.getValue().get(activeTab.getValue())) {
                    if (item instanceof DateItem)
                        item.setChecked(false);
                }
                selectedFilter.getValue().get(activeTab.getValue()).clear();
            }
        }
        toggleSelectable(rangeItem);
    }

    /**
     * Read at each request, so set it before loadTabs and loads; null removes the extra filter.
     */
    public void setExclusionFilter(HashMap<String, String> filter) {
        exclusionFilter = filter;
    }

    public void setNetTripCount(int netTripCount) {
        this.netTripCount = netTripCount;
    }

    /**
     * Restores a saved selection and its trip count, then reloads the tabs; while no tabs are
     * shown, setTabCompletion starts the first selectables load. Uses setValue, so it must run on
     * the main thread.
     */
    public void setSelectedFilter(@NonNull HashMap<String, ArrayList<ListItem>> filter, int tripCount) {
        this.selectedFilter.setValue(filter);
        netTripCount = tripCount;
        loadTabs();
    }

    /**
     * Choosing a preset date first clears any custom range on the active tab: the range is
     * unchecked, its value nulled and removed, and the other selected items are put back before
     * the preset is toggled.
     */
    public void toggleDateRange(@NonNull DateItem item) {
        TabItem activeTab = getActiveTab();
        if (activeTab != null && selectedFilter.getValue() != null && selectedFilter.getValue().containsKey(activeTab.getValue())) {
            if (selectedFilter.getValue().get(activeTab.getValue()) != null) {
                ArrayList<ListItem> listItems = new ArrayList<>(selectedFilter.getValue().get(activeTab.getValue()));
                for (ListItem fview : selectedFilter.getValue().get(activeTab.getValue())) {
                    if (fview instanceof DateRangeItem) {
                        fview.setChecked(false);
                        fview.setValue(null);
                        // Removal is from the copy, since the loop iterates the stored list.
                        removeItemFromArray(listItems, fview);
                    }
                }
                selectedFilter.getValue().get(activeTab.getValue()).clear();
                selectedFilter.getValue().get(activeTab.getValue()).addAll(listItems);
            }
        }
        toggleSelectable(item);
    }

    /**
     * Adds the item to the active tab's selection, or removes it when an item with the same
     * display text is already there, then posts the whole map. The existing map is changed in
     * place; a new one is made only when none is set.
     */
    public void toggleSelectable(@NonNull ListItem item) {
        HashMap<String, ArrayList<ListItem>> itemMap = (selectedFilter.getValue() == null) ? new HashMap<>() : selectedFilter.getValue();
        TabItem activeTab = getActiveTab();
        if (activeTab == null) return;

        if (itemMap.containsKey(activeTab.getValue())) {
            ArrayList<ListItem> listItems = itemMap.get(activeTab.getValue());

            if (searchArrayByItem(item, listItems)) {
                removeItemFromArray(listItems, item);

                // A custom range is never toggled off here: the old item is removed and the new
                // one added, so picking new dates on a range with the same display text replaces
                // the old dates.
                if (item instanceof DateRangeItem)
                    listItems.add(item);

                if (listItems.isEmpty())
                    itemMap.remove(activeTab.getValue());
            } else {
                listItems.add(item);

                // Tracked only on additions, with the full list for the tab.
                trackFilterApplied(activeTab.getValue(), listItems);
            }
        } else {
            ArrayList<ListItem> listItems = new ArrayList<>();
            listItems.add(item);
            itemMap.put(activeTab.getValue(), listItems);

            trackFilterApplied(activeTab.getValue(), Arrays.asList(item));
        }
        // postValue delivers later on the main thread, so when a new map was made here,
        // getSelectedFilter still returns null until the post arrives.
        selectedFilter.postValue(itemMap);
    }

}
