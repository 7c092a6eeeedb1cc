/*
 * Screen for adding a new truck or editing an existing one. It collects the vehicle number, body
 * type, ownership, driver, vendor and optional custom fields for each body type. setViews wires
 * the form from the launch extras, then getBodyTypes fetches the body types; in edit mode it
 * chains to getVehicle and setDeatils, so the type map exists before the saved truck is shown. The
 * chosen type's custom fields are built by addViews and kept in dropDownFields and editTextFields,
 * which checkDoneButton, displayErrors, createTruck and the analytics helper all read. Saving
 * posts a create or update request, then either returns the truck to the caller or opens its
 * detail screen.
 */
package com.cydaren.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.adapters.vehicle.VehicleTypesAdapter;
import com.cydaren.app.datamodels.CustomField;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.events.TruckEditDeleteEvent;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleTypeResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateTruckBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Opens for both the new-truck path and the edit path under three schemes each; the edit path's
 * truck_id segment is read in setViews.
 */
@DeepLink({"tpbook://app.fleet.example/trucks/new", "https://app.fleet.example/trucks/new", "http://app.fleet.example/trucks/new", "tpbook://app.fleet.example/trucks/{truck_id}/edit", "http://app.fleet.example/trucks/{truck_id}/edit", "https://app.fleet.example/trucks/{truck_id}/edit"})
public class ActivityCreateTruck extends BaseActivity {


    // Body-type models keyed by each model's value; filled by getBodyTypes and looked up by
    // addLayouts, setDeatils and createTruck. Stays null until the first body-type response
    // succeeds.
    public HashMap<String, VehicleTypeModel> vehicleTypeModelHashMap;
    // Type names for the grid, rebuilt by setTypes: every name in edit mode, the first three
    // otherwise, in both cases followed by an empty entry when the list is long enough.
    public ArrayList<String> vehicleTypeModels = new ArrayList<>();
    // Key of the chosen body type; sent as vehicleBodyTypeKey and compared with the saved truck's
    // key before custom fields are prefilled.
    public String assetType;
    String truckId;
    boolean isFromFasTag;
    Driver selectedDriver;
    Vendor selectedVendor;
    String driverId;
    boolean isFromTruckListing;
    boolean isUpdate;
    VehicleTypeModel selectedVehicleType;
    ActivityCreateTruckBinding binding;
    // Default vehicle number rule: two capital letters, one or two digits, optional letters, an
    // optional space or hyphen, then exactly four digits. "MH12AB1234" matches and "MH12AB123"
    // does not. setViews replaces it with the "vehicleRegex" preference when one is stored.
    Pattern vehicleNumberPattern = Pattern.compile("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[ -]?[0-9]{4}$");
    // Either "SELF" or "HIRED", switched by setVehicleMode and setDeatils and sent as
    // ownershipType.
    String ownershipType = "SELF";
    VehicleTypesAdapter vehicleTypesAdapter;
    // Ordered body-type names from the last successful response; setTypes copies from this list.
    ArrayList<String> vehicleTypeNames = new ArrayList<>();
    String mode = "";
    Truck existingTruck;
    // Read once from Utils in setViews; when true the driver picker stays hidden and the
    // add-more-details button is not shown by addLayouts.
    boolean isMinimized = false;
    // Set only when a vendor comes back from the vendor picker; together with an existing truck it
    // makes back navigation ask before discarding.
    boolean hasChanges = false;
    // Custom field views of the current type. Null until addViews creates the first one, and reset
    // to null by addLayouts whenever a type is picked.
    ArrayList<CustomDropDownNew> dropDownFields;
    ArrayList<CustomEditTextNew> editTextFields;
    // Taken in setViews; subtracted on a successful save to report how many seconds the form took.
    long startTimeMillis;
    String extraText = "";
    // Loop variable of addViews kept as a field, so after the loop it holds only the last field;
    // click handlers read their own view's field instead.
    CustomField currentCustomField;
    // Prefix for event names, from the "extraEventName" extra. setViews forces it to empty when
    // absent, so concatenated names never start with "null".
    String eventNamePrefix;
    // Trailing digits and their zero padding, found by chekError. They are fields so the
    // confirmation dialog's callback can rebuild the same suggested number.
    String truckNumberDigits;
    String zeroPadding;

