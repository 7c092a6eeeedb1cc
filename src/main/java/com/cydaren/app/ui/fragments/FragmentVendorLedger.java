/*
 * Shows a paged, searchable list of suppliers with their balances, fetched ten at a time from a
 * ledger endpoint and drawn through VendorsAdapterV2. When the view is ready, the config is
 * loaded; its callback sets payoutEnabled and then calls setDetails, which builds the adapter and
 * wires the refresh, scroll and button listeners. firstCall resets to page one and calls getData,
 * scrolling to the last row asks for the next page, and typed search text reaches getData after a
 * delay through mDelayHandler. The inherited isOnProcess and isOnScreen flags gate each load and
 * each UI update, so only one request runs at a time and a late response leaves the view alone. An
 * empty result replaces the list with either a search-empty message or a first-use message with a
 * help video.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydaren.app.adapters.VendorsAdapterV2;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.GetVendroLedgerResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.activities.suppliers.PaySupplierEmptyTripsFragment;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.RecyclerSectionItemDecoration;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fragment whose host must be a BaseActivity, because initViewHere casts contextActivity to it;
 * newInstance attaches arguments only when they are non-null.
 */
public class FragmentVendorLedger extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.empty_extra_layout)
    View emptyExtraLayout;

    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_sub_text)
    TextView emptySubText;

    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;


    @BindView(R.id.fab_pay_supplier)
    ExtendedFloatingActionButton fabPaySupplier;

    @BindView(R.id.fab_empty)
    ExtendedFloatingActionButton fabEmpty;

    @BindView(R.id.fab_top)
    com.google.android.material.floatingactionbutton.FloatingActionButton fabTop;

    VendorsAdapterV2 vendorsAdapter;
    /**
     * Backing list passed to the adapter; a page-one load rebuilds it with a synthetic header
     * Vendor at index 0, and later pages are appended after it.
     */
    ArrayList<Vendor> vendors = new ArrayList<>();
    /**
     * Balance string taken from the page-one response and sent with the analytics payloads.
     */
    public String vendorBalance = "";
    /**
     * Set to false once the server's current page reaches maxPage; the paging scroll listener then
     * stops asking for more.
     */
    boolean hasMorePages = true;
    /**
     * Makes getData request page 1 instead of nextPageNo; firstCall sets it to true and the paging
     * scroll listener sets it to false.
     */
    boolean firstPage = true;
    /**
     * After each successful response this is the server's currentPageNo plus one, so currentPageNo
     * 3 gives 4.
     */
    int nextPageNo = 1;
    boolean searching = false;
    /**
     * Becomes null after clearSearch; getData and filter both handle null as no filter.
     */
    String searchText = "";
    /**
     * Chooses fetch_vendor_ledger_v2 over fetch_vendor_ledger; both return
     * GetVendroLedgerResponse, so the callback is shared.
     */
    boolean useV2Api = true;

    /**
     * Set by setListView and reread in the paging listener; the fabTop listener checks it for null
     * before use.
     */
    LinearLayoutManager layoutManager;

    @BindView(R.id.app_start_main_message)
    TextView appStartMainMessage;
    @BindView(R.id.app_start_sub_message)
    TextView appStartSubMessage;

    @BindView(R.id.youtube_layout)
    LinearLayout youtubeLayout;
    BaseActivity activity;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called during
     * fragment initialization; RESULT_OK from the payment education screen continues to vendor
     * selection, and any other result keeps the user here.
     */
    private ActivityResultLauncher<Intent> gotoSupplierPay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.startActivity(new Intent(contextActivity,ActivitySelectVendorToPay.class));
                }
            });

    /**
     * Set to true only by loadConfig, when the supplier payout show flag equals "1" ignoring case;
     * nothing in this class sets it back to false.
     */
    boolean payoutEnabled= false;

    /**
     * A Handler built without a Looper binds to the creating thread's looper; message what 100
     * carries the search key in obj, but firstCall reloads with the current searchText field.
     */
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A load still running would make getData skip this search, so it is tried again later.
            if (isOnProcess && isOnScreen) {
                // This retry also waits while the fragment is on screen; off screen it falls
                // through to firstCall, which does nothing there.
                sendMessageDelayed(obtainMessage(100, msg.obj), 900);
                return;
            }
            firstCall();
        }
    };

    /**
     * Server total taken from the page-one response, used only in the analytics payloads.
     */
    public int totalItemsCount = 0;

    /**
     * Updated on each successful load; a value of zero or less sends the pay button to the
     * empty-trips sheet.
     */
    int activeTripCount = 0;
    /**
     * Ensures the list-loaded analytics event is attempted only once per fragment instance.
     */
    boolean countTracked = false;
    @Override
    protected int getLayoutid() {
        return R.layout.fragment_ledger;
    }

    // Debounces search: each new key restarts the delayed reload.
    private void callSearchWS(String searchKey) {
        // Dropping pending 100 messages first means only the last key within 900 ms starts a load;
        // typing "a" and then "ab" 500 ms apart sends a single request for "ab".
        mDelayHandler.removeMessages(100);
        mDelayHandler.sendMessageDelayed(mDelayHandler.obtainMessage(100, searchKey), 900);
    }

    /**
     * Runs from onResume; another screen can set REFRESH_NEED_LEDGER, and clearing it before the
     * reload makes each setting cause one reload.
     */
    private void checkRefreshNeed() {
        if(sharedPrefUtils.getValue("REFRESH_NEED_LEDGER",Boolean.FALSE)){
            searching = false;
            sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER",Boolean.FALSE);
            firstCall();
        }
    }

    /**
     * Requests one page: page 1 when firstPage is set, nextPageNo otherwise. It does nothing while
     * a load is in flight; with no connection it only stops the refresh spinner. isOnProcess is
     * set before the asynchronous call and cleared in each of the four callbacks, so loads never
     * overlap.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> request = new HashMap<>();
                request.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
                request.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
                if (firstPage) {
                    request.put("pageNo", 1);
                } else {
                    request.put("pageNo", nextPageNo);
                }
                request.put("pageSize", 10);
                // searching is recomputed here from the trimmed text, so whatever callers set
                // earlier is overwritten.
                if (searchText != null && searchText.trim().length() > 0) {
                    searching = true;
                    request.put("vendorName", searchText.trim());
                } else {
                    searching = false;
                }
                // A page-one load shows the pull-to-refresh spinner; later pages show the bottom
                // progress bar.
                if (firstPage) {
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    loadMoreProgress.setVisibility(View.VISIBLE);
                }

                Call<GetVendroLedgerResponse> call;

                if(useV2Api){
                    call =RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_vendor_ledger_v2(request);
                }else{
                    call =RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_vendor_ledger(request);
                }
                call.enqueue(new RetroCustumCallBack<GetVendroLedgerResponse>(contextActivity, false, true, "", "") {

                    @Override
                    protected void onSuccessStatus200(GetVendroLedgerResponse response) {
                        // List and UI updates happen only while on screen, but isOnProcess is
                        // cleared at the end either way, so later loads are not blocked.
                        if (isOnScreen) {
                            loadMoreProgress.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            // Both 200 and 202 count as success; any other code shows the server
                            // message and hands the status to Utils.onSuccessCode.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                if (response.getResponse() != null) {
                                    nextPageNo = response.getResponse().getCurrentPageNo() + 1;
                                    // For example, currentPageNo 2 with maxPage 2 ends paging,
                                    // while currentPageNo 1 with maxPage 3 allows another page.
                                    if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                                        hasMorePages = false;
                                    } else {
                                        hasMorePages = true;

                                    }
                                    activeTripCount = response.getResponse().getActiveTripCount();
                                    if (response.getResponse().getVendors() != null) {
                                        // nextPageNo minus one is the page just received, so this
                                        // branch runs for page one and replaces the list, while
                                        // other pages are appended.
                                        if ((nextPageNo - 1) == 1) {
                                            Vendor header = new Vendor();
                                            header.setHeader(true);
                                            vendorBalance = response.getResponse().getVendorBalance();
                                            totalItemsCount = response.getResponse().getTotalCount();
                                            vendors = new ArrayList<>();
                                            // With a total of zero and no search, the list stays
                                            // empty with no header, which matches the first-use
                                            // view from setEmptyLayout; during a search the header
                                            // is kept even when nothing matches.
                                            if(response.getResponse().getTotalCount()>0 || searching){
                                                vendors = new ArrayList<>(response.getResponse().getVendors());
                                                vendors.add(0,header);
                                            }
                                        } else {
                                            vendors.addAll(response.getResponse().getVendors());
                                        }
                                    }

                                    // Called even when getVendors was null, in which case the
                                    // unchanged list is sent again.
                                    vendorsAdapter.setData(vendors, searchText);

                                    // The empty state follows this response's total count, not
                                    // vendors.size(), which would include the header row.
                                    setEmptyLayout(response.getResponse().getTotalCount());
                                    activity.invalidateOptionsMenu();

                                    // countTracked becomes true even when no event is sent, either
                                    // because the host is not ActivityHome or because building the
                                    // JSON failed.
                                    if(!countTracked){
                                        try {
                                            JSONObject extraProps = new JSONObject();
                                            extraProps.put("count_of_suppliers",totalItemsCount);
                                            extraProps.put("total_supplier_balance", vendorBalance);
                                            if(context instanceof ActivityHome){
                                                Utils.trackEvent(contextActivity,"Khata - Supplier tab - New Home Page", extraProps,null,null,null);
                                            }
                                        }catch (Exception ex){

                                        }
                                        countTracked = true;
                                    }

                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), contextActivity);
                            }
                        }
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetVendroLedgerResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // Clearing the flag before the on-screen check keeps later loads possible
                        // after the view is gone.
                        isOnProcess = false;
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                            loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                            loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        isOnProcess = false;
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                            loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                });
            } catch (Exception ex) {

            }
        } else if (!isOnProcess) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns a callback that treats every position as a section start with empty header text.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(ArrayList<Customer> list) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return true;
            }

            @Override
            public CharSequence getSectionHeader(int position) {

                return "";
            }
        };
    }

    /**
     * Opens add-trip in ledger mode with request code 9889, the code onActivityResult matches to
     * reload on RESULT_OK; nothing happens while off screen.
     */
    private void gotoAddTrip() {
        if(isOnScreen){
            try {
                JSONObject extraProps = new JSONObject();
                extraProps.put("count_of_suppliers",totalItemsCount);
                extraProps.put("total_supplier_balance", vendorBalance);
                if(contextActivity instanceof ActivityHome){
                    Utils.trackEvent(contextActivity,"Khata - Supplier tab - Add Trip initiated - New Home Page", extraProps,null,null,null);
                }

            }catch (Exception ex){

            }

            Bundle extras = new Bundle();
            extras.putString("mode", "ledger");
            Utils.gotoAddTrip(extras, contextActivity, 9889);
            activity.screenAnimation();
        }

    }


    /**
     * The config comes through a callback, so the UI work is posted to the UI thread. setDetails
     * runs only after payoutEnabled is settled, and if the fragment left the screen in the
     * meantime setDetails is not called from here.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(  contextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                if(config!=null && config.getOnline_payments_config()!=null && config.getOnline_payments_config().getSupplierPayout()!=null
                                        && config.getOnline_payments_config().getSupplierPayout().getShow()!=null
                                        && config.getOnline_payments_config().getSupplierPayout().getShow().equalsIgnoreCase("1")){
                                    payoutEnabled = true;
                                }
                                setDetails();
                            }
                        } catch (Exception ex) {

                        }
                    }
                });
            }
        });
    }

    public static FragmentVendorLedger newInstance(Bundle extras) {
        FragmentVendorLedger fragment = new FragmentVendorLedger();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }


    /**
     * Bottom sheet shown when there are no active trips; a success click goes on to add-trip. The
     * child fragment manager ties the sheet to this fragment.
     */
    private void openEmptyView(){
        PaySupplierEmptyTripsFragment bottomSheetFragment = new PaySupplierEmptyTripsFragment(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean success) {
                if(success){
                    gotoAddTrip();
                }
            }
        });
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
    }


    /**
     * Wires the list, the refresh gesture, scrolling and the buttons. Listeners and the decoration
     * are added, not replaced, so calling it again stacks them.
     */
    private void setDetails() {
        setListView();
        loadMoreProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh gesture during a running load starts no request; that load's callback
                // stops the spinner.
                if (!isOnProcess) {
                    searching = false;
                    firstCall();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops the buttons come back, except while youtubeLayout is
                // showing, which is the case in which setEmptyLayout hides them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (youtubeLayout.getVisibility() != View.VISIBLE) {
                        fab.show();
                        if (payoutEnabled) {
                            fabPaySupplier.show();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Parsed as dy > 0 || (dy < 0 && fab.isShown()), so any downward scroll hides the
                // button and an upward scroll hides it only if it is showing.
                if (dy > 0 || dy < 0 && fab.isShown()) {
                    fab.hide();
                }

                if (dy > 0 || dy < 0 && fabPaySupplier.isShown()) {
                    fabPaySupplier.hide();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoAddTrip();
            }
        });
        fabPaySupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isOnScreen){
                    // activeTripCount comes from the latest load and is 0 before any load, so an
                    // early tap opens the no-trips sheet.
                    if(activeTripCount<=0){
                        openEmptyView();
                    }else{
                        try {
                            JSONObject extraProps = new JSONObject();
                            extraProps.put("count_of_suppliers",totalItemsCount);
                            extraProps.put("total_supplier_balance", vendorBalance);
                            if(contextActivity instanceof ActivityHome){
                                Utils.trackEvent(contextActivity,"Khata - Supplier tab - Pay Supplier clicked - New Home Page", extraProps,null,null,null);
                            }
                        }catch (Exception ex){

                        }
                        // A positive P2P_PAYMENTS_COUNT skips the education screen and goes
                        // straight to vendor selection; otherwise the education screen runs
                        // through gotoSupplierPay.
                        if(sharedPrefUtils.getValue("P2P_PAYMENTS_COUNT",0)>0){
                            activity.startActivity(new Intent(contextActivity, ActivitySelectVendorToPay.class));
                        }else{
                            Intent intent = new Intent(contextActivity, ActivityPaymentEducation.class);
                            gotoSupplierPay.launch(intent);
                        }

                    }

                }
            }
        });
        fab.setText(contextActivity.getResources().getString(R.string.add_trip));

        // Starts add-trip with no extras but with the same request code 9889, so a RESULT_OK also
        // reloads through onActivityResult.
        fabEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putString("mode", "ledger");
                Utils.gotoAddTrip(null, contextActivity, 9889);
                contextActivity.overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The back-to-top button appears only once the first two rows are no longer
                    // fully visible; INVISIBLE keeps its layout space.
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                        fabTop.setVisibility(View.VISIBLE);
                    } else {
                        fabTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                if (isOnScreen) {
                    if (hasMorePages && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) v.getLayoutManager();
                        // A next page is requested when the last entry of vendors is fully
                        // visible; hasMorePages and isOnProcess stop repeated requests while the
                        // user keeps scrolling.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == (vendors.size() - 1)) {
                            firstPage = false;
                            getData();
                        }
                    }

                }
            }
        });

        fabTop.setOnClickListener(view -> {
            recyclerView.smoothScrollToPosition(0);
        });


        if (payoutEnabled) {
            fabPaySupplier.setVisibility(View.GONE);
        } else {
            fabPaySupplier.setVisibility(View.GONE);
        }

        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(contextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));

        // Only under ActivityParties does the list load itself here; with other hosts the first
        // load comes from refresh, firstCall, filter, an add-trip result or a resume with
        // REFRESH_NEED_LEDGER set.
        if(contextActivity instanceof ActivityParties){
            firstCall();
        }

    }


    /**
     * Chooses the screen state from the server's total count: above 0 shows the list; 0 during a
     * search shows the search-empty message with the buttons still visible; 0 without a search
     * hides both buttons and shows the first-use messages and a help video.
     */
    private void setEmptyLayout(int size) {
        fab.setVisibility(View.VISIBLE);
        // The pay button appears only when payouts are enabled, and the first-use branch below
        // hides it again.
        if (payoutEnabled) {
            fabPaySupplier.setVisibility(View.VISIBLE);
        }
        youtubeLayout.setVisibility(View.GONE);
        if (size > 0) {
            emptyLayout.setVisibility(View.GONE);

        } else {
            if (searching) {
                emptyLayout.setVisibility(View.VISIBLE);
                youtubeLayout.setVisibility(View.GONE);
                emptyExtraLayout.setVisibility(View.GONE);
                emptyIv.setImageResource(R.drawable.file_searching_empty);
                emptyText.setText(contextActivity.getResources().getString(R.string.search_empty_mesage_vendor));
                emptySubText.setText(contextActivity.getResources().getString(R.string.search_empty_mesage_sub));
            } else {
                emptyExtraLayout.setVisibility(View.VISIBLE);
                appStartMainMessage.setText(contextActivity.getResources().getString(R.string.you_dont_have_vendor_balance));
                appStartSubMessage.setText(contextActivity.getResources().getString(R.string.start_track_you_vendor_balance));

                emptyLayout.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
                fabPaySupplier.setVisibility(View.GONE);
                youtubeLayout.setVisibility(View.VISIBLE);
                activity.getHelpVideo("empty_ledger", contextActivity, false);
            }

        }
    }

    /**
     * Row clicks open supplier details for vendors.get(position), passing the name and id as
     * strings; the size check ignores positions beyond the current list.
     */
    private void setListView() {
        vendorsAdapter = new VendorsAdapterV2(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                if (vendors.size() > position) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("isTruckDetails", false);
                    extras.putString("vendorName", vendors.get(position).getName());
                    extras.putString("vendorId", vendors.get(position).getId() + "");
                    Intent intent = new Intent(contextActivity, ActivitySupplierDetails.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        }, this);
        // The cast relies on the helper returning a LinearLayoutManager, which the scroll
        // listeners need for their position lookups.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, vendorsAdapter);
    }


    /**
     * Acts only while searching. searchText becomes null, which getData reads as no filter and
     * filter reads as different from any text. The empty message 100 fires at once, so the
     * unfiltered reload skips the delay but still waits if a load is running.
     */
    public void clearSearch() {
        if (searching) {
            searching = false;
            searchText = null;
            Utils.hideSoftKeyboard(contextActivity);
            mDelayHandler.removeMessages(100);
            mDelayHandler.sendEmptyMessage(100);
        }
    }

    /**
     * The case-insensitive comparison skips reloads for the same text, so "Ram" after "ram" does
     * nothing. Non-blank text starts a delayed search and blank text goes to clearSearch. Null
     * text throws in trim, the catch ignores it, and searchText stays as it was.
     */
    public void filter(String text) {
        try {
            if (isOnScreen) {
                if (searchText == null || !searchText.equalsIgnoreCase(text)) {
                    searchText = text.trim();
                    if (searchText != null && searchText.trim().length() > 0) {
                        searching = true;
                        callSearchWS(searchText);
                    } else {
                        clearSearch();
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Does nothing until setListView has created the adapter, or while off screen, so a load
     * requested before the config arrives is dropped.
     */
    public void firstCall() {
        if (vendorsAdapter != null && isOnScreen) {
            firstPage = true;
            getData();
        }

    }


    /**
     * Only casts the host and starts the config load; building the list waits for the config
     * callback.
     */
    @Override
    protected void initViewHere(View view) {
        activity = (BaseActivity) contextActivity;
        loadConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isOnScreen) {
            // 9889 is the request code that both add-trip paths use, so a finished trip reloads
            // page one.
            if (requestCode == 9889 && resultCode == Activity.RESULT_OK) {
                if (isOnScreen) {
                    firstCall();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume so that a refresh requested by another screen is picked up on
        // return.
        checkRefreshNeed();
    }

    /**
     * Public entry point that reloads page one through the same checks as firstCall.
     */
    public void refresh() {
        firstCall();
    }
}
