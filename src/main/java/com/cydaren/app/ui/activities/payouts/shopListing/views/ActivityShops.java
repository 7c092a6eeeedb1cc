/*
 * Screen for picking a shop for an expense. It has two tabs: existing khata shops loaded from the
 * API, and the device's phone contacts. The Controller supplies a filtered listing that drives the
 * list, the empty state and the search and add-shop bars, while its isLoading drives the progress
 * bar. Search text is debounced before it reaches the controller. Tapping an item with an id
 * returns it straight away as the result. Tapping a contact or an add-shop button opens
 * FragmentAddShop instead, whose callback returns the shop it created. Either way the caller reads
 * the item from SHOP_CONTACT_RESULT.
 */
package com.cydaren.app.ui.activities.payouts.shopListing.views;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.activities.payouts.shopListing.Controller;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.rcv.ShopContactsListAdapter;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddShop;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityShopsBinding;

import org.json.JSONObject;

public class ActivityShops extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String EXPENSE_TYPE = "expenseType";
    public static final String EXPENSE_AMOUNT = "expenseAmount";
    /**
     * Extra key under which ShopContactItem.getResultIntent stores the chosen item.
     */
    public static final String SHOP_CONTACT_RESULT = "shopContactResult";
    /**
     * Int extra giving the tab to open, defaulting to EXISTING_SHOP_TAB.
     */
    public static final String TAB_SELECTION_ARGUMENT = "tabSelectionArgument";
    /**
     * Tab positions, compared against TabLayout.getSelectedTabPosition, so they must match the tab
     * order in the layout.
     */
    public static final int EXISTING_SHOP_TAB = 0;
    public static final int CONTACTS_TAB = 1;
    private ActivityShopsBinding mBinding;
    private ShopContactsListAdapter mAdapter;
    private Controller mController;
    @Nullable
    private Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private Runnable searchRunnable;
    private String expenseType, expenseAmount;

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {
        //Do Nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShopsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The controller's DataSource keeps this context for its background and network work.
        // Passing the application context keeps the activity out of that work.
        mController = new Controller(getApplicationContext());
        if (intentBundle != null) {
            expenseType = intentBundle.getString(EXPENSE_TYPE);
            expenseAmount = intentBundle.getString(EXPENSE_AMOUNT);
        }
        // An item with a non-empty id is an existing shop and is returned straight away. Contacts,
        // whose id is null, go through addShop first.
        mAdapter = new ShopContactsListAdapter(item -> {
            if (item.getId() != null && !item.getId().isEmpty()) {
                JSONObject shopAddedMetaData = Utils.getJSONWithProp("expense_amount", expenseAmount);
                Utils.getJSONWithProp(shopAddedMetaData, "expenses_type", expenseType);
                Utils.getJSONWithProp(shopAddedMetaData, "shop_name", item.getName());
                Utils.getJSONWithProp(shopAddedMetaData, "shop_id", item.getId());
                Utils.getJSONWithProp(shopAddedMetaData, "shop_contact_number", item.getPhoneNumber());
                setResult(RESULT_OK, item.getResultIntent());
                finish();
            } else {
                addShop(item);
            }
        });
        setupViews();
    }

    /**
     * item is null when called from the add-shop bar or the empty-state button, and a contact when
     * called from a list tap.
     */
    private void addShop(@Nullable ShopContactItem item) {
        FragmentAddShop shopFragment = FragmentAddShop.newInstance(item, customer -> {
            // The tracking event is only sent when a contact was chosen. The result and finish
            // below happen in both cases.
            if (item != null) {
                JSONObject shopAddedMetaData = Utils.getJSONWithProp("expenses_type", expenseType);
                Utils.getJSONWithProp(shopAddedMetaData, "expenses_amount", expenseAmount);
                Utils.getJSONWithProp(shopAddedMetaData, "shop_id", customer.getId());
                Utils.getJSONWithProp(shopAddedMetaData, "shop_name", customer.getName());
                Utils.getJSONWithProp(shopAddedMetaData, "shop_contact_number", customer.getMobileNumber());
                Utils.trackEvent(getApplicationContext(), "Expense Flow Shop Chosen From Contacts", shopAddedMetaData);
            }
                // The returned item is rebuilt from the created shop, so it carries the shop's
                // server id rather than the contact's null id.
                setResult(Activity.RESULT_OK, new ShopContactItem(customer.getId().toString(), customer.getName(), customer.getMobileNumber())
                        .getResultIntent());
                finish();
        });
        shopFragment.show(getSupportFragmentManager(), shopFragment.getTag());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the empty layout visible, then picks its content. The shop tab gets an add-shop
     * prompt. The contacts tab without permission gets a request prompt. The contacts tab with
     * permission just hides the list.
     */
    private void setEmptyState() {
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
        if (mBinding.tabLayout.getSelectedTabPosition() == EXISTING_SHOP_TAB) {
            mBinding.ivEmpty.setImageResource(R.drawable.ic_shop_empty);
            mBinding.tvEmptyTitle.setText(R.string.shops_empty_title);
            mBinding.tvEmptyDescription.setText(R.string.shops_empty_description);
            mBinding.btnEmptyCta.setText(R.string.add_new_shop);
            mBinding.btnEmptyCta.setOnClickListener(v -> addShop(null));
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            mBinding.ivEmpty.setImageResource(R.drawable.drawable_contact_book);
            mBinding.tvEmptyTitle.setText(R.string.contacts_permission_title);
            mBinding.tvEmptyDescription.setText(R.string.contacts_permission_description);
            mBinding.btnEmptyCta.setText(R.string.contacts_premission_cta);
            mBinding.btnEmptyCta.setIconResource(0);
            mBinding.btnEmptyCta.setOnClickListener(v -> MarshMelloPermissionManager.verifyREAD_CONTACTS(this));
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns empty text into null, so the controller shows the full listing. The list observer then
     * treats a cleared search box as no search at all.
     */
    private void setSearchQuery(@Nullable String searchQuery) {
        if (searchQuery != null) {
            if (searchQuery.isEmpty()) {
                searchQuery = null;
            }
        }
        mController.setSearchQuery(searchQuery);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Loads contacts only when the single contacts request is granted. Any other result is
        // passed on to the base class.
        if (requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST
                && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mController.loadContacts();
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupViews() {
        mBinding.include.messageTitle.setText(R.string.shops_title);
        mBinding.include.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(mBinding.include.toolbar);
        mBinding.recyclerView.setAdapter(mAdapter);
        mController.getIsLoading().observe(this, loading -> {
            ViewUtils.setVisibility(mBinding.progressBar, loading);
        });
        // Every emission ends the pull-to-refresh spinner.
        mController.getFilteredListingLiveData().observe(this, data -> {
            mBinding.swipeContainer.setRefreshing(false);
            if (data == null || data.isEmpty()) {
                mBinding.recyclerView.setVisibility(View.GONE);

                // While a search is active, an empty result only hides the list and keeps the
                // search bar, so the user can change the query. Without a query the empty state
                // replaces the search and add-shop bars.
                if (mController.getSearchQuery() == null) {
                    mBinding.layoutSearch.setVisibility(View.GONE);
                    mBinding.layoutAddShop.setVisibility(View.GONE);
                    setEmptyState();
                }
            } else {
                // A non-empty list restores every view the empty branch may have hidden.
                mBinding.emptyLayout.setVisibility(View.GONE);
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.layoutSearch.setVisibility(View.VISIBLE);
                mBinding.layoutAddShop.setVisibility(View.VISIBLE);
                mAdapter.submitList(data);
            }
        });
        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.ivSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.ivSearch.setVisibility(View.GONE);
                }
                // Remove the previous callbacks
                handler.removeCallbacks(searchRunnable);
                // Each keystroke cancels the pending search and schedules a new one. Typing "abc"
                // quickly therefore sends a single query, "abc", 500 ms after the last key.
                searchRunnable = () -> setSearchQuery(editable.toString());

                // Debounce delay in milliseconds
                final int delayMillis = 500;

                // Post the new search callback with a delay
                handler.postDelayed(searchRunnable, delayMillis);
            }
        });
        // Clearing the text fires afterTextChanged, so the query is reset to null through the same
        // debounced path.
        mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText("", TextView.BufferType.NORMAL));
        mBinding.swipeContainer.setOnRefreshListener(this::loadData);
        if (getIntent() != null) {
            // The tab is selected before loadData and before the tab listener is added, so the
            // first load uses the requested tab and is not triggered twice.
            int tabArgument = getIntent().getIntExtra(TAB_SELECTION_ARGUMENT, EXISTING_SHOP_TAB);
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(tabArgument));
        }
        loadData();
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The search query is not cleared on a tab switch, so the current filter also
                // applies to the new tab's listing.
                loadData();
                setSearchPrompt();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Do nothing
            }
        });
        mBinding.layoutAddShop.setOnClickListener(v -> addShop(null));
        setSearchPrompt();
    }

    /**
     * Pull-to-refresh and tab switches both come here. On the contacts tab the DataSource serves
     * its cache when it has contacts, so a refresh there does not read the device again.
     */
    private void loadData() {
        if (mBinding.tabLayout.getSelectedTabPosition() == EXISTING_SHOP_TAB) {
            mController.loadKhataShops();
        } else {
            mController.loadContacts();
        }
    }


    private void setSearchPrompt() {
        int searchPromptRes = R.string.search_for_a_shop;
        if (mBinding.tabLayout.getSelectedTabPosition() == CONTACTS_TAB) {
            searchPromptRes = R.string.search_prompt_contact;
        }
        mBinding.inputSearch.setHint(searchPromptRes);
    }

    /**
     * Builds analytics metadata for a loaded list. On the contacts tab it adds a 0/1 flag that is
     * 0 when READ_CONTACTS is denied.
     */
    private void trackListLoaded(boolean isShopTab, int listSize) {
        JSONObject metaData;
        String eventName;
        if (isShopTab) {
            metaData = Utils.getJSONWithProp("count_of_shops", listSize);
            eventName = "Expense Flow Shop Existing List ";
        } else {
            metaData = Utils.getJSONWithProp("count_of_contacts", listSize);
            Utils.getJSONWithProp(metaData, "is_contact_already_present",
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) ?
                            0 : 1
            );
            eventName = "Expense Flow Shop Contact List ";
        }
        Utils.getJSONWithProp(metaData, "expense_amount", expenseAmount);
        Utils.getJSONWithProp(metaData, "expenses_type", expenseType);
        Utils.trackEvent(mContextActivity, eventName, metaData);
    }
}