    // The layout is set from the view binding in onCreate, not from this id.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, since every step there goes through it.
        binding = ActivityCreateTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    // Builds the form in one pass. It reads the launch and deep-link extras, decides between
    // create and edit, attaches the grid adapter, registers every click and text listener, and
    // starts the body-type request. Vendor preselection is applied last, after the ownership
    // listeners exist.
    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.add_truck));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.clear_24_px);
            setSupportActionBar(binding.customToolBar.toolbar);
            isMinimized = Utils.minimizeFunctionality(mContextActivity);
            // The AllCaps filter uppercases typed letters so input can match the uppercase-only
            // vehicle pattern. The visible-password variation avoids word suggestions on the
            // keyboard.
            binding.truckNoEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            binding.truckNoEt.inputEt.setAllCaps(true);
            binding.truckNoEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.truckNoEt.setISvehicele();
            // Launch extras from the calling screen; each key is optional, and a missing key
            // leaves the default value.
            if (intentBundle != null) {
                mode = intentBundle.getString("mode");
                isFromFasTag = intentBundle.getBoolean("isFromFasTag");
                truckId = intentBundle.getString("truckId");
                isFromTruckListing = intentBundle.getBoolean("isFromTruckListing");
                // Callers use the key "isUpadte"; a non-empty truckId below also forces edit mode.
                isUpdate = intentBundle.getBoolean("isUpadte");
                eventNamePrefix = intentBundle.getString("extraEventName");

                String truckNumber = intentBundle.getString("truckNumber");
                if (truckNumber != null && truckNumber.trim().length() > 0) {
                    binding.truckNoEt.setText(truckNumber);
                }
                String driver = intentBundle.getString("driver");

                // A driver passed in as JSON prefills the picker, the manual name and mobile
                // fields, and driverId, but only outside minimized mode.
                if (!isMinimized && driver != null && driver.trim().length() > 0) {
                    selectedDriver = GsonUtility.getInstance().fromJson(driver, new TypeToken<Driver>() {
                    }.getType());
                    if (selectedDriver != null) {
                        binding.driverEt.setText(selectedDriver.getName());
                        binding.nameEt.setText(selectedDriver.getName());
                        binding.mobileEt.setText(selectedDriver.getMobileNumber());
                        driverId = selectedDriver.getId();

                    }
                }
                // A vendor passed in is applied near the end of setViews by checking the
                // market-truck option.
                String vendor = intentBundle.getString("vendor");
                if (vendor != null && vendor.trim().length() > 0) {
                    selectedVendor = GsonUtility.getInstance().fromJson(vendor, new TypeToken<Vendor>() {
                    }.getType());
                    if (selectedVendor != null) {
                        binding.vendorEt.setText(selectedVendor.getName());

                    }
                }

            }
            if (eventNamePrefix == null) {
                eventNamePrefix = "";
            }
            // Used by onCreateOptionsMenu to pick the help video.
            pageName = "add_truck";
            // Deep-link launches carry the matched URI. Only an edit URI supplies truck_id, which
            // then overrides any truckId from the bundle.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                Bundle extras = getIntent().getExtras();
                String message = extras.getString("deep_link_uri");
                if (message != null && message.contains("edit")) {
                    truckId = extras.getString("truck_id");
                }
            }
            // Edit mode is settled here from truckId, before the adapter receives isUpdate and
            // before getBodyTypes decides whether to load a truck.
            if (truckId != null && truckId.trim().length() > 0) {
                isUpdate = true;
            }

            // The adapter is created before any types arrive; setTypes and addLayouts refresh it
            // later.
            vehicleTypesAdapter = new VehicleTypesAdapter(mContextActivity, isUpdate);
            binding.gridView.setLayoutManager(new GridLayoutManager(mContextActivity, 4));
            binding.gridView.setAdapter(vehicleTypesAdapter);

            // Edit start is recorded with the launch mode only; create start goes through
            // tripCancelEvent with a snapshot of the form.
            if (isUpdate) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mode", mode);

                    Utils.trackEvent(mContextActivity, eventNamePrefix + "Edit Vehicle initiated", jsonObject, null, null, existingTruck);
                } catch (Exception e) {

                }
            } else {
                tripCancelEvent("Vehicle Create Initiated", null, false, null);
            }
            if (isUpdate) {
                binding.customToolBar.messageTitle.setText(getResources().getString(R.string.update_truck));
            } else {
                binding.customToolBar.messageTitle.setText(getResources().getString(R.string.add_truck));
            }
            binding.mobileEt.setIsMobile();
            // Starts the body-type request. In edit mode its success handler also loads the saved
            // truck.
            getBodyTypes();
            // A stored regex wins; without one the default pattern above is kept. This runs before
            // the first tint check below.
            vehicleNumberPattern = Pattern.compile(mSharedPrefUtils.getValue("vehicleRegex", vehicleNumberPattern.pattern()));
            // Reveals the manual driver name and mobile section and hides the button itself.
            binding.assignDriverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tripCancelEvent("Vehicle Form Assign Driver Clicked", null, false, null);
                    binding.driverLyt.setVisibility(View.VISIBLE);
                    binding.assignDriverButton.setVisibility(View.GONE);
                }
            });
            binding.marketTruckRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tripCancelEvent("Vehicle Form Ownership Selected", null, false, null);
                    setVehicleMode();
                }
            });
            // Request code 443 is handled in onActivityResult. A saved truck with fuel cards opens
            // the picker in fuel_card mode.
            binding.driverEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (existingTruck != null && existingTruck.getId() != null && existingTruck.getVehicleFuelCards() != null && existingTruck.getVehicleFuelCards().size() > 0) {
                        bundle.putString("mode", "fuel_card");
                    } else {
                        bundle.putString("mode", "add_truck");
                    }
                    Intent intent = new Intent(mContextActivity, ActivitySelectDriverFromContacts.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 443);
                }
            });
            // Choosing own truck drops any vendor, so none is sent with the truck.
            binding.myTruckRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedVendor = null;
                    setVehicleMode();
                }
            });
            if (isMinimized) {
                binding.driverEt.setVisibility(View.GONE);
            }
            // Request code 645 returns the chosen vendor to onActivityResult.
            binding.vendorEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tripCancelEvent("Vehicle Form Vendor Listing Page", null, false, null);

                    Bundle bundle = new Bundle();
                    bundle.putString("extraEventName", "TC ");
                    bundle.putString("mode", isFromTruckListing ? "truck_listing" : "add_trip");
                    Intent intent = new Intent(mContextActivity, ActivitySelectVendor.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 645);
                }
            });
            // Hidden by default; setDeatils shows it only for a hired truck with no stored driver
            // name.
            binding.assignDriverButton.setVisibility(View.GONE);
            // Outside minimized mode the button waits until a body type is picked in addLayouts.
            // In minimized mode it keeps its layout visibility.
            if (!isMinimized) {
                binding.addMoreDetialsButton.setVisibility(View.GONE);
            }
            binding.addMoreDetialsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tripCancelEvent("Vehicle Form Add More Details clicked", null, false, null);
                    binding.addMoreDetialsButton.setVisibility(View.GONE);
                    addViews();
                }
            });
            binding.exampleTv.setVisibility(View.VISIBLE);
            // Each edit hides the error and re-tints the save button against the current pattern.
            binding.truckNoEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    binding.exampleTv.setVisibility(View.VISIBLE);
                    binding.truckNoEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });
            startTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Save is always clickable; clickedConfirm decides between sending and showing errors.
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedConfirm();
                }
            });
            binding.mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    binding.mobileEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });
            binding.topLayout.setVisibility(View.VISIBLE);
            changeDoneButtonBackground();


            // Applies a vendor from the launch extras. Checking the market option lets
            // setVehicleMode switch to HIRED and show the vendor field.
            if (selectedVendor != null) {
                binding.marketTruckRb.setChecked(true);
                setVehicleMode();
            }
        }
    }

    // Only the tint reflects validity. The button is enabled in both branches, so a tap with
    // invalid input still reaches displayErrors.
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    // Called with a body-type key when a type is chosen, and by setDeatils for the saved type. It
    // clears the previous type's custom fields so validation and the payload no longer see them.
    // It then shows the add-more-details button unless the type hides it or minimized mode is on.
    // An unknown key still becomes assetType but leaves selectedVehicleType unchanged.
    public void addLayouts(String type) {


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vehicle_type", type);
            jsonObject.put("vehicle_number", binding.truckNoEt.getText());
            Utils.trackEvent(mContextActivity, eventNamePrefix + "Vehicle type selected", jsonObject, null, null, existingTruck);
        } catch (Exception e) {
        }
        Utils.hideSoftKeyboard(mContextActivity);
        assetType = type;
        // Nulling the lists drops old fields from checkDoneButton and createTruck; their views are
        // removed only when the key is known.
        dropDownFields = null;
        editTextFields = null;
        binding.addMoreDetialsButton.setVisibility(View.GONE);
        binding.customFieldsLayout.setVisibility(View.GONE);


        if (vehicleTypeModelHashMap.containsKey(type)) {
            binding.customFieldsLayout.removeAllViews();
            selectedVehicleType = vehicleTypeModelHashMap.get(type);
            if (selectedVehicleType.isHide_add_more_details_button()) {
                binding.addMoreDetialsButton.setVisibility(View.GONE);
            } else {
                if (!isMinimized)
                    binding.addMoreDetialsButton.setVisibility(View.VISIBLE);
            }
        }
        vehicleTypesAdapter.notifyDataSetChanged();
        changeDoneButtonBackground();
    }

    // Rebuilds the names shown in the grid. Edit mode lists every type. Create mode stops after
    // index 2, so types A, B, C, D, E give A, B, C, "". With fewer than three types the loop ends
    // without adding the empty entry.
    public void setTypes(boolean isEdit) {
        vehicleTypeModels = new ArrayList<>();
        ArrayList<String> vehicleList = new ArrayList<>();
        vehicleList.addAll(vehicleTypeNames);
        if (isEdit) {

            vehicleTypeModels.addAll(vehicleTypeNames);
            vehicleTypeModels.add("");

        } else {


            for (int i = 0; i < vehicleList.size(); i++) {
                vehicleTypeModels.add(vehicleList.get(i));


                if (i == 2) {
                    vehicleTypeModels.add("");
                    break;
                }

            }
        }
        vehicleTypesAdapter.notifyDataSetChanged();

    }

    // Central switch for ownership. It resets vendor and driver visibility. A checked market
    // option sets HIRED and shows only the vendor field; otherwise it sets SELF and shows the
    // driver picker unless minimized. The manual driver section and assign button are hidden in
    // both branches, so callers that need them re-show them afterwards, as setDeatils does.
    private void setVehicleMode() {
        binding.vendorEt.setVisibility(View.GONE);
        binding.vendorEt.setErrorEnabled(false);
        binding.driverEt.setVisibility(View.GONE);
        if (binding.marketTruckRb.isChecked()) {
            binding.vendorEt.setVisibility(View.VISIBLE);
            ownershipType = "HIRED";
            binding.driverEt.setVisibility(View.GONE);
            binding.driverLyt.setVisibility(View.GONE);
            binding.assignDriverButton.setVisibility(View.GONE);
        } else {
            ownershipType = "SELF";
            if (!isMinimized)
                binding.driverEt.setVisibility(View.VISIBLE);
            binding.driverLyt.setVisibility(View.GONE);
            binding.assignDriverButton.setVisibility(View.GONE);
        }
    }


    // Loads body types. isOnProcess marks the request in flight and is cleared in every callback.
    // A status code of 200 or 2002 rebuilds the map and the name list. Edit mode then loads the
    // saved truck; otherwise it shows the driver picker and fills the grid with the create list.
    private void getBodyTypes() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_truck_types().enqueue(new RetroCustumCallBack<GetVehicleTypeResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVehicleTypeResponse changePinResponse) {
                    isOnProcess = false;
                    // Skips all UI work once the screen is no longer shown.
                    if (!isOnScreen) {
                        return;
                    }
                    if (changePinResponse.getStatus().getCode() == 200 || changePinResponse.getStatus().getCode() == 2002) {
                        vehicleTypeModelHashMap = new HashMap<>();
                        vehicleTypeNames = new ArrayList<>();
                        for (int i = 0; i < changePinResponse.getResponse().size(); i++) {
                            // A repeated value keeps the last model in the map but appears twice
                            // in the name list.
                            vehicleTypeModelHashMap.put(changePinResponse.getResponse().get(i).getValue(), changePinResponse.getResponse().get(i));
                            vehicleTypeNames.add(changePinResponse.getResponse().get(i).getValue());
                        }
                        if (isUpdate) {
                            getVehicle();
                        } else {
                            if (!isMinimized) {
                                binding.driverEt.setVisibility(View.VISIBLE);
                            }
                            setTypes(isUpdate);
                        }
                    } else {
                        // Other status codes show the server message and are passed to
                        // Utils.onSuccessCode.
                        BaseUtitlity.showToast(mContextActivity, changePinResponse.getStatus().getMessage());
                        Utils.onSuccessCode(changePinResponse.getStatus(), mContextActivity);

                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetVehicleTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String erroBody) {
                    super.onSuccessStatusNon200(responseCode, erroBody);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    // Loads the truck being edited by truckId. It runs only after getBodyTypes succeeds, so
    // setDeatils can resolve the body type in the map. On status 200 or 2002 it stores
    // existingTruck, fills the grid with every type and prefills the form.
    private void getVehicle() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId).enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String erroBody) {
                    super.onSuccessStatusNon200(responseCode, erroBody);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse changePinResponse) {
                    isOnProcess = false;
                    if (!isOnScreen) {
                        return;
                    }
                    if (changePinResponse.getStatus().getCode() == 200 || changePinResponse.getStatus().getCode() == 2002) {

                        existingTruck = changePinResponse.getResponse();
                        setTypes(isUpdate);
                        setDeatils();

                    } else {
                        BaseUtitlity.showToast(mContextActivity, changePinResponse.getStatus().getMessage());
                        Utils.onSuccessCode(changePinResponse.getStatus(), mContextActivity);

                    }

                }
            });
        } catch (Exception e) {

        }
    }

    // Copies the saved truck into the form. The body type is applied only when its key exists in
    // the map; saved attributes trigger addViews at once, so custom fields appear prefilled. For
    // HIRED, setVehicleMode runs first and hides the driver section. The section is then re-shown
    // with the saved name and formatted number, or replaced by the assign button when no name is
    // stored. Any other ownership shows the driver picker with the saved driver id.
    private void setDeatils() {

        if (existingTruck != null) {
            assetType = existingTruck.getVehicleBodyTypeKey();
            if (vehicleTypeModelHashMap.containsKey(assetType)) {
                selectedVehicleType = vehicleTypeModelHashMap.get(assetType);
                addLayouts(assetType);
                if (existingTruck.getVehicleAttributes() != null && existingTruck.getVehicleAttributes().size() > 0) {
                    addViews();
                }
            }
            binding.truckNoEt.setText(existingTruck.getVehicleNumber());
            if (existingTruck.getOwnershipType() != null && existingTruck.getOwnershipType().trim().length() > 0) {
                ownershipType = existingTruck.getOwnershipType();
                if (ownershipType.equalsIgnoreCase("HIRED")) {
                    binding.marketTruckRb.setChecked(true);
                    binding.driverLyt.setVisibility(View.GONE);
                    setVehicleMode();
                    if (existingTruck.getDriverName() != null && existingTruck.getDriverName().trim().length() > 0) {
                        binding.assignDriverButton.setVisibility(View.GONE);
                        binding.driverLyt.setVisibility(View.VISIBLE);
                        binding.nameEt.setText(existingTruck.getDriverName());
                        binding.mobileEt.setText(Utils.getFormatedMobileNumber(existingTruck.getDriverNumber()));
                    } else {
                        binding.assignDriverButton.setVisibility(View.VISIBLE);
                        binding.driverLyt.setVisibility(View.GONE);
                    }
                } else {
                    binding.driverEt.setVisibility(View.VISIBLE);
                    driverId = existingTruck.getDriverId();
                    if (existingTruck.getDriverName() != null)
                        binding.driverEt.setText(existingTruck.getDriverName());
                    setVehicleMode();
                }
            }
            // The vendor is taken from the truck even when null, replacing any vendor from the
            // launch extras.
            selectedVendor = existingTruck.getVendor();
            if (selectedVendor != null) {
                binding.vendorEt.setText(selectedVendor.getName());

            }
            vehicleTypesAdapter.notifyDataSetChanged();
            // A hired truck with a stored driver number keeps the manual driver section open even
            // when the name is empty.
            if (existingTruck.getDriverNumber() != null && existingTruck.getDriverNumber().trim().length() > 0) {
                if (ownershipType != null && ownershipType.equalsIgnoreCase("HIRED")) {
                    binding.driverLyt.setVisibility(View.VISIBLE);
                    binding.assignDriverButton.setVisibility(View.GONE);
                }
            }
            changeDoneButtonBackground();

        }
    }

    // Handles the two pickers started from this screen. A result without the expected extra keeps
    // the earlier selection. Only the vendor result sets hasChanges.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 645 && resultCode == Activity.RESULT_OK) {
            hasChanges = true;
            if (data != null && data.getExtras() != null) {
                String vendorStr = data.getExtras().getString("vendor");
                if (vendorStr != null) {
                    selectedVendor = GsonUtility.getInstance().fromJson(vendorStr, new TypeToken<Vendor>() {
                    }.getType());
                }

            }
            if (selectedVendor != null) {
                binding.vendorEt.setText(selectedVendor.getName());
                binding.vendorEt.setErrorEnabled(false);
                tripCancelEvent("Vehicle Form Vendor Selected", null, false, null);
            }
            changeDoneButtonBackground();

        } else if (requestCode == 443 && resultCode == Activity.RESULT_OK) {

            if (data != null && data.getExtras() != null) {
                String driver = data.getExtras().getString("driver");
                if (driver != null) {
                    selectedDriver = GsonUtility.getInstance().fromJson(driver, new TypeToken<Driver>() {
                    }.getType());
                }

            }
            // The picked driver fills the picker field, the manual name and mobile fields, and
            // driverId. createTruck then sends both the id and the typed details.
            if (selectedDriver != null) {
                binding.driverEt.setText(selectedDriver.getName());
                binding.driverEt.setErrorEnabled(false);
                binding.nameEt.setText(selectedDriver.getName());
                if (selectedDriver.getId() != null) {
                    binding.driverEt.setText(selectedDriver.getName());

                }
                binding.mobileEt.setText(selectedDriver.getMobileNumber());
                driverId = selectedDriver.getId();

            }
            changeDoneButtonBackground();

        }
    }

    @Override
    public void onBackPressed() {
        checkBackButtonClick();
    }

    // Asks before leaving only when editing and hasChanges is set; otherwise it finishes at once.
    // Answering no keeps the screen open.
    private void checkBackButtonClick() {
        if (hasChanges && existingTruck != null) {
            Utils.showCustomDialog(mContextActivity, null, getResources().getString(R.string.discard_profile_update), getResources().getString(R.string.cancel), getResources().getString(R.string.yes), new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isOK) {
                    if (isOK) {
                        finish();
                    }
                }
            });

        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar navigation with the clear icon takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            checkBackButtonClick();
        }
        return super.onOptionsItemSelected(item);
    }

    // Form validity, used by the tint and by clickedConfirm. The number must match the pattern.
    // The mobile number may be empty but otherwise needs at least 10 characters, so "98765" fails.
    // A visible vendor field needs a vendor. Every non-optional custom text must be non-blank, and
    // every non-optional dropdown needs a value.
    private boolean checkDoneButton() {
        if (!vehicleNumberPattern.matcher(binding.truckNoEt.getText()).matches()) {
            return false;

        } else if ((binding.mobileEt.getText().length() > 0 && binding.mobileEt.getText().length() < 10) || (binding.vendorEt.getVisibility() == View.VISIBLE && selectedVendor == null)) {

            return false;
        } else {
            if (editTextFields != null && editTextFields.size() > 0) {
                for (int i = 0; i < editTextFields.size(); i++) {
                    if ((editTextFields.get(i).getText().trim().length() <= 0) && !editTextFields.get(i).getCustomFiled().isOptional()) {
                        return false;
                    }
                }
            }
            if (dropDownFields != null && dropDownFields.size() > 0) {
                for (int i = 0; i < dropDownFields.size(); i++) {
                    if ((dropDownFields.get(i).getSelectedValue() == null || dropDownFields.get(i).getSelectedValue().trim().length() <= 0) && !dropDownFields.get(i).getCustomFiled().isOptional()) {
                        return false;
                    }
                }
            }


            return true;
        }

    }

    // Sends when valid. Otherwise it records a failure with an empty error message and marks each
    // field at fault.
    private void clickedConfirm() {
        if (checkDoneButton()) {
            createTruck();
        } else {
            tripCancelEvent("Vehicle Create Failed", "", false, null);

            displayErrors();
        }
    }

    // Builds the request body as a map. vendorId is 0 without a vendor, and fleetOwnerId comes
    // from preferences with 0 as default. Each custom field becomes an entry with field_name,
    // field_value and, when prefilled from the saved truck, its id. An existing truck is updated
    // by its id; otherwise a create is sent with fetchFastag set.
    private void createTruck() {
        try {
            HashMap<String, Object> jsonObject = new HashMap<>();
            jsonObject.put("vehicleNumber", binding.truckNoEt.getText().toUpperCase());
            jsonObject.put("driverName", binding.nameEt.getText());
            if (driverId != null) {
                jsonObject.put("driverId", driverId);
            }
            // The type's display name is sent only for a known key; the key itself is always sent,
            // null if no type was chosen.
            if (vehicleTypeModelHashMap != null && vehicleTypeModelHashMap.containsKey(assetType)) {
                jsonObject.put("vehicleBodyType", vehicleTypeModelHashMap.get(assetType).getDisplay());

            }
            jsonObject.put("vehicleBodyTypeKey", assetType);

            jsonObject.put("vehicleDocuments", new String[0]);
            jsonObject.put("driverContactNumber", binding.mobileEt.getText());
            if (selectedVendor != null) {
                jsonObject.put("vendorId", selectedVendor.getId());
            } else {
                jsonObject.put("vendorId", 0);
            }

            jsonObject.put("ownershipType", ownershipType);
            jsonObject.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            ArrayList<Object> vehicleAttributes = new ArrayList<>();
            HashMap<String, Object> customFieldHashMap = new HashMap<>();
            if (editTextFields != null && editTextFields.size() > 0) {

                for (int i = 0; i < editTextFields.size(); i++) {
                    customFieldHashMap = new HashMap<>();
                    customFieldHashMap.put("field_name", editTextFields.get(i).getCustomFiled().getField_name());
                    customFieldHashMap.put("field_value", editTextFields.get(i).getText().trim());
                    if (editTextFields.get(i).getCustomFiledId() != null) {
                        customFieldHashMap.put("id", editTextFields.get(i).getCustomFiledId());
                    }
                    vehicleAttributes.add(customFieldHashMap);
                }

            }
            if (dropDownFields != null && dropDownFields.size() > 0) {

                for (int i = 0; i < dropDownFields.size(); i++) {
                    customFieldHashMap = new HashMap<>();
                    customFieldHashMap.put("field_name", dropDownFields.get(i).getCustomFiled().getField_name());
                    customFieldHashMap.put("field_value", dropDownFields.get(i).getSelectedValue());
                    if (dropDownFields.get(i).getCustomFiledId() != null) {
                        customFieldHashMap.put("id", dropDownFields.get(i).getCustomFiledId());
                    }
                    vehicleAttributes.add(customFieldHashMap);
                }

            }
            jsonObject.put("vehicleAttributes", vehicleAttributes);
            Call<CreateTruckResponse> responseCall = null;
            if (existingTruck != null) {
                responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_truck(jsonObject, existingTruck.getId() + "");
            } else {
                jsonObject.put("fetchFastag", true);
                responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_truck(jsonObject);
            }
            responseCall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String erroBody) {
                    super.onSuccessStatusNon200(responseCode, erroBody);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse changePinResponse) {
                    if (!isOnScreen) {
                        return;
                    }
                    // Save succeeds on status 200 or 202.
                    if (changePinResponse.getStatus().getCode() == 200 || changePinResponse.getStatus().getCode() == 202) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            if (isFromTruckListing) {

                                jsonObject.put("mode", "truck-listing");
                            } else {

                                jsonObject.put("mode", "trip-creation");
                            }
                            jsonObject.put("vehicle_type", changePinResponse.getResponse().getVehicleBodyType());
                            jsonObject.put("truck-number", changePinResponse.getResponse().getVehicleNumber());
                            jsonObject.put("capacity", changePinResponse.getResponse().getVehicleType());
                            jsonObject.put("driver-name", changePinResponse.getResponse().getDriverName());
                            jsonObject.put("driver-number", changePinResponse.getResponse().getDriverNumber());
                            jsonObject.put("driver-selected-from-contacts", false);
                            jsonObject.put("total_vehicle_count", changePinResponse.getResponse().getTotalOnTripVehicle());
                            // Elapsed seconds by integer division; 95400 ms gives "95".
                            jsonObject.put("vehicle-creation-total-time", "" + (Utils.getRealTimeCalender().getTimeInMillis() - startTimeMillis) / 1000);
                            if (selectedVendor != null) {
                                jsonObject.put("vendor_id", selectedVendor.getId());
                                jsonObject.put("vendor_name", selectedVendor.getName());
                            }
                            if (editTextFields != null && editTextFields.size() > 0) {

                                for (int i = 0; i < editTextFields.size(); i++) {
                                    if (editTextFields.get(i).getText().trim().length() > 0) {
                                        jsonObject.put(editTextFields.get(i).getCustomFiled().getField_name(), editTextFields.get(i).getText().trim());
                                    }
                                }

                            }
                            if (dropDownFields != null && dropDownFields.size() > 0) {

                                for (int i = 0; i < dropDownFields.size(); i++) {
                                    if (dropDownFields.get(i).getSelectedValue() != null && dropDownFields.get(i).getSelectedValue().trim().length() > 0) {
                                        jsonObject.put(dropDownFields.get(i).getCustomFiled().getField_name(), dropDownFields.get(i).getSelectedValue());
                                    }
                                }

                            }
                            // After an update, the list screens are flagged for refresh and
                            // EventBus listeners get the edited id.
                            if (existingTruck != null && isUpdate) {
                                jsonObject.put("number of my trucks", existingTruck.getTotalOnTripVehicle());
                                jsonObject.put("number of trucks on trip", existingTruck.getTotalOnTripVehicle());
                                jsonObject.put("number of available trucks", existingTruck.getTotalAvailableVehicle());
                                mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                                EventBus.getDefault().post(new TruckEditDeleteEvent(existingTruck.getId().toString()));
                                Utils.trackEvent(context, eventNamePrefix + "Vehicle Update", jsonObject, null, null, changePinResponse.getResponse());
                            } else {
                                Utils.trackEvent(context, eventNamePrefix + "Vehicle Create", jsonObject, null, null, changePinResponse.getResponse());
                            }

                        } catch (Exception e) {
                        }
                        Bundle b = new Bundle();
                        // Set for both create and update before leaving the screen.
                        mSharedPrefUtils.saveValue("REFRESH_NEED_TRUCK", Boolean.TRUE);
                        vehicleCreated(changePinResponse.getResponse());
                    } else {
                        // From the truck listing, status 201 with a truck means the number already
                        // exists. The user may take that truck instead, which returns it like a
                        // new one.
                        if (isFromTruckListing && changePinResponse.getStatus().getCode() == 201 && changePinResponse.getResponse() != null) {
                            Utils.showCustomDialog(context, null, changePinResponse.getResponse().getVehicleNumber() + " is already present. Do you want to select this truck? ", getResources().getString(R.string.no), getResources().getString(R.string.yes), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean isOK) {
                                    if (isOK) {
                                        if (isOnScreen)
                                            vehicleCreated(changePinResponse.getResponse());
                                    }
                                }
                            });
                        } else {
                            tripCancelEvent("Vehicle Create Failed", changePinResponse.getStatus().getMessage(), true, null);

                            BaseUtitlity.showToast(context, changePinResponse.getStatus().getMessage());
                        }

                    }
                }

            });
        } catch (Exception e) {

        }
    }

    // Hands the saved truck on. From the listing or in edit mode it returns the truck as JSON
    // under "vehicle" with RESULT_OK; otherwise it opens the truck detail screen with the new id.
    // Both paths finish this screen.
    private void vehicleCreated(Truck createdVehicle) {
        if (isFromTruckListing || isUpdate) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("vehicle", GsonUtility.fromObjToStr(createdVehicle));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(mContextActivity, ActivityTruckDetails.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", "create_truck");
            bundle.putLong("truckId", createdVehicle.getId());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    // Builds one input for each custom field of selectedVehicleType, which addLayouts or
    // setDeatils sets before this runs. Fields whose input_type is "dropdown" get a dropdown and
    // other non-empty types get a text input; fields without an input_type are skipped. When the
    // saved truck has the same body type, each input is prefilled from the attribute with the same
    // field name (case-insensitive, last match wins) and keeps that attribute's id for the update.
    private void addViews() {
        LayoutInflater layoutInflater = (LayoutInflater)
                mContextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (selectedVehicleType.getCustom_fields() != null && selectedVehicleType.getCustom_fields().size() > 0) {
            binding.customFieldsLayout.setVisibility(View.VISIBLE);
            binding.addMoreDetialsButton.setVisibility(View.GONE);
            // Clears old views. The lists are only appended to here, relying on addLayouts having
            // reset them.
            binding.customFieldsLayout.removeAllViews();
            tripCancelEvent("Vehicle Custom Field Dropdown Listing Page", null, false, null);


            for (int i = 0; i < selectedVehicleType.getCustom_fields().size(); i++) {
                currentCustomField = selectedVehicleType.getCustom_fields().get(i);
                if (currentCustomField.getInput_type() != null && currentCustomField.getInput_type().length() > 0) {
                    if (currentCustomField.getInput_type().equalsIgnoreCase("dropdown")) {
                        if (dropDownFields == null) {
                            dropDownFields = new ArrayList<>();
                        }
                        View view1 = layoutInflater.inflate(R.layout.custom_drop_down_input, binding.customFieldsLayout, false);
                        binding.customFieldsLayout.addView(view1);
                        CustomDropDownNew dropDown = view1.findViewById(R.id.drop_down);
                        dropDown.setHinText(currentCustomField.getPlaceholder());
                        if (currentCustomField.getAssistiveText() != null && currentCustomField.getAssistiveText().trim().length() > 0) {
                            dropDown.setOptionalText(currentCustomField.getAssistiveText());
                        }
                        dropDownFields.add(dropDown);
                        dropDown.setCustomField(currentCustomField);
                        // The handler reads the field from its own dropdown view, since
                        // currentCustomField moves on with the loop.
                        dropDown.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectTripStatus(dropDown.getCustomFiled().getValues(), dropDown);
                            }
                        });
                        if (existingTruck != null && existingTruck.getVehicleBodyTypeKey() != null && assetType.equalsIgnoreCase(existingTruck.getVehicleBodyTypeKey())) {
                            if (existingTruck.getVehicleAttributes() != null && existingTruck.getVehicleAttributes().size() > 0) {
                                for (int ii = 0; ii < existingTruck.getVehicleAttributes().size(); ii++) {
                                    if (existingTruck.getVehicleAttributes().get(ii).getField_name().equalsIgnoreCase(currentCustomField.getField_name())) {
                                        dropDown.setText(existingTruck.getVehicleAttributes().get(ii).getField_value());
                                        dropDown.setSelectedValue(existingTruck.getVehicleAttributes().get(ii).getField_value());
                                        dropDown.setCustomFiledId(existingTruck.getVehicleAttributes().get(ii).getId());
                                    }
                                }

                            }
                        }

                    } else {
                        if (editTextFields == null) {
                            editTextFields = new ArrayList<>();
                        }
                        View view1 = layoutInflater.inflate(R.layout.add_custom_edit_text, binding.customFieldsLayout, false);
                        CustomEditTextNew editText = view1.findViewById(R.id.input_filed);
                        binding.customFieldsLayout.addView(view1);
                        editText.setHinText(currentCustomField.getPlaceholder());
                        if (currentCustomField.getDisplay_units() != null && currentCustomField.getDisplay_units().trim().length() > 0) {
                            editText.setRightHint(currentCustomField.getDisplay_units());
                        }
                        // Optional fields get the optional label; a non-empty assistive text below
                        // replaces it.
                        if (currentCustomField.isOptional()) {
                            editText.setOptionalText(null);
                        }
                        editText.setCustomField(currentCustomField);
                        if (currentCustomField.getAssistiveText() != null && currentCustomField.getAssistiveText().trim().length() > 0) {
                            editText.setOptionalText(currentCustomField.getAssistiveText());
                        }
                        // The alphanumeric keyboard check runs second, so it overrides the numeric
                        // type when a field sets both.
                        if (currentCustomField.getField_type() != null && currentCustomField.getField_type().equalsIgnoreCase("numeric")) {
                            editText.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        if (currentCustomField.getKeyboard() != null && currentCustomField.getKeyboard().equalsIgnoreCase("alphanumeric")) {
                            editText.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                        }
                        editTextFields.add(editText);
                        editText.setOnTextChangeInterface(new OnTextChangeInterface() {
                            @Override
                            public void afterTextChanged(String text) {
                                editText.setErrorEnabled(false);
                            }
                        });
                        if (existingTruck != null && existingTruck.getVehicleBodyTypeKey() != null && assetType.equalsIgnoreCase(existingTruck.getVehicleBodyTypeKey())) {
                            if (existingTruck.getVehicleAttributes() != null && existingTruck.getVehicleAttributes().size() > 0) {
                                for (int ii = 0; ii < existingTruck.getVehicleAttributes().size(); ii++) {
                                    if (existingTruck.getVehicleAttributes().get(ii).getField_name().equalsIgnoreCase(currentCustomField.getField_name())) {
                                        editText.setText(existingTruck.getVehicleAttributes().get(ii).getField_value());
                                        editText.setCustomFiledId(existingTruck.getVehicleAttributes().get(ii).getId());
                                    }
                                }

                            }
                        }
                    }

                }
            }
            // IME "next" moves focus to the following text field in list order. On the last field
            // it does nothing but still consumes the action. "Done" hides the keyboard.
            if (editTextFields != null) {
                for (int i = 0; i < editTextFields.size(); i++) {
                    // Copied into a final local so each listener keeps its own index.
                    final int position = i;
                    editTextFields.get(i).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent ki) {
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                if (editTextFields.size() > position + 1) {
                                    editTextFields.get(position + 1).requestFocusM();
                                }

                                return true;
                            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                                Utils.hideSoftKeyboard(mContextActivity);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }

        }
    }

    // Opens a single-choice list for a dropdown. The current value is matched case-insensitively
    // to preselect its index, or -1 when nothing is set or nothing matches. On a pick, the
    // dropdown stores the position and value, clears its error and records the field with its
    // value.
    public void selectTripStatus(ArrayList<String> options, CustomDropDownNew dropDown) {
        int selectedStatus = -1;
        String[] statusOptions = options.toArray(new String[options.size()]);
        if (statusOptions != null && dropDown.getSelectedValue() != null && dropDown.getSelectedValue().length() > 0) {
            for (int i = 0; i < statusOptions.length; i++) {
                if (statusOptions[i].equalsIgnoreCase(dropDown.getSelectedValue())) {
                    selectedStatus = i;
                    break;
                }
            }
        }
        FragmentListItemSelect fragmentListItemSelect = new FragmentListItemSelect(selectedStatus, new DateSelectionInterFace() {
            @Override
            public void onSelected(int pos, Calendar fromTime, Calendar calendar1) {
                dropDown.postion = pos;
                dropDown.setText(options.get(pos));
                dropDown.setSelectedValue(options.get(pos));
                dropDown.setErrorEnabled(false);
                HashMap<String, String> jsonObject1 = new HashMap<>();
                jsonObject1.put(dropDown.getCustomFiled().getField_name(), options.get(pos));
                tripCancelEvent("Vehicle Custom Field Dropdown Selected", dropDown.getCustomFiled().getField_name(), false, jsonObject1);

            }
        }, statusOptions, dropDown.getHint(), null, false);
        fragmentListItemSelect.show(getSupportFragmentManager(), fragmentListItemSelect.getTag());
    }

    // Marks every failing field, mirroring the checks in checkDoneButton. chekError may open a
    // confirmation dialog, but the remaining fields are marked regardless.
    private void displayErrors() {
        if (selectedVendor == null && binding.vendorEt.getVisibility() == View.VISIBLE) {
            binding.vendorEt.setErrorEnabled(true);
            binding.vendorEt.setError(getResources().getString(R.string.please_select_vendor));
        }
        chekError(true);

        if (binding.mobileEt.getText().length() > 0 && binding.mobileEt.getText().length() < 10) {
            binding.mobileEt.setErrorEnabled(true);
            binding.mobileEt.setError(getResources().getString(R.string.enter_valid_mobile_number));
        }
        if (editTextFields != null && editTextFields.size() > 0) {
            for (int i = 0; i < editTextFields.size(); i++) {
                if ((editTextFields.get(i).getText().trim().length() <= 0) && !editTextFields.get(i).getCustomFiled().isOptional()) {
                    editTextFields.get(i).setErrorEnabled(true);
                    editTextFields.get(i).setError("Enter  " + editTextFields.get(i).getCustomFiled().getPlaceholder());
                }
            }
        }
        if (dropDownFields != null && dropDownFields.size() > 0) {
            for (int i = 0; i < dropDownFields.size(); i++) {
                if ((dropDownFields.get(i).getSelectedValue() == null || dropDownFields.get(i).getSelectedValue().trim().length() <= 0) && !dropDownFields.get(i).getCustomFiled().isOptional()) {
                    dropDownFields.get(i).setErrorEnabled(true);
                    dropDownFields.get(i).setError("Select  " + dropDownFields.get(i).getCustomFiled().getPlaceholder());
                }
            }
        }

    }

    // Handles an invalid vehicle number. With isShowdilaog and more than four characters, a
    // trailing run of one to three digits is offered padded to four: "MH12AB12" gives digits "12",
    // padding "00" and the prompt "MH12AB0012". Yes writes that number and retries the save. No
    // calls back with false, which skips the prompt and shows the inline error. A valid number
    // clears the error and shows the example text.
    private void chekError(boolean isShowdilaog) {
        if (binding.truckNoEt.getText().toString().length() > -1 && !vehicleNumberPattern.matcher(binding.truckNoEt.getText()).matches()) {
            if (isShowdilaog && binding.truckNoEt.getText().toString().length() > 4) {
                String tempN = binding.truckNoEt.getText();
                truckNumberDigits = "";
                boolean hasNumber = false;


                // Collect the trailing run of digits; a short run is offered padded with leading zeros
                for (int i = 0; i < tempN.length(); i++) {
                    // Each non-digit resets the run, so only the digits at the end survive. A
                    // number ending in a letter leaves hasNumber false and falls through to the
                    // inline error.
                    if (Character.isDigit(tempN.charAt(i))) {
                        truckNumberDigits += tempN.charAt(i);
                        hasNumber = true;

                    } else {
                        truckNumberDigits = "";
                        hasNumber = false;
                    }
                }

                if (hasNumber && (truckNumberDigits.trim().length() == 1 || truckNumberDigits.trim().length() == 2 || truckNumberDigits.trim().length() == 3)) {
                    zeroPadding = "0";
                    if (truckNumberDigits.trim().length() == 1) {
                        zeroPadding = "000";
                    } else if (truckNumberDigits.trim().length() == 2) {
                        zeroPadding = "00";
                    } else if (truckNumberDigits.trim().length() == 3) {
                        zeroPadding = "0";
                    }
                    // The "$" anchor limits the replacement to the digits at the end, so the same
                    // digits earlier in the number stay untouched.
                    Utils.showCustomDialog(mContextActivity, null, "Is " + tempN.replaceAll(truckNumberDigits + "$", (zeroPadding + truckNumberDigits)) + " your vehicle number?", getResources().getString(R.string.no), getResources().getString(R.string.yes), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean isOK) {
                            if (isOK) {
                                binding.truckNoEt.setText(tempN.replaceAll(truckNumberDigits + "$", (zeroPadding + truckNumberDigits)));
                                clickedConfirm();
                            } else {
                                chekError(false);
                            }

                        }
                    });


                    // Returning here leaves the inline error unset while the dialog is open.
                    return;
                }

            }
            binding.truckNoEt.setErrorEnabled(true);
            // Text that converts to a positive number gets the full-registration message; anything
            // else gets the minimum-length message.
            if (Utils.convertStingToLong(binding.truckNoEt.getText()) > 0) {
                binding.truckNoEt.setError(getResources().getString(R.string.please_enter_full_register_number));
            } else {
                binding.truckNoEt.setError(getResources().getString(R.string.vehicle_number_should_atleast_nine_charcters));
            }
            binding.exampleTv.setVisibility(View.GONE);

        } else {
            binding.truckNoEt.setErrorEnabled(false);
            binding.exampleTv.setVisibility(View.VISIBLE);
        }
    }

    // Records a form event with a snapshot of the current inputs, but only while creating; once
    // existingTruck is set nothing is sent. Later puts replace earlier ones for the same key, so
    // "mode" ends as truck-listing or trip-creation. Custom fields that have values are added
    // under their field names.
    private void tripCancelEvent(String event, String errorType, boolean isFromService, HashMap<String, String> jsonObject1) {
        if (existingTruck == null) {
            try {

                JSONObject jsonObject = new JSONObject();
                if (isFromTruckListing) {
                    jsonObject.put("mode", "truck-listing");
                } else {
                    jsonObject.put("mode", "trip-creation");
                }

                jsonObject.put("mode", mode);
                if (selectedVendor != null) {
                    jsonObject.put("vendor_name", selectedVendor.getName());
                    jsonObject.put("vendor_mobile_number", selectedVendor.getContactId());
                }
                jsonObject.put("vehicle_type", assetType);
                jsonObject.put("vehicle_number", binding.truckNoEt.getText());
                jsonObject.put("ownership", ownershipType);


                jsonObject.put("vehicle_type", assetType);
                if (isFromTruckListing) {

                    jsonObject.put("mode", "truck-listing");
                } else {

                    jsonObject.put("mode", "trip-creation");
                }
                jsonObject.put("truck-number", binding.truckNoEt.getText().trim());
                jsonObject.put("capacity", assetType);
                jsonObject.put("driver-name", binding.nameEt.getText().trim());
                jsonObject.put("driver-number", binding.mobileEt.getText().trim());
                if (selectedVendor != null) {
                    jsonObject.put("vendor_id", selectedVendor.getId());
                    jsonObject.put("vendor_name", selectedVendor.getName());
                }
                jsonObject.put("driver-selected-from-contacts", false);
                if (editTextFields != null && editTextFields.size() > 0) {

                    for (int i = 0; i < editTextFields.size(); i++) {
                        if (editTextFields.get(i).getText().trim().length() > 0) {
                            jsonObject.put(editTextFields.get(i).getCustomFiled().getField_name(), editTextFields.get(i).getText().trim());
                        }
                    }

                }
                if (dropDownFields != null && dropDownFields.size() > 0) {

                    for (int i = 0; i < dropDownFields.size(); i++) {
                        if (dropDownFields.get(i).getSelectedValue() != null && dropDownFields.get(i).getSelectedValue().trim().length() > 0) {
                            jsonObject.put(dropDownFields.get(i).getCustomFiled().getField_name(), dropDownFields.get(i).getSelectedValue());
                        }
                    }

                }

                // A null errorType skips the error keys. clickedConfirm passes "", so its failure
                // event carries an empty error_message with server_validation false.
                if (errorType != null) {
                    jsonObject.put("server_validation", isFromService);
                    jsonObject.put("error_message", errorType);

                }

                Utils.trackEvent(mContextActivity, eventNamePrefix + event, jsonObject, null, null, null);

            } catch (Exception e) {
            }
        }
    }
}
