/*
 * Loads the user's invoices from customer_invoices one page at a time for the current tab's
 * status. Every loaded page is kept in invoices, and shown is rebuilt from them whenever the data,
 * the sort order or the search text changes: a header row first, then the matching invoices,
 * reversed when sorting oldest first. getData is the only loader. isOnProcess keeps paging loads
 * from overlapping, and requestId lets a newer request make replies to older ones be ignored.
 * onResume, swipe refresh and a tab change start again from page 1; scrolling to the end and show
 * itself fetch the next page while hasMorePages is true.
 */
package com.cydaren.app.ui.activities.invoices;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.invoices.InvoicesAdapter;
import com.cydaren.app.datamodels.InvoiceDetails;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityInvoicesBinding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All invoices of the user (deep link /invoices), in pages, with the all / paid / unpaid tabs,
 * sort order and search of the header row (InvoicesAdapter calls changeTab, reverList, filter and
 * clearSearch). A tap opens the invoice; the add button starts a new invoice by picking a party.
 */
public class ActivityInvoices extends BaseActivity {

    /**
     * Indexed by tapPos - 1, so tab 1 requests "all", tab 2 "paid" and tab 3 "unpaid".
     */
    static final String[] STATUSES = {"all", "paid", "unpaid"};

    ActivityInvoicesBinding binding;
    InvoicesAdapter adapter;
    LinearLayoutManager layoutManager;
    /** 1 all, 2 paid, 3 unpaid. */
    public int tapPos = 1;
    /**
     * When true, show reverses the server's order for the invoices below the header; the header
     * stays at position 0.
     */
    public boolean isAssending = false;
    /**
     * Total invoice count from the latest reply; zero switches on the empty layout.
     */
    public int totalCount;
    /**
     * Every invoice loaded so far, across pages; it is replaced, not appended to, when page 1
     * arrives.
     */
    ArrayList<InvoiceDetails> invoices = new ArrayList<>();
    /**
     * The list the adapter holds; show always puts the header at index 0.
     */
    ArrayList<InvoiceDetails> shown = new ArrayList<>();
    /**
     * A single item flagged as header, reused in every rebuilt list, which carries the total, paid
     * and unpaid counts.
     */
    InvoiceDetails header = new InvoiceDetails();
    String searchText = "";
    /**
     * Next page to request: reset to 1 on refresh and set to the reply's current page + 1 after
     * each success.
     */
    int pageNo = 1;
    boolean hasMorePages;
    /**
     * Raised by each request; a reply whose captured number no longer matches is dropped, so
     * replies for an earlier tab or refresh cannot overwrite newer data.
     */
    int requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.invoices);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        header.setHeader(true);
        adapter = new InvoicesAdapter(mContextActivity, (position, view) -> {
            // Position 0 is the header, which has no invoice to open; the size check covers a tap
            // on a row of a list show has since replaced.
            if (position < shown.size() && !shown.get(position).isHeader()) {
                Intent intent = new Intent(mContextActivity, ActivityInvoiceDetails.class);
                intent.putExtra("invoiceId", shown.get(position).getId());
                intent.putExtra("mode", "Invoices");
                startActivity(intent);
            }
        });
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page once the last row of shown is visible (e.g. 21 rows, index
                // 20 on screen), but not while a load runs or when no page is left.
                if (hasMorePages && !isOnProcess && layoutManager.findLastVisibleItemPosition() >= shown.size() - 1) {
                    getData(false);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> getData(true));
        View.OnClickListener create = v -> startActivity(new Intent(mContextActivity, ActivitySelectCustomerToInvoice.class));
        binding.fab.setOnClickListener(create);
        binding.btnSave.setOnClickListener(create);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume restarts at page 1, so invoices added or changed in screens
        // opened from here appear on return.
        getData(true);
    }

    private void getData(boolean refresh) {
        // A refresh goes ahead even over a running load; incrementing requestId then makes that
        // load's reply be ignored.
        if (isOnProcess && !refresh) {
            return;
        }
        isOnProcess = true;
        final int request = ++requestId;
        if (refresh) {
            pageNo = 1;
        } else {
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }
        // Requests 20 invoices per page for the current tab's status.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_invoices(STATUSES[tapPos - 1], true, null, pageNo, 20)
                .enqueue(new RetroCustumCallBack<GetLedgerResponse>(mContextActivity, refresh, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetLedgerResponse response) {
                        if (request != requestId) {
                            return;
                        }
                        isOnProcess = false;
                        // isOnProcess is cleared before this check, so a reply that comes while
                        // the screen is away still lets the next load run.
                        if (!isOnScreen) {
                            return;
                        }
                        stopLoading();
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                            // pageNo still holds the page just requested, so page 1 replaces the
                            // list and later pages append to it.
                            if (pageNo == 1) {
                                invoices = new ArrayList<>();
                            }
                            invoices.addAll(response.getResponse().getInvoices());
                            // E.g. current page 2 of max 5: hasMorePages becomes true and pageNo
                            // 3; on page 5 of 5 paging stops.
                            hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                            pageNo = response.getResponse().getCurrentPageNo() + 1;
                            totalCount = response.getResponse().getTotalInvoiceCount();
                            header.setTotalInvoiceCount(response.getResponse().getTotalInvoiceCount());
                            header.setPaidInvoiceCount(response.getResponse().getPaidInvoiceCount());
                            header.setUnpaidInvoiceCount(response.getResponse().getUnpaidInvoiceCount());
                            show();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (request != requestId) {
                            return;
                        }
                        isOnProcess = false;
                        stopLoading();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        // The base handling runs for every reply; only the state reset is skipped
                        // when the reply is out of date.
                        if (request != requestId) {
                            return;
                        }
                        isOnProcess = false;
                        stopLoading();
                    }
                });
    }

    private void stopLoading() {
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    private void show() {
        shown = new ArrayList<>();
        shown.add(header);
        for (InvoiceDetails invoice : invoices) {
            String text = (invoice.getInvoiceNumber() + " " + invoice.getCustomerName()).toLowerCase();
            // Matches without regard to case against the invoice number and customer name joined
            // by a space, so one query can span the end of the number and the start of the name.
            if (searchText.isEmpty() || text.contains(searchText.toLowerCase())) {
                shown.add(invoice);
            }
        }
        if (isAssending) {
            // subList is a view, so reversing it reorders those items inside shown itself while
            // the header stays first.
            Collections.reverse(shown.subList(1, shown.size()));
        }
        // oldest first starts at the oldest invoice, on the last page, and a search looks through every invoice:
        // the pages not yet loaded come first
        if ((isAssending || !searchText.isEmpty()) && hasMorePages && !isOnProcess) {
            getData(false);
        }
        // The empty layout follows the server's total, not shown; when invoices exist but only the
        // header is left (none on this tab, or none matching the search), paidEmptyLayout shows
        // instead.
        binding.emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
        binding.paidEmptyLayout.setVisibility(totalCount > 0 && shown.size() == 1 ? View.VISIBLE : View.GONE);
        adapter.setData(shown, searchText);
    }

    /**
     * Picking the current tab again does nothing; a new tab reloads from page 1.
     */
    public void changeTab(int tab) {
        if (tapPos != tab) {
            tapPos = tab;
            getData(true);
        }
    }

    /**
     * Re-sorts in memory without a request; show then fetches any pages still unloaded.
     */
    public void reverList() {
        isAssending = !isAssending;
        show();
    }

    public void filter(String text) {
        // The header puts the text back on every bind, which calls this again with the same text.
        if (!text.equals(searchText)) {
            searchText = text;
            show();
        }
    }

    /**
     * Does nothing when there is no search, so the list is not rebuilt needlessly.
     */
    public void clearSearch() {
        if (!searchText.isEmpty()) {
            searchText = "";
            show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
