/*
 * Fetches the user's customers once when the screen is created, then narrows them locally by the
 * search box and lists the matches in an inner adapter that reads the activity's shown list
 * directly. Both each edit of the search text and the arrival of the customer list run filter,
 * which rebuilds shown and refreshes the adapter. A tap on a row opens ActivityCreateInvoice with
 * that party's id and name and closes this screen, so back from invoice creation skips the picker.
 */
package com.cydaren.app.ui.activities.invoices;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import in.cydaren.app.databinding.ActivitySelectCustomerToInvoiceBinding;
import in.cydaren.app.databinding.DataViewPartySelectionBinding;

import java.util.ArrayList;

/**
 * First step of a new invoice (deep link /invoices/parties): pick the party, searchable by name;
 * ActivityCreateInvoice then picks its trips.
 */
public class ActivitySelectCustomerToInvoice extends BaseActivity {

    ActivitySelectCustomerToInvoiceBinding binding;
    /**
     * Full list from the server; it stays empty until the reply, so a filter before then finds
     * nothing and shows the hint.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Read by PartyAdapter for both count and rows; filter assigns a new list and only then
     * notifies the adapter.
     */
    ArrayList<Customer> shown = new ArrayList<>();
    PartyAdapter adapter = new PartyAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCustomerToInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.add_invoice);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // Setting empty text fires the watcher, which filters again and brings back every named
        // customer.
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).customers().enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(AvailableCustomersResponse response) {
                // The list is taken only with code 200 and a non-null customer list while the
                // screen is shown; otherwise it stays as it was.
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getCustomers() != null) {
                    customers = response.getCustomers();
                    filter();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void filter() {
        // Trimmed and lowercased; an empty query matches every named customer because contains("")
        // is true.
        String query = binding.inputSearch.getText().toString().trim().toLowerCase();
        shown = new ArrayList<>();
        for (Customer customer : customers) {
            // Customers with no name are left out of every result, even with an empty query.
            if (customer.getName() != null && customer.getName().toLowerCase().contains(query)) {
                shown.add(customer);
            }
        }
        // The hint shows whenever nothing matches, including before the customers have arrived.
        binding.hintLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void select(Customer customer) {
        Intent intent = new Intent(mContextActivity, ActivityCreateInvoice.class);
        // The id is sent as a string by joining it with an empty string.
        intent.putExtra("customerId", customer.getCustomerId() + "");
        intent.putExtra("customerName", customer.getName());
        intent.putExtra("mode", "Invoices");
        startActivity(intent);
        // Closing here means back from ActivityCreateInvoice returns to the screen before this
        // picker.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataViewPartySelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows are bound from shown, so positions match the list of the latest filter.
            Customer customer = shown.get(position);
            holder.binding.nameTv.setText(customer.getName());
            // Writes the party's balance into amountTv through Utils.setPrice.
            Utils.setPrice(holder.binding.amountTv, customer.getPartyBalance(), mContextActivity);
            holder.binding.detailsView.setOnClickListener(v -> select(customer));
        }

        @Override
        public int getItemCount() {
            return shown.size();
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
