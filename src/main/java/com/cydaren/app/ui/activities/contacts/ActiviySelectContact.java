/*
 * Lets the user pick one phone contact and returns it to the calling screen. onCreate builds the
 * views, then getContacts checks the contacts permission and, if it is granted, runs a background
 * task that reads the phone rows into allContacts, drops repeated numbers and sorts by name. When
 * the task finishes, selectFilters copies the rows that match the current search text into
 * displayedContacts and the adapter, and each change to the search text reruns that filter.
 * Tapping a non-header row puts the Driver as JSON in the "driver" extra, sets RESULT_OK and
 * finishes. If the permission is granted later, onRequestPermissionsResult calls getContacts
 * again.
 */
package com.cydaren.app.ui.activities.contacts;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydaren.app.adapters.contacts.SelectContactsAdapter;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectContactBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

public class ActiviySelectContact extends BaseActivity {

    ActivitySelectContactBinding binding;
    /**
     * Each getContacts call sets this to whether the read-contacts permission was granted at that
     * moment.
     */
    boolean contactsAccessGranted = false;
    private static final String[] PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER};
    /**
     * Keys are mobile numbers to leave out of the list. getContactsIntoArrayList only reads this
     * map, and the code here never adds to it.
     */
    HashMap<String, String> existingNumbers = new HashMap<>();
    SelectContactsAdapter contactsAdapter;
    String searchQuery;
    /**
     * The list last handed to the adapter. The click handler looks up rows by adapter position in
     * this list, so it must be replaced together with the adapter data.
     */
    ArrayList<Driver> displayedContacts = new ArrayList<>();
    /**
     * Stays null until the background load runs; getContactsIntoArrayList uses that null to know
     * the load has not happened yet.
     */
    ArrayList<Driver> allContacts;
    ArrayList<Driver> filteredContacts;

    String trackingPrefix = "";
    String selectedText = "";
    boolean enabled = true, visible = true;


    /**
     * The layout comes from view binding in onCreate, and this returns -1 instead of a layout id.
     */
    @Override
    protected int contentViewId() {
        return -1;
    }


    /**
     * Does nothing until isOnScreen is set and the search field exists. The query is trimmed and
     * matched, ignoring case, as a substring of either the name or the mobile number. A null or
     * blank query keeps every contact. For example, the query " RA " becomes "ra" and matches both
     * "Ravi" and "Kiran". A null or empty allContacts gives an empty list, not an error.
     */
    private void selectFilters() {
        if (isOnScreen && binding.inputSearch != null) {
            String search = searchQuery;

            this.filteredContacts = new ArrayList<>();
            if (search != null && search.trim().length() > 0) {
                if (allContacts != null && allContacts.size() > 0)
                    for (int i = 0; i < allContacts.size(); i++) {
                        if ((allContacts.get(i).getName() != null && allContacts.get(i).getName().toLowerCase().contains(search.trim().toLowerCase()))
                                || (allContacts.get(i).getMobileNumber() != null && allContacts.get(i).getMobileNumber().toLowerCase().contains(search.trim().toLowerCase()))
                        ) {
                            filteredContacts.add(allContacts.get(i));

                        }
                    }

            } else {
                if (allContacts != null && allContacts.size() > 0)
                    this.filteredContacts.addAll(allContacts);
            }

            // Both displayedContacts and the adapter get this fresh copy, so the next rebuild of
            // filteredContacts does not change the rows the adapter holds.
            ArrayList<Driver> list = new ArrayList<>(filteredContacts);
            displayedContacts = list;
            contactsAdapter.setData(list);

        }
    }

    int pageIndex = 1;

    /**
     * Only checks the permission and does not ask for it. Without the grant it just clears the
     * flag and nothing loads. The list loads later, when onRequestPermissionsResult calls back
     * here.
     */
    void getContacts() {

        if (MarshMelloPermissionManager.verifyREAD_CONTACTS_GRANT(this) == PackageManager.PERMISSION_GRANTED) {
            contactsAccessGranted = true;
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
            ImageTask task = new ImageTask();
            // Runs on the shared thread pool. doInBackground ignores the "" argument.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

        } else {


            contactsAccessGranted = false;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivitySelectContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    /**
     * Reads contacts off the main thread. Then, on the main thread, it hides the progress bar,
     * shows the search bar and applies the current filter. It skips that UI work if the screen is
     * no longer showing.
     */
    private class ImageTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {


            getContactsIntoArrayList();

            return "";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (ActiviySelectContact.this.isOnScreen) {
                binding.loadMoreProgress.setVisibility(View.GONE);
                binding.searchLyt.setVisibility(View.VISIBLE);
                selectFilters();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void viewInitialized() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this,
                requestCode, permissions, grantResults)) {

            // READ_CONTACTS_REQUEST is the contacts-read request and leads to loading contacts.
            // WRITE_CONTACTS_REQUEST with WRITE_CONTACTS granted saves contacts instead.
            if (MarshMelloPermissionManager.verifyREAD_CONTACTS_GRANT(this) == PackageManager.PERMISSION_GRANTED && requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {


                try {
                    JSONObject jsonObject = new JSONObject();

                    // The try block means an exception from building or sending the analytics
                    // event cannot stop getContacts below.
                    Utils.trackEvent(mContextActivity, trackingPrefix + "Granted access to contacts", jsonObject, null, null, null);


                } catch (Exception es) {
                }

                getContacts();
            } else if (MarshMelloPermissionManager.verifyWRITE_CONTACTS_GRANT(this) == PackageManager.PERMISSION_GRANTED && requestCode == MarshMelloPermissionManager.WRITE_CONTACTS_REQUEST) {
                Utils.saveContacts(this);
            }

        }
    }

    /**
     * Returns early when there is no binding. Exceptions during setup are swallowed. getContacts
     * runs last, so the adapter already exists when results arrive.
     */
    void setViews() {

        if (binding == null || binding.customToolBar == null) {
            return;
        }


        try {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));


            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.select_contact));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);


            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        binding.clearB.setVisibility(View.VISIBLE);
                    } else {

                        binding.clearB.setVisibility(View.GONE);
                    }
                    // The raw text is stored as typed; selectFilters trims it itself.
                    ActiviySelectContact.this.searchQuery = s.toString();
                    ActiviySelectContact.this.selectFilters();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            binding.clearB.setOnClickListener((v) -> {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list.
                ActiviySelectContact.this.binding.inputSearch.setText("");
            });
            contactsAdapter = new SelectContactsAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    // Taps on header rows are ignored, so only real contacts are returned.
                    if (!displayedContacts.get(position).isHeader()) {

                        Bundle bundle = new Bundle();
                        // The caller reads the chosen contact back from the "driver" extra, as a
                        // JSON string made by GsonUtility.
                        bundle.putString("driver", GsonUtility.fromObjToStr(displayedContacts.get(position)));
                        Intent intent = new Intent();
                        intent.putExtras(bundle);

                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } catch (Exception es) {
        }

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, contactsAdapter);

        getContacts();
    }


    /**
     * Runs at most once per activity instance, because it works only while allContacts is null.
     * phoneStr holds the display name and name holds the number after Utils.getMobileNumber. Each
     * phone row becomes a Driver marked as a contact.
     */
    public void getContactsIntoArrayList() {
        if (allContacts == null) {
            allContacts = new ArrayList<>();

            // Any exception in the query, the loop or the sort is swallowed. allContacts then
            // keeps the rows added before it, possibly none, and is not reloaded.
            try {
                ContentResolver cr = getContentResolver();
                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        null, null, null);
                ArrayList<String> phoneList = new ArrayList<>();

                if (phones != null) {
                    while (phones.moveToNext()) {

                        String phoneStr = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String name = Utils.getMobileNumber(phones.getString(
                                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                        Driver driver = new Driver();
                        driver.setContact(true);
                        driver.setMobileNumber(name);
                        driver.setName(phoneStr);


                        // A row is kept only if its number is not already in phoneList and not a
                        // key in existingNumbers. So two rows with the same number, such as a home
                        // and a work entry for one person, show only the first. phoneList also
                        // gets each kept display name appended.
                        if (!phoneList.contains(name) && !existingNumbers.containsKey(name)) {
                            phoneList.add(name);
                            phoneList.add(driver.getName());

                            allContacts.add(driver);


                        }
                    }
                }

                if (phones != null) {
                    phones.close();
                }

                Collections.sort(allContacts,
                        new Comparator<Driver>() {
                            public int compare(Driver driver, Driver driver2) {


                                // A contact with a null display name sorts as an empty name.
                                String name1 = driver.getName() == null ? "" : driver.getName();
                                String name2 = driver2.getName() == null ? "" : driver2.getName();
                                // Uppercasing before compareToIgnoreCase still gives a
                                // case-insensitive order, so "bob" sorts before "Carl".
                                return name1.toUpperCase().compareToIgnoreCase(name2.toUpperCase());
                            }
                        });
            } catch (Exception es) {
            }
        }
    }


}
