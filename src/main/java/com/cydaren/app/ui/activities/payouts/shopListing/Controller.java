/*
 * Filters a shop or contact listing by a search query and publishes the result as LiveData for the
 * screen. The controller shares its DataSource's isLoading and listingResponse LiveData objects
 * instead of copying them, so loading flags and new listings from either side reach the same
 * observers. A MediatorLiveData watches both the raw listing and the query, and a change to either
 * reruns filterByQuery. Those sources are only watched while the filtered LiveData has an active
 * observer.
 */
package com.cydaren.app.ui.activities.payouts.shopListing;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.ui.activities.payouts.shopListing.models.DataSource;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;

import java.util.ArrayList;
import java.util.Locale;

public class Controller {

    private final DataSource mDataSource;

    public MutableLiveData<Boolean> isLoading;
    private final MediatorLiveData<ArrayList<ShopContactItem>> filteredListingLiveData = new MediatorLiveData<>();
    private final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ShopContactItem>> listingOrigData;

    public Controller(Context context) {
        mDataSource = new DataSource(context);

        isLoading = mDataSource.isLoading;
        listingOrigData = mDataSource.listingResponse;

        filteredListingLiveData.addSource(searchQuery, s -> filterByQuery());

        filteredListingLiveData.addSource(listingOrigData, s -> filterByQuery());
    }

    /**
     * Recomputes the filtered list from the current listing and query. It raises isLoading only
     * when no load is already running, so it never clears a flag that a network or contact load
     * still owns.
     */
    private void filterByQuery() {
        boolean wasLoading = Boolean.TRUE.equals(isLoading.getValue());
        if (!wasLoading) {
            isLoading.postValue(true);
        }
        // An empty or null query, or an empty or null listing, passes the original value through
        // unchanged, including null.
        if (searchQuery.getValue() == null
                || searchQuery.getValue().isEmpty()
                || listingOrigData.getValue() == null
                || listingOrigData.getValue().isEmpty()) {
            filteredListingLiveData.postValue(listingOrigData.getValue());
        } else {
            // Example: the query "ra" keeps "Ramesh" and "Farah" but drops "Suresh".
            ArrayList<ShopContactItem> filteredList = new ArrayList<>();
            for (ShopContactItem item : listingOrigData.getValue()) {
                // Case-insensitive substring match on the name using Locale.ROOT, so filtering
                // does not vary with the device language; a contact without a name never matches.
                if (item.getName() != null && item.getName().toLowerCase(Locale.ROOT).contains(searchQuery.getValue().toLowerCase(Locale.ROOT))) {
                    filteredList.add(item);
                }
            }
            filteredListingLiveData.postValue(filteredList);
        }
        if (!wasLoading) {
            isLoading.postValue(false);
        }
    }

    public LiveData<ArrayList<ShopContactItem>> getFilteredListingLiveData() {
        return filteredListingLiveData;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Returns the last query that has been applied. Because setSearchQuery posts, a value set a
     * moment ago may not be visible here yet.
     */
    @Nullable
    public String getSearchQuery() {
        return searchQuery.getValue();
    }

    public void loadContacts() {
        mDataSource.loadContacts();
    }

    public void loadKhataShops() {
        mDataSource.loadKhataShops();
    }

    /**
     * Posts rather than sets, so this can be called from any thread. If several values are posted
     * before the main thread runs, only the last one is delivered.
     */
    public void setSearchQuery(String query) {
        searchQuery.postValue(query);
    }
}
