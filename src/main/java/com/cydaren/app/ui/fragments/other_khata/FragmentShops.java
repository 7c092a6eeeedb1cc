/*
 * Shows the user's shops from the server in a list, with pull-to-refresh, a delayed search, an
 * add-shop sheet and a pay-shop button. onCreateView inflates the views and calls loadConfig,
 * which reads the stored config, sets payoutEnabled when the shop payout flag is "1", and only
 * then calls setDetails to build the adapter and listeners. Refresh, search, adding a shop and
 * reaching the list end all go through firstCall to getData. The shared isOnProcess flag keeps a
 * second request from starting while one runs. Each successful response replaces the shops list,
 * gets a header row put in front, and goes to the adapter with the search query.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.other_khata.ShopsAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.reponse.GetOtherKhataShopsResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentShopsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentShops extends FragmentBase {

    FragmentShopsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    Context context;
    BaseActivity activity;
    ShopsAdapter shopsAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Set by loadConfig before setDetails runs; decides whether the request-money button appears
     * after a load and when scrolling stops.
     */
    boolean payoutEnabled = false;
    /**
     * Starts true so the end-of-list listener may request data; every successful load sets it
     * false, so after the first response reaching the end asks for nothing.
     */
    boolean hasMore = true;
    /**
     * firstCall sets this true and the end-of-list listener sets it false; getData puts page back
     * to 1 when it is true.
     */
    boolean firstPage = true;
    int page = 1;
    boolean searching = false;                              //To check whether search layout is closed or not
    /**
     * Sent to khataShops and handed to the adapter; filter stores the trimmed query, while
     * clearSearch and the add-shop callback set it to null.
     */
    String searchQuery = "";
    /**
     * Makes the shop-count event fire at most once per fragment instance, on the first successful
     * load.
     */
    boolean countTracked = false;
    /**
     * Size of the server list before the header row is added, so it counts real shops only; it is
     * sent with the tracked events.
     */
    int shopCount = 0;
    /**
     * Backs the adapter; after a load with rows, index 0 is the header row, so adapter positions
     * index straight into this list.
     */
    ArrayList<Shop> shops = new ArrayList<>();

    /**
     * Registered as a field so it exists before the fragment is created; when the education screen
     * returns RESULT_OK, the shop-selection screen opens.
     */
    private ActivityResultLauncher<Intent> gotoShopPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    context.startActivity(new Intent(context, ActivitySelectShopToPay.class));
                }
            });

    public FragmentShops() {
    }

    /**
     * Delays the search: each call drops any pending message 100 and posts a new one 900 ms later.
     * Typing "a", "ab", "abc" quickly therefore gives one firstCall, 900 ms after the last key.
     * handleMessage ignores the message and reads the searchQuery field.
     */
    private void callSearchWS(String searchQuery) {
        mDelayHandler.removeMessages(100);
        Message msg = mDelayHandler.obtainMessage(100, searchQuery);
        mDelayHandler.sendMessageDelayed(msg, 900);
    }

    private void getData() {
        // With no network the spinner is stopped; while a request is running the spinner is left
        // for that request's callback to stop.
        if (isOnProcess || !Utils.checkInternet(context)) {
            if (!isOnProcess)
                binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before the call is queued so scroll, refresh and search calls during the request are
        // dropped; each callback path clears it again.
        isOnProcess = true;
        binding.swipeRefreshLayout.setRefreshing(true);
        if (firstPage) {
            page = 1;
        }
        try {
            Call<GetOtherKhataShopsResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .khataShops(searchQuery);
            call.enqueue(new RetroCustumCallBack<GetOtherKhataShopsResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetOtherKhataShopsResponse response) {
                    // The response can arrive after the view is gone, so views are touched only
                    // while on screen; isOnProcess is still cleared below.
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // A body status other than 200 or 202 counts as an error: its message is
                        // shown and passed to Utils.onSuccessCode, and the current list stays.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        } else {
                            hasMore = false;
                            // Taken before the header is added: 3 shops from the server give
                            // shopCount 3 and a shops list of 4 entries.
                            shopCount = response.getResponse().size();
                            shops = response.getResponse();

                            if (payoutEnabled) {
                                binding.fabRequestMoney.setVisibility(View.VISIBLE);
                            }
                            // While searching the header is added even for zero results, so the
                            // search row stays visible. Only an empty result outside search shows
                            // the empty layout and hides the pay button.
                            if (searching || shops.size() > 0) {
                                Shop header = new Shop();
                                header.setHeader(true);
                                shops.add(0, header);
                                binding.emptyLayout.setVisibility(View.GONE);
                            } else {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.fabRequestMoney.setVisibility(View.GONE);
                            }

                            shopsAdapter.setData(shops, searchQuery);
                            if (!countTracked) {
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("count_of_shops", shopCount);
                                    Utils.trackEvent(context, "Khata - Shop tab - New Home Page", properties, null, null, null);
                                } catch (Exception ignored) {
                                }
                                countTracked = true;
                            }

                        }
                    }
                    // Cleared outside the isOnScreen check so a later load is not blocked after
                    // the view went away.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetOtherKhataShopsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Failure, empty body and non-200 transport status each clear the flag and the
                    // spinner, so any outcome allows the next request.
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            String str = e.getMessage();
        }
    }

    /**
     * The config arrives through a callback, so the work is posted to the UI thread. setDetails
     * runs only while the fragment is on screen, so no views or listeners are set up otherwise.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(context, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                // Each level is checked for null; payout is turned on only when
                                // show equals "1" ignoring case, and any missing level leaves it
                                // false.
                                if (config != null && config.getOnline_payments_config() != null && config.getOnline_payments_config().getShopPayout() != null && config.getOnline_payments_config().getShopPayout().getShow() != null && config.getOnline_payments_config().getShopPayout().getShow().equalsIgnoreCase("1")) {
                                    payoutEnabled = true;
                                }
                                setDetails();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
    }

    public static FragmentShops newInstance(Bundle bundle) {
        FragmentShops fragment = new FragmentShops();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Builds the adapter first, because firstCall and the listeners below need shopsAdapter to be
     * non-null.
     */
    private void setDetails() {
        context = getContext();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        setListView();
        binding.loadMoreProgress.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs. It clears searching, so an empty result now shows
                // the empty layout, while searchQuery is kept and still sent.
                if (!isOnProcess) {
                    searching = false;
                    firstCall();
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (activity != null) {
                    // FABs reappear only when scrolling stops and the list is not empty.
                    if (shops != null && shops.size() > 0) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            binding.fab.show();
                            if (payoutEnabled) {
                                binding.fabRequestMoney.show();
                            }
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (activity != null) {
                    // Any vertical movement hides both buttons: a downward scroll hides them, and
                    // an upward scroll hides them if shown. They come back in onScrollStateChanged
                    // once scrolling stops and the list has rows.
                    if (dy > 0) {
                        binding.fab.hide();
                    } else if (dy < 0) {
                        if (binding.fab.isShown()) {
                            binding.fab.hide();
                        }
                    }
                    if (dy > 0) {
                        binding.fabRequestMoney.hide();
                    } else if (dy < 0) {
                        if (binding.fabRequestMoney.isShown()) {
                            binding.fabRequestMoney.hide();
                        }
                    }
                }
            }
        });
        binding.fab.setText(context.getResources().getString(R.string.add_shop));
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isOnScreen) {
                        JSONObject properties = new JSONObject();
                        properties.put("count_of_shops", shopCount);
                        Utils.trackEvent(context, "Khata - Shop tab - Add Shop initiated - New Home Page", properties, null, null, null);
                        // After a shop is added, the query is dropped and the list reloads from
                        // the first page.
                        FragmentAddShop fragmentAddCustomer = new FragmentAddShop(null, new AddCustomerInterface() {
                            @Override
                            public void onSelect(Customer customer) {
                                searchQuery = null;
                                firstCall();
                            }
                        });
                        fragmentAddCustomer.show(activity.getSupportFragmentManager(), fragmentAddCustomer.getTag());
                    }
                } catch (Exception ignored) {
                }
            }
        });
        binding.fabRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("count_of_shops", shopCount);
                    Utils.trackEvent(context, "Khata - Shop tab - Pay Shop clicked - New Home Page", properties, null, null, null);
                } catch (Exception ignored) {
                }
                try {
                    // A stored P2P_PAYMENTS_COUNT above zero goes straight to shop selection;
                    // otherwise the education screen opens first through gotoShopPay, and a
                    // RESULT_OK from it leads to the same screen.
                    if (sharedPrefUtils.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
                        activity.startActivity(new Intent(context, ActivitySelectShopToPay.class));
                    } else {
                        Intent intent = new Intent(context, ActivityPaymentEducation.class);
                        gotoShopPay.launch(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        //for showing fab button above the list last item
        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(context.getResources()
                .getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));


        // Asks for more data when the last fully visible item is the last entry of shops. It also
        // re-reads the layout manager into the field.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isOnScreen) {
                    if (hasMore && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null && (layoutManager.findLastCompletelyVisibleItemPosition() == shops.size() - 1)) {
                            firstPage = false;
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The pay button starts hidden in both cases; a successful load or a stop in scrolling
        // shows it when payoutEnabled is set.
        if (payoutEnabled) {
            binding.fabRequestMoney.hide();
        } else {
            binding.fabRequestMoney.hide();
        }

    }

    private void setListView() {
        shopsAdapter = new ShopsAdapter(context, this, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The position is checked against shops before use; the chosen shop's id and name
                // go to the payments screen as "shopId" and "shopName".
                if (shops.size() > position && isOnScreen) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shops.get(position).getId());
                    bundle.putString("shopName", shops.get(position).getName());
                    Intent intent = new Intent(context, ActivityOtherKhataPayments.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, shopsAdapter);
    }

    /**
     * Does nothing unless a search is active. Otherwise it drops the query, hides the keyboard and
     * reloads the list.
     */
    public void clearSearch() {
        if (searching) {
            searchQuery = null;
            Utils.hideSoftKeyboard(context);
            searching = false;
            firstCall();
        }
    }

    public void filter(String query) {
        try {
            // A query equal to the current one, ignoring case, is dropped. Input of "  " trims to
            // empty and goes to clearSearch; other text starts the delayed search.
            if (isOnScreen && (searchQuery == null || !searchQuery.equalsIgnoreCase(query))) {
                searchQuery = query.trim();
                if (searchQuery != null && searchQuery.trim().length() > 0) {
                    searching = true;
                    callSearchWS(searchQuery);
                } else {
                    clearSearch();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Needs both the adapter from setDetails and the on-screen flag; calls made before the config
     * has loaded are dropped.
     */
    public void firstCall() {
        if (shopsAdapter != null && isOnScreen) {
            firstPage = true;
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopsBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        context = getContext();
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
        loadConfig();
        return v;
    }

    public void refresh() {
        firstCall();
    }


    /**
     * Uses the looper of the thread that creates the fragment. Any message it handles reloads the
     * first page.
     */
    private final Handler mDelayHandler = new Handler() {
        public void handleMessage(Message msg) {
            firstCall();
        }
    };
}
