/*
 * Lists the user's suppliers from the vendors endpoint, filters them by the search box and hands
 * the chosen or newly created one back to the caller. getVendors loads the full list into vendors
 * once. The reply and every edit of the search box run selectFilters, which rebuilds shownVendors
 * from vendors and gives it to the adapter. Row taps index into shownVendors. A tap and the add
 * sheet's callback both end in select, which sets the result and finishes.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.VendorSelectionAdapter;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.FragmnetAddVendor;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCustomerSelectionBinding;

import java.util.ArrayList;

/**
 * Supplier picker: the user's suppliers with a search box, and an add button that creates a
 * supplier (FragmnetAddVendor). The chosen or created supplier goes back as JSON under "vendor"
 * ("isNew" marks a created one). "mode" and "extraEventName" are handed to the add sheet.
 */
public class ActivitySelectVendor extends BaseActivity {

    ActivityCustomerSelectionBinding binding;
    VendorSelectionAdapter adapter;
    /**
     * Full list from the server, replaced on each load rather than appended to.
     */
    ArrayList<Vendor> vendors = new ArrayList<>();
    /**
     * Filtered subset last given to the adapter; row positions refer to this list, not to vendors.
     */
    ArrayList<Vendor> shownVendors = new ArrayList<>();
    String mode;
    /**
     * Starts empty so the add sheet gets a non-null value when the extra is absent.
     */
    String eventPrefix = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            mode = intentBundle.getString("mode");
            if (intentBundle.getString("extraEventName") != null) {
                eventPrefix = intentBundle.getString("extraEventName");
            }
        }
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.inputSearch.setHint(R.string.suppliers);
        binding.customToolBar.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear button's setText(""), so clearing shows
                // the whole list again.
                selectFilters();
            }
        });
        binding.customToolBar.clearButton.setOnClickListener(v -> binding.customToolBar.inputSearch.setText(""));
        adapter = new VendorSelectionAdapter(mContextActivity, (position, view) -> {
            // Guards a tap whose position lies beyond a list that a newer filter has shortened.
            if (shownVendors.size() > position) {
                select(shownVendors.get(position), false);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.addButton.setOnClickListener(v -> addVendor());
        getVendors();
    }

    private void getVendors() {
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vendors().enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(AvailableCustomersResponse response) {
                isOnProcess = false;
                // The reply can arrive after the page has left the screen; the views are then left
                // alone.
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // A 202 counts as success like 200; any other code only shows the server's
                // message.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    // A null list becomes empty so the filter can iterate and the empty text
                    // appears.
                    vendors = response.getResponse() != null ? response.getResponse() : new ArrayList<>();
                    selectFilters();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void selectFilters() {
        // Lower-casing makes name matching case-insensitive, and trimming makes a query of only
        // spaces count as empty.
        String query = binding.customToolBar.inputSearch.getText().toString().trim().toLowerCase();
        // Example: "+91 98765 43210" becomes "9876543210" and is matched against the stored
        // number, while names are still matched with the raw query. A query of just "+91" leaves
        // an empty number, which every non-null mobile number contains.
        String number = query.replaceFirst("^\\+91", "").replace(" ", ""); // a mobile number as typed, with +91 or spaces
        shownVendors = new ArrayList<>();
        for (Vendor vendor : vendors) {
            // An empty query keeps every vendor; otherwise a name or number match is enough, and
            // null fields are skipped.
            if (query.length() == 0 || (vendor.getName() != null && vendor.getName().toLowerCase().contains(query))
                    || (vendor.getMobileNumber() != null && vendor.getMobileNumber().contains(number))) {
                shownVendors.add(vendor);
            }
        }
        binding.customToolBar.clearButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.GONE);
        adapter.setData(shownVendors);
        // The empty text shows both when no suppliers exist and when the filter matches none.
        binding.getRoot().findViewById(R.id.empty_tv).setVisibility(shownVendors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addVendor() {
        // A created supplier goes straight back to the caller with isNew true, without a reload.
        FragmnetAddVendor fragment = new FragmnetAddVendor(null, vendor -> select(vendor, true), false, mode, eventPrefix);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void select(Vendor vendor, boolean isNew) {
        // The caller gets the supplier as JSON, with isNew telling a created one from a picked
        // one.
        Intent intent = new Intent();
        intent.putExtra("vendor", GsonUtility.fromObjToStr(vendor));
        intent.putExtra("isNew", isNew);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning true consumes every menu item; only the up arrow finishes the page.
        return true;
    }
}
