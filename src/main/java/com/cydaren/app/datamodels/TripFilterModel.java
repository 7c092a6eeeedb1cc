/*
 * Turns the filters a user picked, held as a map from filter key to chosen ListItem entries, into
 * request parameters in one of three shapes. Each build method reads only the string from each
 * item's getValue() and writes into the caller's data map instead of returning a result.
 * buildReportRequest nests a key-to-value-list map under "filters", both buildRequest forms put a
 * list of FilterRequest objects there, and buildTransactionReport writes each key straight into
 * data as a comma-joined string.
 */
package com.cydaren.app.datamodels;

import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.models.request.FilterRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TripFilterModel {

    /**
     * Null until setFiltersApplied is called; entries are visited in HashMap iteration order, so
     * the order of built filters is not fixed.
     */
    private HashMap<String, ArrayList<ListItem>> filtersApplied;

    public void buildReportRequest(HashMap<String, Object> data) {
        // With no filters applied, data is left untouched, so any "filters" entry already in it
        // stays.
        if (filtersApplied != null && !filtersApplied.isEmpty()) {
            HashMap<String, Object> filters = new HashMap<String, Object>();
            for (Map.Entry<String, ArrayList<ListItem>> entry : filtersApplied.entrySet()) {
                ArrayList<String> filterValues = new ArrayList<>();
                for (ListItem item : entry.getValue()) {
                    filterValues.add(item.getValue());
                }
                filters.put(entry.getKey(),filterValues);
            }
            data.put("filters",filters);
        }
    }

    public void buildRequest(HashMap<String, Object> data) {
        if (filtersApplied != null && !filtersApplied.isEmpty()) {
            ArrayList<FilterRequest> filtersRequest = new ArrayList<FilterRequest>();
            for (Map.Entry<String, ArrayList<ListItem>> entry : filtersApplied.entrySet()) {
                FilterRequest filterRequest = new FilterRequest();
                filterRequest.setFilterKey(entry.getKey());
                ArrayList<String> filterValues = new ArrayList<>();
                for (ListItem item : entry.getValue()) {
                    filterValues.add(item.getValue());
                }
                filterRequest.setValues(filterValues);

                filtersRequest.add(filterRequest);
            }
            data.put("filters", filtersRequest);
        }
    }

    public void buildTransactionReport(HashMap<String, Object> data) {
        if (filtersApplied != null && !filtersApplied.isEmpty()) {
            for (Map.Entry<String, ArrayList<ListItem>> entry : filtersApplied.entrySet()) {
                ArrayList<String> filterValues = new ArrayList<>();
                for (ListItem item : entry.getValue()) {
                    filterValues.add(item.getValue());
                }
                // Example: key "status" with items whose values are "A" and "B" puts "status" ->
                // "A,B". An empty item list gives an empty string, and a key already in data is
                // overwritten.
                String values = String.join(",", filterValues);
                data.put(entry.getKey(), values);
            }
        }
    }

    public HashMap<String, ArrayList<ListItem>> getFiltersApplied() {
        return filtersApplied;
    }

    public boolean isEmpty() {
        return filtersApplied == null || filtersApplied.isEmpty();
    }

    public void setFiltersApplied(HashMap<String, ArrayList<ListItem>> filtersApplied) {
        this.filtersApplied = filtersApplied;
    }

    /**
     * Throws NullPointerException when no map was set; check isEmpty() first.
     */
    public int size() {
        return filtersApplied.size();
    }

    public void buildRequest(HashMap<String, Object> data, HashMap<String, String> extraFilters) {
        ArrayList<FilterRequest> filtersRequest = new ArrayList<FilterRequest>();

        if (filtersApplied != null && !filtersApplied.isEmpty()) {
            for (Map.Entry<String, ArrayList<ListItem>> entry : filtersApplied.entrySet()) {
                FilterRequest filterRequest = new FilterRequest();
                filterRequest.setFilterKey(entry.getKey());
                ArrayList<String> filterValues = new ArrayList<>();
                for (ListItem item : entry.getValue()) {
                    filterValues.add(item.getValue());
                }
                filterRequest.setValues(filterValues);
                filtersRequest.add(filterRequest);
            }
        }

        // Runs even when no filters were applied, so data always gets a "filters" list, possibly
        // empty. Each extra entry becomes its own single-value FilterRequest, a key present in
        // both maps appears twice, and extraFilters must not be null.
        for (Map.Entry<String, String> entry : extraFilters.entrySet()) {
            FilterRequest filterRequest = new FilterRequest();
            filterRequest.setFilterKey(entry.getKey());
            ArrayList<String> filterValues = new ArrayList<>();
            filterValues.add(entry.getValue());
            filterRequest.setValues(filterValues);
            filtersRequest.add(filterRequest);
        }

        data.put("filters", filtersRequest);

    }

}
