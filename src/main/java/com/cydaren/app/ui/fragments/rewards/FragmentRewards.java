/*
 * Shows the user's reward gift boxes in a two-column pull-to-refresh grid and routes taps to
 * cashback or scratch screens. onCreateView calls setDetails, which wires the refresh listener,
 * adapter and span lookup, then starts the first load through firstCall and getData. getData
 * fetches the gift boxes, rebuilds the rewards list with a full-width wallet header first, hands
 * it to the adapter and updates a badge on tab 1 of a host-supplied TabLayout. The inherited
 * isOnProcess flag keeps one request in flight at a time.
 */
package com.cydaren.app.ui.fragments.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.adapters.rewards.RewardsAdapter2;
import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.datamodels.reponse.GetGiftBoxResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.fuel_cards.ActivityDieselCashBack;
import com.cydaren.app.ui.activities.rewards.ActivityScratch;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentRewardsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentRewards extends FragmentBase {

    FragmentRewardsBinding binding;
    Context context;
    BaseActivity activity;
    RewardsAdapter2 adapter;
    SharedPrefUtils prefUtils;
    /**
     * Shared by the adapter, tap handler and span lookup; getData replaces it with a new list on
     * each successful load, and the handler and lookup read the field at call time, so they follow
     * the latest load.
     */
    ArrayList<Reward> rewards = new ArrayList<>();
    /**
     * tabTracked starts true, so the first load sends no analytics event; firstCall(true) sets it
     * false, and the next successful load sends Rewards_tab_opened once and sets it true again.
     */
    boolean forceRefresh = false, tabTracked = true;
    TabLayout tabLayout;
    /**
     * Gift box count from the latest response, header excluded; it decides whether the empty view
     * and the header appear.
     */
    int giftboxCount = 0;
    private void getData()
    {
        // Skips the call while a request is in flight or when offline; isOnProcess and isOnScreen
        // are inherited fields.
        if (!isOnProcess && Utils.checkInternet(context)) {
            isOnProcess = true;
            binding.swipeRefreshLayout.setRefreshing(true);
            try {
                retrofit2.Call<GetGiftBoxResponse>
                        call = RetrofitWebConnector.getConnector(prefUtils)
                        .rewards();
                call.enqueue(new RetroCustumCallBack<GetGiftBoxResponse>(context, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetGiftBoxResponse response) {
                        // Views are touched only while isOnScreen holds, since onDestroyView nulls
                        // binding; isOnProcess is still cleared below in either case, so a load
                        // finishing off screen does not block later loads.
                        if (isOnScreen) {
                            // Codes 200 and 202 in the body's status both count as success; any
                            // other code shows the status message and is passed to
                            // Utils.onSuccessCode.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                if (response.getResponse() != null) {
                                    giftboxCount = response.getResponse().getGiftboxes().size();
                                    if (!tabTracked) {
                                        tabTracked = true;
                                        try{
                                            JSONObject obj = new JSONObject();
                                            obj.put("count_of_unopened_rewards",response.getResponse().getUnopenedGiftboxCount());
                                            obj.put("count_of_total_rewards",response.getResponse().getTotalReward());
                                            Utils.trackEvent(FragmentRewards.this.context,"Rewards_tab_opened",obj,null,null,null);
                                        }catch (Exception e){

                                        }
                                    }
                                    binding.empty.setVisibility(View.GONE);
                                    // A count of zero or less shows the empty view, and the list
                                    // built below then stays empty, with no header.
                                    if(giftboxCount <= 0) {
                                        binding.empty.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        binding.empty.setVisibility(View.GONE);
                                    }
                                    rewards = new ArrayList<>();
                                    setBadge(response.getResponse().getUnopenedGiftboxCount());
                                    // Example: three gift boxes give a four-item list, header at 0
                                    // and boxes at 1 to 3, so adapter positions are one past the
                                    // response's gift box indexes.
                                    if(giftboxCount > 0) {
                                        // the first item is a header row carrying the wallet balance
                                        Reward reward = new Reward();
                                        reward.setAmount(response.getResponse().getWalletBalance());
                                        reward.setHeader(true);
                                        rewards.add(reward);
                                        rewards.addAll(response.getResponse().getGiftboxes());
                                    }
                                    adapter.setData(rewards);
                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), FragmentRewards.this.context);
                            }
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetGiftBoxResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // Every callback path clears isOnProcess; if one did not, each later
                        // getData call would be skipped.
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

        } else if (!isOnProcess) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The Bundle is empty and nothing in this class reads arguments.
     */
    public static FragmentRewards newInstance() {

        FragmentRewards f = new FragmentRewards();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    public FragmentRewards() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentRewardsBinding.inflate(inflater, container, false);
        setDetails();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone; later network callbacks rely on the
        // isOnScreen checks before touching it.
        binding = null;
    }

    private void setDetails() {
        context = getContext();
        activity = (BaseActivity) context;

        prefUtils = SharedPrefUtils.getInstance(context);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400,
                R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected,
                is.leap.android.aui.R.color.colorPrimary);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipes during a load are ignored; refreshes pass false, so they never send the
                // tab-opened event.
                if (!isOnProcess) {
                    firstCall(false);
                }
            }
        });

        adapter = new RewardsAdapter2(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int postion, View view) {
                if(rewards.size() > postion) {
                    // Header rows do nothing on tap. Opened boxes act only when typed
                    // fuel_card_cashback; other opened types do nothing.
                    if (!rewards.get(postion).isHeader()) {
                        if (rewards.get(postion).isOpened())
                        {
                            if (rewards.get(postion).getType() != null && rewards.get(postion).getType().equalsIgnoreCase("fuel_card_cashback"))
                            {
                                // Both values are needed for the cashback screen; if either is
                                // null a toast is shown and nothing opens.
                                if (rewards.get(postion).getMonthYear() != null && rewards.get(postion).getBrokerId() != null) {
                                    Intent cashBackIntent = new Intent(context, ActivityDieselCashBack.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("montyYear", rewards.get(postion).getMonthYear());
                                    bundle.putString("brokerId", rewards.get(postion).getBrokerId());
                                    cashBackIntent.putExtras(bundle);
                                    startActivity(cashBackIntent);
                                } else {
                                    BaseUtitlity.showToast(context, "montyYear or brokerId null");
                                }
                            }
                        }
                            else
                        {
                            // Parsed as (type non-null and current_month_cash_back) or (type
                            // non-null and previous_month_cash_back), ignoring case; a null or
                            // other type goes to the scratch screen.
                            if(rewards.get(postion).getType() != null && rewards.get(postion).getType().equalsIgnoreCase("current_month_cash_back") || rewards.get(postion).getType() != null && rewards.get(postion).getType().equalsIgnoreCase("previous_month_cash_back")) {

                                Intent intent = new Intent(context, ActivityDieselCashBack.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("montyYear", rewards.get(postion).getMonthYear());
                                bundle.putString("brokerId", rewards.get(postion).getBrokerId());
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("brokerId",rewards.get(postion).getBrokerId());
                                    object.put("montyYear",rewards.get(postion).getMonthYear());
                                    Utils.trackEvent(context, "Diesel Cashback Page", object, null, null, null);
                                }catch (Exception e)
                                {
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(context, ActivityScratch.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("gift_id", rewards.get(postion).getId());
                                intent.putExtras(bundle);
                                // Request code 987 is matched in onActivityResult, which reloads
                                // the list on return whatever the result code.
                                startActivityForResult(intent, 987);
                            }
                        }
                    }
                }
            }
        });
        GridLayoutManager layoutManager = BaseUtitlity.setGridLayoutManager(context, binding.recyclerView, 2, adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take the full span count, 2 here, and gift boxes take 1. Example:
                // [header, a, b, c] lays out as header alone, then a and b, then c.
                return (rewards.get(position).isHeader()) ? layoutManager.getSpanCount() : 1;
            }
        });
        firstCall(false);

    }

    /**
     * Only the flags change while adapter is null, before setDetails. Example: firstCall(true)
     * before the view exists leaves tabTracked false, so the load setDetails starts with
     * firstCall(false) sends the event.
     */
    public void firstCall(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        if (this.forceRefresh) {
            tabTracked = false;
        }
        if (adapter != null) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 987) {
            getData();
        }
    }

    /**
     * Uses the tab at index 1, only while on screen and after setTabLayout. Example: count 3 shows
     * 3; count 0 creates the badge and then removes it.
     */
    public void setBadge(int count)
    {
        if(isOnScreen && tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setBackgroundColor(context.getResources().getColor(R.color.colour_e63d4e));
            if (count > 0) {
                badge.setNumber(count);
            }
            else{
                tab.removeBadge();
            }
        }
    }

    /**
     * Until the host calls this, setBadge does nothing, so the badge only appears for loads
     * finishing afterwards.
     */
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
