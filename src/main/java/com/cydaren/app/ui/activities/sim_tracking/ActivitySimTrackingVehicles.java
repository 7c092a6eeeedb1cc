/*
 * Lists the fleet's SIM-tracking vehicles and lets the user search them, add a truck with a
 * driver, and start tracking a vehicle. setViews wires the widgets and triggers the first getData
 * call. Search text is debounced through mDelayHandler before getData reloads the list for
 * searchQuery. A tap on a list row goes through vehicleCheck to a status screen, a tracking screen
 * or a start-tracking dialog. The bottom form (createTruck) and the add-truck dialog both end in
 * startTracking. The isOnProcess flag and the listSeq counter keep list loads from overlapping or
 * overwriting each other.
 */
package com.cydaren.app.ui.activities.sim_tracking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.sim_tracking.SimTrackingVehiclesAdapter;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetTrucksResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingAddTruck;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingCreate;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySimTrackingVehiclesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

@DeepLink({"fleetapp://app.fleetapp.example/sim-tracking-vehicles",
        "https://app.fleetapp.example/sim-tracking-vehicles",
        "http://app.fleetapp.example/sim-tracking-vehicles"})
public class ActivitySimTrackingVehicles extends BaseActivity {

    // Holds either null or a trimmed, non-empty search text, because filter hands an empty query
    // to clearSearch, which sets it back to null. getData sends it unchanged to the vehicle list
    // request.
    String searchQuery;

    ActivitySimTrackingVehiclesBinding binding;
    SimTrackingVehiclesAdapter adapter;
    // Set only by the pickDriver result. The done button stays disabled while this is null, and
    // createTruck reads its id.
    Driver selectedDriver;
    // Replaced by each successful list load and handed to the adapter, so a row position from the
    // adapter indexes this same list in vehicleCheck.
    ArrayList<Truck> trucks = new ArrayList<>();

