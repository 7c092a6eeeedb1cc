package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.adapters.BillingTypeAdapter;
import com.cydaren.app.datamodels.BillingType;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.VendorTransaction;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetTripDefultResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateTripNewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * The trip form: party, truck (with its supplier and hire cost when the truck is hired), driver,
 * route, start date, freight (fixed, or rate times units of a billing type) and more details (LR
 * number, material, odometer, note). Creates the trip, or with "tripId" (and "tripArg", the trip)
 * or a /trips/{trip_id}/edit link, updates it. "customer" and "truck" (JSON) preset the party and
 * the truck. AddLoadActivity and EditLoadActivity reuse the form for the loads of a journey.
 */
public class ActivityCreateTrip extends BaseActivity {

    protected ActivityCreateTripNewBinding binding;
    /** Read and set by BillingTypeAdapter. */
    public String[] billingTypes = {"Fixed", "Per Tonne", "Per KG", "Per KM"};
    public String billingType = "Fixed";
    /** Rate times units, rounded, for a billing type other than "Fixed". */
    protected String billingTotal = "";
    protected String defaultLrNumber = "";
    /** The start reading last filled in from the truck's defaults. */
    private String defaultStartKm;
    protected Customer customer;
    protected Truck truck;
    protected Driver driver;
    protected Vendor vendor;
    protected String origin, destination;
    protected Calendar startDate = Calendar.getInstance();
    protected Note note;
    protected String tripId;
    protected Trip trip;
    HashMap<String, BillingType> billingTypeMap = new HashMap<>();

