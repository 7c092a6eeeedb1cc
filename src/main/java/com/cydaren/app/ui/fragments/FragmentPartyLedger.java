/*
 * Shows a fleet owner's parties as a paged, searchable list, fetched ten at a time from a ledger
 * web service. initViewHere loads a remote config, whose flag enables the request-money button,
 * and then setDetails builds the adapter and listeners and starts the first fetch. All fetching
 * goes through getData, which is coordinated by the shared fields isFirstPage, pageNo,
 * hasMorePages and the inherited isOnProcess flag, so swipe refresh, endless scroll and search
 * never run two requests at once. Search input is debounced through mDelayHandler, and
 * setEmptyLayout picks between the list, a no-search-results view and a starter view with a help
 * video.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cashfree.pg.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;
import com.cydaren.app.adapters.CustomerAdapterV2;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.party.CreatePartyActivity;
import com.cydaren.app.ui.activities.payouts.ActivitySelectCustomerToPay;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.RecyclerSectionItemDecoration;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Relies on isOnProcess, isOnScreen, contextActivity, context and sharedPrefUtils, which are not
 * declared here and so come from BaseFragment.
 */
public class FragmentPartyLedger extends BaseFragment {
    @BindView(in.cydaren.app.R.id.empty_text)
    TextView emptyText;
    @BindView(in.cydaren.app.R.id.empty_sub_text)
    TextView emptySubText;

    @BindView(in.cydaren.app.R.id.empty_video_iv)
    ImageView emptyVideoIv;
    @BindView(in.cydaren.app.R.id.empty_start_layout)
    NestedScrollView emptyStartLayout;
    @BindView(in.cydaren.app.R.id.empty_image_lyt)
    LinearLayout emptyImageLyt;
    @BindView(in.cydaren.app.R.id.empty_layout_button)
    RelativeLayout emptyLayoutButton;

    /**
     * Resolved through the imported R class, unlike the other bindings, which name
     * in.cydaren.app.R in full.
     */
    @BindView(R.id.content)
    RippleBackground content;

