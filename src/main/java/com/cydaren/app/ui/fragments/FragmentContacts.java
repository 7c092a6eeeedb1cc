/*
 * Lists device contacts that have a phone number and lets the user filter them by text and pick
 * one. Contacts are read through a loader once READ_CONTACTS permission is granted, either during
 * setup or later through permissonResult. onLoadFinished builds one Customer per distinct name,
 * sorts them and hands a copy to the adapter. Picking a contact checks its number and then either
 * returns the contact to the calling activity as JSON, or creates a customer on the server and
 * returns the server's copy; both paths finish the activity with RESULT_OK. allCustomers holds the
 * full list, filteredCustomers holds the list shown, and selection indexes into the latter.
 */
package com.cydaren.app.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydaren.app.adapters.CustomerSelectionAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentContacts extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The time the screen was set up; it is used to report how long creating the customer took.
     */
    long startTimeMillis;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CustomerSelectionAdapter customerAdapter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    ArrayList<Customer> allCustomers = new ArrayList<>();
    ArrayList<Customer> filteredCustomers = new ArrayList<>();
    /**
     * When true, a picked contact is returned as it is; otherwise a customer is created on the
     * server first.
     */
    boolean contactSelectionMode;

    /**
     * Three columns are read: the id, the display name and the has-phone-number flag. The name
     * column chosen here matches the one onLoadFinished reads, because both use the same version
     * check.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.HONEYCOMB) ?
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY :
                    ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
    };

    /**
     * isOnProcess is set to true while the request runs and back to false in each of the four
     * callbacks below. fleetOwnerId comes from shared preferences and is 0 when unset.
     */
    private void createCustomer(Customer customer) {
        isOnProcess = true;
        try {
            HashMap<String, Object> customerhHashMap = new HashMap<>();
            customerhHashMap.put("name", customer.getName());
            customerhHashMap.put("contactNumber", customer.getMobileNumber());
            customerhHashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));

            Call<CustomerCreateResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_customer(customerhHashMap);
            call.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(contextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {

                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse customerCreateResponse) {
                    isOnProcess = false;
                    // The response is ignored once the fragment is off screen, so no result is set
                    // and the activity is not finished in that case.
                    if (isOnScreen) {

                        // Both 200 and 202 in the body's status count as success; any other code
                        // shows the server's message.
                        if (customerCreateResponse.getStatus().getCode() == 200 || customerCreateResponse.getStatus().getCode() == 202) {
                            // The analytics properties are built in their own try block, so a
                            // failure there does not stop the result from being returned. The
                            // elapsed time is in whole seconds: 45,900 ms after setup gives "45".
                            try {
                                JSONObject props = new JSONObject();
                                props.put("customer_id", customerCreateResponse.getResponse().getCustomerId());
                                props.put("party name", customerCreateResponse.getResponse().getName());
                                props.put("party-mobile", customerCreateResponse.getResponse().getMobileNumber());
                                props.put("created-via","contacts");
                                props.put("party-creation-total-time", (Utils.getRealTimeCalender().getTimeInMillis() - startTimeMillis) / 1000 + "");
                                Utils.trackEvent(context, "Party Create", props, null, customerCreateResponse.getResponse(), null);
                            } catch (Exception ex) {
                            }

                            Intent returnIntent = new Intent();
                            Bundle bundle = new Bundle();
                            // The caller receives the server's customer as JSON under the key
                            // customer, the same key the selection path uses.
                            bundle.putString("customer", GsonUtility.fromObjToStr(customerCreateResponse.getResponse()));
                            returnIntent.putExtras(bundle);
                            contextActivity.setResult(Activity.RESULT_OK, returnIntent);
                            contextActivity.finish();
                        } else {
                            BaseUtitlity.showToast(contextActivity, customerCreateResponse.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception ex) {
        }


    }

    /**
     * Arguments are attached only when a bundle is given.
     */
    public static FragmentContacts newInstance(Bundle bundle) {
        FragmentContacts fragmentContacts = new FragmentContacts();
        if (bundle != null) {
            fragmentContacts.setArguments(bundle);
        }
        return fragmentContacts;
    }

    public void checkPermissions() {
        MarshMelloPermissionManager.verifyREAD_CONTACTS(contextActivity);
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initViewHere(View view) {
        if (bundle != null) {
            // getBoolean yields false when the key is absent, so creation on the server is the
            // default.
            contactSelectionMode = bundle.getBoolean("isContactSelection");
        }
        progressBar.setVisibility(View.VISIBLE);
        startTimeMillis = Calendar.getInstance().getTimeInMillis();
        customerAdapter = new CustomerSelectionAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The position is checked against the filtered list, which is what the adapter
                // shows, so an index past its end is ignored.
                if (filteredCustomers.size() > position) {

                    String phoneNumber = Utils.getMobileNumber(filteredCustomers.get(position).getMobileNumber());

                    if (Utils.checkMobile(phoneNumber, contextActivity)) {
                        // Even after Utils.checkMobile returns true, a number shorter than 10
                        // characters once trimmed is refused: "98765" shows the invalid-number
                        // toast.
                        if (phoneNumber == null || phoneNumber.trim().length() < 10) {
                            BaseUtitlity.showToast(contextActivity, getResources().getString(R.string.invalid_mobile_number));

                        } else {
                            // The normalized number is written into the same Customer object that
                            // allCustomers holds, since the filtered list copies references.
                            filteredCustomers.get(position).setMobileNumber(phoneNumber);
                            if (contactSelectionMode) {
                                Bundle bundle = new Bundle();
                                bundle.putString("customer", GsonUtility.fromObjToStr(filteredCustomers.get(position)));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtras(bundle);
                                contextActivity.setResult(Activity.RESULT_OK, returnIntent);
                                contextActivity.finish();
                            } else {
                                createCustomer(filteredCustomers.get(position));
                            }
                        }
                    }
                }
            }
        });
        // The loader starts here only when permission is already granted; otherwise
        // permissonResult starts it once the permission answer arrives.
        if (MarshMelloPermissionManager.verifyREAD_CONTACTS(contextActivity) == PermissionChecker.PERMISSION_GRANTED) {
            getLoaderManager().initLoader(0, null, this);
        }
        BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, customerAdapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceTop(getResources().getDimensionPixelOffset(R.dimen.fab_margin), true));

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        // Queries all contacts with no selection and no sort order; sorting is done in memory in
        // onLoadFinished.
        return new CursorLoader(
                contextActivity,

                ContactsContract.Contacts.CONTENT_URI, // URI
                PROJECTION,                // Projection
                null,                           // Selection
                null,                           // Selection args
                null);
    }

    /**
     * Rebuilds filteredCustomers from allCustomers. Null or blank text restores the full list.
     * Otherwise a contact is kept when its number or its name contains the text, ignoring case, so
     * "ram" keeps "Ramesh" and "987" keeps "+91 98765". The adapter then gets the new list, and
     * later selections index into it.
     */
    public void filter(String charText) {
        filteredCustomers = new ArrayList<>();
        if (charText == null || charText.trim().length() <= 0) {
            filteredCustomers = new ArrayList<>(allCustomers);
        } else {
            for (int i = 0; i < allCustomers.size(); i++) {
                if ((allCustomers.get(i).getMobileNumber() != null && allCustomers.get(i).getMobileNumber().toUpperCase().contains(charText.toUpperCase())) || allCustomers.get(i).getName().toUpperCase().contains(charText.toUpperCase())) {
                    filteredCustomers.add(allCustomers.get(i));
                }
            }
        }
        customerAdapter.setData(filteredCustomers);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A denied permission hides the spinner because no load will run. A granted one starts loader
     * id 0, which initLoader reuses if that loader already exists.
     */
    public void permissonResult(boolean result) {
        if (result) {
            getLoaderManager().initLoader(0, null, this);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Contacts with a phone number get their first number, read by a separate query on the
        // contact id.
        contextActivity.getContentResolver();
        ArrayList<String> customerNames = new ArrayList<>();
        // A null or closed cursor leaves the previous list and the spinner as they were.
        if (cursor != null && !cursor.isClosed()) {
            allCustomers = new ArrayList<>();
            // The cursor is rewound before reading because the loader can deliver the same cursor
            // again, already at its end.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                int hasNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                if (hasNumber > 0) {
                    Customer customer = new Customer();

                    String contactName = (Build.VERSION.SDK_INT
                            >= Build.VERSION_CODES.HONEYCOMB) ?
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)) :
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    customer.setName(contactName);
                    // readPhoneNumber runs one extra query for each contact that has a number.
                    customer.setMobileNumber(readPhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))));
                    customer.setContactId(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
                    // Skip contacts whose name was already added
                    if (!customerNames.contains(customer.getName())) {
                        customerNames.add(customer.getName());
                        allCustomers.add(customer);
                    }
                }
            }
            // The cursor stays open; the loader owns it and closes it.
            Collections.sort(allCustomers, new Comparator<Customer>() {
                @Override
                public int compare(Customer o1, Customer o2) {
                    if (o1.getName() != null && o2.getName() != null) {
                        return (o1.getName().toUpperCase().compareToIgnoreCase(o2.getName().toUpperCase()));
                    }
                    return 0;
                }
            });
            // The shown list starts as a full copy, so filtering never changes allCustomers
            // itself.
            filteredCustomers = new ArrayList<>(allCustomers);

            progressBar.setVisibility(View.GONE);
            customerAdapter.setData(filteredCustomers);
            customerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first number found for the contact, or an empty string when the query gives no
     * cursor, no row or a null value. The cursor is closed in every case.
     */
    private String readPhoneNumber(String contactId) {
        Cursor phones = contextActivity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId},
                null);
        if (phones == null) {
            return "";
        }
        try {
            String number = phones.moveToFirst() ? phones.getString(0) : null;
            return number != null ? number : "";
        } finally {
            phones.close();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
