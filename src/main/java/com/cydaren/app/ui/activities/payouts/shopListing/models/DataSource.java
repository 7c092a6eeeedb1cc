/*
 * Feeds one listing LiveData from two places: phone contacts read from the device on a background
 * task, and khata shops fetched through the API. Contacts are kept in a cache after the first
 * read, so later contact loads post a copy of that cache instead of querying again. Each load sets
 * isLoading to true while it runs and back to false when it ends. Both loaders post to the same
 * listingResponse, so whichever finishes last decides what observers see.
 */
package com.cydaren.app.ui.activities.payouts.shopListing.models;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.reponse.GetOtherKhataShopsResponse;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import retrofit2.Call;

public class DataSource {
    public MutableLiveData<ArrayList<ShopContactItem>> listingResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Cache of device contacts. It is volatile because the background task replaces it and the
     * main thread reads it.
     */
    private volatile ArrayList<ShopContactItem> contactItems = new ArrayList<>();
    private final Context mContext;
    private final APIService apiService;
    private final SharedPrefUtils mSharedPrefUtils;

    public DataSource(Context ctx) {
        mContext = ctx;
        mSharedPrefUtils = SharedPrefUtils.getInstance(ctx);
        apiService = RetrofitWebConnector.getConnector(mSharedPrefUtils);
    }

    /**
     * Queries the device only when the cache is empty and READ_CONTACTS is granted. Otherwise it
     * posts a copy of the cache, which is an empty list when permission is denied, so callers
     * can't change the cache through the posted list.
     */
    public void loadContacts() {
        if (contactItems.isEmpty()
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            new ContactFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            listingResponse.postValue(new ArrayList<>(contactItems));
        }
    }

    /**
     * isLoading is raised before the call is queued, and every callback branch lowers it again.
     */
    public void loadKhataShops() {
        isLoading.postValue(true);
        try {
            Call<GetOtherKhataShopsResponse> getResponseCall = apiService.khata_shops();
            getResponseCall.enqueue(new RetroCustumCallBack<GetOtherKhataShopsResponse>(mContext, false, false, "", "") {

                @Override
                protected void onSuccessStatus200(GetOtherKhataShopsResponse body) {
                    isLoading.postValue(false);
                    // This local list shadows the contact cache field, so loading shops never
                    // touches the cached contacts.
                    ArrayList<Shop> khataShops = body.getResponse();

                    ArrayList<ShopContactItem> contactItems = new ArrayList<>();
                    for (Shop shop :
                            khataShops) {
                        // Shops carry a server id. The screen uses a non-empty id to tell an
                        // existing shop from a phone contact, whose id is null.
                        contactItems.add(new ShopContactItem(shop.getId(), shop.getName(), shop.getNumber()));
                    }
                    listingResponse.postValue(contactItems);
                }

                @Override
                public void onFailure(Call<GetOtherKhataShopsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isLoading.postValue(false);
                    // Failure, an empty 200 response and non-200 status all post null, which the
                    // screen shows as an empty list.
                    listingResponse.postValue(null);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isLoading.postValue(false);
                    listingResponse.postValue(null);
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String body) {
                    super.onSuccessStatusNon200(responseCode, body);
                    isLoading.postValue(false);
                    listingResponse.postValue(null);
                }
            });
        } catch (Exception ex) {
            isLoading.postValue(false);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Reads phone contacts off the main thread. onPreExecute and onPostExecute run on the main
     * thread around doInBackground.
     */
    private class ContactFetchTask extends AsyncTask<String, Void, Void> {


        @Override
        protected void onPreExecute() {
            isLoading.postValue(true);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // A fresh list is built and swapped in at the end, so a refetch never keeps stale or
            // duplicate contacts.
            ArrayList<ShopContactItem> fetchedItems = new ArrayList<>();
            try {
                ContentResolver cr = mContext.getContentResolver();
                Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, null);
                // The HashSet removes duplicate rows. Two rows with the same name and the same
                // number (after Utils.getMobileNumber) become equal items with a null id, so they
                // are kept once.
                HashSet<ShopContactItem> tmpContactItems = new HashSet<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        final String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        final String contactPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String formattedPhoneNumber = Utils.getMobileNumber(contactPhoneNumber);
                        tmpContactItems.add(new ShopContactItem(null, contactName, formattedPhoneNumber));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                fetchedItems.addAll(tmpContactItems);
                // Sorted by name ignoring case; a contact with a null display name sorts as an
                // empty name.
                Collections.sort(fetchedItems, (item1, item2)
                        -> (item1.getName() == null ? "" : item1.getName()).toUpperCase().compareToIgnoreCase((item2.getName() == null ? "" : item2.getName()).toUpperCase()));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // The swap happens even after an exception, so the cache gets whatever was gathered.
            // That list is empty if the failure happened before the set was copied in.
            contactItems = fetchedItems;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Posts a copy for the same reason as loadContacts, then lowers the loading flag.
            listingResponse.postValue(new ArrayList<>(contactItems));
            isLoading.postValue(false);
        }
    }
}
