/*
 * First loads every party of the account once, then filters that list locally on each change to
 * the search text. customers holds the full reply and shownCustomers the filtered subset;
 * selectFilters rebuilds the subset and redraws, and PartyAdapter reads only shownCustomers.
 * Tapping a party's details view opens the trip step with the party's id and name. The layout is
 * shared with the driver payment screen, so the title and the empty-state text are set here by
 * view id.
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

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectDriverToPayBinding;
import in.cydaren.app.databinding.DataViewPartySelectionBinding;

import java.util.ArrayList;

/**
 * First step of requesting money from a party: pick the party (searchable, with its balance); the
 * next step (ActivitySelectPartyTripToPay) picks the trip the payment link is for.
 */
public class ActivitySelectCustomerToPay extends BaseActivity {

    ActivitySelectDriverToPayBinding binding;
    /**
     * Holds the full reply from the customers request and is empty until that reply arrives.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Replaced with a new list on each filter pass; the adapter reads the field at bind time, so
     * it always sees the current list.
     */
    ArrayList<Customer> shownCustomers = new ArrayList<>();
    /**
     * Created with the activity because the inner adapter reads the activity's shownCustomers
     * directly.
     */
    PartyAdapter adapter = new PartyAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDriverToPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText(R.string.request_paymnet);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a full filter pass over customers.
                selectFilters();
            }
        });
        // Clearing the text fires afterTextChanged, which restores the full list.
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).customers().enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(AvailableCustomersResponse response) {
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getCustomers() != null) {
                    // The filter runs with the current query, so text typed before the reply
                    // arrived is applied to the loaded list.
                    customers = response.getCustomers();
                    selectFilters();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void selectFilters() {
        // Example: " Ab " becomes "ab" and matches the name "xaby". An empty query matches every
        // named party, because contains("") is true.
        String query = binding.inputSearch.getText().toString().trim().toLowerCase();
        shownCustomers = new ArrayList<>();
        for (Customer customer : customers) {
            // A party with a null name never appears, even when the query is empty.
            if (customer.getName() != null && customer.getName().toLowerCase().contains(query)) {
                shownCustomers.add(customer);
            }
        }
        // The whole list is redrawn because the filtered list can change in any position.
        adapter.notifyDataSetChanged();
        TextView empty = binding.getRoot().findViewById(R.id.empty_tv);
        empty.setText(R.string.no_parties_found);
        // The empty text shows only after a filter pass; before the reply arrives, it keeps its
        // layout default.
        empty.setVisibility(shownCustomers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void select(Customer customer) {
        Intent intent = new Intent(mContextActivity, ActivitySelectPartyTripToPay.class);
        // The id goes out twice, as a long and as a string; the trip step reads the string under
        // "customer_id".
        intent.putExtra("customerId", customer.getCustomerId());
        intent.putExtra("customer_id", "" + customer.getCustomerId());
        // The trip step shows the party's name as its title.
        intent.putExtra("customerName", customer.getName());
        startActivity(intent);
    }

    class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataViewPartySelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The row binds from shownCustomers, the same list that getItemCount counts, so
            // positions always match.
            Customer customer = shownCustomers.get(position);
            holder.binding.nameTv.setText(customer.getName());
            Utils.setPrice(holder.binding.amountTv, customer.getPartyBalance(), mContextActivity);
            // Only the details view reacts to taps, not the whole row.
            holder.binding.detailsView.setOnClickListener(v -> select(customer));
        }

        @Override
        public int getItemCount() {
            return shownCustomers.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final DataViewPartySelectionBinding binding;

            Holder(DataViewPartySelectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
