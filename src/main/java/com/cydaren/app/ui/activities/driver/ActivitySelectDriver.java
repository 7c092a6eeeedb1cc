/*
 * Lets the user pick a driver from a server-loaded list, filter it by name or mobile number, or
 * create a new one, and returns the chosen driver as a JSON string under "driver" with RESULT_OK.
 * onCreate inflates the binding, then setViews reads "mode", wires the adapter, search box and add
 * button, and fetches drivers from one of two endpoints chosen by Utils.isSimpleKhataUser. Both
 * fetch callbacks replace drivers and call selectFilters, which rebuilds searchTruckArrayList, the
 * list the adapter shows and the tap handler indexes into. Every pick ends in selectedDriver,
 * which may first ask for a missing mobile number. Back and home clear a non-empty search before
 * closing.
 */
package com.cydaren.app.ui.activities.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.driver.DriverSelectionAdapter;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetDriverListResponse;
import com.cydaren.app.datamodels.reponse.GetDriversResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriver;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber;
import com.cydaren.app.ui.simpleKhata.entityCreation.DriverCreationActivity;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDriverSelectionBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivitySelectDriver extends BaseActivity {
    DriverSelectionAdapter adapter;
    String mode;
    /**
     * Full list from the last successful fetch; each fetch replaces it with a new list rather than
     * editing it.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    /**
     * Filtered list currently handed to the adapter; tap positions are looked up here, so it must
     * be the same list passed to adapter.setData.
     */
    public ArrayList<Driver> searchTruckArrayList = new ArrayList<>();
    ActivityDriverSelectionBinding binding;
    boolean isSearching = false;
    /**
     * Size of the last fetched list, sent to the creation screen as "countTotal".
     */
    int totalCount = 0;
    String searchQuery = "";
    /**
     * Rebuilt from scratch on every filter pass, then copied into searchTruckArrayList.
     */
    ArrayList<Driver> filteredDrivers;


    @Override
    protected int contentViewId() {
        // The layout is set in onCreate through view binding.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    /**
     * Also called from the fetch callbacks when the list comes back empty, so the isOnScreen check
     * keeps it from opening a screen or dialog after the activity has left the screen. A null
     * driver is passed when starting a new entry; any exception is caught and the call ends there.
     */
    private void addDriver(Driver driver) {
        try {

            if (!isOnScreen) {
                return;
            }
            // Simple-khata users get a full creation activity whose result returns through
            // onActivityResult with request 6767; other users get a dialog whose listener goes
            // straight to selectedDriver.
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                Intent intent = new Intent(mContextActivity, DriverCreationActivity.class);
                intent.putExtra("countTotal", totalCount);
                intent.putExtra("is_from_select", true);
                startActivityForResult(intent, 6767);
            } else {
                AddDriverInterface listener = new AddDriverInterface() {
                    @Override
                    public void onSelect(Driver driver) {
                        selectedDriver(driver);
                    }
                };
                String m_mode = mode;
                FragmentAddDriver fragAddDriver = new FragmentAddDriver(driver, listener, false, m_mode, m_mode);
                fragAddDriver.show(getSupportFragmentManager(), fragAddDriver.getTag());
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which reads every view through it.
        binding = ActivityDriverSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            // Without an intent bundle, mode stays null, and selectedDriver then always returns
            // the driver directly.
            if (intentBundle != null)
                mode = intentBundle.getString("mode");
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.select_driver));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);

            binding.addButton.setVisibility(View.VISIBLE);

            binding.addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addDriver(null);
                }
            });

            // Taps beyond the current list size and taps on header rows are ignored; any other row
            // is passed to selectedDriver.
            adapter = new DriverSelectionAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int pos, View view) {
                    if (searchTruckArrayList.size() > pos) {
                        if (searchTruckArrayList.get(pos).isHeader())
                            return;
                        if (mode != null && mode.equalsIgnoreCase("sim_tracking")) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("driver_id", searchTruckArrayList.get(pos).getId());
                                jsonObject.put("driver_name", searchTruckArrayList.get(pos).getName());
                                jsonObject.put("driver_contact_number", searchTruckArrayList.get(pos).getMobileNumber());
                            } catch (Exception ignored) {
                            }

                        }
                        selectedDriver(searchTruckArrayList.get(pos));
                    }
                }
            });


            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);


            // Each edit re-runs selectFilters over the full drivers list, so filtering is local
            // and needs no new request.
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    selectFilters();
                }
            });

            binding.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires afterTextChanged, which restores the full list.
                    binding.inputSearch.setText("");
                }
            });

            // The fetch starts after the adapter is built because its callbacks call
            // selectFilters, which writes to the adapter.
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                getSimpleDrivers();
            } else {
                getDrivers();
            }


        }

    }

    /**
     * Back and the home arrow first clear a non-empty search and close only on the next press; for
     * example, with "ra" typed, one press empties the box and shows all drivers, and a second
     * press finishes the activity.
     */
    private void checkText() {
        if (binding.inputSearch != null && binding.inputSearch.getText().toString().trim().length() > 0) {
            binding.inputSearch.setText("");
        } else {
            finish();
        }
    }

    private void getDrivers() {
        // Set while the request is in flight; every callback branch below clears it.
        isOnProcess = true;
        try {
            Call<GetDriverListResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).drivers();

            call.enqueue(new RetroCustumCallBack<GetDriverListResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverListResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String response) {
                    super.onSuccessStatusNon200(status, response);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetDriverListResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The body's own status code decides success: 200 and 202 load the list,
                        // while any other code only shows the server message as a toast.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            drivers = new ArrayList<>();
                            // Copying body.getResponse() into a new list keeps later filtering
                            // from touching the response object's list.
                            drivers = new ArrayList<>(body.getResponse());
                            if (mode != null) {
                                if (mode.equalsIgnoreCase("sim_tracking")) {

                                }
                            }
                            totalCount = drivers.size();
                            selectFilters();
                            // An empty account opens the add-driver flow right away instead of
                            // showing a blank list.
                            if (drivers.size() <= 0)
                                addDriver(null);

                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Same flow as getDrivers, but for simple-khata users; the list arrives nested inside the
     * response as driver items.
     */
    private void getSimpleDrivers() {
        isOnProcess = true;
        try {
            Call<GetDriversResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).simple_khata_drivers();

            call.enqueue(new RetroCustumCallBack<GetDriversResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetDriversResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String response) {
                    super.onSuccessStatusNon200(status, response);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetDriversResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            drivers = new ArrayList<>();
                            // Copying the nested driver items into a new list keeps later
                            // filtering from touching the response object.
                            drivers = new ArrayList<>(body.getResponse().getDriverItems());
                            if (mode != null) {
                                if (mode.equalsIgnoreCase("sim_tracking")) {

                                }
                            }
                            totalCount = drivers.size();
                            selectFilters();
                            // As in getDrivers, an empty list opens the add-driver flow at once.
                            if (drivers.size() <= 0)
                                addDriver(null);

                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }


    private void selectFilters() {
        // A local query read fresh from the box, trimmed of surrounding spaces.
        String searchQuery = binding.inputSearch.getText().toString().trim();
        filteredDrivers = new ArrayList<>();

        if (searchQuery != null && searchQuery.trim().length() > 0) {
            if (drivers != null && drivers.size() > 0) {
                for (int i = 0; i < drivers.size(); i++) {
                    // Case-insensitive substring match on name or mobile number, with null fields
                    // skipped; for example, "RA" matches the name "Ravi", and "98" matches the
                    // number "9876543210".
                    if ((drivers.get(i).getName() != null && drivers.get(i).getName().toLowerCase().contains(searchQuery.trim().toLowerCase()))
                            || ((drivers.get(i).getMobileNumber()) != null && drivers.get(i).getMobileNumber().toLowerCase().contains(searchQuery.trim().toLowerCase()))) {
                        filteredDrivers.add(drivers.get(i));
                    }
                }
            }

        } else {
            // An empty query shows every fetched driver.
            filteredDrivers.addAll(drivers);
        }
        // A new copy each pass, so the adapter never holds filteredDrivers itself.
        searchTruckArrayList = new ArrayList<>(filteredDrivers);
        adapter.setData(searchTruckArrayList);
    }


    /**
     * A driver with no mobile number, when any mode is set, first goes through a number-entry
     * dialog given a Truck carrying the driver's id and name. Its callback copies the entered
     * number onto the driver before returning it. In every other case the driver is returned at
     * once.
     */
    private void selectedDriver(Driver driver) {
        if (driver.getMobileNumber() == null && mode != null) {

            Truck truck = new Truck();
            truck.setDriverId(driver.getId());
            truck.setDriverName(driver.getName());

            AddTruckInterFace addTruckInterFace = new AddTruckInterFace() {
                @Override
                public void onSelect(Truck truck) {
                    driver.setMobileNumber(truck.getDriverNumber());
                    Intent intentResult = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller receives the driver as a JSON string under "driver" and must
                    // parse it back.
                    bundle.putString("driver", GsonUtility.fromObjToStr(driver));
                    intentResult.putExtras(bundle);
                    setResult(RESULT_OK, intentResult);
                    finish();
                }
            };

            FragmentSimTrackingUpdateDriverMobileNumber fragment = new FragmentSimTrackingUpdateDriverMobileNumber(addTruckInterFace, truck);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        } else {
            Intent intentResult = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("driver", GsonUtility.fromObjToStr(driver));
            intentResult.putExtras(bundle);
            setResult(RESULT_OK, intentResult);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6767 is the creation activity started by addDriver; its "driver" JSON is parsed
        // and sent through selectedDriver, so a new driver without a number still gets the number
        // prompt.
        if (requestCode == 6767 && resultCode == RESULT_OK) {
            if (data != null) {
                data.putExtra("isNew", true);
                Bundle bundle = data.getExtras();
                String result = bundle.getString("driver");
                Driver driver = GsonUtility.getInstance().fromJson(result, new TypeToken<Driver>() {
                }.getType());
                selectedDriver(driver);
            }
        } else if (requestCode == 3423 && resultCode == RESULT_OK) {
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                getSimpleDrivers();
            } else
                getDrivers();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            checkText();
        }
        // Every menu item is reported as handled, though only home has an action.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back closes the screen only when checkText finds the search box
        // empty.
        checkText();
    }
}
