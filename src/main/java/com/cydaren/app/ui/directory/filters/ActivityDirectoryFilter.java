/*
 * Hosts a picker screen that shows either a truck-type list or a route list, chosen by the
 * "pageMode" extra, and hands the chosen item back to the caller as an activity result. onCreate
 * inflates the view binding and calls setViews, which sets up the toolbar, builds the fragment
 * arguments and swaps the matching fragment into frame_layout. enableButton receives the current
 * selection: it enables or greys out the confirm button, and its click handler turns the selection
 * into result extras and finishes the activity. pageMode is set in setViews and read at click
 * time, so setViews must run before any confirmation.
 */
package com.cydaren.app.ui.directory.filters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.directory.models.Place;
import com.cydaren.app.ui.directory.profile.edit.fragments.TruckTypeSelection;
import com.cydaren.app.ui.directory.profile.edit.fragments.route.RouteSelectionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes.TruckTypesFragment;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDirectoryFiltersBinding;

public class ActivityDirectoryFilter extends BaseActivity {
    /**
     * Inflated in onCreate; setViews returns early while it is null, and enableButton dereferences
     * it without a check.
     */
    ActivityDirectoryFiltersBinding binding;
    /**
     * Replaced with the "pageMode" extra in setViews and compared case-insensitively, so
     * "truck_type" also selects truck mode.
     */
    String pageMode = "";

    /**
     * A non-null selection turns the button azure, enables it and installs a listener that
     * captures this object; null greys it out and disables it. Each call replaces the listener, so
     * only the latest selection is returned.
     */
    public void enableButton(Object obj) {
        if (obj != null) {
            this.binding.btnConfirm.setVisibility(View.VISIBLE);
            this.binding.btnConfirm.setEnabled(true);
            this.binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.azure)));
            this.binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In truck-type mode an EntityEnumDTO or a TruckTypeSelection produces a
                    // result; any other type finishes the activity without calling setResult, so
                    // the caller gets the default canceled result.
                    if (ActivityDirectoryFilter.this.pageMode.equalsIgnoreCase("TRUCK_TYPE")) {
                        if (obj instanceof EntityEnumDTO) {
                            Bundle bundle = new Bundle();
                            bundle.putString("truckTypeId", ((EntityEnumDTO) obj).getId());
                            bundle.putString("truckTypeName", ((EntityEnumDTO) obj).getKey());
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            ActivityDirectoryFilter.this.setResult(RESULT_OK, intent);
                        } else if (obj instanceof TruckTypeSelection) {
                            // TruckTypesFragment reports its rows as TruckTypeSelection (int id).
                            Bundle bundle = new Bundle();
                            bundle.putString("truckTypeId", String.valueOf(((TruckTypeSelection) obj).getId()));
                            bundle.putString("truckTypeName", ((TruckTypeSelection) obj).getKey());
                            ActivityDirectoryFilter.this.setResult(RESULT_OK, new Intent().putExtras(bundle));
                        }
                    } else {
                        // If obj is neither a PlaceDTO nor an EntityEnumDTO, the Place keeps a
                        // null id, name and type and is still returned with RESULT_OK.
                        Place place = new Place();
                        if (obj instanceof PlaceDTO) {
                            place.setId(((PlaceDTO) obj).getgPId());
                            place.setName(((PlaceDTO) obj).getCity());
                            place.setType("city");
                        } else if (obj instanceof EntityEnumDTO) {
                            place.setId(((EntityEnumDTO) obj).getId());
                            place.setName(((EntityEnumDTO) obj).getKey());
                            place.setType("state");
                        }
                        Bundle bundle2 = new Bundle();
                        // The route result is one JSON string under "result", so callers parse it
                        // back into a Place. For example, a PlaceDTO yields type "city", with its
                        // gPId as the id and its city as the name.
                        bundle2.putString("result", GsonUtility.fromObjToStr(place));
                        Intent intent2 = new Intent();
                        intent2.putExtras(bundle2);
                        ActivityDirectoryFilter.this.setResult(RESULT_OK, intent2);
                    }
                    // finish runs after setResult in every branch, so the caller gets the result
                    // set above, or a canceled result when none was set.
                    ActivityDirectoryFilter.this.finish();
                }
            });
            return;
        }
        // The button stays visible but disabled; any listener attached by an earlier call stays in
        // place but cannot fire while the button is disabled.
        this.binding.btnConfirm.setVisibility(View.VISIBLE);
        this.binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_dddddd)));
        this.binding.btnConfirm.setEnabled(false);
    }

    @Override
    protected int contentViewId() {
        // The layout is set from the view binding in onCreate rather than from a resource id.
        return -1;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityDirectoryFiltersBinding.inflate(getLayoutInflater());
        View root = this.binding.getRoot();
        setContentView(root);
        setViews();
    }

    void setViews() {
        if (this.binding == null || this.binding.customToolBar == null) {
            return;
        }
        // intentBundle is not declared here and comes from the base class.
        this.pageMode = intentBundle.getString("pageMode");
        Bundle bundle = new Bundle();
        // Both fragments receive "MODE" set to true and the incoming "SELETED_ID" string under the
        // same key.
        bundle.putBoolean("MODE", true);
        bundle.putString("SELETED_ID", intentBundle.getString("SELETED_ID"));
        this.binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(this.binding.customToolBar.toolbar);
        if (this.pageMode.equalsIgnoreCase("TRUCK_TYPE")) {
            // TruckTypesFragment reads the preselected truck type id as an int.
            String selectedId = intentBundle.getString("SELETED_ID");
            // Replaces the string "SELETED_ID" put above with an int, because a Bundle keeps one
            // value per key. "12" becomes 12; null, "", "abc" and "-3" all become -1, because the
            // pattern accepts only unsigned digits.
            bundle.putInt("SELETED_ID", selectedId != null && selectedId.matches("\\d+") ? Integer.parseInt(selectedId) : -1);
            this.binding.customToolBar.messageTitle.setText("Truck Types");
            TruckTypesFragment truckTypesFragment = new TruckTypesFragment();
            truckTypesFragment.setArguments(bundle);
            // replace drops whatever fragment frame_layout already holds. Since onCreate always
            // calls setViews, a recreated activity swaps any restored fragment for a fresh one.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, truckTypesFragment).commit();
            return;
        }
        // Any mode other than TRUCK_TYPE, including unexpected values, shows route selection.
        this.binding.customToolBar.messageTitle.setText("Routes");
        RouteSelectionFragment routeSelectionFragment = new RouteSelectionFragment();
        routeSelectionFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, routeSelectionFragment).commit();
    }

    @Override
    protected void viewInitialized() {
    }
}
