/*
 * Holds the shared state of a balance report screen: the shown items, the ids the user selected, a
 * loading flag, and the search, date, filter and page values that subclasses use. Selection
 * changes go through toggleSelection or toggleAll, which replace the value of selectedIds and then
 * call refreshCheckedState, which copies each item's checked flag from that set and publishes a
 * new list. Subclasses add fetched items with prependItems, which marks them checked by the same
 * set, so a selection survives later pages. viewPdfEnabled is derived from selectedIds and turns
 * true as soon as any id is selected.
 */
package com.cydaren.app.ui.activities.reports.balanceReport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.ui.activities.reports.balanceReport.models.request.DateRange;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class BaseController {
    protected final Context context;
    protected final APIService apiService;
    /**
     * Selected ids are kept apart from the items, so a selection also holds for items that arrive
     * later.
     */
    protected final MutableLiveData<HashSet<Long>> selectedIds = new MutableLiveData<>(new HashSet<Long>());

    protected String searchQuery = null;
    protected String startDate = VehicleBookDateFilter.getDefaultStart();
    protected String endDate = VehicleBookDateFilter.getDefaultEnd();
    protected TripFilterModel filterModel = new TripFilterModel();
    protected int pageNumber = 1;

    protected boolean hasRequestedMore = true;

    protected final MutableLiveData<List<BalanceListItem>> balanceListItems = new MutableLiveData<>(new ArrayList<>());
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Recomputed on each new value of selectedIds; an empty set gives false, and one id or more
     * gives true.
     */
    protected final LiveData<Boolean> viewPdfEnabled = Transformations.map(selectedIds, ids -> !ids.isEmpty());

    public BaseController(Context context) {
        this.context = context;
        // The application context must be a FullTruckload, or this cast throws ClassCastException.
        this.apiService = ((FullTruckload) context.getApplicationContext()).getAPIService();
    }

    private void deselectAll() {
        selectedIds.setValue(new HashSet<>());
        refreshCheckedState();
    }

    private void selectAll() {
        // With no items there is nothing to select, so neither selectedIds nor the list is
        // touched.
        if (balanceListItems.getValue() != null && !balanceListItems.getValue().isEmpty()) {
            HashSet<Long> tempSet = new HashSet<>();
            for (BalanceListItem item : balanceListItems.getValue()) {
                tempSet.add(item.getId());
            }
            selectedIds.setValue(tempSet);
            refreshCheckedState();
        }
    }

    /**
     * Items are updated in place and then put in a new list, so setValue publishes a different
     * list instance.
     */
    protected void refreshCheckedState() {
        ArrayList<BalanceListItem> orderedList = new ArrayList<>();
        for (BalanceListItem listItem : balanceListItems.getValue()) {
            listItem.setChecked(selectedIds.getValue().contains(listItem.getId()));
            orderedList.add(listItem);
        }
        balanceListItems.setValue(orderedList);
    }

    // The existing items are put in front, so the new ones end up after them.
    protected void prependItems(@NonNull List<BalanceListItem> list) {
        ArrayList<BalanceListItem> orderedList = new ArrayList<>();
        for (BalanceListItem listItem : list) {
            listItem.setChecked(selectedIds.getValue().contains(listItem.getId()));
            orderedList.add(listItem);
        }

        // The existing items are inserted at index 0 of the new list: with 3 old items and 2 new
        // ones, the result is old 1, old 2, old 3, new 1, new 2.
        orderedList.addAll(0, balanceListItems.getValue());

        balanceListItems.setValue(orderedList);
    }

    public LiveData<List<BalanceListItem>> getBalanceListItems() {
        return balanceListItems;
    }

    public DateRange getDateRange() {
        // startDate and endDate must be decimal strings that fit in a long, or parseLong throws
        // NumberFormatException.
        return new DateRange(Long.parseLong(startDate), Long.parseLong(endDate));
    }

    public LiveData<Boolean> getEnableViewPDF() {
        return viewPdfEnabled;
    }

    public HashMap<String, ArrayList<ListItem>> getFiltersApplied() {
        return filterModel.getFiltersApplied();
    }

    public boolean getHasRequestedMore() {
        return hasRequestedMore;
    }

    public long[] getSelectedItemIDs() {
        // The order of the ids follows HashSet iteration, so it is not the order of the list.
        long[] ids = new long[selectedIds.getValue().size()];

        int i = 0;
        for (long id : selectedIds.getValue()) {
            ids[i++] = id;
        }

        return ids;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public void toggleAll(boolean selectAll) {
        if (selectAll) {
            selectAll();
        } else {
            deselectAll();
        }

    }

    public void toggleSelection(Long id) {
        if (selectedIds.getValue().contains(id))
            selectedIds.getValue().remove(id);
        else
            selectedIds.getValue().add(id);

        // The set was changed in place above; setting a copy notifies observers, including
        // viewPdfEnabled.
        selectedIds.setValue(new HashSet<>(selectedIds.getValue()));

        refreshCheckedState();
    }

    /**
     * Starts with no value, so observers see nothing until a value is set.
     */
    public final MutableLiveData<Boolean> filterModified = new MutableLiveData<>();



}
