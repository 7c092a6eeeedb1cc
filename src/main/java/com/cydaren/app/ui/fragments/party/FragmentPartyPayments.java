/*
 * Shows one party's passbook as a paged list: each load posts the customer id, a date range, entry
 * types, optional search text and a page number to the customer log service, then rebuilds or
 * extends partyLogs and hands it to PartyLogAdapter. Scrolling to the last row, pull-to-refresh,
 * filter picks and a 900 ms debounced search all end in getData, and the inherited isOnProcess
 * flag keeps two of these requests from overlapping. Tapping a row opens transaction details or
 * trip details, or fetches that payment and shows it in a dialog. From that dialog an entry can be
 * edited, either through ActivityAddPayment or through the trip advance editor (after a trip fetch
 * and then a journey fetch), or deleted after confirmation. Server callbacks check the inherited
 * isOnScreen before touching views, because binding is nulled when the view is destroyed.
 */
package com.cydaren.app.ui.fragments.party;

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
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.ExpenseEvent;
import com.cydaren.app.datamodels.PartyLog;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetTruckLogResponse;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.SupplierPaymentsFragmentBinding;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fields hold paging, search and filter state that the adapter callbacks, the scroll listeners and
 * the network callbacks all read and write; isOnProcess, isOnScreen and context come from
 * FragmentBase.
 */
public class FragmentPartyPayments extends FragmentBase {
    /**
     * Set in onCreateView and nulled in onDestroyView, so late callbacks must check isOnScreen
     * before using it.
     */
    private SupplierPaymentsFragmentBinding binding;
    /**
     * Filled in setDetails from the host activity's customer; while it is null, getTruckLog sends
     * nothing.
     */
    String customerId;
    ActivityPartyDetailsPage partyActivity;
    /**
     * True makes the next load restart at page 1 with the pull-to-refresh spinner; false appends
     * the next page and shows loadMoreProgress instead.
     */
    boolean isFirstPage = true;
    /**
     * Server total from the last successful load, used only in analytics payloads.
     */
    int totalCount = 0;
    /**
     * Also the server total; it is sent as the entry count in the search tracking events.
     */
    int passbookEntryCount;
    /**
     * Next page to ask for: set to 1 for a first-page load, and after each response to that
     * response's currentPageNo + 1.
     */
    int pageNo = 1;
    /**
     * Makes the first successful load log a view event once; later loads log a filter event only
     * when filterChanged is set.
     */
    boolean viewTracked;
    /**
     * Cleared once the server's current page reaches maxPage, which stops the scroll listener from
     * asking for more.
     */
    boolean hasMorePages = true;
    public boolean isSearch = false;
    /**
     * Sent as searchText only while isSearch is true, and passed to the adapter with each new
     * list.
     */
    public String searchString = "";
    Context hostContext;
    SharedPrefUtils sharedPrefs;
    /**
     * Reused to build the two synthetic rows that open the list when page 1 is rebuilt.
     */
    PartyLog headerLog;
    /**
     * Set by a date or entry-type change and cleared after each successful load; it picks the
     * filter-updated analytics event over the view event.
     */
    boolean filterChanged = false;
    /**
     * Values of the chosen ExpenseEvent, sent as the transactionType parameter; null until a type
     * is picked or the first response supplies the default.
     */
    ArrayList<String> transactionTypes = null;
    /**
     * Set by the scroll-to-top button so that, once the list settles at the first row, the
     * activity is asked once to scroll its own layout to the top.
     */
    private boolean shouldExpandParentTabLayout = false;
    /**
     * Replaced from each page-1 response; its display names fill the entry-type picker in the same
     * order, so a picked index maps back here.
     */
    ArrayList<ExpenseEvent> expenseEvents = new ArrayList<>();
    /**
     * Index preselected in the entry-type picker.
     */
    public int expensesStatusPos = 0;
    /**
     * Rows in adapter order, so non-negative adapter positions index straight into it; it is a new
     * list on page 1 and grows on later pages.
     */
    ArrayList<PartyLog> partyLogs = new ArrayList<>();
    PartyLogAdapter logAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Passed as the customer argument of the payment view and delete tracking events.
     */
    Customer customer;
    String tripId;
    /**
     * Built in getTrip, then shown and cleared in getJourney; if it is null when the journey
     * arrives, nothing is shown.
     */
    FragmentAddTripAdvance tripAdvanceFragment;

