/*
 * Host screen for a single fragment. Its gridPageMode extra picks the fragment, the toolbar title
 * and the pageName used for the help-video menu item. onCreate inflates ActivityPartiesBinding
 * itself, which is why contentViewId returns -1. setViews then reads the extras, sets the title
 * and commits one fragment replacement into fragment_container. Only the trips fragment gets
 * arguments, carrying isSelectMode and filterMode; the others get a null bundle. The toolbar's
 * home button finishes the activity.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentActivityTrips;
import com.cydaren.app.ui.fragments.FragmentPartyLedger;
import com.cydaren.app.ui.fragments.FragmentProfile;
import com.cydaren.app.ui.fragments.FragmentTruck;
import com.cydaren.app.ui.fragments.FragmentVendorLedger;
import com.cydaren.app.ui.fragments.driver.FragmentDriverBalance;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPartiesBinding;
import in.cydaren.app.databinding.CustomToolBarWhiteBinding;

public class ActivityParties extends BaseActivity {
    String gridMode;
    String filterMode;
    public String gridPageMode = "";
    int pendingIndex = -1;
    CustomToolBarWhiteBinding toolBarWhiteBinding;
    /**
     * Set only for the drivers and suppliers modes, otherwise left null.
     */
    public String ledgerMode;
    /**
     * Read from the isSelectMode extra; only the trips mode uses it.
     */
    boolean selectMode = false;
    private ActivityPartiesBinding binding;

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    private void setViews() {
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Extras are read only when both the intent and intentBundle exist. Otherwise selectMode
        // stays false, gridPageMode stays empty and filterMode stays null, so no fragment is
        // added.
        if (getIntent() != null && intentBundle!=null) {
            selectMode = intentBundle.getBoolean("isSelectMode");
            // A missing or null entry falls back to the empty default, which selects no fragment.
            gridPageMode = intentBundle.getString("gridPageMode", "");
            filterMode = intentBundle.getString("filterMode");
        }
        // Without the included toolbar binding nothing is set up, including the fragment.
        if(binding!=null && binding.toolBarWhite!=null){
            toolBarWhiteBinding = binding.toolBarWhite;
            // Any unmatched non-empty mode falls to the parties branch. So profile shows the
            // parties title with page name party_page, while FragmentProfile is still loaded
            // below.
            if (gridPageMode != null && gridPageMode.trim().length() > 0) {
                if (gridPageMode.equalsIgnoreCase("trips")) {
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.trips));
                    gridMode = "trips";
                    pageName = "trips";
                } else if (gridPageMode.equalsIgnoreCase("trucks")) {
                    gridMode = "trucks";
                    pageName = "trucks";
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.trucks));
                } else if (gridPageMode.equalsIgnoreCase("drivers")) {
                    gridMode = gridPageMode;
                    ledgerMode = "drivers";
                    pageName = "driver_page";
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.drivers));
                } else if (gridPageMode.equalsIgnoreCase("suppliers")) {
                    pageName = "supplier_page";
                    gridMode = gridPageMode;
                    ledgerMode = "vendors";
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.suppliers));
                } else {
                    pageName = "party_page";
                    gridMode = gridPageMode;
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.parties));
                }
            }
            toolBarWhiteBinding.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(toolBarWhiteBinding.toolbar);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Lets the FragmentManager reorder and optimise the operations of this transaction.
            fragmentTransaction.setReorderingAllowed(true);
            // This second chain must match the mode names above. An empty or unknown mode such as
            // foo commits an empty transaction and leaves the container blank.
            if (gridPageMode.equalsIgnoreCase("trucks")) {
                fragmentTransaction.replace(R.id.fragment_container, FragmentTruck.newInstance(null), null);

            } else if (gridPageMode.equalsIgnoreCase("profile")) {
                fragmentTransaction.replace(R.id.fragment_container, FragmentProfile.newInstance(null), null);
            } else if (gridPageMode.equalsIgnoreCase("trips")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectMode", selectMode);
                bundle.putString("filterMode", filterMode);
                // In select mode the title set above is replaced with the select-trip text.
                if (selectMode) {
                    toolBarWhiteBinding.messageTitle.setText(getResources().getString(R.string.select_trip));
                }
                fragmentTransaction.replace(R.id.fragment_container, FragmentActivityTrips.newInstance(bundle), null);
            } else if (gridPageMode.equalsIgnoreCase("drivers")) {
                fragmentTransaction.replace(R.id.fragment_container, FragmentDriverBalance.newInstance(null), null);

            } else if (gridPageMode.equalsIgnoreCase("suppliers")) {
                fragmentTransaction.replace(R.id.fragment_container, FragmentVendorLedger.newInstance(null), null);


            } else if (gridPageMode.equalsIgnoreCase("parties")) {
                fragmentTransaction.replace(R.id.fragment_container, FragmentPartyLedger.newInstance(null), null);
            }
            // commit schedules the transaction to run on the main thread later rather than at
            // once.
            fragmentTransaction.commit();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes without setting a result, then defers to the base handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty because all view setup happens in setViews, called from onCreate.
     */
    @Override
    protected void viewInitialized() {
    }
}
