/*
 * Shows a paged list of payment transactions with a payment-type filter, a date-range filter,
 * pull-to-refresh, load-more on scroll, a scroll-to-top button and a link to a report screen.
 * Creation loads the Config asynchronously. When the Config arrives while the fragment is on
 * screen, the adapter is built and firstCall loads page 1. getData is the single loader: the
 * inherited isOnProcess flag keeps a second load from starting while one runs, isRefreshing
 * chooses between reloading from page 1 and appending the next page, and every response callback
 * clears the flag and then calls runPendingReload. A filter change during a load sets
 * reloadPending, which discards that load's result and starts a fresh page-1 load once it
 * finishes.
 */
package com.cydaren.app.ui.fragments.payouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.payout.TransactionHistoryAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityEntitySelect;
import com.cydaren.app.ui.activities.reports.TransactionsReportActivity;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.payouts.models.DateRangeFilter;
import com.cydaren.app.ui.fragments.payouts.models.PaymentTypeFilter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentTransactionHistoryBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentTransactionHistory extends FragmentBase {

    Context context;
    SharedPrefUtils prefUtils;
    BaseActivity activity;
    FragmentTransactionHistoryBinding binding;
    TransactionHistoryAdapter adapter;
    /**
     * Scroll metrics refreshed on every onScrolled call and used only for the load-more check.
     */
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItem;
    Config config;
    LinearLayoutManager layoutManager;
    /**
     * True makes the next getData restart at page 1 under the swipe spinner; false makes it fetch
     * pageNo and show the bottom progress bar.
     */
    boolean isRefreshing = true;
    /**
     * Next page to request; after each accepted response it is the server's current page plus one.
     */
    int pageNo = 1;
    boolean hasMore = true;
    /**
     * Total count reported by the last accepted response, used in analytics events.
     */
    int totalCount = 0;
    /**
     * Which filter was just changed, so the next accepted response fires that filter's event;
     * reset to 0 after each accepted 200 or 202 response.
     */
    private int trackFilter;
    private final static int DATE_FILTER = 89;
    private final static int PAYMENT_FILTER = 59;
    /**
     * Stays true until the user picks any filter; while true, an empty result also hides the
     * filter bar.
     */
    private boolean isDefaultFilter = true;
    private boolean shouldExpandParentTabLayout = false;
    /**
     * Set when a filter changes while a load is running; that load's result is then dropped and the
     * first page is loaded again once it finishes.
     */
    private boolean reloadPending = false;
    /**
     * Backing list handed to the adapter: replaced when page 1 arrives, appended to for later
     * pages.
     */
    ArrayList<Transaction> transactions = new ArrayList<>();

    /**
     * Both filters are passed as Serializable extras to the report screen, which then opens with
     * the same selection.
     */
    private PaymentTypeFilter paymentTypeFilter = new PaymentTypeFilter();
    private DateRangeFilter dateRangeFilter = new DateRangeFilter();

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static FragmentTransactionHistory newInstance() {
        FragmentTransactionHistory fragmentTransactionHistory = new FragmentTransactionHistory();
        Bundle args = new Bundle();
        fragmentTransactionHistory.setArguments(args);
        return fragmentTransactionHistory;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionHistoryBinding.inflate(inflater, container, false);
        // Needs the binding, so it runs after inflation and before the root is returned.
        setDetails();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnViewReport.setOnClickListener(view1 ->  {
            // Sends the current total and payment type, then opens the report screen with both
            // filter objects.
            JSONObject props = Utils.getJSONWithProp("count_of_transactions", totalCount);
            Utils.getJSONWithProp(props, "payment_type_selected", paymentTypeFilter.getCurrentSelection().getValue());
            Utils.trackEvent(view1.getContext(), "Online Payment History PDF clicked", props);

            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentTypeArg",paymentTypeFilter);
            bundle.putSerializable("dateRangeArg",dateRangeFilter);
            startActivity(new Intent(context, TransactionsReportActivity.class).putExtras(bundle));
        });
        binding.btnFilterPaymentType.setOnClickListener(view2 -> {paymentTypePrompt();});
        binding.dateFilterButton.dateRangeButton.setOnClickListener(view2 -> {dateRangePrompt();});

        // The flag set here is not read anywhere else in this class.
        binding.fabTop.setOnClickListener(view1 -> {
            binding.recyclerView.smoothScrollToPosition(0);
            shouldExpandParentTabLayout=true;
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only when scrolling stops. The button appears once the first fully
                // visible position is above 1, for example 2, and hides at 0 or 1. layoutManager
                // is null until the Config has loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition()>1){
                        binding.fabTop.setVisibility(View.VISIBLE);
                    } else{
                        binding.fabTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setDetails() {
        context = getContext();

        // Inside ActivityEntitySelect the list gets a plain white background.
        if(context instanceof ActivityEntitySelect){
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }

        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
        prefUtils = SharedPrefUtils.getInstance(context);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is running is ignored rather than queued.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        loadConfig();
    }

    private void setAdapter() {
            // Built only after the Config arrives, because the adapter takes it; item taps do
            // nothing.
            adapter = new TransactionHistoryAdapter(context, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                }
            }, config);
            layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
            // Called on every scroll event, so the isOnProcess and hasMore checks keep it to one
            // request per page. Example: 11 items (header plus 10), 6 on screen and last visible
            // index 5 gives 6 + 5 = 11 >= 11, so page 2 is fetched about a screenful before the
            // end.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!isOnProcess && (visibleItemCount + lastVisibleItem) >= totalItemCount) {
                        if (hasMore && !isOnProcess) {
                            // False makes getData append the next page instead of restarting at
                            // page 1.
                            isRefreshing = false;
                            getData();
                        }
                    }
                }
            });
    }

    private void loadConfig() {
        SharedPrefUtils.getConfig(context, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                // The result is applied on the UI thread, and only if the fragment is still on
                // screen; otherwise it is dropped.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            FragmentTransactionHistory.this.config = config;
                            setAdapter();
                            firstCall();
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing until the adapter exists. If a load is already running, it marks that load's
     * result as stale; the getData call below then returns at once, and runPendingReload restarts
     * it later.
     */
    public void firstCall() {
        if (adapter != null) {
            isRefreshing = true;
            if (isOnProcess) reloadPending = true;
            getData();
        }
    }

    private void getData() {
        // With no connection it returns before isOnProcess is set, and stops the pull-to-refresh
        // spinner.
        if (isOnProcess || !Utils.checkInternet(context)) {
            if (!isOnProcess) binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        // A refresh shows the swipe spinner, and a next-page load shows the bottom progress bar.
        if (isRefreshing) binding.swipeRefreshLayout.setRefreshing(true);
        else binding.loadMoreProgress.setVisibility(View.VISIBLE);


        if (isRefreshing) pageNo =1;

        try {
            // Requests 10 rows per page, with the date-range strings converted to long values and
            // the selected payment type's value.
            RetrofitWebConnector.getConnector(prefUtils).transaction_history(pageNo, 10, Utils.convertStingToLong(dateRangeFilter.getStartDateTime()), Utils.convertStingToLong(dateRangeFilter.getEndDateTime()), paymentTypeFilter.getCurrentSelection().getValue())
                    .enqueue(new RetroCustumCallBack<GetLedgerResponse>(context, false, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetLedgerResponse obj) {
                            // A result that arrives after leaving the screen, or while a reload is
                            // pending, is discarded; the cleanup further down still runs.
                            if (isOnScreen && !reloadPending) {
                                // Both 200 and 202 in the response status count as success.
                                if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {
                                    if(obj.getResponse() != null){

                                        totalCount = obj.getResponse().getTotalCount();
                                        Utils.setFilterText(getString(paymentTypeFilter.getCurrentSelection().getDisplay()), binding.btnFilterPaymentType);

                                        if (obj.getResponse().getTransactions() != null && obj.getResponse().getTransactions().size() > -1) {
                                            // Example: a response for page 3 with maxPage 3 sets
                                            // pageNo to 4 and hasMore to false, which stops
                                            // load-more.
                                            pageNo = obj.getResponse().getCurrentPageNo()+1;
                                            if (obj.getResponse().getCurrentPageNo() >= obj.getResponse().getMaxPage())
                                                hasMore = false;
                                            else
                                                hasMore = true;

                                            // A non-empty page hides the empty view and shows the
                                            // filter bar. An empty page shows the empty view, and
                                            // also hides the filter bar if no filter was ever
                                            // chosen, because there is nothing to narrow.
                                            binding.emptyLayout.setVisibility(View.GONE);
                                            binding.layoutFilter.setVisibility(View.VISIBLE);
                                            if (obj.getResponse().getTransactions().size()>0){
                                            } else {
                                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                                if(isDefaultFilter){
                                                    binding.layoutFilter.setVisibility(View.GONE);
                                                }
                                            }

                                            // pageNo was just set to current page plus one, so
                                            // this is true only for a page-1 response, which
                                            // starts a new list.
                                            if(pageNo-1 == 1){
                                                transactions = new ArrayList<>();
                                                // the adapter draws its pay buttons from a header entry
                                                // (ActivityEntitySelect has its own buttons)
                                                if (!(context instanceof ActivityEntitySelect)) {
                                                    Transaction header = new Transaction();
                                                    header.setHeader(true);
                                                    transactions.add(header);
                                                }
                                            }

                                            // The adapter always receives the whole accumulated
                                            // list, not just the new page.
                                            transactions.addAll(obj.getResponse().getTransactions());
                                            adapter.setData(transactions);

                                        } else {
                                            binding.emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // The event uses this response's total, which reflects the
                                    // filter just applied.
                                    if(trackFilter == DATE_FILTER){
                                        trackDateFilter(totalCount);
                                    }else if (trackFilter == PAYMENT_FILTER){
                                        trackPaymentFilter(totalCount);
                                    }
                                    trackFilter = 0;
                                } else {
                                    // A body status other than 200 or 202 is shown as a toast and
                                    // handed to Utils.onSuccessCode.
                                    BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                                    Utils.onSuccessCode(obj.getStatus(), FragmentTransactionHistory.this.context);
                                }
                            }

                            // isOnProcess is cleared before runPendingReload so the reload's
                            // getData is not blocked. The UI is touched only while on screen
                            // because onDestroyView nulls the binding.
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            runPendingReload();
                        }

                        @Override
                        public void onFailure(Call<GetLedgerResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            runPendingReload();
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            runPendingReload();
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String message) {
                            super.onSuccessStatusNon200(statusCode, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            runPendingReload();
                        }
                    });
        } catch (Exception e) {
            // Building or enqueuing the request threw; the flag and spinners are reset so later
            // loads can still start.
            isOnProcess = false;
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * reloadPending is cleared before firstCall, so the new load's result passes the stale check
     * in onSuccessStatus200.
     */
    private void runPendingReload() {
        if (reloadPending) {
            reloadPending = false;
            if (isOnScreen) firstCall();
        }
    }

    private void paymentTypePrompt(){
        // Opens a list picker on the current selection. Only the callback's first argument is
        // used, as the new selection index, before a page-1 reload.
        FragmentListItemSelect fragmentListItemSelect = new FragmentListItemSelect(paymentTypeFilter.getSelection(), (direction, startDateTime, endDateTime) -> {
            paymentTypeFilter.setSelection(direction);
            trackFilter = PAYMENT_FILTER;
            isDefaultFilter = false;
            firstCall();
        }, paymentTypeFilter.getDisplayValues(getContext()), getString(R.string.payment_type), null, false);
        fragmentListItemSelect.show(getParentFragmentManager(), fragmentListItemSelect.getTag());
    }
    private void dateRangePrompt(){
        // After a pick, the start and end values are read from the date button's own fields, then
        // the list is reloaded from page 1.
        binding.dateFilterButton.dataRangeSelection((selectedDirection, anchorView) -> {
            dateRangeFilter.setStartDateTime(binding.dateFilterButton.startDateTime);
            dateRangeFilter.setEndDateTime(binding.dateFilterButton.endDateTime);
            dateRangeFilter.setSelectedPosition(selectedDirection);
            trackFilter = DATE_FILTER;
            isDefaultFilter = false;
            firstCall();
        });
    }
    private void trackDateFilter(int count){
        JSONObject props = Utils.getJSONWithProp("count_of_transactions_after_filter", count);
        // Start and end are parsed as whole seconds and the difference is truncated to days:
        // 604800 gives 7, and 90000 (25 hours) gives 1.
        Utils.getJSONWithProp(props,"no_of_days_applied", TimeUnit.SECONDS.toDays(Long.parseLong(dateRangeFilter.getEndDateTime()) - Long.parseLong(dateRangeFilter.getStartDateTime())));
        Utils.trackEvent(requireContext(), "Online Payments History Date Range Filter Applied", props);
    }

    private void trackPaymentFilter(int count){
        JSONObject props = Utils.getJSONWithProp("count_of_transactions_after_filter", count);
        // Records the count after filtering together with the chosen payment type's value.
        Utils.getJSONWithProp(props, "payment_type_selected", paymentTypeFilter.getCurrentSelection().getValue());
        Utils.trackEvent(requireContext(), "Online Payments History Payment Type Filter Applied", props);
    }

}
