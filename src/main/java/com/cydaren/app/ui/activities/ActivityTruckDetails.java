/*
 * Shows one truck and routes to each of its books. The id comes from the extras, and a JSON truck
 * can fill the page at once. getVehicle then fetches the current truck, redraws it through
 * setTruck and chains getPnl for the figures. getPnl runs again whenever the date picker's range
 * changes, reading the range from the picker. Returning from the edit screen, a swipe, or a
 * REFRESH_NEED flag on resume each run getVehicle again, while the creation confirmation comes
 * only from the first successful load.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetPnlReportResponse;
import com.cydaren.app.datamodels.reponse.PnlReport;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.activities.vehicle.ActivityDriverExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityEMIBook;
import com.cydaren.app.ui.activities.vehicle.ActivityFuelExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityMaintenanceBook;
import com.cydaren.app.ui.activities.vehicle.ActivityTripBook;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses;
import com.cydaren.app.ui.fragments.FragmentVehicleCreateSuccess;
import com.cydaren.app.ui.fragments.vehicle.FragmentVehicleReport;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVehicleDetailsBinding;

import java.util.HashMap;

/**
 * The truck hub ("truckId" or "truck" extra, or the truck_id deep-link value): the truck, its
 * driver and supplier, its diesel card and FASTag, its profit and loss for the chosen date range,
 * and the way into each of its books and reports. In "create_truck" mode it first confirms the new
 * truck and offers a trip with it. The /help link plays the help video, /reports opens the
 * report-a-problem sheet.
 */
public class ActivityTruckDetails extends BaseActivity {

    ActivityVehicleDetailsBinding binding;
    Long truckId;
    Truck truck;
    String mode;
    String deepLinkUri;

