/*
 * Shows one supplier's passbook as a paged, filterable and searchable list, and lets the user open
 * or delete a payment from it. setDetails wires up the swipe refresh, the scroll listeners and
 * PartyLogAdapter, whose header reports search, filter and status actions as negative positions,
 * most of which reload through firstCall. getTruckLog posts the vendor id, date range, transaction
 * types, search text and page number to vendor_log, then rebuilds or extends partyLogs, the list
 * the adapter shows and that row taps index into. isOnProcess, pageNo, hasMorePages and
 * truckLogRequestNo are shared between the request callbacks and the scroll listener, so paging
 * and pull-to-refresh wait for the running request and replies to replaced requests are dropped.
 * Tapping a plain payment row fetches it with getPaymnet and shows a details sheet; a confirmed
 * delete runs deletepaymnet, which refreshes the activity's balance and reloads.
 */
package com.cydaren.app.ui.fragments.suppliers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.party.PartyLogAdapter;
import com.cydaren.app.datamodels.ExpenseEvent;
import com.cydaren.app.datamodels.PartyLog;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetTruckLogResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.SupplierPaymentsFragmentBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The host must be an ActivitySupplierDetails: setDetails casts the context to it and then uses
 * its vendorId, vendor, fragment manager and its FAB and scroll methods.
 */
public class SupplierPaymentsFragment extends FragmentBase {

    SupplierPaymentsFragmentBinding binding;

    Context activityContext;

    ActivitySupplierDetails supplierDetailsActivity;
    String vendorId;
    SharedPrefUtils sharedPrefUtils;

    LinearLayoutManager layoutManager;

    Vendor vendor;
    PartyLogAdapter adapter;
    /**
     * Entry count from the latest page reply; it feeds the empty view and is sent with the search
     * analytics events.
     */
    int totalCount;
    /**
     * True when the next getTruckLog should restart at page 1 and show the swipe spinner;
     * firstCall sets it, and the scroll listener clears it before asking for the next page.
     */
    boolean isFirstPage = true;
    /**
     * Values of the selected ExpenseEvent, sent as transactionType; null until the first reply or
     * a picker choice sets it.
     */
    ArrayList<String> transactionTypes = null;
    /**
     * Filter choices taken from the page-one reply and listed by selectExpensesStatus.
     */
    ArrayList<ExpenseEvent> expenseEvents = new ArrayList<>();
    /**
     * Rows the adapter shows, in the same order, so a tapped adapter position indexes this list
     * directly; page one replaces it and later pages append to it.
     */
    ArrayList<PartyLog> partyLogs = new ArrayList<>();
    /**
     * Makes the view analytics event fire only on the first successful load; later loads send the
     * filter event instead, when isFilterChanged is set.
     */
    boolean viewTracked;
    int partyLogCount = 0;
    /**
     * Incremented for each getTruckLog request; a success callback whose captured number no longer
     * matches belongs to a replaced request and is ignored.
     */
    int truckLogRequestNo = 0;
    /**
     * Set by header filter actions and picker choices so that the next successful load reports a
     * filter event; cleared after that load.
     */
    boolean isFilterChanged = false;
    /**
     * Page to request next: reset to 1 for a first page, otherwise set from the last reply's
     * current page plus one.
     */
    int pageNo = 1;
    /**
     * Cleared once a reply's current page reaches its maxPage; while false, scrolling to the end
     * requests nothing.
     */
    boolean hasMorePages = true;
    public boolean isSearch = false;
    public String searchString = "";
    /**
     * Set by a fabTop tap so that the idle scroll listener asks the activity to scroll its own
     * layout to the top once the list is back at row 0.
     */
    private boolean shouldExpandParentTabLayout = false;
    /**
     * Index of the chosen filter in expenseEvents, preselected the next time the picker opens.
     */
    public int expensesStatusPos = 0;
    /**
     * Last synthetic row built on page one: it holds the header row first, then is reassigned to
     * the divider row.
     */
    PartyLog headerItem;

