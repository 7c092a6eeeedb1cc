/*
 * Collects a loading slip through four picker screens started for a result, a date sheet and text
 * fields. It then posts everything as one map to loading_slip and, when the reply carries a
 * response, opens ActivityLoadSlipPreview with that response as JSON. The billing type picked in
 * the horizontal list switches between a single total field and rate and unit fields. freight()
 * derives the amount from whichever is in use, both for the live figure under the rate fields and
 * for totalAmount in the request. Party and truck are checked before sending, and isOnProcess
 * blocks a second submit until a reply arrives.
 */
package com.cydaren.app.ui.activities.loading_slip;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.adapters.elr.RiskTypeAdapter;
import com.cydaren.app.datamodels.BillingType;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityGoogleLocations;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateLoadingSlipBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Loading slip form (deep link /loading_slip): party, truck, route, date, LR number, material and
 * freight (fixed or rate x units, the trip billing types of the config) with the advance. The
 * server renders the slip, which ActivityLoadSlipPreview shows and shares.
 */
public class ActivityCreateLoadingSlip extends BaseActivity {

    ActivityCreateLoadingSlipBinding binding;
    Customer customer;
    Truck truck;
    /**
     * Address text returned by the location picker; null until picked, and sent as it is.
     */
    String origin, destination;
    /**
     * Defaults to the moment the screen opens; the request sends it in seconds.
     */
    Calendar date = Calendar.getInstance();
    /**
     * Labels for the billing list; only "Fixed" unless the config supplies more types, in which
     * case onCreate rebuilds it with "Fixed" first.
     */
    String[] billingTypes = {"Fixed"};
    /**
     * Current billing type; every test against "Fixed" ignores case.
     */
    String billingType = "Fixed";

    /**
     * Launchers are registered as field initialisers so registration happens before the activity
     * starts, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> pickParty = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picked party arrives as JSON under "customer"; showing it also clears any error
            // set by create.
            customer = GsonUtility.fromStrToObj(result.getData().getStringExtra("customer"), Customer.class);
            binding.partyEt.setText(customer.getName());
            binding.partyEt.setErrorEnabled(false);
        }
    });
    private final ActivityResultLauncher<Intent> pickTruck = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picked truck arrives as JSON under "vehicle"; its number fills the field and
            // clears any earlier error.
            truck = GsonUtility.fromStrToObj(result.getData().getStringExtra("vehicle"), Truck.class);
            binding.vehicleEt.setText(truck.getVehicleNumber());
            binding.vehicleEt.setErrorEnabled(false);
        }
    });
    private final ActivityResultLauncher<Intent> pickOrigin = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // Only the address text from the picker is kept.
            origin = result.getData().getStringExtra("address");
            binding.originEt.setText(origin);
        }
    });
    private final ActivityResultLauncher<Intent> pickDestination = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            destination = result.getData().getStringExtra("address");
            binding.destinationEt.setText(destination);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateLoadingSlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.loading_slip);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.totalEt.setIsPrice();
        binding.advanceAmountEt.setIsPrice();
        // the rate and the units take a decimal point as typed (setIsDecimalPrice regroups a value over 100 as it is typed and drops the point: 1250.50 read 125,050)
        binding.totalBillingTypeEt.inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        binding.totalBillingCountEt.inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        binding.partyEt.setOnClickListener(v -> pickParty.launch(new Intent(mContextActivity, ActivitySelectCustomer.class)));
        binding.vehicleEt.setOnClickListener(v -> pickTruck.launch(new Intent(mContextActivity, ActivityVehicleSelection.class)));
        // The field's own hint is passed on as hint_text.
        binding.originEt.setOnClickListener(v -> pickOrigin.launch(new Intent(mContextActivity, ActivityGoogleLocations.class).putExtra("hint_text", binding.originEt.getHint())));
        binding.destinationEt.setOnClickListener(v -> pickDestination.launch(new Intent(mContextActivity, ActivityGoogleLocations.class).putExtra("hint_text", binding.destinationEt.getHint())));
        binding.dateEt.setText(Utils.getDateList(date.getTimeInMillis()));
        binding.dateEt.setOnClickListener(v -> {
            // The picked calendar replaces date, and the field shows it again through
            // Utils.getDateList.
            FragmentDateSelection sheet = new FragmentDateSelection(null, calendar -> {
                date = calendar;
                binding.dateEt.setText(Utils.getDateList(date.getTimeInMillis()));
            }, date, null, null, false);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        // The info panel starts hidden; the info button toggles it.
        binding.infoLayout.setVisibility(View.GONE);
        binding.infoButton.setOnClickListener(v -> binding.infoLayout.setVisibility(binding.infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Each change to the rate or the unit count recomputes the freight shown below them.
        binding.totalBillingTypeEt.setOnTextChangeInterface(value -> Utils.setPrice(binding.billingTypeFreightAmount, freight(), mContextActivity));
        binding.totalBillingCountEt.setOnTextChangeInterface(value -> Utils.setPrice(binding.billingTypeFreightAmount, freight(), mContextActivity));
        // Falls back to "Fixed" alone when the config or any level under it is missing.
        Config config = SharedPrefUtils.getConfig();
        if (config != null && config.getTrip_billing_types() != null && config.getTrip_billing_types().getMore_billing_types() != null) {
            ArrayList<BillingType> more = config.getTrip_billing_types().getMore_billing_types();
            // E.g. two more types give an array of three: "Fixed", then their unit_display names
            // in config order.
            billingTypes = new String[more.size() + 1];
            billingTypes[0] = "Fixed";
            for (int i = 0; i < more.size(); i++) {
                billingTypes[i + 1] = more.get(i).getUnit_display();
            }
        }
        // The tapped position indexes billingTypes, so the adapter must list the same array in the
        // same order.
        RiskTypeAdapter billingAdapter = new RiskTypeAdapter(mContextActivity, (position, view) -> setBillingType(billingTypes[position]), null, billingTypes);
        BaseUtitlity.setHorizontalLayoutManager(mContextActivity, binding.recyclerView, billingAdapter);
        setBillingType("Fixed");
        binding.btnGetStarted.setOnClickListener(v -> create());
    }

    /**
     * Fixed shows totalEt and hides the rate layout; any other type does the reverse and puts its
     * name into the labels, e.g. "Ton" gives "Rate Ton" and "Total Ton".
     */
    private void setBillingType(String type) {
        billingType = type;
        boolean fixed = "Fixed".equalsIgnoreCase(type);
        binding.billingTypeLyt.setVisibility(fixed ? View.GONE : View.VISIBLE);
        binding.totalEt.setVisibility(fixed ? View.VISIBLE : View.GONE);
        binding.totalBillingTypeEt.setHinText("Rate " + type);
        binding.totalBillingCountEt.setHinText("Total " + type);
        binding.billingTypeFreightTv.setText("Freight Amount (Rate * Number of " + type + ")");
    }

