/*
 * Shows the home screen list from a home-page config. onCreateView loads the app Config
 * asynchronously, and its callback calls setDetails, which builds the adapter and calls getData.
 * getData first shows the cached home config, then getServerData fetches a fresh one with
 * Retrofit, shows it and saves it back to the cache. Trip and load EventBus events set
 * shouldRefresh. On resume, that flag or any of three shared-preference flags clears them all and
 * reloads. The isOnScreen and isOnProcess flags, inherited from FragmentBase, guard the callbacks
 * against a hidden screen and overlapping requests.
 */
package com.cydaren.app.ui.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cydaren.app.adapters.home.HomePageConfigAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.HomeBanner;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.GetHomeConfigResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.GetHomeConfigInterface;
import com.cydaren.app.interfaces.HomePageConfigSelectInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentHomeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class FragmentHome extends FragmentBase {


    ActivityHome activity;
    Context context;
    FragmentHomeBinding binding;
    HomePageConfigAdapter adapter;
    Config config;
    SharedPrefUtils prefs;

    /**
     * Set by the EventBus handlers even while the screen is in the background, and used at the
     * next onResume.
     */
    private boolean shouldRefresh = false;


    /**
     * Any one of the four flags triggers a reload, and all are cleared first so a single reload
     * serves them all. For example, if only HOME_GRID_REFRESH_NEED is true, all three keys are
     * saved as false and getData runs once. FragmentKhata clears the same three keys, so whichever
     * screen resumes first takes them.
     */
    private void checkRefreshNeed() {
        if (prefs.getValue("REFRESH_NEED_LEDGER", false) || prefs.getValue("REFRESH_NEED", false) || prefs.getValue("HOME_GRID_REFRESH_NEED", false) || shouldRefresh) {
            prefs.saveValue("REFRESH_NEED_LEDGER", false);
            prefs.saveValue("REFRESH_NEED", false);
            prefs.saveValue("HOME_GRID_REFRESH_NEED", false);
            shouldRefresh = false;
            getData();

        }
    }


    /**
     * Cached data is applied on the UI thread, and only if the adapter exists. getServerData is
     * then called even when the cache is empty, so a first launch still loads from the network.
     */
    private void getData() {
        SharedPrefUtils.getHomeConfig(context, new GetHomeConfigInterface() {
            @Override
            public void onComplete(GetHomeConfigResponse configResponse) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            if (configResponse != null) {
                                if (configResponse.getResponse() != null) {
                                    if (adapter != null) {
                                        adapter.setData(configResponse.getResponse());
                                    }

                                }
                            }

                            getServerData();

                        }
                    }
                });
            }
        });

    }

    /**
     * isOnProcess stops a second request while one is in flight. With no connection it returns at
     * once and the cached data stays.
     */
    private void getServerData() {
        if (isOnProcess) {
            return;
        }

        if (!Utils.checkInternet(context)) {
            return;
        }

        // Every callback below sets isOnProcess back to false. Without that, no later fetch could
        // start.
        isOnProcess = true;
        try {
            Call<GetHomeConfigResponse> call = RetrofitWebConnector.getConnector(prefs).home_page_config();
            call.enqueue(new RetroCustumCallBack<GetHomeConfigResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetHomeConfigResponse response) {
                    // The flag is reset before the isOnScreen check, so a reply that arrives after
                    // the user has left does not block later fetches.
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Both 200 and 202 in the body's status count as success. Other codes show
                        // the server message and pass the status to Utils.onSuccessCode.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            if (adapter != null) {
                                adapter.setData(response.getResponse());
                            }
                            SharedPrefUtils.saveHomeConfig(context, response);
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHomeConfigResponse> call, Throwable error) {
                    super.onFailure(call, error);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statuscode, String message) {
                    super.onSuccessStatusNon200(statuscode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ex) {
            String errorMsg = ex.getMessage();
        }
    }

    /**
     * setDetails is the only place the adapter is built, so until this callback runs, getData
     * results are dropped by the adapter null check.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(context, new GetConfigInterface() {
            @Override
            public void onComplete(Config config1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                config = config1;
                                setDetails();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        });
    }


    public FragmentHome() {
    }

    /**
     * The arguments Bundle is empty; this screen takes no parameters.
     */
    public static FragmentHome newInstance() {
        FragmentHome fragment = new FragmentHome();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is destroyed. The handlers only set a flag.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    /**
     * The binding check matters because the config callback can arrive after the view is gone.
     */
    private void setDetails() {
        if (binding != null) {
            context = getContext();
            adapter = new HomePageConfigAdapter(context, new HomePageConfigSelectInterface() {
                @Override
                public void onSelect(HomeBanner homeBanner) {
                    // A banner navigates to its deep link. A null selection scrolls to the last
                    // item after 130 ms, checking the binding again because the view may be
                    // destroyed by then.
                    if (homeBanner != null) {
                        activity.navigateToDeepLink(homeBanner.getDeeplink());
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (binding != null) {
                                    binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                }
                            }
                        }, 130);

                    }

                }
            }, config);
            BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
            getData();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        prefs = SharedPrefUtils.getInstance(context);
        // Assumes the host is ActivityHome, which the adapter callback uses for
        // navigateToDeepLink.
        activity = (ActivityHome) context;
        loadConfig();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

    }

    @Subscribe
    public void onMessage(LoadAddDeleteEvent event) {
        // Only marks a refresh. The reload happens in the next onResume through checkRefreshNeed.
        shouldRefresh = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refresh checks run only while isOnScreen is true.
        if (isOnScreen) {
            checkRefreshNeed();
        }
    }

    @Subscribe
    public void onMessage(TripAddEditEvent event) {
        shouldRefresh = true;
    }

}