    /**
     * Debounce target for search: any message, whatever its payload, reloads page one using the
     * current searchString field.
     */
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            firstCall();
        }
    };

    /**
     * Drops any pending search message before posting a new one 900 ms out, so typing "a", "ab"
     * and "abc" within that window gives one reload, for "abc". The argument rides in msg.obj, but
     * the handler reads the field instead.
     */
    private void callSearchWS(String searchString) {
        mDelayHandler.removeMessages(100);
        Message msg = mDelayHandler.obtainMessage(100, searchString);
        mDelayHandler.sendMessageDelayed(msg, 900);
    }

    /**
     * Deletes one vendor payment by id. A body status of 200 or 202 counts as success: it logs an
     * analytics event, asks the activity to refresh the balance and reloads page one. Any other
     * status logs a failure event and toasts the server message. Results that arrive while
     * isOnScreen is false are ignored.
     */
    final void deletepaymnet(PartyPayment item, String paymentId) {
        try {
            HashMap<String, Object> postParam = new HashMap<>();

            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_payment(paymentId);
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(activityContext, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                JSONObject param = new JSONObject();
                                if (vendor != null) {
                                    param.put("vendor_id", vendor.getId());
                                    param.put("vendor_name", vendor.getName());
                                    param.put("vendor_mobile_number", vendor.getMobileNumber());
                                    param.put("vendor_balance", vendor.getVendorBalance());
                                    param.put("vendor_mobile_number", vendor.getMobileNumber());
                                }
                                param.put("payment_id", paymentId);
                                param.put("payment_method,", item.getPaymentMode());
                                // The payment date string is parsed as a number and multiplied by
                                // 1000 before Utils.getDateList formats it, so it is treated as
                                // epoch seconds.
                                param.put("payment_date", Utils.getDateList(Utils.convertStingToLong(item.getPaymentDate()) * 1000));
                                param.put("payment_amount", item.getAmount());
                                Utils.trackEvent(context, "single supplier passbook", param, null, null, null);
                            } catch (Exception e) {
                            }

                            if (supplierDetailsActivity != null) {
                                supplierDetailsActivity.refreshBalance();
                            }
                            // Reloads from page one so the deleted entry disappears and the counts
                            // are recomputed.
                            firstCall();
                        } else {
                            try {
                                JSONObject genericEmpty = new JSONObject();
                                genericEmpty.put("payment_id", paymentId);

                                Utils.trackEvent(context, "Single Party Payment Delete Failed", genericEmpty, null, null, null);
                            } catch (Exception e) {
                            }
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Hides the empty view before every load; getTruckLog shows it again only when the reply has
     * no entries and no search is active.
     */
    private void getData() {
        binding.empty.setVisibility(View.GONE);

        getTruckLog();
    }

    /**
     * Fetches the full payment behind a log row and shows it in FragmnetPaymentTransactionDetails.
     * isOnProcess is set while the fetch runs, which also holds back pull-to-refresh and scroll
     * paging; every callback clears it.
     */
    private void getPaymnet(PartyLog log, boolean isBrokerEnabled) {
        isOnProcess = true;
        try {
            Call<GetPartyPaymentResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).getVendorPayment(log.getId());
            call.enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(activityContext, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPartyPaymentResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            try {
                                JSONObject genericEmpty = new JSONObject();
                                genericEmpty.put("payment_id", response.getResponse().getId());

                                Utils.trackEvent(context, "Single Party View Payment", genericEmpty, null, null, null);
                            } catch (Exception e) {
                            }
                            // Carries the tapped row's broker flag onto the fetched payment before
                            // the sheet shows it.
                            response.getResponse().setIs_broker_enabled(isBrokerEnabled);
                            FragmnetPaymentTransactionDetails abc = new FragmnetPaymentTransactionDetails(new SearchInterface() {
                                // The sheet's close callback serves as the delete request: it asks
                                // for confirmation, and only a true button result calls
                                // deletepaymnet with the fetched payment and its id.
                                @Override
                                public void close() {
                                    String title = response.getResponse().getTransactionName();
                                    String message = context.getResources().getString(R.string.are_you_sure_you_want_to_delete);
                                    Utils.showCustomDialog(context, "Delete " + title, message, getResources().getString(R.string.cancel), getResources().getString(R.string.delete), new CustomDialoInterface() {
                                        @Override
                                        public void clickonButton(boolean position) {
                                            if (position) {
                                                deletepaymnet(response.getResponse(), "" + response.getResponse().getId());
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void search(String title) {
                                    if (log.getTransactionParentType() != null && log.getTransactionParentType().equalsIgnoreCase("Advance")) {

                                    }
                                }

                                @Override
                                public void realTimeSearch(String title) {
                                }
                            }, response.getResponse(), true);
                            // Shown with the activity's fragment manager, which relies on the host
                            // being an ActivitySupplierDetails.
                            abc.show(supplierDetailsActivity.getSupportFragmentManager(), abc.getTag());

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void getTruckLog() {

        // When there is no connection, nothing is requested, isOnProcess stays unchanged and the
        // pull-to-refresh spinner stops.
        if (Utils.checkInternet(activityContext)) {
            // isOnProcess blocks pull-to-refresh and scroll paging from starting a second request.
            // Every callback path sets it back to false, except a success for a request that a
            // newer one has replaced.
            isOnProcess = true;
            // Captured for this request so that the success callback can compare it with the
            // newest number.
            final int requestNo = ++truckLogRequestNo;
            try {

                HashMap<String, Object> startDate = new HashMap<>();
                HashMap<String, Object> requestParam = new HashMap<>();

                // The vendor id is kept as a string and sent as a long.
                requestParam.put("vendorId", Utils.convertStingToLong(vendorId));

                // Dates come from the adapter's filter as epoch strings; null or blank values fall
                // back to the VehicleBookDateFilter defaults, so a start and an end are always
                // sent, nested under startDateRange.
                if (adapter.startDateTime != null && adapter.startDateTime.trim().length() > 0) {
                    startDate.put("startTimeEpoch", Utils.convertStingToLong(adapter.startDateTime));
                } else {
                    startDate.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));
                }
                if (adapter.endDateTime != null && adapter.endDateTime.trim().length() > 0) {
                    startDate.put("endTimeEpoch", Utils.convertStingToLong(adapter.endDateTime));
                } else {
                    startDate.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));
                }

                requestParam.put("startDateRange", startDate);

                // transactionType is put in both branches, so an empty or null list is sent as it
                // is.
                if (transactionTypes != null && transactionTypes.size() > 0) {
                    requestParam.put("transactionType", transactionTypes);
                } else {
                    requestParam.put("transactionType", transactionTypes);
                }

                // searchText is added only while a search is active and the text is non-blank;
                // clearSearch sets searchString to null, and this check covers that case.
                if (isSearch && searchString != null && searchString.trim().length() > 0) {
                    requestParam.put("searchText", searchString);
                }
                // A first page shows the pull-to-refresh spinner and restarts at page 1; a later
                // page shows the bottom progress and uses the pageNo stored from the previous
                // reply.
                if (isFirstPage) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                } else {
                    binding.loadMoreProgress.setVisibility(View.VISIBLE);
                }
                if (isFirstPage) {
                    pageNo = 1;
                }

                requestParam.put("pageNo", pageNo);
                requestParam.put("pageSize", 10);
                Call<GetTruckLogResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).vendor_log(requestParam);
                call.enqueue(new RetroCustumCallBack<GetTruckLogResponse>(activityContext, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTruckLogResponse response) {
                        if (requestNo != truckLogRequestNo) {
                            return;
                        }
                        isOnProcess = false;
                        if (isOnScreen) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                                totalCount = response.getResponse().getTotalCount();
                                pageNo = response.getResponse().getCurrentPageNo() + 1;
                                // Only the page-one reply resets the list and the filter choices.
                                // The header row is added when there are entries or a search is
                                // active, so the search box stays visible when a search matches
                                // nothing; the divider row follows when any log group came back.
                                if (pageNo - 1 == 1) {
                                    expenseEvents = response.getResponse().getTransactionEvents();
                                    partyLogs = new ArrayList<>();
                                    if (response.getResponse().getTotalCount() > 0 || isSearch) {
                                        headerItem = new PartyLog();
                                        headerItem.setHeader(true);
                                        partyLogs.add(headerItem);
                                    }
                                    if (response.getResponse() != null && response.getResponse().getTransactionLog().size() > 0) {
                                        headerItem = new PartyLog();
                                        headerItem.setDummy(true);
                                        headerItem.setMonth("Trips and Payments".toUpperCase());
                                        partyLogs.add(headerItem);
                                    }
                                }

                                // Example: a reply for page 2 with maxPage 3 sets pageNo to 3 and
                                // keeps paging on; the reply for page 3 sets hasMorePages to
                                // false.
                                if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }
                                if (response.getResponse() != null && response.getResponse().getTransactionLog().size() > 0) {
                                    for (int i = 0; i < response.getResponse().getTransactionLog().size(); i++) {
                                        // Each log group's line items are flattened into partyLogs
                                        // in reply order, after the synthetic rows.
                                        partyLogs.addAll(response.getResponse().getTransactionLog().get(i).getLineItems());
                                    }
                                }
                                // While the adapter's tripsStatusPos is 0, the first filter choice
                                // becomes transactionTypes and its name is shown in the header;
                                // the new types take effect from the next request.
                                if (adapter.tripsStatusPos == 0 && expenseEvents != null && expenseEvents.size() > 0) {
                                    transactionTypes = expenseEvents.get(0).getValue();
                                    adapter.setTripStatus(expenseEvents.get(0).getDisplayName(), 0);
                                }

                                adapter.setData(partyLogs, searchString);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                try {
                                    partyLogCount = totalCount;
                                    JSONObject genericEmpty = new JSONObject();
                                    genericEmpty.put("party_log_count", partyLogCount);
                                    // The first successful load sends the view event; later loads
                                    // send the filter event only when a filter changed, with the
                                    // requested dates included.
                                    if (!viewTracked) {
                                        viewTracked = true;

                                        Utils.trackEvent(context, "Single Party Paymnet View", genericEmpty, null, null, null);
                                    } else if (isFilterChanged) {

                                        if (startDate.containsKey("startTimeEpoch")) {
                                            // The epoch values sent in the request are multiplied
                                            // by 1000 for the date labels.
                                            long startTime = Utils.convertStingToLong(startDate.get("startTimeEpoch").toString()) * 1000;
                                            genericEmpty.put("date_filter_value_start", Utils.getDateList(startTime));
                                        }
                                        if (startDate.containsKey("endTimeEpoch")) {
                                            long startTime = Utils.convertStingToLong(startDate.get("endTimeEpoch").toString()) * 1000;
                                            genericEmpty.put("date_filter_value_end", Utils.getDateList(startTime));
                                        }

                                        genericEmpty.put("event_vales", transactionTypes);
                                        genericEmpty.put("truck_log_size", partyLogCount);
                                        Utils.trackEvent(context, "Single Party Log Filter Updated", genericEmpty, null, null, null);
                                    }
                                    if (isSearch) {
                                        JSONObject param = new JSONObject();
                                        param.put("count_of_passbook_entires", totalCount);
                                        Utils.trackEvent(context, "Single Supplier Page - passbook tab search used", param, null, null, null);
                                    }
                                } catch (Exception e) {
                                }
                                // Cleared after the analytics, so only the load right after a
                                // filter change reports it.
                                isFilterChanged = false;
                                // The empty view appears only for a zero count outside search;
                                // during a search the header row stays as the visible content.
                                if (response.getResponse().getTotalCount() <= 0) {
                                    if (isSearch == false) {
                                        binding.empty.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.empty.setVisibility(View.GONE);
                                    }

                                } else {
                                    binding.empty.setVisibility(View.GONE);
                                }

                            } else {

                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);

                            }
                            // Runs for both success and error statuses, so the spinners stop
                            // either way.
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Failure callbacks don't compare requestNo, so a replaced request's failure
                    // also clears isOnProcess and stops the spinners.
                    @Override
                    public void onFailure(Call<GetTruckLogResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                        isOnProcess = false;
                    }
                });
            } catch (Exception e) {
                String message = e.getMessage();
            }
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the fragment with vendorId in its arguments bundle.
     */
    public static SupplierPaymentsFragment newInstance(String vendorId) {
        SupplierPaymentsFragment supplierPaymentsFragment = new SupplierPaymentsFragment();
        Bundle args = new Bundle();
        args.putString("vendorId", vendorId);
        supplierPaymentsFragment.setArguments(args);
        return supplierPaymentsFragment;
    }

    /**
     * Called from onCreateView once the binding exists; it must run before any load, because
     * firstCall does nothing until adapter is set, and getTruckLog reads adapter, sharedPrefUtils
     * and vendorId.
     */
    private void setDetails() {

        activityContext = getContext();
        supplierDetailsActivity = (ActivitySupplierDetails) activityContext;

        vendorId = "" + supplierDetailsActivity.vendorId;

        sharedPrefUtils = SharedPrefUtils.getInstance(activityContext);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe while a request runs starts nothing new; the spinner it shows is stopped
                // by the running request's callback.
                if (isOnProcess == false) {
                    firstCall();
                }
            }

        });

        vendor = supplierDetailsActivity.vendor;
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops the activity's FAB layout is shown again; any vertical
                // movement in onScrolled hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isOnScreen) {
                        supplierDetailsActivity.hideFabLayout(false);
                    }

                    LinearLayoutManager m_llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // After a fabTop tap, reaching row 0 also scrolls the activity's layout to the
                    // top, once per tap.
                    if ((m_llm.findFirstCompletelyVisibleItemPosition() == 0) && shouldExpandParentTabLayout) {
                        supplierDetailsActivity.scrollToTop();
                        shouldExpandParentTabLayout = false;
                    }

                }
                super.onScrollStateChanged(binding.recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dy < 0) {
                    if (isOnScreen) {
                        supplierDetailsActivity.hideFabLayout(true);
                    }
                }

            }
        });

        adapter = new PartyLogAdapter(activityContext, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {

                // Negative positions are actions sent by the adapter's header
                if (pos == -90) {
                    clearSearch();
                } else if (pos == -91) {
                    // The header's search text goes through filter, which debounces it.
                    filter(adapter.searchString);
                } else if (pos == -92) {
                    // Only logs the search start and collapses the activity's expanded area; no
                    // reload happens here.
                    searchInitiated();
                    supplierDetailsActivity.closeExpanded();
                } else if (pos == -3) {
                    isFilterChanged = true;
                    firstCall();
                } else if (pos == -1) {
                    selectExpensesStatus();
                } else {

                    // Any other position is a row index into partyLogs, header and divider rows
                    // included. Broker-enabled rows open ActivityTransactionDetails with request
                    // code 9; rows with both journey and trip ids open trip details; the rest are
                    // fetched with getPaymnet.
                    if (partyLogs.get(pos).isIs_broker_enabled()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("entityType", "Vendor");
                        bundle.putString("transactionId", partyLogs.get(pos).getId());
                        Intent intent = new Intent(activityContext, ActivityTransactionDetails.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 9);
                    } else {
                        if (partyLogs.get(pos).getJourneyId() != null && partyLogs.get(pos).getTripId() != null) {
                            Bundle bundle=new Bundle();
                            bundle.putString("mode","single_party_payments_view");
                            bundle.putString("journeyIdArg",partyLogs.get(pos).getJourneyId());
                            Utils.gotoTripDetails(bundle, activityContext, -1);
                        } else {
                            getPaymnet(partyLogs.get(pos), partyLogs.get(pos).isIs_broker_enabled());
                        }
                    }
                }
            }
        }, true);

        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(activityContext, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(activityContext.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // fabTop appears once the first fully visible row is past index 1, that is
                    // beyond the first two rows.
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                        binding.fabTop.setVisibility(View.VISIBLE);
                    } else {
                        binding.fabTop.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isOnScreen)
                    return;
                // The next page is requested only when the last fully visible row is the last
                // entry of partyLogs, more pages remain and nothing is loading; with a header, a
                // divider and 10 items, that is index 11.
                if (hasMorePages && isOnProcess == false) {

                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && (layoutManager.findLastCompletelyVisibleItemPosition() == partyLogs.size() - 1)) {
                        isFirstPage = false;
                        getData();
                    }
                }
            }

        });
        // Scrolls the list back to the top and arms the idle listener to scroll the activity's
        // layout too.
        binding.fabTop.setOnClickListener(view -> {
            shouldExpandParentTabLayout = true;
            binding.recyclerView.smoothScrollToPosition(0);
        });
    }

    /**
     * Acts only while a search is active, and reloads at once without the debounce. searchString
     * becomes null, which filter and getTruckLog both check for.
     */
    public void clearSearch() {
        if (isSearch) {
            Utils.hideSoftKeyboard(activityContext);
            searchString = null;
            isSearch = false;
            firstCall();
        }
    }

    /**
     * Reacts only when the text differs, ignoring case, from the current searchString: non-blank
     * text starts the 900 ms debounce and blank text ends the search. Calls made while off screen
     * are dropped.
     */
    public void filter(String searchText) {
        try {
            if (isOnScreen == false) {
                return;
            }
            if (searchString == null || searchString.equalsIgnoreCase(searchText) == false) {

                searchString = searchText.trim();
                if (searchString != null && searchString.trim().length() > 0) {
                    isSearch = true;
                    callSearchWS(searchString);
                } else {
                    clearSearch();
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for every full reload; it does nothing until setDetails has created the adapter.
     */
    public void firstCall() {
        if (adapter != null) {
            isFirstPage = true;

            getData();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SupplierPaymentsFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending search reload would otherwise call firstCall after the binding is released
        // below.
        mDelayHandler.removeMessages(100);

        binding = null;
    }

    /**
     * Logs the start of a search together with the current entry count.
     */
    public void searchInitiated() {
        try {
            JSONObject param = new JSONObject();
            param.put("count_of_passbook_entires", totalCount);
            Utils.trackEvent(activityContext, "Single Supplier Page - passbook tab search initiated", param, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Lists the filter choices by display name in FragmentListItemSelect, with expensesStatusPos
     * preselected. Picking one sets transactionTypes to that choice's values, updates the header
     * label and reloads page one as a filter change; the callback's calendar arguments are not
     * used. Nothing opens when the last page-one reply left expenseEvents null.
     */
    public void selectExpensesStatus() {
        if (expenseEvents != null) {
            String items[] = new String[expenseEvents.size()];

            for (int i = 0; i < expenseEvents.size(); i++) {
                items[i] = expenseEvents.get(i).getDisplayName();
            }

            FragmentListItemSelect dateSelectionFragment = new FragmentListItemSelect(expensesStatusPos, new DateSelectionInterFace() {
                @Override
                public void onSelected(int pos, Calendar startDate, Calendar endDate) {
                    transactionTypes = expenseEvents.get(pos).getValue();
                    expensesStatusPos = pos;

                    adapter.setTripStatus(expenseEvents.get(pos).getDisplayName(), pos);
                    isFilterChanged = true;
                    firstCall();
                }
            }, items, "Entries", null, false);
            dateSelectionFragment.show(supplierDetailsActivity.getSupportFragmentManager(), dateSelectionFragment.getTag());
        }
    }
}