    private String freight() {
        if ("Fixed".equalsIgnoreCase(billingType)) {
            return binding.totalEt.getText();
        }
        // Rate times units, rounded to a whole amount: 1250.5 × 2 gives "2501" and 10.4 × 3 gives
        // "31".
        return "" + Math.round(Utils.convertStingToDouble(binding.totalBillingTypeEt.getText()) * Utils.convertStingToDouble(binding.totalBillingCountEt.getText()));
    }

    private void create() {
        // Party is checked before truck, so only the first missing one is marked; the other fields
        // are not required.
        if (customer == null) {
            binding.partyEt.setError(R.string.please_select_party);
            binding.partyEt.setErrorEnabled(true);
            return;
        }
        if (truck == null) {
            binding.vehicleEt.setError(R.string.please_select_truck);
            binding.vehicleEt.setErrorEnabled(true);
            return;
        }
        // Checked after validation, so a repeated tap while a request is out does nothing.
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("customerId", customer.getCustomerId());
        body.put("partyName", customer.getName());
        body.put("vehicleNumber", truck.getVehicleNumber());
        body.put("sourceLocation", origin);
        body.put("destinationLocation", destination);
        // Milliseconds to whole seconds, e.g. 90500 ms is sent as 90.
        body.put("date", date.getTimeInMillis() / 1000);
        body.put("lrNumber", binding.lrNumberEt.getText());
        body.put("material", binding.materialDescriptionEt.getText());
        body.put("billingType", billingType);
        // Rate and units are sent only for a non-fixed type; totalAmount always carries freight(),
        // either the typed total or the rounded product.
        if (!"Fixed".equalsIgnoreCase(billingType)) {
            body.put("unitPrice", binding.totalBillingTypeEt.getText());
            body.put("totalUnits", binding.totalBillingCountEt.getText());
        }
        body.put("totalAmount", freight());
        body.put("advanceAmount", binding.advanceAmountEt.getText());
        RetrofitWebConnector.getConnector(mSharedPrefUtils).loading_slip(body).enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                // Cleared before the screen check, so a later submit is possible even if the reply
                // comes while the screen is away.
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // With no response the form stays open and the status message is shown.
                if (response.getResponse() != null) {
                    Utils.trackEvent(mContextActivity, "Loading Slip created", null);
                    Intent intent = new Intent(mContextActivity, ActivityLoadSlipPreview.class);
                    intent.putExtra("response", GsonUtility.fromObjToStr(response.getResponse()));
                    startActivity(intent);
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                // Cleared here too, so the button can submit again after an empty reply.
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
