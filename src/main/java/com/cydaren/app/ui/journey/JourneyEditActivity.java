/*
 * Drives the screen for editing one journey. It reads a journey id from the launching intent,
 * builds a JourneyEditController for it, and binds the controller's LiveData to the view. The
 * loading flag toggles a progress overlay, and the derived load list fills an EditableLoadAdapter.
 * The screen closes as soon as that list becomes empty. Journey details fill the vehicle and
 * driver rows. Vehicle and driver edits open bottom sheets that share the same controller. A
 * TRIP_EDITED event on the event bus marks the screen so that onResume later reloads it.
 */
package com.cydaren.app.ui.journey;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.rcv.EditableLoadAdapter;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityEditJourneyBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class JourneyEditActivity extends BaseActivity {

    /**
     * Intent extra key under which the journey id must be passed to this activity.
     */
    public static final String JOURNEY_ID = "journeyIdArg";
    private JourneyEditController mController;
    private EditableLoadAdapter mAdapter;
    private String journeyId;
    private ActivityEditJourneyBinding mBinding;

    @Override
    protected int contentViewId() {
        // The layout comes from view binding in onCreate, and this method returns -1.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created only when the intent carries extras, and its constructor
        // starts the first journey fetch. Every observer wired below reads mController.
        if (getIntent().getExtras() != null) {
            journeyId = getIntent().getStringExtra(JOURNEY_ID);
            mController = new JourneyEditController(this, journeyId);
        }

        mBinding = ActivityEditJourneyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.customToolBar.messageTitle.setText(getResources().getString(R.string.edit_trip));
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);

        setSupportActionBar(mBinding.customToolBar.toolbar);

        mAdapter = new EditableLoadAdapter(this);
        mBinding.rvLoads.setAdapter(mAdapter);

        // Shows the progress overlay for true and hides it for false, so each request the
        // controller starts is covered until its callback resets the flag.
        mController.isLoading().observe(this, loading -> {
            if (loading) {
                mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
            }
        });

        // An empty list means the journey has no loads left. That happens after its last load is
        // deleted or after a 404 on reload, and the editor is closed instead of showing an empty
        // list. The list is copied before it is handed to the adapter.
        mController.loadsLiveData.observe(this, loads -> {
            if (loads.isEmpty()) {
                finish();
            } else {
                mAdapter.submitData(new ArrayList<>(loads));
            }
        });

        mController.getJourneyDetails().observe(this, journey -> {
            Utils.setTruckNumber(mBinding.vehicleNumberTv, journey.getVehicle().getVehicleNumber());
            // A null or empty driver name hides the driver row. Otherwise setDriverDetails decides
            // whether to show it.
            if (StringUtils.isNullOrEmpty(journey.getDriver().getDriverName())) {
                mBinding.layoutVendorDriver.setVisibility(View.GONE);
            } else {
                setDriverDetails(journey);
            }

        });

        // Records the analytics event first, then opens the vehicle editor. The editor gets this
        // screen's controller, so a successful update reloads the same journey and refreshes these
        // observers.
        mBinding.btnEdit.setOnClickListener(l -> {
            trackEventEditEvent(new JSONObject(), "Tab STP view - Edit Trip - Edit vehicle initiated");
            EditTruckBottomSheet editTruckBottomSheet = new EditTruckBottomSheet();
            editTruckBottomSheet.setController(mController);
            editTruckBottomSheet.show(getSupportFragmentManager(), editTruckBottomSheet.getTag());
        });
        // Registration lets onMessageEvent below receive TripAddEditEvent posts.
        registerEventBus();
    }

    /**
     * A driver id of 0 returns early, leaving the row's visibility and edit button as they were.
     * The Driver object is built from the journey's driver at click time, not when the row is
     * shown.
     */
    private void setDriverDetails(Journey journey) {
        if (journey.getDriver().getDriverId() == 0) {
            return;
        }
        mBinding.layoutVendorDriver.setVisibility(View.VISIBLE);
        mBinding.vendorDriverNameTv.setText(journey.getDriver().getDriverName());
        mBinding.btnVendorDriverEdit.setOnClickListener(v -> {
            Driver driver = Driver.fromDriverDTO(journey.getDriver());
            EditDriverBottomSheet editDriverBottomSheet = new EditDriverBottomSheet();
            editDriverBottomSheet.setController(mController);
            editDriverBottomSheet.setDriver(driver);
            editDriverBottomSheet.show(getSupportFragmentManager(), editDriverBottomSheet.getTag());
        });
    }

    @Subscribe
    public void onMessageEvent(TripAddEditEvent event) {
        // A TRIP_EDITED event only sets a flag; the reload waits until onResume, when the screen is
        // visible again.
        if (event.getEvent() == TripAddEditEvent.TRIP_EDITED) {
            initialized = true;
        }
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen, and control still continues to the superclass
        // handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag after the reload makes each TRIP_EDITED event cause exactly one
        // refetch.
        if (initialized) {
            mController.loadJourneyDetails();
            initialized = false;
        }
    }

    /**
     * Sends the load's ids, route, party and balance fields as an analytics event, then asks for
     * confirmation. Only a positive answer calls deleteTrip with the load's id, because each load
     * corresponds to one trip of the journey.
     */
    public void deleteLoad(Load load) {
        JSONObject jData = Utils.getJSONWithProp("load_id", load.getId());
        Utils.getJSONWithProp(jData, "origin", load.getStartLocation());
        Utils.getJSONWithProp(jData, "destination", load.getEndLocation());
        Utils.getJSONWithProp(jData, "party_id", load.getCustomer().getCustomerId());
        Utils.getJSONWithProp(jData, "party_name", load.getCustomer().getName());
        Utils.getJSONWithProp(jData, "trip_party_balance", load.getPartyBalance());
        Utils.getJSONWithProp(jData, "party_contact_number", load.getCustomer().getMobileNumber());
        Utils.getJSONWithProp(jData, "trip_party_balance_bucket", load.getPartyBalanceBucket());
        trackEventEditEvent(jData, "Tab STP view - Edit Trip - Delete Load initiated");

        ViewUtils.showDeleteLoadConfirmation(this, decision -> {
            if (!decision) {
                return;
            }
            mController.deleteTrip(load.getId());
        });
    }

    /**
     * Sends the same analytics fields as deleteLoad, then starts EditLoadActivity. The extras are
     * the load, its id, and a JourneyEditScreenData built from the journey currently held by the
     * controller.
     */
    public void editLoad(Load load) {
        JSONObject jData = Utils.getJSONWithProp("load_id", load.getId());
        Utils.getJSONWithProp(jData, "origin", load.getStartLocation());
        Utils.getJSONWithProp(jData, "destination", load.getEndLocation());
        Utils.getJSONWithProp(jData, "party_id", load.getCustomer().getCustomerId());
        Utils.getJSONWithProp(jData, "party_name", load.getCustomer().getName());
        Utils.getJSONWithProp(jData, "trip_party_balance", load.getPartyBalance());
        Utils.getJSONWithProp(jData, "party_contact_number", load.getCustomer().getMobileNumber());
        Utils.getJSONWithProp(jData, "trip_party_balance_bucket", load.getPartyBalanceBucket());
        trackEventEditEvent(jData, "Tab STP view - Edit Trip - Edit Load initiated");

        Intent intent = new Intent(this, EditLoadActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("loadArg", load);
        args.putString("loadIdArg", load.getId());
        args.putSerializable("journeyArg", JourneyEditScreenData.from(mController.getJourneyDetails().getValue()));
        startActivity(intent.putExtras(args));
    }

    /**
     * Adds journey-wide fields to every edit event. Example: a journey with 3 trips sends
     * count_of_loads 3. Nothing is sent at all while the first journey fetch has not yet delivered
     * a value.
     */
    private void trackEventEditEvent(JSONObject jData, String eventTitle) {
        if(mController.getJourneyDetails().getValue() == null){
            return;
        }
        Utils.getJSONWithProp(jData, "count_of_loads", mController.getJourneyDetails().getValue().getTrips().size());
        Utils.getJSONWithProp(jData, "trip_id", journeyId);
        Utils.getJSONWithProp(jData, "is_market_trip", mController.getJourneyDetails().getValue().isMarketJourneyAsInt());
        Utils.trackEvent(this, eventTitle, jData);
    }
}