    /**
     * Pattern for checking on valid vehicle number
     */
    Pattern vehicleNumberPattern = Pattern.compile("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[ -]?[0-9]{4}$");
    /**
     * To remove repeated search requests on user
     * typing continuously in edittext
     */
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message text is ignored; getData reads searchQuery, which filter has already
            // updated before the delay ends. A load still running would make getData skip this
            // search, so it is tried again later.
            if (isOnProcess && isOnScreen) {
                // Re-posts the same what code 100 every 900 ms until the running load finishes or
                // the screen is no longer shown. In that second case getData is reached and
                // returns at once while isOnProcess is still set.
                sendMessageDelayed(obtainMessage(100, msg.obj), 900);
                return;
            }
            getData();
        }

    };
    boolean loaded = false;
    // Incremented for each list request that is actually sent. A response whose captured number
    // differs from this value is discarded.
    int listSeq;

    // Debounces typing. For example, keys typed 300 ms apart each cancel the pending message and
    // post a new one. getData then runs only once, 900 ms after the last key.
    private void callSearchWS(String searchText) {
        //Removes already sended request
        mDelayHandler.removeMessages(100);
        //Sends request with some delay in order to
        //get the exact string
        Message msg = mDelayHandler.obtainMessage(100, searchText);
        mDelayHandler.sendMessageDelayed(msg, 900);
    }

    /**
     * Check if done button is enable or not
     */
    private void changeDoneButton() {
        // Runs after every change to the truck number and after a driver is picked, so the button
        // state follows both inputs.
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));
        }
    }

    /**
     * Check for done button
     *
     * @return true when the vehicle number is valid and a driver is selected
     */
    private boolean checkDoneButton() {
        // With the built-in pattern, "MH12AB1234" and "KA01 1234" match: two letters, one or two
        // digits, optional letters, an optional space or hyphen, then four digits. "mh12ab1234"
        // does not match, because the pattern takes only capitals.
        return vehicleNumberPattern.matcher(binding.truckNoEt.getText()).matches() && selectedDriver != null;
    }

    private void createSimTracking(Truck value) {
        // A vehicle that has a driver id but no driver number gets the dialog that asks for the
        // number. Every other vehicle gets the create dialog.
        if (value.getDriverId() != null && value.getDriverNumber() == null) {
            FragmentSimTrackingUpdateDriverMobileNumber durationPopUp = new FragmentSimTrackingUpdateDriverMobileNumber(new AddTruckInterFace() {
                @Override
                public void onSelect(Truck value) {
                    // Reloads the list and then starts tracking with the truck the dialog
                    // returned, which carries the updated number.
                    getData();
                    startTracking(value);
                }
            },value);

            durationPopUp.show(getSupportFragmentManager(), durationPopUp.getTag());
        }else {
            FragmentSimTrackingCreate durationPopUp = new FragmentSimTrackingCreate(new AddTruckInterFace() {
                @Override
                public void onSelect(Truck value) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("vehicle_id", value.getId());
                        obj.put("driver_id", value.getDriverId());
                        obj.put("driver_name", value.getDriverName());
                        obj.put("driver_number", value.getDriverNumber());
                        obj.put("vehicle_number", value.getVehicleNumber());

                        // Logs an analytics event with the vehicle and driver fields. Any
                        // exception from building the JSON is ignored, so the reload and
                        // startTracking still run.
                        Utils.trackEvent(mContextActivity,"SIM tracking - Start Tracking CTA clicked",obj);
                    }catch (Exception e){}

                    getData();
                    startTracking(value);
                }
            },value,false);

            durationPopUp.show(getSupportFragmentManager(), durationPopUp.getTag());
        }

    }

    private void createTruck() {
        try {
            Utils.hideSoftKeyboard(mContextActivity);
            final HashMap<String, Object> map = new HashMap<>();
            // The same uppercased text is sent under both keys.
            map.put("vehicleNumber", binding.truckNoEt.getText().toUpperCase());
            map.put("truckNumber", binding.truckNoEt.getText().toUpperCase());

            map.put("vehicleDocuments", new String[]{});
            // selectedDriver must be non-null here. The save button is enabled only when
            // checkDoneButton holds, which requires a picked driver.
            map.put("driverId", selectedDriver.getId());
            map.put("ownershipType", "SELF");
            map.put("simTracking", true);
            // Falls back to 0 when no fleet owner id is stored.
            map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));

            HashMap driverMap = new HashMap();
            driverMap.put("id", selectedDriver.getId());
            map.put("driver", driverMap);

            Call<CreateTruckResponse> call = null;
            // Picks one of two create endpoints depending on the user type. Both return the same
            // response type.
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).simple_truck_create(map);
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_truck(map);
            }
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);

                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);

                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isOnScreen) {
                        // A body code of 200 or 202 counts as success. Any other code shows the
                        // server message and passes the status to Utils.checkStatusObject.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            getData();

                            Truck res = response.getResponse();
                            // Copies the id, name and mobile number from the nested driver object
                            // onto the truck, because startTracking and the later dialogs read
                            // these flat fields.
                            if (response.getResponse().getDriver() != null && response.getResponse().getDriver().getId() != null) {
                                res.setDriverId(response.getResponse().getDriver().getId());
                                res.setDriverName(response.getResponse().getDriver().getName());
                                res.setDriverNumber(response.getResponse().getDriver().getMobileNumber());
                            }
                            startTracking(res);

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.checkStatusObject(mContextActivity, response.getStatus());
                        }
                    }


                }
            });
        } catch (Exception e) {
        }
    }


    private void getData() {
        // Only one list request runs at a time. Every callback below must reset isOnProcess, or
        // later reloads, pull-to-refresh and searches are dropped silently. The offline case
        // stops the pull-to-refresh spinner. Only the latest request's answer is used.
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            if (!isOnProcess)
                binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        // The number is captured before sending. Example: load 3 is running, and startTracking
        // clears isOnProcess and sends load 4. When load 3 answers, 3 != 4, so its list is dropped
        // and it leaves isOnProcess alone, since load 4 owns it.
        final int seq = ++listSeq;
        binding.swipeRefreshLayout.setRefreshing(true);
        try {
            Call<GetTrucksResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).sim_track_vehicles(searchQuery);
            call.enqueue(new RetroCustumCallBack<GetTrucksResponse>(mContextActivity, false, true, "", "") {


                @Override
                protected void onSuccessStatus200(GetTrucksResponse response) {
                    if (seq != listSeq)
                        return;
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.listLayout.setVisibility(View.VISIBLE);
                            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

                            // An empty result with no search active shows the empty layout instead
                            // of the list and focuses the truck number field with the keyboard
                            // open. An empty search result leaves the list visible with no rows.
                            if (response.getResponse().getVehicles().size() <= 0) {
                                if (searchQuery == null || searchQuery.trim().length() <= 0) {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.swipeRefreshLayout.setVisibility(View.GONE);
                                    binding.truckNoEt.inputEt.requestFocus();
                                    Utils.showSoftKeyboard(binding.truckNoEt.inputEt);
                                }
                            }
                            // Copies the response list, and the adapter receives this same list
                            // object, which keeps adapter positions and trucks in step.
                            trucks = new ArrayList<>(response.getResponse().getVehicles());
                            adapter.setData(trucks);

                            // Becomes true after the first successful load; the add button also
                            // sets it.
                            if (!loaded) {
                                loaded = true;
                            }

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTrucksResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // The failure handler in the superclass runs before the staleness check, so it
                    // still runs for dropped requests.
                    if (seq != listSeq)
                        return;
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (seq != listSeq)
                        return;
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (seq != listSeq)
                        return;
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });

        } catch (Exception e) {
        }
    }

    // Counts trucks by tracking status, case-insensitively. A null status counts trucks whose
    // status is null. For statuses [tracking, null, TRACKING], "tracking" gives 2 and null gives
    // 1.
    private int getStatusCounts(String status) {
        int counts = 0;
        for (int i = 0; i < trucks.size(); i++) {
            if (status == null) {
                if (trucks.get(i).getTracking_status() == null) {
                    counts++;
                }
            } else {
                if (trucks.get(i).getTracking_status() != null && trucks.get(i).getTracking_status().equalsIgnoreCase(status)) {
                    counts++;
                }
            }
        }
        return counts;
    }

    private void startTracking(Truck value) {
        // Offline, nothing is sent and no message is shown here.
        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }
        try {

            final HashMap<String, Object> map = new HashMap<>();
            map.put("vehicleId", value.getId());
            // Only the vehicle id and the driver id are sent; the driver number is not part of
            // this request.
            map.put("driverId", value.getDriverId());

            Call<CreateTruckResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).sim_track_start(map);

            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Both branches open the status screen with the vehicle id as a
                            // string. fromCreate=true is added only when the returned status is
                            // not "tracking", including when it is null.
                            if (response.getResponse().getStatus() != null && response.getResponse().getStatus().equalsIgnoreCase("tracking")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vehicleId", "" + value.getId());
                                Intent i = new Intent(mContextActivity, ActivitySimTrackingStatus.class);
                                i.putExtras(bundle);
                                startActivity(i);

                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("vehicleId", "" + value.getId());
                                bundle.putBoolean("fromCreate", true);
                                Intent i = new Intent(context, ActivitySimTrackingStatus.class);
                                i.putExtras(bundle);
                                startActivity(i);

                            }

                            // The list reloads even while an earlier load runs; that load's
                            // answer is then ignored.
                            isOnProcess = false;
                            getData();

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }


                }
            });
        } catch (Exception e) {
        }
    }


    private void vehicleCheck(int position) {

        // Routing for a tapped row: with a driver, "pending" or "rejected" opens the status
        // screen, and "tracking" or "expired" opens the live tracking screen. Any other status, a
        // null status, or no driver opens the start-tracking dialogs through createSimTracking.
        if (trucks.get(position).getDriverId() != null) {

            if (trucks.get(position).getTracking_status() != null && (trucks.get(position).getTracking_status().equalsIgnoreCase("pending") || trucks.get(position).getTracking_status().equalsIgnoreCase("rejected"))) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleId", "" + trucks.get(position).getId());
                Intent i = new Intent(mContextActivity, ActivitySimTrackingStatus.class);
                i.putExtras(bundle);
                startActivity(i);

            } else if (trucks.get(position).getTracking_status() != null && (trucks.get(position).getTracking_status().equalsIgnoreCase("tracking") || trucks.get(position).getTracking_status().equalsIgnoreCase("expired"))) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleId", "" + trucks.get(position).getId());
                Intent i = new Intent(mContextActivity, ActivityVehicleTracking.class);
                i.putExtras(bundle);
                startActivity(i);

            } else {

                createSimTracking(trucks.get(position));

            }

        } else {
            createSimTracking(trucks.get(position));
        }
    }

    /**
     * Function to reset your search bar and reload the vehicle list
     */
    public void clearSearch() {
        // Does nothing when no search is active. Otherwise it drops any pending delayed search and
        // posts an immediate one, so the unfiltered list reloads without the 900 ms delay. If a
        // load is running, that message waits like any other.
        if (searchQuery != null) {
            searchQuery = null;
            Utils.hideSoftKeyboard(mContextActivity);
            mDelayHandler.removeMessages(100);
            mDelayHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Searching vehicles on basis of the entered text
     */
    public void filter(String query) {
        if (isOnScreen) {
            try {
                // Compares without regard to case, so typing "mh12" after "MH12" sends no new
                // request. A null query throws at trim, and the catch ignores it.
                if (searchQuery == null || !searchQuery.equalsIgnoreCase(query)) {
                    searchQuery = query.trim();
                    if (searchQuery != null && searchQuery.trim().length() > 0) {
                        callSearchWS(searchQuery);
                    } else {
                        clearSearch();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    // Registered as a field initializer, so the launcher exists before the activity starts, which
    // AndroidX requires.
    private ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getExtras() != null) {
                        if (intent.getExtras().containsKey("driver")) {
                            String gstString = intent.getExtras().getString("driver");
                            // The picker returns the driver as a JSON string under "driver", and
                            // Gson turns it back into a Driver.
                            selectedDriver = GsonUtility.getInstance().fromJson(gstString,
                                    new TypeToken<Driver>() {
                                    }.getType());
                            Driver driver = selectedDriver;
                            binding.driverNameEt.setText(driver.getName());
                            changeDoneButton();
                        }
                    }
                }
            });


    @Override
    protected int contentViewId() {
        // The layout is set in onCreate from the view binding.
        return -1;
    }

    @Override
    protected void viewInitialized() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimTrackingVehiclesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When either preference flag is set, both are cleared before the reload. A later resume
        // reloads again only if something sets a flag again.
        if (mSharedPrefUtils.getValue("REFRESH_NEED", false) || mSharedPrefUtils.getValue("SIM_TRACKIN_REFRESH_NEED", false)) {
            mSharedPrefUtils.saveValue("REFRESH_NEED", false);
            mSharedPrefUtils.saveValue("SIM_TRACKIN_REFRESH_NEED", false);
            getData();
        }

    }

    void setViews() {


        // All view setup, including the first load, runs only when the binding and its toolbar
        // exist.
        if (binding != null && binding.customToolBar != null) {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.sim_tracking));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);

            adapter = new SimTrackingVehiclesAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    vehicleCheck(position);
                }
            });
            // A pull made while a load is running starts no request. The spinner stops when that
            // running load's callback resets it.
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (!isOnProcess) {
                        getData();
                    }
                }
            });

            // Replaces the pattern from the field initializer with the one kept in shared
            // preferences. Every later check (the done button and the error label) uses this
            // stored expression; the built-in pattern stays when none is stored.
            vehicleNumberPattern = Pattern.compile(mSharedPrefUtils.getValue("vehicleRegex", vehicleNumberPattern.pattern()));

            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);

            /*
             * Adds bottom spacing to the list items
             */
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources()
                    .getDimensionPixelOffset(R.dimen.list_bottom_padding)));

            // First list load, made after the adapter is attached so that its result has somewhere
            // to go.
            getData();

            binding.truckNoEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String searchData) {
                    changeDoneButton();
                    binding.errorVehicleTv.setVisibility(View.GONE);
                    // The error label appears only when the text is longer than 9 characters after
                    // trimming and still fails the pattern. For example, "MH12AB123" (9
                    // characters) shows no error even though it does not match.
                    if (searchData.toString().trim().trim().length() > 9) {
                        if (!vehicleNumberPattern.matcher(binding.truckNoEt.getText()).matches()) {
                            binding.errorVehicleTv.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });

            // Opens the driver picker in "sim_tracking" mode. Its result comes back through
            // pickDriver.
            binding.driverNameEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle1 = new Bundle();
                    Intent i = new Intent(mContextActivity, ActivitySelectDriver.class);
                    bundle1.putString("mode", "sim_tracking");
                    i.putExtras(bundle1);
                    pickDriver.launch(i);
                }
            });

            binding.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //Searcing on basis of text enter in search edit text.
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text swaps the clear button for the search icon and resets the search.
                    // Any other text swaps them back and filters by the trimmed text.
                    if (s != null) {
                        if (s.toString().trim().trim().length() <= 0) {
                            binding.clearB.setVisibility(View.GONE);
                            binding.searchIv.setVisibility(View.VISIBLE);
                            clearSearch();
                        } else {
                            binding.clearB.setVisibility(View.VISIBLE);
                            binding.searchIv.setVisibility(View.GONE);
                            filter(s.toString().trim());


                        }
                    }

                }
            });
            binding.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptying the field fires the text watcher above, which runs clearSearch.
                    binding.inputSearch.setText("");
                }
            });

            binding.truckNoEt.inputEt.setAllCaps(true);
            binding.truckNoEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The capitals filter uppercases typed letters, so the [A-Z] parts of the vehicle
            // pattern can match what the user enters.
            binding.truckNoEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            binding.truckNoEt.setISvehicele();

            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createTruck();
                }
            });

            binding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the add-truck dialog.
                    loaded = true;
                    Utils.trackEvent(mContextActivity, "SIM tracking - Add Truck form",null);

                    FragmentSimTrackingAddTruck durationPopUp = new FragmentSimTrackingAddTruck(new AddTruckInterFace() {
                        @Override
                        public void onSelect(Truck value) {
                            getData();
                            // A returned truck with both a driver id and a driver number starts
                            // tracking directly. Otherwise createSimTracking shows a dialog first,
                            // which asks for the number when only the id is present.
                            if (value.getDriverId() != null && value.getDriverNumber() !=null) {
                                startTracking(value);
                            }else {
                                createSimTracking(value);
                            }
                        }
                    });

                    durationPopUp.show(getSupportFragmentManager(), durationPopUp.getTag());
                }
            });

        }


    }
}
