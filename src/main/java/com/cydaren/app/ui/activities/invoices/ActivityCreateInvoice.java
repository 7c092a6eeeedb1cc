package com.cydaren.app.ui.activities.invoices;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.invoices.InvoiceCreateTripAdapter;
import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateInvoiceBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * New invoice for a party ("customerId", "customerName"): the party's trips not yet invoiced are
 * listed for selection (InvoiceCreateTripAdapter reads invoiceTripArrayList and selectedTrips and
 * calls selectedTrip), with invoice number, date and due date. Saving creates the invoice,
 * returns RESULT_OK and opens it.
 */
public class ActivityCreateInvoice extends BaseActivity {

    ActivityCreateInvoiceBinding binding;
    InvoiceCreateTripAdapter adapter;
    public ArrayList<InvoiceTrip> invoiceTripArrayList = new ArrayList<>();
    public ArrayList<String> selectedTrips = new ArrayList<>();
    String customerId, mode;
    boolean oldestFirst = false;
    Calendar invoiceDate = Calendar.getInstance();
    Calendar dueDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.add_invoice);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            customerId = intentBundle.getString("customerId");
            mode = intentBundle.getString("mode");
            binding.partyNameTv.setText(intentBundle.getString("customerName"));
        }
        dueDate.add(Calendar.DAY_OF_MONTH, 15);
        binding.invoiceDateEt.setText(Utils.getDateList(invoiceDate.getTimeInMillis()));
        binding.dueInEt.setText(Utils.getDateList(dueDate.getTimeInMillis()));
        binding.tvButtonOldToLatest.setText(R.string.latest_to_oldest);
        Utils.setPrice(binding.invoiceAmountTv, 0, mContextActivity);
        adapter = new InvoiceCreateTripAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.invoiceDateEt.setOnClickListener(v -> {
            FragmentDateSelection sheet = new FragmentDateSelection(getString(R.string.date), calendar -> {
                invoiceDate = calendar;
                binding.invoiceDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            }, invoiceDate, null, null, false);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        View.OnClickListener due = v -> {
            FragmentDateSelection sheet = new FragmentDateSelection("Due Date", calendar -> {
                dueDate = calendar;
                binding.dueInEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            }, dueDate, null, invoiceDate, false);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        };
        binding.dueInEt.setOnClickListener(due);
        binding.dueInDaysEt.setOnClickListener(due);
        binding.buttonOldToLatest.setOnClickListener(v -> {
            oldestFirst = !oldestFirst;
            binding.tvButtonOldToLatest.setText(oldestFirst ? R.string.oldest_to_latest : R.string.latest_to_oldest);
            Collections.reverse(invoiceTripArrayList);
            adapter.notifyDataSetChanged();
        });
        binding.btnSave.setOnClickListener(v -> save());
        getTrips();
    }

    private void getTrips() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).invoice_trips(customerId).enqueue(new RetroCustumCallBack<GetLedgerResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLedgerResponse response) {
                if (!isOnScreen) {
                    return;
                }
                if (response.getResponse() != null && response.getResponse().getTrips() != null) {
                    invoiceTripArrayList = response.getResponse().getTrips();
                    binding.selectTripsTv.setVisibility(invoiceTripArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    /**
     * Selects or unselects the trip at the position and updates the invoice amount.
     */
    public void selectedTrip(int position) {
        String id = invoiceTripArrayList.get(position).getId();
        if (!selectedTrips.remove(id)) {
            selectedTrips.add(id);
        }
        double amount = 0;
        for (InvoiceTrip trip : invoiceTripArrayList) {
            if (selectedTrips.contains(trip.getId())) {
                amount += Utils.convertStingToDouble(trip.getRevenue());
            }
        }
        Utils.setPrice(binding.invoiceAmountTv, amount, mContextActivity);
        adapter.notifyDataSetChanged();
    }

    private void save() {
        if (selectedTrips.isEmpty()) {
            BaseUtitlity.showToast(mContextActivity, getString(R.string.select_trip));
            return;
        }
        if (binding.invoiceNumberEt.getText().trim().isEmpty()) {
            binding.invoiceNumberEt.setError("Please enter the invoice number");
            binding.invoiceNumberEt.setErrorEnabled(true);
            return;
        }
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> invoiceDetails = new HashMap<>();
        invoiceDetails.put("invoiceNumber", binding.invoiceNumberEt.getText().trim());
        invoiceDetails.put("invoiceDate", invoiceDate.getTimeInMillis() / 1000);
        // whole days between the two days picked: each picker keeps the clock's seconds at its pick
        invoiceDetails.put("dueInDays", Math.max(0, Math.round((dueDate.getTimeInMillis() - invoiceDate.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1))));
        HashMap<String, Object> body = new HashMap<>();
        body.put("customerId", customerId);
        body.put("tripIds", selectedTrips);
        body.put("invoiceDetails", invoiceDetails);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).create_invoice(body).enqueue(new RetroCustumCallBack<GetInvoiceResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetInvoiceResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    ActivityInvoiceDetails.sendEvent(mContextActivity, response.getResponse(), "Invoice created", null);
                    setResult(RESULT_OK);
                    Intent intent = new Intent(mContextActivity, ActivityInvoiceDetails.class);
                    intent.putExtra("invoiceId", response.getResponse().getInvoiceDetails().getId());
                    intent.putExtra("mode", mode);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