    @BindView(in.cydaren.app.R.id.empty_iv)
    ImageView emptyIv;
    @BindView(in.cydaren.app.R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(in.cydaren.app.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(in.cydaren.app.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(in.cydaren.app.R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    @BindView(in.cydaren.app.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(in.cydaren.app.R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(in.cydaren.app.R.id.fab_top)
    FloatingActionButton fabTop;
    @BindView(in.cydaren.app.R.id.fab_request_money)
    ExtendedFloatingActionButton fabRequestMoney;
    BaseActivity hostActivity;
    LinearLayoutManager layoutManager;
    CustomerAdapterV2 adapter;
    /**
     * Backing list for the adapter; after a first page it is a fresh copy of the server rows, with
     * a header placeholder Customer at index 0 when there are results or a search is active, and
     * later pages are appended to it.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Cleared once the server's current page reaches its max page; the endless-scroll listener
     * checks it and stops fetching.
     */
    boolean hasMorePages = true;
    /**
     * True for refresh and search, false for scroll loads; getData uses it to reset pageNo to 1
     * and to choose the swipe spinner over the footer spinner.
     */
    boolean isFirstPage = true;
    /**
     * Next page to request, taken from the response as currentPageNo + 1; a response for page 3
     * leaves it at 4.
     */
    int pageNo = 1;
    boolean isSearching = false;
    /**
     * Total party count from the last successful response; setEmptyLayout and the analytics
     * attributes read it.
     */
    public int toatalCount;
    /**
     * Can be null after clearSearch, so every reader checks for null before trimming.
     */
    String searchText = "";
    public String partyBalance = "";
    boolean isActive = true;
    /**
     * Set only by loadConfig and never reset to false within this class.
     */
    boolean isRequestMoneyEnabled = false;

    @Override
    protected int getLayoutid() {
        return in.cydaren.app.R.layout.fragment_party_ledger;
    }

    /**
     * Debounces search: any pending message 100 is removed before a new one is posted 900 ms
     * later, so only the last keystroke in a burst fetches; the handler reads the searchText
     * field, not the text passed here.
     */
    private void callSearchWS(String text) {
        mDelayHandler.removeMessages(100);
        mDelayHandler.sendMessageDelayed(mDelayHandler.obtainMessage(100, text), 900);
    }

    /**
     * Runs on every resume; the shared-preference flag is cleared before reloading, so each time
     * it is set it causes exactly one reload.
     */
    private void checkRefreshNeed() {
        if (sharedPrefUtils.getValue("REFRESH_NEED_LEDGER", false)) {
            isSearching = false;
            sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", false);
            firstCall();
        }
    }

    /**
     * Skips the call while another request is in flight or when offline; the spinner is stopped
     * only in the offline case, because an in-flight request stops it when it finishes.
     */
    private void getData() {
        if (isOnProcess || !Utils.checkInternet(contextActivity)) {
            if (!isOnProcess)
                swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before enqueueing so refresh, scroll and debounced search calls return early until a
        // callback clears it.
        isOnProcess = true;
        try {
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            if (isFirstPage) {
                pageNo = 1;
            }
            parameter.put("pageNo", pageNo);
            parameter.put("pageSize", 10);
            // Whitespace-only or null text sends no searchText parameter and clears isSearching,
            // so the unfiltered list is fetched.
            if (searchText != null && searchText.trim().length() > 0) {
                isSearching = true;
                parameter.put("searchText", searchText.trim());
            } else {
                isSearching = false;
            }
            if (isFirstPage) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                loadMoreProgress.setVisibility(View.VISIBLE);
            }

            Call<GetLedgerResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).customer_transaction_v2(parameter);
            // Callbacks arrive after an unknown delay, possibly after the view is destroyed, so
            // view updates are guarded by isOnScreen.
            call.enqueue(new RetroCustumCallBack<GetLedgerResponse>(contextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLedgerResponse model) {
                    if (isOnScreen) {
                        loadMoreProgress.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // Codes 200 and 202 both count as success; any other code shows the server
                        // message and passes the status to Utils.onSuccessCode.
                        if (model.getStatus().getCode() == 200 || model.getStatus().getCode() == 202) {
                            if (model.getResponse() != null) {
                                toatalCount = model.getResponse().getTotalCount();
                                // For a response with currentPageNo 2 and maxPage 2, pageNo
                                // becomes 3 and hasMorePages becomes false, so scrolling stops
                                // fetching.
                                pageNo = model.getResponse().getCurrentPageNo() + 1;
                                if (model.getResponse().getCurrentPageNo() >= model.getResponse().getMaxPage()) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }

                                if (model.getResponse().getCustomerLogs() != null) {
                                    // pageNo - 1 is the page just received; page 1 replaces the
                                    // list, and the header row is added when totalCount is above
                                    // zero or a search is active, so a search with no hits still
                                    // shows it.
                                    if ((pageNo - 1) == 1) {
                                        partyBalance = model.getResponse().getPartyBalance();
                                        Customer customer = new Customer();
                                        customer.setHeader(true);
                                        customers = new ArrayList<>(model.getResponse().getCustomerLogs());

                                        if (model.getResponse().getTotalCount() > 0 || isSearching) {
                                            customers.add(0, customer);
                                        }
                                    } else {
                                        customers.addAll(model.getResponse().getCustomerLogs());
                                    }
                                }
                                // The adapter gets the whole list and the search text even when
                                // the response carried no customer logs.
                                adapter.setData(customers, searchText);

                                isPendingReload = false;
                                // Asks the host activity to rebuild its options menu after the
                                // data changes.
                                hostActivity.invalidateOptionsMenu();
                                // The home-page analytics event is recorded at most once per
                                // fragment instance, and only when the host context is
                                // ActivityHome.
                                if (!hasTrackedHomeEvent) {
                                    try {
                                        JSONObject attributes = new JSONObject();
                                        attributes.put("count_of_parties", toatalCount);
                                        attributes.put("total_party_balance", partyBalance);
                                        if (context instanceof ActivityHome) {
                                            Utils.trackEvent(contextActivity, "Khata - Party tab - New Home Page", attributes, null, null, null);
                                        }
                                    } catch (Exception e) {
                                    }
                                    hasTrackedHomeEvent = true;
                                }
                            }
                            // Runs after every 200 or 202 response, including one with a null
                            // body, so the fab and empty views are refreshed either way.
                            setEmptyLayout();
                        } else {
                            BaseUtitlity.showToast(context, model.getStatus().getMessage());
                            Utils.onSuccessCode(model.getStatus(), contextActivity);
                        }
                    }
                    // Cleared even when off screen, so a later fetch can start.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetLedgerResponse> call, Throwable t) {
                    super.onFailure(call, t);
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
                protected void onSuccessStatusNon200(int code, String errorMessage) {
                    super.onSuccessStatusNon200(code, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Builds a section callback that marks every position as a section with an empty header.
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
     * The config arrives through a callback, so the UI work is posted to the main thread;
     * setDetails, and with it the list setup and first fetch, waits for this callback and runs
     * only while the view is on screen.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(contextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config result) {
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                // Request money is enabled only when the party payment request
                                // show value equals "1", ignoring case; any null along the chain
                                // leaves it disabled.
                                if (result != null && result.getOnline_payments_config() != null && result.getOnline_payments_config().getPartyPaymentRequest() != null && result.getOnline_payments_config().getPartyPaymentRequest().getShow() != null
                                        && result.getOnline_payments_config().getPartyPaymentRequest().getShow().equalsIgnoreCase("1")) {
                                    isRequestMoneyEnabled = true;
                                }
                                setDetails();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Arguments are attached only when a bundle is given, so getArguments stays null otherwise.
     */
    public static FragmentPartyLedger newInstance(Bundle bundle) {
        FragmentPartyLedger fragment = new FragmentPartyLedger();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Looks up the help video for the "empty_ledger" key and shows it in a FragmentYoutube dialog
     * whose button callback does nothing; nothing opens when no video is found.
     */
    private void opePlayVideo() {
        try {
            if (isOnScreen) {
                Video video = hostActivity.getHelpVideo("empty_ledger", contextActivity, false);
                if (video != null) {
                    FragmentYoutube fragmentYoutube = new FragmentYoutube(video.getVideo_id(), contextActivity.getResources().getString(in.cydaren.app.R.string.help_video), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean button) {
                        }
                    });
                    fragmentYoutube.show(hostActivity.getSupportFragmentManager(), fragmentYoutube.getTag());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run after the adapter exists, because firstCall at the end returns early while adapter
     * is null.
     */
    private void setDetails() {
        setListView();
        loadMoreProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(in.cydaren.app.R.color.theme_color, in.cydaren.app.R.color.red_400, in.cydaren.app.R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, in.cydaren.app.R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isOnProcess) {
                    isSearching = false;
                    firstCall();
                }
            }
        });

        // Shows the fabs again when scrolling settles, but only if the list has rows.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerview, int scrollstate) {
                if (hostActivity != null) {
                    if (customers != null && customers.size() > 0) {
                        if (scrollstate == RecyclerView.SCROLL_STATE_IDLE) {
                            fab.show();
                            if (isRequestMoneyEnabled) {
                                fabRequestMoney.show();
                            }
                        }
                    }
                }
                super.onScrollStateChanged(recyclerview, scrollstate);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hostActivity != null) {
                    // A positive dy hides the fab on every downward scroll; an upward scroll hides
                    // it only if it is currently shown.
                    if (dy > 0 || (dy < 0 && fab.isShown())) {
                        fab.hide();
                    }
                    if (dy > 0 || (dy < 0 && fabRequestMoney.isShown())) {
                        fabRequestMoney.hide();
                    }
                }
            }
        });

        fab.setText(contextActivity.getResources().getString(in.cydaren.app.R.string.add_party));
        // Opens the create-party screen; onActivityResult does not run for it, because
        // startActivity is used instead of startActivityForResult.
        fab.setOnClickListener(view -> startActivity(new Intent(getContext(), CreatePartyActivity.class)));
        // Records an analytics event with the party count and balance when hosted by ActivityHome,
        // then opens the pay-customer picker; failures in either step are swallowed separately.
        fabRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject attributes = new JSONObject();
                    attributes.put("count_of_parties", toatalCount);
                    attributes.put("total_party_balance", partyBalance);
                    if (contextActivity instanceof ActivityHome) {
                        Utils.trackEvent(contextActivity, "Khata - Party tab - Request Money clicked - New Home Page", attributes, null, null, null);
                    }
                } catch (Exception e) {
                }
                try {
                    hostActivity.startActivity(new Intent(contextActivity, ActivitySelectCustomerToPay.class));
                } catch (Exception e) {
                }
            }
        });
        emptyLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.trackEvent(contextActivity, "party_ledger_empty_state_video", new JSONObject(), null, null, null);
                opePlayVideo();
            }
        });
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(contextActivity.getResources().getDimensionPixelOffset(in.cydaren.app.R.dimen.list_bottom_padding_72_dp)));
        // Scrolls back to the top of the list.
        fabTop.setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Visible only when the first fully visible index is above 1; index 2 shows
                    // it, while 0, 1 or -1 (nothing fully visible) hides it.
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                        fabTop.setVisibility(View.VISIBLE);
                    } else {
                        fabTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // No paging while off screen, after the last page or during a request, which also
                // stops one scroll gesture from firing duplicate requests.
                if (!isOnScreen || !hasMorePages || isOnProcess)
                    return;
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is fully visible
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == customers.size() - 1) {
                    // With a header plus ten rows the list size is 11, so fully showing index 10
                    // requests the stored pageNo, which is 2 after the first page.
                    isFirstPage = false;
                    getData();
                }
            }
        });
        if (isRequestMoneyEnabled) {
            fabRequestMoney.hide();
        } else {
            fabRequestMoney.hide();
        }
        firstCall();
    }

    /**
     * Chooses among three states: any results hide both empty views; an empty search shows the
     * search message; otherwise the starter view with the help-video thumbnail is shown.
     */
    private void setEmptyLayout() {
        fab.setVisibility(View.VISIBLE);
        if (isRequestMoneyEnabled) {
            fabRequestMoney.setVisibility(View.VISIBLE);
        }
        if (toatalCount > 0) {
            emptyLayout.setVisibility(View.GONE);
            emptyStartLayout.setVisibility(View.GONE);
        } else if (isSearching) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyStartLayout.setVisibility(View.GONE);
            emptyText.setText(contextActivity.getResources().getString(in.cydaren.app.R.string.search_empty_mesage));
            emptySubText.setText(contextActivity.getResources().getString(in.cydaren.app.R.string.search_empty_mesage_sub));
        } else {
            fabRequestMoney.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyStartLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyStartLayout.setVisibility(View.VISIBLE);
            Video video = hostActivity.getHelpVideo("empty_ledger", contextActivity, false);
            Display display = ((WindowManager) contextActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The thumbnail box is the screen width minus a padding dimension, with half that
            // height; a 1080 px screen and a 40 px dimension give 1040 by 520.
            int overlayW = (int) Math.ceil(outMetrics.widthPixels - contextActivity.getResources().getDimension(in.cydaren.app.R.dimen.tip_dimen_regular));
            int overlayH = (int) Math.ceil(overlayW / 2);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(overlayW, overlayH);
            emptyImageLyt.setLayoutParams(p);
            // The thumbnail loads only when the video has a non-empty English thumbnail URL.
            if (video != null && video.getThumbnail_en() != null && video.getThumbnail_en().length() > 0)
                ImageUtils.setImage(contextActivity, video.getThumbnail_en(), emptyVideoIv, 600);

            // Recorded each time the starter view is shown, not once per instance.
            Utils.trackEvent(contextActivity, "party_ledger_empty_state_video", new JSONObject(), null, null, null);
            // Checked so repeated empty responses do not restart a running ripple.
            if (!content.isRippleAnimationRunning()) {
                content.startRippleAnimation();
            }
        }
    }

    /**
     * A tapped row opens the party details page in ledger mode with that row's id and name;
     * positions beyond the current list are ignored.
     */
    private void setListView() {
        adapter = new CustomerAdapterV2(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                if (customers.size() > position && isOnScreen) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isTruckDetails", false);
                        bundle.putString("pageMode", "ledger");
                        bundle.putLong("customerId", customers.get(position).getCustomerId());
                        bundle.putString("customerName", customers.get(position).getName());
                        Intent intent = new Intent(contextActivity, ActivityPartyDetailsPage.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        }, this);
        // The layout manager returned here is also replaced by the paging listener on each
        // eligible scroll.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, adapter);
    }

    /**
     * Acts only during a search: it nulls the text and posts message 100 at once with no delay, so
     * the full list reloads without waiting; the handler still defers if a request is in flight.
     */
    public void clearSearch() {
        if (isSearching) {
            Utils.hideSoftKeyboard(contextActivity);
            searchText = null;
            isSearching = false;
            mDelayHandler.removeMessages(100);
            mDelayHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Repeating the current text, ignoring case, does nothing; a null name throws inside the try,
     * and the exception is swallowed, leaving state unchanged.
     */
    public void filter(String name) {
        try {
            if (isOnScreen) {
                if (searchText != null && searchText.equalsIgnoreCase(name))
                    return;
                searchText = name.trim();
                if (searchText != null && searchText.trim().length() > 0) {
                    isSearching = true;
                    // isSearching is set before the debounced fetch, so a clear during the 900 ms
                    // wait still reaches clearSearch's reload.
                    callSearchWS(searchText);
                } else {
                    clearSearch();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests page 1; calls made before setDetails created the adapter, or after the view is
     * gone, are dropped.
     */
    public void firstCall() {
        if (adapter != null && isOnScreen) {
            isFirstPage = true;
            getData();
        }
    }

    /**
     * Empty views stay hidden until the first response; hostActivity is assigned before loadConfig
     * because its callback uses it.
     */
    @Override
    protected void initViewHere(View view) {
        emptyLayout.setVisibility(View.GONE);
        hostActivity = contextActivity;
        emptyStartLayout.setVisibility(View.GONE);
        loadConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9889) {
            if (resultCode == Activity.RESULT_OK) {
                if (isOnScreen) {
                    firstCall();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        isOnScreen = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkRefreshNeed();
    }

    /**
     * Public entry for the host to reload from page 1.
     */
    public void refresh() {
        firstCall();
    }

    /**
     * Set after the first successful page so the home analytics event fires only once.
     */
    boolean hasTrackedHomeEvent = false;
    /**
     * Cleared to false after each successful response that has a body.
     */
    boolean isPendingReload = false;

    // Runs the delayed search request posted by callSearchWS
    private Handler mDelayHandler = new Handler() {
        // While a request is running, the same message is reposted every 900 ms instead of being
        // dropped; otherwise firstCall fetches with the current searchText, and does nothing once
        // the view is off screen.
        public void handleMessage(Message msg) {
            if (isOnProcess && isOnScreen) {
                sendMessageDelayed(obtainMessage(100, msg.obj), 900);
                return;
            }
            firstCall();
        }
    };
}