    private final ActivityResultLauncher<Intent> pickParty = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Customer picked = GsonUtility.fromStrToObj(resultString(result.getResultCode(), result.getData(), "customer"), Customer.class);
        if (picked != null) {
            setCustomer(picked);
        }
    });
    private final ActivityResultLauncher<Intent> pickTruck = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Truck picked = GsonUtility.fromStrToObj(resultString(result.getResultCode(), result.getData(), "vehicle"), Truck.class);
        if (picked != null) {
            setTruck(picked);
        }
    });
    private final ActivityResultLauncher<Intent> pickVendor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Vendor picked = GsonUtility.fromStrToObj(resultString(result.getResultCode(), result.getData(), "vendor"), Vendor.class);
        if (picked != null) {
            setVendor(picked);
        }
    });
    private final ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Driver picked = GsonUtility.fromStrToObj(resultString(result.getResultCode(), result.getData(), "driver"), Driver.class);
        if (picked != null) {
            driver = picked;
            binding.driverEt.setErrorEnabled(false);
            binding.driverEt.setText(picked.getName());
        }
    });
    private final ActivityResultLauncher<Intent> pickOrigin = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        String address = resultString(result.getResultCode(), result.getData(), "address");
        if (StringUtils.isValidString(address)) {
            origin = address;
            binding.originEt.setErrorEnabled(false);
            binding.originEt.setText(origin);
        }
    });
    private final ActivityResultLauncher<Intent> pickDestination = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        String address = resultString(result.getResultCode(), result.getData(), "address");
        if (StringUtils.isValidString(address)) {
            destination = address;
            binding.destinationEt.setErrorEnabled(false);
            binding.destinationEt.setText(destination);
        }
    });

    private static String resultString(int resultCode, Intent data, String key) {
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return null;
        }
        return data.getExtras().getString(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateTripNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "add_trip";
        Customer presetCustomer = null;
        Truck presetTruck = null;
        if (intentBundle != null) {
            presetCustomer = GsonUtility.fromStrToObj(intentBundle.getString("customer"), Customer.class);
            presetTruck = GsonUtility.fromStrToObj(intentBundle.getString("truck"), Truck.class);
            tripId = intentBundle.getString("tripId");
            trip = (Trip) getIntent().getSerializableExtra("tripArg");
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                tripId = intentBundle.getString("trip_id");
                String uri = intentBundle.getString("deep_link_uri");
                if (uri != null && uri.contains("help")) {
                    getHelpVideo(pageName, mContextActivity, true);
                }
            }
        }
        setViews();
        if (trip != null) {
            setTrip(trip);
        } else if (tripId != null) {
            getTrip();
        }
        if (presetCustomer != null) {
            setCustomer(presetCustomer);
        }
        if (presetTruck != null) {
            setTruck(presetTruck);
        }
    }

    private void setViews() {
        boolean editMode = tripId != null;
        binding.customToolBar.messageTitle.setText(editMode ? R.string.edit_trip : R.string.add_trip);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.btnGetStarted.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.btnGetStartedEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.moreDeatailsLayput.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.addMoreButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.endKmLayout.setVisibility(View.GONE);
        binding.supplierEt.setVisibility(View.GONE);
        binding.supplierAmountLayout.setVisibility(View.GONE);
        binding.supplierBillingTypeLyt.setVisibility(View.GONE);
        binding.supplierRecyclerViewBillingType.setVisibility(View.GONE);
        binding.tripCompletedDateEt.setVisibility(View.GONE);
        binding.tripPodReceivedDateEt.setVisibility(View.GONE);
        binding.tripPodSubmittedDateEt.setVisibility(View.GONE);
        binding.smsLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.totalEt.setIsPrice();
        binding.truckHireCostEt.setIsPrice();

        binding.partyEt.setOnClickListener(v -> pickParty.launch(new Intent(mContextActivity, ActivitySelectCustomer.class)));
        binding.vehicleEt.setOnClickListener(v -> pickTruck.launch(new Intent(mContextActivity, ActivityVehicleSelection.class)));
        binding.supplierEt.setOnClickListener(v -> pickVendor.launch(new Intent(mContextActivity, ActivitySelectVendor.class).putExtra("mode", "add_trip")));
        binding.driverEt.setOnClickListener(v -> pickDriver.launch(new Intent(mContextActivity, ActivitySelectDriverFromContacts.class).putExtra("mode", "add_trip")));
        binding.originEt.setOnClickListener(v -> pickOrigin.launch(new Intent(mContextActivity, ActivityGoogleLocations.class).putExtra("hint_text", binding.originEt.getHint())));
        binding.destinationEt.setOnClickListener(v -> pickDestination.launch(new Intent(mContextActivity, ActivityGoogleLocations.class).putExtra("hint_text", binding.destinationEt.getHint())));
        binding.swapButton.setOnClickListener(v -> {
            String from = origin;
            origin = destination;
            destination = from;
            binding.originEt.setText(origin);
            binding.destinationEt.setText(destination);
        });
        binding.dateEt.setText(Utils.getDateList(startDate.getTimeInMillis()));
        binding.dateEt.setOnClickListener(v -> {
            FragmentDateSelection dateSelection = new FragmentDateSelection(null, calendar -> {
                startDate = calendar;
                binding.dateEt.setText(Utils.getDateList(startDate.getTimeInMillis()));
            }, startDate, Calendar.getInstance(), null, false);
            dateSelection.show(getSupportFragmentManager(), dateSelection.getTag());
        });
        binding.addMoreButton.setOnClickListener(v -> {
            binding.moreDeatailsLayput.setVisibility(View.VISIBLE);
            binding.addMoreButton.setVisibility(View.GONE);
        });
        binding.totalBillingTypeEt.setOnTextChangeInterface(value -> calculateAmount());
        binding.totalBillingCountEt.setOnTextChangeInterface(value -> calculateAmount());

        Config config = SharedPrefUtils.getConfig();
        if (config != null && config.getTrip_billing_types() != null && config.getTrip_billing_types().getMore_billing_types() != null
                && config.getTrip_billing_types().getMore_billing_types().size() > 0) {
            ArrayList<BillingType> moreTypes = config.getTrip_billing_types().getMore_billing_types();
            billingTypes = new String[moreTypes.size() + 1];
            billingTypes[0] = "Fixed";
            for (int i = 0; i < moreTypes.size(); i++) {
                billingTypes[i + 1] = moreTypes.get(i).getUnit_display();
                billingTypeMap.put(moreTypes.get(i).getUnit_display(), moreTypes.get(i));
            }
        }
        BaseUtitlity.setHorizontalLayoutManager(mContextActivity, binding.recyclerView, new BillingTypeAdapter(mContextActivity));
        setBillingType();

        binding.btnGetStarted.setOnClickListener(v -> onSubmit());
        binding.btnGetStartedEdit.setOnClickListener(v -> onSubmit());
    }

    private void getTrip() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    trip = response.getResponse();
                    setTrip(trip);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    /** Fills the form from the trip being edited. */
    private void setTrip(Trip trip) {
        if (trip.getCustomer() != null) {
            setCustomer(trip.getCustomer());
        }
        if (trip.getVehicle() != null) {
            setTruck(trip.getVehicle());
        }
        // the trip's own driver, not the truck's driver of today that setTruck offers
        if (trip.getDriverId() != null && trip.getDriverName() != null) {
            setDriver(trip.getDriverId(), trip.getDriverName(), trip.getDriverContactNumber());
        }
        if (trip.getVendor() != null) {
            setVendor(trip.getVendor());
        }
        binding.truckHireCostEt.setText(trip.getVehicleHireCost());
        origin = trip.getStartLocation();
        destination = trip.getDestinationLocation();
        binding.originEt.setText(origin);
        binding.destinationEt.setText(destination);
        if (trip.getStartDate() != null) {
            startDate.setTimeInMillis(Utils.convertStingToLong(trip.getStartDate()));
            binding.dateEt.setText(Utils.getDateList(startDate.getTimeInMillis()));
        }
        // a load of a journey carries its LR number as elr_number (Trip.fromJourneyLoad)
        binding.lrNumEt.setText(trip.getLrNumber() != null ? trip.getLrNumber() : trip.getElr_number());
        binding.materialEt.setText(trip.getMaterial());
        binding.startKmEt1.setText(trip.getStartOdometerReading());
        if (trip.getEndOdometerReading() != null || (trip.getStatus() != null && !Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus()))) {
            binding.endKmLayout.setVisibility(View.VISIBLE);
            binding.endKmEt.setText(trip.getEndOdometerReading());
        }
        if (trip.getNotes() != null && trip.getNotes().get("STARTED") != null && !trip.getNotes().get("STARTED").isEmpty()) {
            note = trip.getNotes().get("STARTED").get(0);
        }
        if (note != null) {
            binding.noteEt.setText(note.getNote());
        } else {
            binding.noteEt.setText(trip.getNote());
        }
        if (StringUtils.isValidString(trip.getBillingType())) {
            billingType = trip.getBillingType();
        }
        setBillingType();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        if ("Fixed".equalsIgnoreCase(billingType)) {
            binding.totalEt.setText(trip.getTotalAmount());
        } else if (trip.getBillingDetails() != null) {
            binding.totalBillingTypeEt.setText(trip.getBillingDetails().getUnitPrice());
            binding.totalBillingCountEt.setText(trip.getBillingDetails().getTotalUnits());
            calculateAmount();
        }
    }

    protected void setCustomer(Customer picked) {
        customer = picked;
        binding.partyEt.setErrorEnabled(false);
        binding.partyEt.setText(customer.getName());
        boolean hasMobile = StringUtils.isValidString(customer.getMobileNumber());
        binding.smsLayout.setVisibility(hasMobile || vendor != null ? View.VISIBLE : View.GONE);
        binding.sendSmsSw.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
        binding.sendSmsSw.setChecked(hasMobile && mSharedPrefUtils.getValue("PARTY_SEND_SMS_ENABLED", Boolean.TRUE));
    }

    /** A hired truck brings its supplier and asks for the hire cost; an own truck its driver. */
    protected void setTruck(Truck picked) {
        truck = picked;
        binding.vehicleEt.setErrorEnabled(false);
        binding.vehicleEt.setText(truck.getVehicleNumber());
        boolean hired = "HIRED".equalsIgnoreCase(truck.getOwnershipType());
        binding.supplierEt.setVisibility(hired ? View.VISIBLE : View.GONE);
        binding.supplierAmountLayout.setVisibility(hired ? View.VISIBLE : View.GONE);
        if (hired && truck.getVendor() != null) {
            setVendor(truck.getVendor());
        } else if (!hired) {
            vendor = null;
            binding.sendSmsSupplierSw.setVisibility(View.GONE);
        }
        if (truck.getDriverId() != null && truck.getDriverName() != null) {
            setDriver(truck.getDriverId(), truck.getDriverName(), truck.getDriverNumber());
        }
        if (tripId == null && truck.getId() != null) {
            getTripDefaults();
        }
    }

    /** The driver that the trip is saved with, and the field that names him. */
    private void setDriver(String id, String name, String mobileNumber) {
        driver = new Driver();
        driver.setId(id);
        driver.setName(name);
        driver.setMobileNumber(mobileNumber);
        binding.driverEt.setText(name);
    }

    protected void setVendor(Vendor picked) {
        vendor = picked;
        binding.supplierEt.setErrorEnabled(false);
        binding.supplierEt.setText(vendor.getName());
        boolean hasMobile = StringUtils.isValidString(vendor.getMobileNumber());
        if (hasMobile) {
            binding.smsLayout.setVisibility(View.VISIBLE);
        }
        binding.sendSmsSupplierSw.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
        binding.sendSmsSupplierSw.setChecked(hasMobile && mSharedPrefUtils.getValue("SUPPLIER_SEND_SMS_ENABLED", Boolean.TRUE));
    }

    /** The next LR number and the truck's last odometer reading, as defaults for a new trip. */
    private void getTripDefaults() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_defaults(truck.getId()).enqueue(new RetroCustumCallBack<GetTripDefultResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetTripDefultResponse response) {
                if (!isOnScreen || response.getStatus().getCode() != 200 || response.getResponse() == null
                        || response.getResponse().getTripDefaults() == null) {
                    return;
                }
                defaultLrNumber = response.getResponse().getTripDefaults().getElrNumber();
                binding.lrNumEt.setEditHinText(defaultLrNumber);
                if (binding.startKmEt1.getText().trim().length() == 0 || binding.startKmEt1.getText().equals(defaultStartKm)) {
                    binding.startKmEt1.setText(response.getResponse().getTripDefaults().getStartKM());
                    defaultStartKm = binding.startKmEt1.getText();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    /**
     * "Fixed" takes the total; any other billing type takes rate and units. Called by
     * BillingTypeAdapter when the user picks a type.
     */
    public void setBillingType() {
        if (billingType == null || billingType.equalsIgnoreCase("Fixed")) {
            billingType = "Fixed";
            binding.billingTypeLyt.setVisibility(View.GONE);
            binding.totalEt.setVisibility(View.VISIBLE);
        } else {
            binding.billingTypeLyt.setVisibility(View.VISIBLE);
            binding.totalEt.setVisibility(View.GONE);
            binding.totalBillingTypeEt.setText("");
            binding.totalBillingCountEt.setText("");
            binding.totalBillingTypeEt.setHinText("Rate " + billingType);
            String unit = billingTypeMap.containsKey(billingType) ? billingTypeMap.get(billingType).getPlural_display()
                    : billingType.replace("Per", "").trim() + "s";
            binding.totalBillingCountEt.setHinText("Total " + unit);
            binding.billingTypeFreightTv.setText("Freight Amount (Rate * Number of " + unit + ")");
        }
        calculateAmount();
    }

    private void calculateAmount() {
        billingTotal = "" + Math.round(Utils.convertStingToFloat(binding.totalBillingTypeEt.getText()) * Utils.convertStingToFloat(binding.totalBillingCountEt.getText()));
        Utils.setPrice(binding.billingTypeFreightAmount, billingTotal, mContextActivity);
    }

    private float freightAmount() {
        return "Fixed".equalsIgnoreCase(billingType) ? Utils.convertStingToFloat(binding.totalEt.getText()) : Utils.convertStingToFloat(billingTotal);
    }

    /** A hired truck needs its supplier and a hire cost. */
    protected boolean isSupplierAmountValid() {
        if (binding.supplierAmountLayout.getVisibility() != View.VISIBLE) {
            return true;
        }
        boolean valid = true;
        if (vendor == null) {
            binding.supplierEt.setErrorEnabled(true);
            binding.supplierEt.setError("Please select supplier");
            valid = false;
        }
        if (Utils.convertStingToFloat(binding.truckHireCostEt.getText()) <= 0) {
            binding.truckHireCostEt.setErrorEnabled(true);
            binding.truckHireCostEt.setError("Please enter truck hire cost");
            valid = false;
        }
        return valid;
    }

    private boolean isFormValid() {
        boolean valid = true;
        if (customer == null) {
            binding.partyEt.setErrorEnabled(true);
            binding.partyEt.setError("Please select party");
            valid = false;
        }
        if (truck == null) {
            binding.vehicleEt.setErrorEnabled(true);
            binding.vehicleEt.setError("Please select truck");
            valid = false;
        }
        if (!StringUtils.isValidString(origin)) {
            binding.originEt.setErrorEnabled(true);
            binding.originEt.setError("Please select origin");
            valid = false;
        }
        if (!StringUtils.isValidString(destination)) {
            binding.destinationEt.setErrorEnabled(true);
            binding.destinationEt.setError("Please select destination");
            valid = false;
        }
        float amount = freightAmount();
        if ("Fixed".equalsIgnoreCase(billingType)) {
            if (amount <= 0 || amount > 2500000.0f) {
                binding.totalEt.setErrorEnabled(true);
                binding.totalEt.setError(getResources().getString(amount <= 0 ? R.string.please_enter_total_amount : R.string.amount_warning));
                valid = false;
            }
        } else if (amount <= 0 || amount > 2500000.0f) {
            // rate and units stand in the total's place, which this billing type hides
            if (amount > 0 || Utils.convertStingToFloat(binding.totalBillingTypeEt.getText()) <= 0) {
                binding.totalBillingTypeEt.setErrorEnabled(true);
                binding.totalBillingTypeEt.setError(amount > 0 ? getResources().getString(R.string.amount_warning) : "Please enter rate");
            }
            if (amount <= 0 && Utils.convertStingToFloat(binding.totalBillingCountEt.getText()) <= 0) {
                binding.totalBillingCountEt.setErrorEnabled(true);
                binding.totalBillingCountEt.setError("Please enter quantity");
            }
            valid = false;
        }
        return isSupplierAmountValid() && valid;
    }

    private void onSubmit() {
        if (!isOnProcess && isFormValid()) {
            isOnProcess = true;
            submitTrip();
        }
    }

    /** Creates the trip, or updates it in edit mode; clears isOnProcess when done. */
    protected void submitTrip() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        params.put("customerId", customer.getCustomerId());
        params.put("vehicleId", truck.getId());
        if (driver != null) {
            params.put("driverId", driver.getId());
        }
        params.put("material", binding.materialEt.getText());
        params.put("lrNumber", binding.lrNumEt.getText().trim().length() > 0 ? binding.lrNumEt.getText() : defaultLrNumber);
        params.put("sourceLocation", origin);
        params.put("destinationLocation", destination);
        params.put("billingType", billingType);
        if ("Fixed".equalsIgnoreCase(billingType)) {
            params.put("totalAmount", binding.totalEt.getText());
        } else {
            HashMap<String, Object> billingDetails = new HashMap<>();
            billingDetails.put("totalUnits", binding.totalBillingCountEt.getText());
            billingDetails.put("unitPrice", binding.totalBillingTypeEt.getText());
            params.put("billingDetails", billingDetails);
            params.put("totalAmount", Utils.convertStingToFloat(billingTotal));
        }
        params.put("startOdometerReading", binding.startKmEt1.getText().trim().length() > 0 ? binding.startKmEt1.getText() : null);
        if (binding.endKmLayout.getVisibility() == View.VISIBLE) {
            params.put("endOdometerReading", binding.endKmEt.getText().trim().length() > 0 ? binding.endKmEt.getText() : null);
        }
        Calendar startDay = Calendar.getInstance();
        startDay.setTimeInMillis(Utils.setCalenderToStart(startDate));
        params.put("tripStartDate", startDay.getTimeInMillis() / 1000L);
        if (binding.noteEt.getText().trim().length() > 0) {
            if (note == null) {
                note = new Note();
                note.setNoteReceivedDate(startDay.getTimeInMillis() / 1000L);
            }
            note.setNote(binding.noteEt.getText());
            ArrayList<Note> notes = new ArrayList<>();
            notes.add(note);
            params.put("notes", notes);
        }
        if (vendor != null && binding.supplierAmountLayout.getVisibility() == View.VISIBLE) {
            VendorTransaction vendorTransaction = new VendorTransaction();
            vendorTransaction.setVendorId(vendor.getId());
            vendorTransaction.setVehicleHireCost(binding.truckHireCostEt.getText());
            // a hire cost left as it was keeps the trip's billing (by the tonne stays by the tonne); one typed anew is fixed
            boolean kept = trip != null && trip.getVendorBillingType() != null
                    && Utils.convertStingToFloat(trip.getVehicleHireCost()) == Utils.convertStingToFloat(binding.truckHireCostEt.getText());
            vendorTransaction.setVendorBillingType(kept ? trip.getVendorBillingType() : "Fixed");
            if (kept) vendorTransaction.setVendorBillingDetails(trip.getVendorBillingDetails());
            params.put("vendorTransactions", vendorTransaction);
            if (binding.sendSmsSupplierSw.isChecked()) {
                params.put("sendSupplierSMSEvents", new String[]{"ADD_TRIP_SUPPLIER"});
            }
            mSharedPrefUtils.saveValue("SUPPLIER_SEND_SMS_ENABLED", binding.sendSmsSupplierSw.isChecked());
        }
        if (binding.sendSmsSw.getVisibility() == View.VISIBLE) {
            if (binding.sendSmsSw.isChecked()) {
                params.put("sendCustomerSMSEvents", new String[]{"ADD_TRIP"});
            }
            mSharedPrefUtils.saveValue("PARTY_SEND_SMS_ENABLED", binding.sendSmsSw.isChecked());
        }

        binding.progressLayout.setVisibility(View.VISIBLE);
        Call<CreateTripResponse> call = tripId != null
                ? RetrofitWebConnector.getConnector(mSharedPrefUtils).update_trip(params, tripId)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).create_trip(params);
        call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                binding.progressLayout.setVisibility(View.GONE);
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    tripSaved(response.getResponse());
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /** A new trip opens its details; an edited one returns RESULT_OK to the trip page. */
    private void tripSaved(Trip saved) {
        mSharedPrefUtils.saveValue("REFRESH_NEED", true);
        mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
        mSharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
        EventBus.getDefault().post(new TripAddEditEvent(customer.getCustomerId(), tripId == null ? TripAddEditEvent.TRIP_ADDED : TripAddEditEvent.TRIP_EDITED));
        Utils.trackEvent(mContextActivity, tripId == null ? "Trip Create" : "Trip Edit", null, saved, customer, truck);
        if (tripId == null && saved != null) {
            Bundle bundle = new Bundle();
            bundle.putString("journeyIdArg", saved.getJourneyId());
            bundle.putBoolean("isFromTripCreation", true);
            bundle.putInt("totalTripCount", saved.getTotalTripCount());
            bundle.putString("mode", "add_trip");
            Utils.gotoTripDetails(bundle, mContextActivity, -1);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
