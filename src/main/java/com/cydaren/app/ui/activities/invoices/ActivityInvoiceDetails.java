/*
 * Shows one invoice loaded from the server and reloads it on every onResume, so changes made on
 * the payment or preview screens appear on return. The id comes from the invoiceId extra or, when
 * is_deep_link_flag is set, from invoice_id. A deep link containing /payment opens the add-payment
 * screen once, after the first successful load. The fetched invoice is kept in a field that show,
 * addPayment and setReminder read, and the last two do nothing until it has loaded. sendEvent is
 * shared with the other invoice screens to track events with the invoice's identifying fields.
 */
package com.cydaren.app.ui.activities.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.invoices.InvoiceDetailsTripAdapter;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityInvoiceDetailsBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One invoice ("invoiceId", or the deep links /invoices/{invoice_id}[/payment]): party, amounts,
 * GST and its trips. Add payment records a party payment against the invoice, View PDF opens the
 * preview (where it is edited) and the reminder button sets the party's collection reminder.
 */
public class ActivityInvoiceDetails extends BaseActivity {

    ActivityInvoiceDetailsBinding binding;
    String invoiceId;
    /**
     * Null until the first successful load; it also decides what the request passes as its second
     * argument.
     */
    Invoice invoice;
    /**
     * Set by a payment deep link and cleared once the payment screen has been opened.
     */
    boolean openPayment;

    /**
     * Tracks an invoice event with the invoice's id, number, party and amount added to the
     * properties.
     */
    public static void sendEvent(Context context, Invoice invoice, String eventName, JSONObject properties) {
        try {
            // A properties object passed in gets the invoice fields written into it directly; when
            // none is passed, a new object is used.
            JSONObject data = properties != null ? properties : new JSONObject();
            // Without invoice details the event is still tracked, just without the four invoice
            // fields.
            if (invoice != null && invoice.getInvoiceDetails() != null) {
                data.put("invoice_id", invoice.getInvoiceDetails().getId());
                data.put("invoice_number", invoice.getInvoiceDetails().getInvoiceNumber());
                data.put("customer_id", invoice.getInvoiceDetails().getCustomerId());
                data.put("invoice_amount", invoice.getInvoiceDetails().getInvoiceAmount());
            }
            Utils.trackEvent(context, eventName, data);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            invoiceId = intentBundle.getString("invoiceId");
        }
        // A deep-link launch overrides the invoiceId extra with the invoice_id extra.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            invoiceId = getIntent().getStringExtra("invoice_id");
            String uri = getIntent().getStringExtra("deep_link_uri");
            openPayment = uri != null && uri.contains("/payment");
        }
        binding.paymentsRecyclerView.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getInvoice);
        binding.btnAddPayment.setOnClickListener(v -> addPayment());
        binding.btnViewPdf.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityInvoicePDF.class);
            intent.putExtra("invoiceId", invoiceId);
            startActivity(intent);
        });
        binding.reminderButton.setOnClickListener(v -> {
            FragmentDateSelection sheet = new FragmentDateSelection(getString(R.string.collection_reminders_full), this::setReminder,
                    Calendar.getInstance(), null, Calendar.getInstance(), false);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume covers both the first load and every return from another screen.
        getInvoice();
    }

    private void getInvoice() {
        // The second argument is true only while no invoice has loaded yet, so later refreshes
        // pass false.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).invoice(invoiceId).enqueue(new RetroCustumCallBack<GetInvoiceResponse>(mContextActivity, invoice == null, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetInvoiceResponse response) {
                if (!isOnScreen) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // 200 and 202 in the body's status both count as success when an invoice is
                // present. Anything else shows the message and hands the status to
                // Utils.onSuccessCode.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    invoice = response.getResponse();
                    show();
                    if (openPayment) {
                        // Clearing the flag before opening the payment screen stops the next
                        // onResume reload from opening it again.
                        openPayment = false;
                        addPayment();
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void show() {
        binding.topLayout.setVisibility(View.VISIBLE);
        if (invoice.getInvoiceDetails() != null) {
            binding.customToolBar.messageTitle.setText(invoice.getInvoiceDetails().getInvoiceNumber());
            binding.customerNameTv.setText(invoice.getInvoiceDetails().getCustomerName());
            binding.customerMobileTv.setText(invoice.getInvoiceDetails().getCustomerContactNumber());
            binding.dueTv.setText(invoice.getInvoiceDetails().getDueStatus());
            Utils.setPrice(binding.amountTv, invoice.getInvoiceDetails().getInvoiceAmount(), mContextActivity);
            Utils.setPrice(binding.totalBalanceTv, invoice.getInvoiceDetails().getBalanceAmount(), mContextActivity);
            // The balance string is parsed to a number. Above zero shows the balance row and the
            // add-payment button; zero or less hides both.
            boolean balance = Utils.convertStingToDouble(invoice.getInvoiceDetails().getBalanceAmount()) > 0;
            binding.balanceLayout.setVisibility(balance ? View.VISIBLE : View.GONE);
            binding.btnAddPayment.setVisibility(balance ? View.VISIBLE : View.GONE);
        }
        // The taxable amount is the invoice's revenue, or 0 when amounts are absent.
        double taxable = invoice.getAmounts() != null ? Utils.convertStingToDouble(invoice.getAmounts().getRevenue()) : 0;
        Utils.setPrice(binding.taxableAmountTv, taxable, mContextActivity);
        boolean gst = invoice.getGstInfo() != null && invoice.getGstInfo().isAddGST();
        binding.gstPercentageLayout.setVisibility(gst ? View.VISIBLE : View.GONE);
        if (gst) {
            double percentage = Utils.convertStingToDouble(invoice.getGstInfo().getGstPercentage());
            binding.gstPercentageTv.setText(invoice.getGstInfo().getGstPercentage() + "%");
            // GST is worked out here from the taxable amount; for example, revenue 10000 at "18"
            // percent shows 1800.
            Utils.setPrice(binding.gstAmountTv, taxable * percentage / 100, mContextActivity);
        }
        if (invoice.getTrips() != null) {
            // A new adapter is built on every show, so each reload replaces the trip list.
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.tripsRecyclerView,
                    new InvoiceDetailsTripAdapter(mContextActivity, invoice.getTrips()));
        }
    }

    private void addPayment() {
        // Returns until an invoice with details has loaded, which also covers a tap or deep link
        // that arrives before the first reply.
        if (invoice == null || invoice.getInvoiceDetails() == null) {
            return;
        }
        sendEvent(mContextActivity, invoice, "Invoice Add Payment clicked", null);
        Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
        // The customer id is passed as a long, converted with Utils.convertStingToLong.
        intent.putExtra("customerId", Utils.convertStingToLong(invoice.getInvoiceDetails().getCustomerId()));
        intent.putExtra("invoiceId", invoiceId);
        startActivity(intent);
    }

    private void setReminder(Calendar date) {
        if (invoice == null || invoice.getInvoiceDetails() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", invoice.getInvoiceDetails().getCustomerId());
        // The picked date is sent as Unix seconds with the invoice's customer id, so the reminder
        // is set on the party rather than on this invoice.
        params.put("reminderDate", date.getTimeInMillis() / 1000);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).customerReminder(params).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                if (isOnScreen) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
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
