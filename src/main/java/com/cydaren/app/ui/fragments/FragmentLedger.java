/*
 * Shows one of three ledger tabs (party, vendor or driver) in a frame inside ActivityParties.
 * initViewHere may pick the tab from the activity's ledgerMode, which it reads once and clears.
 * firstCall then fetches a sparkline summary, stores its three balances in public fields, and
 * calls setData. setData either adds the chosen tab's child fragment or tells the existing one to
 * refresh. onResume consumes refresh flags from shared preferences and reloads when one is set,
 * and a RESULT_OK for request 9889 also reloads. isOnProcess allows one request at a time, and
 * isOnScreen, from the base class, gates every update.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.GetSparkLineResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.custom_views.RecyclerSectionItemDecoration;
import com.cydaren.app.ui.fragments.driver.FragmentDriverBalance;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

import retrofit2.Call;

public class FragmentLedger extends BaseFragment {

    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    FragmentPartyLedger partyFragment;
    FragmentVendorLedger vendorFragment;
    FragmentDriverBalance driverFragment;
    ActivityParties parties;
    /**
     * 0 is party, 1 is vendor and 2 is driver; any other value makes setData do nothing.
     */
    public int currentTabPos = 0;
    public String driverBalance = "";


    boolean loadedOnce = false;

    boolean forceRefresh = true;

    boolean refreshPending = false;

    BaseActivity activity;
    int version = 1;

    public String partyBalance = "";
    String ledgerText = "";
    public String vendorBalance = "";

    /**
     * Either flag starts a reload. Both flags are cleared first and HOME_GRID_REFRESH_NEED is
     * raised, so a set flag causes one reload here and passes the refresh on. If the fragment is
     * off screen, firstCall returns early, but the flags are cleared anyway.
     */
    private void checkRefreshNeed() {
        if (sharedPrefUtils.getValue("REFRESH_NEED_LEDGER", Boolean.FALSE)
                ||
                sharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) {
            refreshPending = false;
            sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", Boolean.FALSE);
            sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
            firstCall();
        }
    }

    /**
     * Switching tabs does not fetch the balances again; setData only builds or refreshes the
     * chosen tab's fragment.
     */
    public void changeTab(int tab) {
        currentTabPos = tab;
        setData();
    }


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
     * Does nothing while off screen; otherwise it sets forceRefresh and starts the fetch.
     */
    public void firstCall() {
        if (!isOnScreen) {
            return;
        }
        forceRefresh = true;
        getData();
    }

    public void getData() {
        // A call made while a request is in flight, or while there is no network, is dropped, not
        // queued.
        if (isOnProcess || !Utils.checkInternet(contextActivity)) {
            return;
        }
        isOnProcess = true;
        try {
            // Every callback below resets isOnProcess, so the next getData call can start a new
            // request.
            RetrofitWebConnector.getConnector(sharedPrefUtils).sparkline().enqueue(new RetroCustumCallBack<GetSparkLineResponse>(contextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetSparkLineResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatus200(GetSparkLineResponse data) {

                    if (isOnScreen) {
                        // Both 200 and 202 count as success. For any other code the server message
                        // is shown as a toast and passed to Utils.onSuccessCode, and the tab is
                        // still shown with the balances already held.
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                            if (isOnScreen) {
                                // A null response keeps the earlier balances, but setData still
                                // runs.
                                if (data.getResponse() != null) {
                                    driverBalance = data.getResponse().getDriver_balance();
                                    partyBalance = data.getResponse().getParty_balance();
                                    vendorBalance = data.getResponse().getVendor_balance();
                                }
                                setData();
                            }

                        } else {
                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                            Utils.onSuccessCode(data.getStatus(), contextActivity);
                            setData();
                        }
                    }


                    isOnProcess = false;


                }

            });
        } catch (Exception e) {
        }
    }


    @Override
    public void initViewHere(View view) {
        // contextActivity is cast to both BaseActivity and ActivityParties; the host must be both,
        // or a ClassCastException is thrown.
        BaseActivity activity = (BaseActivity) contextActivity;
        parties = (ActivityParties) contextActivity;
        this.activity = activity;
        // A non-null ledgerMode is used once and then set to null: "drivers" selects tab 2,
        // "vendors" selects tab 1, and any other value leaves currentTabPos unchanged.
        if (parties.ledgerMode != null) {
            if ("drivers".equals(parties.ledgerMode)) {
                currentTabPos = 2;
            } else if ("vendors".equals(parties.ledgerMode)) {
                currentTabPos = 1;
            }
            parties.ledgerMode = null;
        }
        firstCall();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 9889 with RESULT_OK reloads, and only while the fragment is on screen.
        if (requestCode == 9889) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isOnScreen) {
                    return;
                }
                firstCall();

            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        checkRefreshNeed();
    }

    public void setData() {
        try {
            if (!isOnScreen) {
                return;
            }
            if (currentTabPos == 0) {

                // Creating this tab's fragment drops the references to the other two, so going
                // back to a tab later builds a new fragment for it.
                if (partyFragment == null) {
                    vendorFragment = null;
                    driverFragment = null;
                    partyFragment = FragmentPartyLedger.newInstance(null);
                    // The transaction uses the activity's fragment manager, so frame_fragment is
                    // looked up in the activity's view hierarchy. commit does not run right away;
                    // the replace happens later.
                    parties.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, partyFragment).commit();
                } else {
                    // When the tab already exists, its data is refreshed in place rather than
                    // replaced.
                    partyFragment.firstCall();

                }
            } else if (currentTabPos == 1) {

                if (vendorFragment == null) {
                    partyFragment = null;
                    driverFragment = null;
                    vendorFragment = FragmentVendorLedger.newInstance(null);
                    Bundle bundle = new Bundle();
                    parties.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, vendorFragment).commit();
                } else {
                    vendorFragment.firstCall();
                }

            } else if (currentTabPos == 2) {
                if (driverFragment == null) {
                    partyFragment = null;
                    vendorFragment = null;
                    driverFragment = FragmentDriverBalance.newInstance(null);
                    Bundle bundle = new Bundle();
                    parties.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, driverFragment).commit();

                } else {
                    driverFragment.firstCall();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any exception all three references are cleared, so the next setData rebuilds
            // the current tab from scratch.
            partyFragment = null;
            vendorFragment = null;
            driverFragment = null;
        }
    }


    @Override
    public int getLayoutid() {
        return R.layout.fragmnet_ledger_party_and_vendor;
    }

}