    /**
     * The id is stored in the arguments under "customerId".
     */
    public static FragmentPartyPayments newInstance(String customerId) {
        FragmentPartyPayments fragment = new FragmentPartyPayments();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Does nothing unless a search is active; otherwise it hides the keyboard, drops the search
     * and reloads page 1 at once, without the search delay.
     */
    public void clearSearch() {
        if (isSearch) {
            Utils.hideSoftKeyboard(hostContext);
            searchString = null;
            isSearch = false;
            firstCall();
        }
    }

    /**
     * Returns early when the fragment is off screen or the text matches the current search,
     * ignoring case. Non-blank text turns search on and schedules a delayed reload; blank text
     * ends the search. Example: typing "ab" and then "abc" within 900 ms sends one request, and it
     * carries "abc". Exceptions thrown inside are swallowed.
     */
    public void filter(String searchString) {
        try {

            if (!isOnScreen) return;
            if (this.searchString != null && this.searchString.equalsIgnoreCase(searchString))
                return;
            this.searchString = searchString.trim();

            if (this.searchString != null && this.searchString.trim().length() > 0) {

                isSearch = true;
                callSearchWS(this.searchString);

            } else {

                clearSearch();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Public entry point that drops any search and reloads page 1.
     */
    public void getFirstCall() {

        this.isFirstPage = true;
        isSearch = false;
        searchString = null;
        firstCall();
    }

    /**
     * setDetails needs the binding just inflated, so it must run after the inflate call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SupplierPaymentsFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setDetails();

        return view;
    }

    /**
     * A pending search message would call firstCall, which touches binding, so it is removed
     * before binding is nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDelayHandler.removeMessages(100);
        binding = null;
    }

    /**
     * Wires the refresh, scroll, click and scroll-to-top handlers once per view. The cast makes
     * ActivityPartyDetailsPage the only host that works; any other context throws
     * ClassCastException.
     */
    private void setDetails() {

        if (binding == null) return;
        if (binding.recyclerView == null) return;

        hostContext = getContext();
        partyActivity = ((ActivityPartyDetailsPage) hostContext);


        if (partyActivity != null && partyActivity.customer != null)
            customerId = "" + partyActivity.customer.getCustomerId();

        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored while another request is in flight, which prevents
                // overlapping page loads, and its spinner is hidden again at once.
                if (!isOnProcess) firstCall();
                else binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        binding.emptySubTv.setText("Create a Trip to start adding Payments to manage Party Balance");
        // Read from the activity without a null check, unlike the customerId lookup just above it.
        customer = partyActivity.customer;
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The activity's floating buttons come back when scrolling stops, and any scroll
                // movement hides them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isOnScreen) partyActivity.hideFabLayout(false);

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Any vertical movement, up or down, hides the activity's floating buttons.
                if ((dy > 0 || dy < 0) && isOnScreen) partyActivity.hideFabLayout(true);
            }
        });

        // The adapter reports control signals as negative positions: -90 clear search, -91 apply
        // the adapter's search text, -92 search box opened, -3 date filter changed, -1 open the
        // entry-type picker, -780 opening balance. Any other value is a row index in partyLogs.
        logAdapter = new PartyLogAdapter(hostContext, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View v) {
                if (position == -90) {
                    clearSearch();
                    return;
                }
                if (position == -91) {
                    filter(logAdapter.searchString);
                    return;
                }
                if (position == -92) {
                    searchInitiated();
                    // Search opening is tracked, and the activity is told to close its expanded
                    // view.
                    partyActivity.closeExpanded();
                    return;
                }

                // The new dates live in the adapter and are read by getTruckLog, so a page-1
                // reload is enough here.
                if (position == -3) {
                    filterChanged = true;
                    firstCall();
                    return;
                }

                if (position == -1) {
                    selectExpensesStatus();
                    return;
                }
                if (position == -780) {
                    partyActivity.openingBalanceDetails();
                    return;
                }
                // Broker-enabled rows always open the transaction details screen with request code
                // 9, whatever their journey or trip links.
                if (partyLogs.get(position).isIs_broker_enabled()) {

                    Bundle args = new Bundle();
                    args.putString("entityType", "customer");
                    args.putString("entityId", customerId);
                    args.putString("transactionId", partyLogs.get(position).getId());

                    Intent intent = new Intent(hostContext, ActivityTransactionDetails.class);
                    intent.putExtras(args);
                    startActivityForResult(intent, 9);
                    return;
                }


                // Rows linked to both a journey and a trip open trip details; every other row
                // fetches its payment and shows it in a dialog.
                if (partyLogs.get(position).getJourneyId() != null && partyLogs.get(position).getTripId() != null) {
                    Bundle args = new Bundle();
                    args.putString("mode", "single_party_payments_view");
                    args.putString("journeyIdArg", partyLogs.get(position).getJourneyId());
                    args.putString("loadIdArg", partyLogs.get(position).getTripId());
                    Utils.gotoTripDetails(args, hostContext, -1);
                } else {
                    getPaymnet(partyLogs.get(position));
                }
            }
        }, false);
        // Kept in a field because the pagination and scroll-to-top checks read it.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(hostContext, binding.recyclerView, logAdapter);
        binding.recyclerView.addItemDecoration(
                new ItemDecorationSpaceBotam(hostContext.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        // Drives two things: the scroll-to-top button with the parent layout, and loading the next
        // page.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only after the button has scrolled the list back to row 0 does the activity
                    // scroll its own layout, and the flag makes that happen once per tap.
                    boolean value = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                    if (value && shouldExpandParentTabLayout) {
                        partyActivity.scrollToTop();
                        shouldExpandParentTabLayout = false;
                    }

                    // The button shows once the first fully visible row index is above 1. Example:
                    // index 2 shows it, while index 0 or 1, where the header rows sit, hides it.
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1)
                        binding.fabTop.setVisibility(View.VISIBLE);
                    else binding.fabTop.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Paging runs only when the fragment is on screen, more pages exist and no request
                // is running, so repeated scroll events during one load send just one request.
                if (isOnScreen && hasMorePages && !isOnProcess) {
                    layoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The next page is asked for when the last fully visible row is the last entry
                    // in partyLogs.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == partyLogs.size() - 1) {
                        // bottom of list!
                        isFirstPage = false;
                        getData();
                    }
                }
            }
        });
        binding.fabTop.setOnClickListener(v -> {
            shouldExpandParentTabLayout = true;
            binding.recyclerView.smoothScrollToPosition(0);
        });
    }
    /**
     * Does nothing while expenseEvents is null. A pick stores the event's values and index,
     * updates the adapter's label, marks the filter as changed and reloads page 1; the Calendar
     * arguments are not used.
     */
    public void selectExpensesStatus() {
        if (expenseEvents != null) {
            String[] list = new String[expenseEvents.size()];
            for (int i = 0; i < expenseEvents.size(); i++)
                list[i] = expenseEvents.get(i).getDisplayName();

            FragmentListItemSelect frag = new FragmentListItemSelect(expensesStatusPos, new DateSelectionInterFace() {
                @Override
                public void onSelected(int pos, Calendar start, Calendar end) {

                    transactionTypes = expenseEvents.get(pos).getValue();
                    expensesStatusPos = pos;
                    logAdapter.setTripStatus(expenseEvents.get(pos).getDisplayName(), pos);
                    filterChanged = true;
                    firstCall();
                }
            }, list, "Entries", null, false);

            frag.show(partyActivity.getSupportFragmentManager(), frag.getTag());
        }
    }

    /**
     * Sends the current entry count with the search-opened event; JSON errors are swallowed.
     */
    public void searchInitiated() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("count_of_passbook_entires", passbookEntryCount);
            Utils.trackEvent(hostContext, "Single Party Page - passbook tab search initiated", jsonObject, null, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Debounces search: any queued message 100 is removed, then a new one is posted 900 ms ahead,
     * so only the last keystroke in a burst triggers a load.
     */
    private void callSearchWS(String searhc) {

        mDelayHandler.removeMessages(100);
        mDelayHandler.sendMessageDelayed(mDelayHandler.obtainMessage(100, searhc), 900);
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that built the fragment. It ignores the message's text and reloads using the searchString
     * field.
     */
    private Handler mDelayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            firstCall();
        }
    };

    /**
     * Every reload from page 1 goes through here: refresh, search, filter changes, the advance
     * editor's refresh, and a debounced search.
     */
    private void firstCall() {
        isFirstPage = true;
        getData();
    }


    /**
     * First step of editing an advance. It fetches the payment's first attributed trip, or the
     * empty id "" when there is none, and builds an editor prefilled from the payment. getJourney
     * then shows the editor, so with no attributed trip the editor is built but never shown.
     * isOnProcess stays set until one of the callbacks clears it.
     */
    private void getTrip(PartyPayment payment) {

        isOnProcess = true;

        try {
            tripId = "";
            if (payment.getAttributedTrips() != null && payment.getAttributedTrips().size() > 0) {
                tripId = payment.getAttributedTrips().get(0).getTripId();
            }
            RetrofitWebConnector.getConnector(sharedPrefs).get_trip(tripId).enqueue(
                    new RetroCustumCallBack<CreateTripResponse>(hostContext, true, true, "", "") {
                        @Override
                        public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            {
                                isOnProcess = false;
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String status) {
                            super.onSuccessStatusNon200(statusCode, status);
                            isOnProcess = false;

                        }

                        @Override
                        protected void onSuccessStatus200(CreateTripResponse response) {
                            isOnProcess = false;
                            if (!isOnScreen) return;
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                Trip trip = response.getResponse();
                                TripTransaction tripTransaction = new TripTransaction();
                                // The payment id string becomes a long and then a BigInteger,
                                // which is the type TripTransaction stores.
                                tripTransaction.setId(BigInteger.valueOf(Utils.convertStingToLong(payment.getId())));
                                tripTransaction.setAmount(payment.getAmount());
                                tripTransaction.setReceivedByDriver(payment.isPaidToDriver());
                                tripTransaction.setPaymentMode(payment.getPaymentMode());
                                // The payment date text is read with the "dd MMM yyyy" pattern and
                                // stored as a millisecond string.
                                tripTransaction.setPaymentDate(String.valueOf(Utils.getTimeInMillis(payment.getPaymentDate(), "dd MMM yyyy")));
                                tripTransaction.setPaymentData(payment.getPaymentData());
                                tripTransaction.setDescription(payment.getDescription());
                                // The editor's refresh callback reloads this list from page 1
                                // after an edit; onSelect does nothing.
                                tripAdvanceFragment = new FragmentAddTripAdvance(trip, new AddTripTransactionInterFace() {
                                    @Override
                                    public void onSelect(TripTransaction ding) {
                                    }

                                    @Override
                                    public void refresh() {
                                        firstCall();
                                    }
                                }, tripTransaction);
                                // getJourney sets isOnProcess again, so the paging block continues
                                // until the journey call ends.
                                if (payment.getAttributedTrips() != null && payment.getAttributedTrips().size() > 0)
                                    getJourney(payment.getAttributedTrips().get(0).getJourneyId());

                            } else {
                                // Non-success status codes from the server are shown as a toast
                                // and also passed to Utils.onSuccessCode.
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Second step of editing an advance. On a 200 code it attaches the journey to the editor built
     * by getTrip, shows it, and clears the field so that a later response cannot show it again.
     * Every callback clears isOnProcess.
     */
    private void getJourney(String id) {

        isOnProcess = true;

        try {
            RetrofitWebConnector.getConnector(sharedPrefs).getJourneyDetails(id).enqueue(
                    new RetroCustumCallBack<JourneyResponse>(getContext(), true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(JourneyResponse response) {
                            isOnProcess = false;

                            if (response.getStatus().getCode() == 200) {
                                if (tripAdvanceFragment == null) return;
                                tripAdvanceFragment.setJourney(response.getResponse());
                                tripAdvanceFragment.show(partyActivity.getSupportFragmentManager(), tripAdvanceFragment.getTag());
                                tripAdvanceFragment = null;
                            } else {
                                BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), getContext());

                            }
                        }

                        @Override
                        public void onFailure(Call<JourneyResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String status) {
                            super.onSuccessStatusNon200(statusCode, status);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;


                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * The empty view is hidden before each load; the success path shows it again if there is
     * nothing to list.
     */
    private void getData() {
        binding.empty.setVisibility(View.GONE);
        getTruckLog();
    }

    private void getTruckLog() {
        // Without connectivity or a customer id, nothing is requested and isOnProcess stays as it
        // was; offline, the pull-to-refresh spinner stops.
        if (!Utils.checkInternet(hostContext) || customerId == null) {
            if (customerId != null)
                binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before the request so that the scroll and refresh handlers skip new loads; each of
        // the four callbacks clears it.
        isOnProcess = true;
        try {
            binding.swipeRefreshLayout.setRefreshing(true);

            HashMap<String, Object> mParams = new HashMap();
            HashMap<String, Object> dateRange = new HashMap();
            mParams.put("customerId", customerId);

            // Dates come from the adapter's start and end strings when they are not blank, and
            // otherwise from VehicleBookDateFilter's defaults. They are sent as longs nested under
            // "startDateRange".
            if (logAdapter.startDateTime != null && logAdapter.startDateTime.trim().length() > 0) {

                dateRange.put("startTimeEpoch", Utils.convertStingToLong(logAdapter.startDateTime));
            } else {
                dateRange.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));
            }

            if (logAdapter.endDateTime != null && logAdapter.endDateTime.trim().length() > 0) {
                dateRange.put("endTimeEpoch", Utils.convertStingToLong(logAdapter.endDateTime));
            } else {
                dateRange.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));
            }
            mParams.put("startDateRange", dateRange);
            // The transactionType key is sent on every request; it holds null until an entry type
            // is picked or a first response sets the default.
            if (transactionTypes != null && transactionTypes.size() > 0)
                mParams.put("transactionType", transactionTypes);
            else mParams.put("transactionType", transactionTypes);

            // searchText is added only when a search is active and the text is not blank.
            if (isSearch && searchString != null && searchString.trim().length() > 0)
                mParams.put("searchText", searchString);
            // A first-page load uses the pull-to-refresh spinner, while a later page uses the
            // footer progress view.
            if (isFirstPage) {
                binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }

            if (isFirstPage) {
                pageNo = 1;
            }
            mParams.put("pageNo", pageNo);

            // Fixed at ten entries per page.
            mParams.put("pageSize", 10);
            RetrofitWebConnector.getConnector(sharedPrefs).customer_log(mParams)
                    .enqueue(new RetroCustumCallBack<GetTruckLogResponse>(hostContext, false, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetTruckLogResponse response) {
                            isOnProcess = false;
                            if (!isOnScreen) return;

                            binding.loadMoreProgress.setVisibility(View.GONE);
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // Both 200 and 202 count as success.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                passbookEntryCount = response.getResponse().getTotalCount();
                                // Example: a response for page 1 sets pageNo to 2, and pageNo - 1
                                // == 1 rebuilds the list; a response for page 3 sets pageNo to 4
                                // and appends to the existing list.
                                pageNo = response.getResponse().getCurrentPageNo() + 1;

                                if (pageNo - 1 == 1) {
                                    partyLogs = new ArrayList<>();
                                    expenseEvents = response.getResponse().getTransactionEvents();

                                    // The header row stays when there are entries or a search is
                                    // active, so a search that finds nothing still shows the
                                    // header.
                                    if (response.getResponse().getTotalCount() > 0 || isSearch) {
                                        headerLog = new PartyLog();
                                        headerLog.setHeader(true);
                                        partyLogs.add(headerLog);
                                    }
                                    // A section-title row is added above the entries only when
                                    // this page has at least one group.
                                    if (response.getResponse() != null && response.getResponse().getTransactionLog().size() > 0) {
                                        headerLog = new PartyLog();
                                        headerLog.setDummy(true);
                                        headerLog.setMonth("Trips and Payments".toUpperCase());
                                        partyLogs.add(headerLog);
                                    }
                                }

                                // Paging stops once the current page is at or past maxPage.
                                if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                                    hasMorePages = false;

                                } else {
                                    hasMorePages = true;

                                }

                                totalCount = response.getResponse().getTotalCount();
                                // Each group's line items are appended in order, so the list is
                                // flat with no row per group.
                                if (response.getResponse() != null && response.getResponse().getTransactionLog().size() > 0) {
                                    if (response.getResponse() != null && response.getResponse().getTransactionLog().size() > 0) {

                                        for (int i = 0; i < response.getResponse().getTransactionLog().size(); i++) {

                                            partyLogs.addAll(response.getResponse().getTransactionLog().get(i).getLineItems());
                                        }
                                    }
                                }

                                // While the adapter's entry-type position is 0, the first event
                                // supplies the types and the label. This runs on every successful
                                // load, not only the first.
                                if (logAdapter.tripsStatusPos == 0) {
                                    if (expenseEvents != null && expenseEvents.size() > 0) {
                                        transactionTypes = expenseEvents.get(0).getValue();
                                        logAdapter.setTripStatus(expenseEvents.get(0).getDisplayName(), 0);
                                    }
                                }
                                logAdapter.setData(partyLogs, searchString);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                try {

                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("party_log_count", totalCount);
                                    // A search load logs a search-used event on top of the view or
                                    // filter event below.
                                    if (isSearch) {

                                        try {

                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("count_of_passbook_entires", passbookEntryCount);
                                            Utils.trackEvent(context, "Single Party Page - passbook tab search used", jsonObject1, null, null, null);
                                        } catch (Exception e) {

                                        }
                                    }
                                    if (!viewTracked) {
                                        viewTracked = true;
                                        Utils.trackEvent(context, "Single Party Paymnet View", jsonObject, null, null, null);
                                    } else if (filterChanged) {

                                        // The epoch values are treated as seconds and multiplied
                                        // by 1000 to get milliseconds before they are formatted.
                                        if (dateRange.containsKey("startTimeEpoch")) {
                                            jsonObject.put("date_filter_value_start", Utils.getDateList(Utils.convertStingToLong(dateRange.get("startTimeEpoch").toString()) * 1000));
                                        }
                                        if (dateRange.containsKey("endTimeEpoch")) {
                                            jsonObject.put("date_filter_value_end", Utils.getDateList(Utils.convertStingToLong(dateRange.get("endTimeEpoch").toString()) * 1000));
                                        }
                                        jsonObject.put("event_vales", transactionTypes);
                                        jsonObject.put("truck_log_size", totalCount);
                                        Utils.trackEvent(context, "Single Party Log Filter Updated", jsonObject, null, null, null);
                                    }
                                } catch (Exception je) {

                                }

                                // Cleared after any successful load, whether or not a filter event
                                // was logged.
                                filterChanged = false;
                                // The empty view shows only when the server total is zero and no
                                // search is active.
                                if (response.getResponse().getTotalCount() > 0 || isSearch) {
                                    binding.empty.setVisibility(View.GONE);
                                } else {
                                    binding.empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }

                        // The failure, empty-body and non-200 callbacks all clear isOnProcess and,
                        // when on screen, stop both progress views.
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
                        protected void onSuccessStatusNon200(int statusCode, String status) {
                            super.onSuccessStatusNon200(statusCode, status);
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }

                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches one payment's details and shows them in FragmnetPaymentTransactionDetails. The
     * dialog's search callback is used as edit, close as delete, and realTimeSearch does nothing.
     * The row's broker flag is copied onto the fetched payment before the dialog gets it.
     */
    private void getPaymnet(PartyLog partyLog) {

        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).getCustomerPayment(customerId + "", partyLog.getId()).enqueue(
                    new RetroCustumCallBack<GetPartyPaymentResponse>(hostContext, true, true, "", "") {

                        @Override
                        protected void onSuccessStatus200(GetPartyPaymentResponse response) {

                            isOnProcess = false;
                            if (!isOnScreen) return;
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("payment_id", response.getResponse().getId());
                                    Utils.trackEvent(context, "Single Party View Payment", jsonObject, null, customer, null);

                                } catch (Exception e) {

                                }

                                response.getResponse().setIs_broker_enabled(partyLog.isIs_broker_enabled());
                                FragmnetPaymentTransactionDetails fragmnetPaymentTransactionDetails =
                                        new FragmnetPaymentTransactionDetails(new SearchInterface() {
                                            @Override
                                            public void realTimeSearch(String query) {
                                            }

                                            @Override
                                            public void search(String searchString) {

                                                // Entries whose parent type is "Advance", ignoring
                                                // case, are edited through the trip advance editor;
                                                // all others go to ActivityAddPayment.
                                                if (partyLog.getTransactionParentType() != null && partyLog.getTransactionParentType().equalsIgnoreCase("Advance")) {
                                                    getTrip(response.getResponse());
                                                } else {

                                                    addPayment(response.getResponse());
                                                }
                                            }

                                            @Override
                                            public void close() {

                                                // The delete call runs only when the confirm button
                                                // of the dialog is pressed.
                                                Utils.showCustomDialog(context, "Delete " + response.getResponse().getTransactionName(), context.getResources().getString(R.string.are_you_sure_you_want_to_delete), FragmentPartyPayments.this.getResources().getString(R.string.cancel), FragmentPartyPayments.this.getResources().getString(R.string.delete), new CustomDialoInterface() {
                                                    @Override
                                                    public void clickonButton(boolean isOkay) {
                                                        if (isOkay) deletepaymnet(response.getResponse().getId() + "");

                                                    }
                                                });
                                            }
                                        }, response.getResponse(), false);

                                fragmnetPaymentTransactionDetails.show(partyActivity.getSupportFragmentManager(), fragmnetPaymentTransactionDetails.getTag());
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) binding.swipeRefreshLayout.setRefreshing(false);

                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen) binding.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String status) {
                            super.onSuccessStatusNon200(statusCode, status);
                            isOnProcess = false;
                            if (isOnScreen) binding.swipeRefreshLayout.setRefreshing(false);

                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * The payment goes into the intent as a JSON string under "PartyPayment" when it is present,
     * and customerId is parsed to a long. The activity starts with request code 5656.
     */
    private void addPayment(PartyPayment payment) {

        Intent loadIntent = new Intent(hostContext, ActivityAddPayment.class);
        Bundle args = new Bundle();
        if (payment != null) args.putString("PartyPayment", GsonUtility.fromObjToStr(payment));
        args.putLong("customerId", Utils.convertStingToLong(customerId));
        loadIntent.putExtras(args);
        startActivityForResult(loadIntent, 5656);
    }

    /**
     * Deletes a payment and never touches isOnProcess. Success is tracked and asks the host
     * activity to refresh; a failure code is tracked and shown as a toast.
     */
    private void deletepaymnet(String paymentID) {

        try {
            HashMap<String, Object> mParams = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefs).delete_customer_payment(paymentID)
                    .enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, true, true, "", "") {
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String status) {
                            super.onSuccessStatusNon200(statusCode, status);
                        }

                        @Override
                        protected void onSuccessStatus200(GeneralResponse response) {
                            // When the fragment is off screen, the response is ignored, so neither
                            // tracking nor the refresh runs.
                            if (!isOnScreen) return;

                            if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("payment_id", paymentID);

                                    Utils.trackEvent(context, "Single Party Payment Delete Failed", jsonObject, null, customer, null);
                                } catch (Exception je) {

                                }
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("payment_id", paymentID);

                                    Utils.trackEvent(context, "Single Party Payment Delete", jsonObject, null, customer, null);
                                } catch (Exception je) {

                                }
                                // The reload is left to the host activity; this fragment does not
                                // call firstCall here.
                                partyActivity.refresh();
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {

                        }
                    });
        } catch (Exception e) {

        }
    }
}