    /**
     * Registered as a field because AndroidX result launchers must be registered before the
     * activity starts; any result, saved or cancelled, reloads the truck.
     */
    private final ActivityResultLauncher<Intent> editTruck = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> getVehicle());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its sheets are not put back after a recreate (the new truck's confirmation, given its truck by
        // showCreated, closed the app without it): the page shows them anew from its extras once the truck loads.
        super.onCreate(null);
        binding = ActivityVehicleDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "single_truck";
        if (intentBundle != null) {
            mode = intentBundle.getString("mode");
            // Bundle.getLong gives 0 when "truckId" is absent; a parsed "truck" then overrides it
            // with its own id, and on a deep link "truck_id" overrides both, so the deep-link id
            // wins.
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.fromStrToObj(truckStr, Truck.class);
                if (truck != null)
                    truckId = truck.getId();
            }
            if (intentBundle.getBoolean("is_deep_link_flag", false)) {
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
                deepLinkUri = intentBundle.getString("deep_link_uri");
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.fab.setVisibility(View.GONE);
        binding.fab1.setVisibility(View.GONE);
        binding.fabTop.setVisibility(View.GONE);
        binding.tripLogLayout.setVisibility(View.GONE);
        binding.lAndPProgress.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getVehicle);
        binding.pnlDatePicker.setOnClickListener(v -> binding.pnlDatePicker.dataRangeSelection((position, view) -> getPnl()));
        setButtons();
        // A truck passed as JSON is drawn before the request, so the page is not blank while
        // getVehicle runs; getVehicle then redraws it with the server copy.
        if (truck != null)
            setTruck();
        getVehicle();
        // The link is checked with endsWith, so a link with anything after "/help" or "/reports"
        // gets neither action and just shows the truck.
        if (deepLinkUri != null && deepLinkUri.endsWith("/help")) {
            getHelpVideo(pageName, mContextActivity, true);
        } else if (deepLinkUri != null && deepLinkUri.endsWith("/reports")) {
            FragmentVehicleReport report = new FragmentVehicleReport();
            report.show(getSupportFragmentManager(), report.getTag());
        }
    }

    /**
     * Every book opens on this truck, passed both as its id and as JSON.
     */
    private void openBook(Class<?> screen) {
        // Each book gets the id under "truckId"; once a truck is known it also gets the JSON under
        // "truck" and the number under "truckNumber", so before the first load only the id goes.
        Intent intent = new Intent(mContextActivity, screen);
        intent.putExtra("truckId", truckId);
        if (truck != null) {
            intent.putExtra("truck", GsonUtility.fromObjToStr(truck));
            intent.putExtra("truckNumber", truck.getVehicleNumber());
        }
        startActivity(intent);
    }

    private void setButtons() {
        binding.buttonFuelBook.setOnClickListener(v -> openBook(ActivityFuelExpenses.class));
        binding.buttonMaintenanceBook.setOnClickListener(v -> openBook(ActivityMaintenanceBook.class));
        binding.buttonEmiBook.setOnClickListener(v -> openBook(ActivityEMIBook.class));
        binding.buttonDriverAndOtherExpenses.setOnClickListener(v -> openBook(ActivityDriverExpenses.class));
        binding.buttonDocumnets.setOnClickListener(v -> openBook(ActivityVehicleDocuments.class));
        binding.buttonTripBook.setOnClickListener(v -> openBook(ActivityTripBook.class));
        binding.buttonTripsAndExpenses.setOnClickListener(v -> openBook(ActivityVehicleTripsAndExpenses.class));
        binding.buttonViewPNLReport.setOnClickListener(v -> openBook(ActivityVehiclePnlReport.class));
        binding.buttonEdit.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityCreateTruck.class);
            // The edit screen takes the id as text, so truck 42 goes as "42", along with the
            // "isUpadte" flag.
            intent.putExtra("truckId", "" + truckId);
            intent.putExtra("isUpadte", true);
            editTruck.launch(intent);
        });
        binding.buttonDriverCall.setOnClickListener(v -> {
            // The tap is ignored until a truck with a driver number has loaded; the supplier
            // button below likewise needs a vendor with a mobile number.
            if (truck != null && truck.getDriverNumber() != null)
                openDailer(mContextActivity, truck.getDriverNumber(), "single-vehicle", "driver");
        });
        binding.supplierCallButton.setOnClickListener(v -> {
            if (truck != null && truck.getVendor() != null && truck.getVendor().getMobileNumber() != null)
                openDailer(mContextActivity, truck.getVendor().getMobileNumber(), "single-vehicle", "supplier");
        });
        // One listener serves both FASTag buttons and passes the id as text under "vehicleId".
        View.OnClickListener fastag = v -> {
            Intent intent = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
            intent.putExtra("vehicleId", "" + truckId);
            startActivity(intent);
        };
        binding.buttonFastTag.setOnClickListener(fastag);
        binding.fastagButton.setOnClickListener(fastag);
        binding.btnFuelCardRecharge.setOnClickListener(v -> {
            // Only the first fuel card's broker is sent; with no card on the loaded truck the tap
            // does nothing.
            if (truck != null && truck.getVehicleFuelCards() != null && !truck.getVehicleFuelCards().isEmpty()) {
                Intent intent = new Intent(mContextActivity, ActivityFuelCardDetails.class);
                intent.putExtra("vehicleId", "" + truckId);
                intent.putExtra("fuelBrokerId", "" + truck.getVehicleFuelCards().get(0).getBrokerId());
                startActivity(intent);
            }
        });
        // Opens the general diesel card list; no truck is passed to it.
        binding.btnGetDieselCard.setOnClickListener(v -> startActivity(new Intent(mContextActivity, ActivityFuelCardVehicles.class)));
    }

    private void getVehicle() {
        binding.swipeRefreshLayout.setRefreshing(true);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        if (!isOnScreen)
                            return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Success needs 200 or 202 and a non-null truck; otherwise the message is
                        // toasted and Utils.onSuccessCode is given the status.
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                            truck = response.getResponse();
                            setTruck();
                            // The figures are fetched only after a truck load succeeds, so they
                            // follow every reload.
                            getPnl();
                            if ("create_truck".equals(mode)) {
                                // The mode is cleared before the sheet is shown, so later reloads
                                // from a swipe, the edit screen or onResume do not confirm the
                                // truck again.
                                mode = null;
                                showCreated();
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        // The base handling runs first; the spinner is then stopped so a failed
                        // load does not leave the swipe layout refreshing.
                        super.onSuccessStatusNon200(statusCode, message);
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setTruck() {
        binding.messageTitle.setText(Utils.getFormatedVehicleNumber(truck.getVehicleNumber()));
        Utils.setText(binding.messageTitleSecond, truck.getVehicleBodyType());
        Utils.setMultiColorTruckNumber(binding.truckName, truck.getVehicleNumber());
        // Each optional row is hidden when its value is null or empty; the driver row checks for
        // null only, so an empty name still shows the row.
        boolean hasType = truck.getVehicleBodyType() != null && !truck.getVehicleBodyType().isEmpty();
        binding.bodyTypeLayout.setVisibility(hasType ? View.VISIBLE : View.GONE);
        binding.truckTypeLayout.setVisibility(truck.getVehicleType() != null && !truck.getVehicleType().isEmpty() ? View.VISIBLE : View.GONE);
        Utils.setText(binding.bodyTypeTv, truck.getVehicleBodyType());
        Utils.setText(binding.truckTypeTv, truck.getVehicleType());
        binding.driverNameLayout.setVisibility(truck.getDriverName() != null ? View.VISIBLE : View.GONE);
        Utils.setText(binding.driverNameTv, truck.getDriverName());
        // The supplier row shows only for a market vehicle that has a vendor, although the name is
        // filled in whenever a vendor exists.
        binding.vendorLayout.setVisibility(truck.isMarketVehicle() && truck.getVendor() != null ? View.VISIBLE : View.GONE);
        if (truck.getVendor() != null)
            Utils.setText(binding.supplierNameNameTv, truck.getVendor().getName());
        // The status is compared ignoring case, so "ONTRIP" or "onTrip" both show the on-trip
        // label and the route; any other status, or none, reads as available.
        boolean onTrip = "ONTRIP".equalsIgnoreCase(truck.getStatus());
        binding.availableTv.setText(onTrip ? R.string.on_trip : R.string.available);
        binding.currentTipLayout.setVisibility(onTrip ? View.VISIBLE : View.GONE);
        Utils.setCapitalize(binding.startLocationTv, truck.getStartLocation());
        Utils.setCapitalize(binding.endLocationTv, truck.getDestinationLocation());
        // The balance and register layouts exclude each other: with at least one fuel card the
        // balance shows, otherwise the register prompt does.
        boolean hasCard = truck.getVehicleFuelCards() != null && !truck.getVehicleFuelCards().isEmpty();
        binding.fuelCardBalanceLayout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        binding.fuelCardRegisterLayout.setVisibility(hasCard ? View.GONE : View.VISIBLE);
        if (hasCard)
            Utils.setPrice(binding.dieselBalanceTv, truck.getFuelCardBalance(), mContextActivity);
    }

    /**
     * Profit and loss of the truck for the date range of the picker.
     */
    private void getPnl() {
        HashMap<String, Object> map = new HashMap<>();
        // The picker keeps its range as strings; both are converted to longs and sent under
        // startTimeEpoch and endTimeEpoch.
        map.put("startTimeEpoch", Utils.convertStingToLong(binding.pnlDatePicker.startDateTime));
        map.put("endTimeEpoch", Utils.convertStingToLong(binding.pnlDatePicker.endDateTime));
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_pnl(map, truckId + "")
                .enqueue(new RetroCustumCallBack<GetPnlReportResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetPnlReportResponse response) {
                        // Unlike the truck load, only 200 counts here; any other reply leaves the
                        // profit and loss layout as it was, which stays hidden until a first
                        // success.
                        if (!isOnScreen || response.getStatus().getCode() != 200 || response.getResponse() == null)
                            return;
                        PnlReport pnl = response.getResponse();
                        binding.profitAndLossLayout.setVisibility(View.VISIBLE);
                        Utils.setPrice(binding.revenueTv, pnl.getTotalRevenue(), mContextActivity);
                        Utils.setPrice(binding.expensesTv, pnl.getTotalExpenses(), mContextActivity);
                        Utils.setPrice(binding.profitTv, pnl.getProfit(), mContextActivity);
                        // A profit of zero or a loss shows red; only a profit above 0, such as
                        // "1500", shows in the royal colour.
                        binding.profitTv.setTextColor(getResources().getColor(Utils.convertStingToDouble(pnl.getProfit()) > 0 ? R.color.royal : R.color.red_A700));
                        // litres, as the truck's profit and loss report writes them
                        Utils.setTextWithDash(binding.refuelTv, pnl.getRefuelQuantity() == null || pnl.getRefuelQuantity().isEmpty() ? null : pnl.getRefuelQuantity() + " Ltrs");
                        Utils.setTextWithDash(binding.tripStartedTv, pnl.getTotalTrips());
                        Utils.setTextWithDash(binding.tripDaysTv, pnl.getTripDays());
                        Utils.setTextWithDash(binding.tripDaysTv1, pnl.getTotalDays());
                    }

                    // A reply with no body changes nothing on the page.
                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    /**
     * After a truck is created: confirms it and offers to start a trip with it.
     */
    private void showCreated() {
        // The sheet hands back the truck to use, which goes as JSON under "truck" into the
        // add-trip flow.
        FragmentVehicleCreateSuccess success = new FragmentVehicleCreateSuccess(truck, created -> {
            Bundle bundle = new Bundle();
            bundle.putString("truck", GsonUtility.fromObjToStr(created));
            Utils.gotoAddTrip(bundle, mContextActivity, -1);
        });
        success.show(getSupportFragmentManager(), success.getTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // REFRESH_NEED is a shared flag that other screens set after a change, such as the hire
        // cost screen after it saves to a trip. It is cleared before the reload so it is used only
        // once, and while no truck has loaded yet onCreate's own request covers the load.
        if (truck != null && mSharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) {
            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            getVehicle(); // the truck (on trip or not, its trip's route), then its figures
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        // The help video item is set up from pageName, which onCreate sets to "single_truck".
        setHelpVideo(pageName, mContextActivity, menu.findItem(R.id.action_yt_video));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the page, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
