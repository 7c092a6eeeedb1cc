/*
 * Lists suppliers from the vendors call with their balances and filters them by a case-insensitive
 * substring of the search box. Tapping a supplier opens ActivitySupplierSendMoney. On each resume,
 * a pending REFRESH_NEED is copied into REFRESH_NEED_LEDGER before the list is fetched into
 * vendors. selectFilters derives shownVendors from vendors and the query, and the adapter reads
 * only shownVendors.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierSendMoney;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectDriverToPayBinding;
import in.cydaren.app.databinding.DataViewSupplierSelectionForPayBinding;

import java.util.ArrayList;

/**
 * First step of paying a supplier: pick the supplier (searchable, with its balance); the payment
 * against its trips is made in ActivitySupplierSendMoney.
 */
public class ActivitySelectVendorToPay extends BaseActivity {

    /**
     * Same layout class as the shop picker; inflated in onCreate before any filtering can run.
     */
    ActivitySelectDriverToPayBinding binding;
    /**
     * Full list from the last successful vendors reply; it starts empty so filtering works before
     * the reply arrives.
     */
    ArrayList<Vendor> vendors = new ArrayList<>();
    /**
     * Rebuilt as a new list by every selectFilters call; it is the only list the adapter reads, so
     * it must not change without a notify.
     */
    ArrayList<Vendor> shownVendors = new ArrayList<>();
    VendorAdapter adapter = new VendorAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDriverToPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText(R.string.pay_supplier);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        // Each text change, including the clear button's reset to empty, rescans vendors in
        // memory; no request is sent per keystroke.
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectFilters();
            }
        });
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
    }

    @Override
    protected void onResume() {
        // This screen reads REFRESH_NEED but never resets it, and it only ever sets
        // REFRESH_NEED_LEDGER to true; neither flag is cleared here.
        super.onResume();
        // a payment made in the screens it opens (which flag REFRESH_NEED) reloads the supplier ledger under it too, on its own flag
        if (mSharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
        // reloaded on each return, so a supplier paid in the screens it opens shows its new balance
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vendors().enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(AvailableCustomersResponse response) {
                // A late reply after the screen has gone, a non-200 code in the body, or a null
                // list keeps the current vendors shown.
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    // The list is replaced rather than merged, so a supplier missing from the
                    // reply drops off on this pass.
                    vendors = response.getResponse();
                    selectFilters();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    /**
     * Example: the text " DELTA" is trimmed and lowercased to "delta", which keeps "Delta Movers"
     * and "Red Delta Co" and drops suppliers whose name is null; an empty query keeps every named
     * supplier.
     */
    private void selectFilters() {
        String query = binding.inputSearch.getText().toString().trim().toLowerCase();
        shownVendors = new ArrayList<>();
        for (Vendor vendor : vendors) {
            if (vendor.getName() != null && vendor.getName().toLowerCase().contains(query)) {
                shownVendors.add(vendor);
            }
        }
        // A full refresh is used because shownVendors is a new list that cannot be matched row by
        // row against the old one.
        adapter.notifyDataSetChanged();
        TextView empty = binding.getRoot().findViewById(R.id.empty_tv);
        // The empty text is set on each pass because the layout is shared with the shop picker;
        // the text shows whenever nothing matches, also before the first reply.
        empty.setText(R.string.no_suppliers_found);
        empty.setVisibility(shownVendors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The id is turned into a String by concatenation, so an id of 42 arrives as "42" and has to
     * be read as a string extra; only the id and name are passed, not the balance.
     */
    private void select(Vendor vendor) {
        Intent intent = new Intent(mContextActivity, ActivitySupplierSendMoney.class);
        intent.putExtra("vendorId", "" + vendor.getId());
        intent.putExtra("vendorName", vendor.getName());
        startActivity(intent);
    }

    class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataViewSupplierSelectionForPayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Vendor vendor = shownVendors.get(position);
            holder.binding.nameTv.setText(vendor.getName());
            // The supplier model exposes its balance as getVendorBalance, while the shop picker
            // reads getBalance.
            Utils.setPrice(holder.binding.amountTv, vendor.getVendorBalance(), mContextActivity);
            // Set again on each bind because holders are recycled; the lambda captures the
            // supplier at this position.
            holder.binding.detailsView.setOnClickListener(v -> select(vendor));
        }

        @Override
        public int getItemCount() {
            // Counts shownVendors, so the recycler sees only the filtered rows.
            return shownVendors.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final DataViewSupplierSelectionForPayBinding binding;

            Holder(DataViewSupplierSelectionForPayBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
