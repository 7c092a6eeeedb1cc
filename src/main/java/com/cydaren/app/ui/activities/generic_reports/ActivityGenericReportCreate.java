/*
 * Shows a form whose fields come from the server for one report type, lets the user fill each
 * field through a picker, and sends the filled form to create the report. onCreate inflates the
 * binding and calls setViews, which reads the report type and name from the launching extras,
 * wires the adapter and save button, and calls getInputs to load the fields. The adapter's tap
 * callback stores the tapped input in selectedInput and routes by input type to a picker; each
 * picker writes a value back and re-runs validation, which enables or disables save. createReport
 * turns the input tree into a request body and, on success, returns the "s3Link" to the caller and
 * finishes. getInputs and createReport share the isOnProcess flag, so neither request starts while
 * the other is pending.
 */
package com.cydaren.app.ui.activities.generic_reports;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.generic_reports.GenericReportInputsAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.GenericInput;
import com.cydaren.app.datamodels.GenericOption;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.GetGenericReportInputsResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SelectedInputInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityCustomerSelection;
import com.cydaren.app.ui.activities.ActivityGoogleLocations;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.FragmentListItemMultiSelect;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityGenericReportCreateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public class ActivityGenericReportCreate extends BaseActivity {
    ActivityGenericReportCreateBinding binding;
    /**
     * Read from the "reportType" extra; passed to reports_form when loading fields and sent as
     * "reportKey" when creating, so it stays null if the activity starts without extras.
     */
    String reportType;
    /**
     * Only used for the toolbar title; when null the title falls back to the generic reports
     * string.
     */
    String reportName;
    GenericReportInputsAdapter adapter;
    /**
     * Replaced by the server's list in getInputs and handed to the adapter, so setters called on
     * its elements change both what the list shows and what createReport sends. It starts empty,
     * and checkValidation on an empty list returns true.
     */
    ArrayList<GenericInput> inputs = new ArrayList<>();
    /**
     * Set by the adapter callback before any picker opens; the activity-result callbacks write
     * into it, so it must still point at the tapped input when a picked result comes back.
     */
    GenericInput selectedInput;
    /**
     * Scratch value reused for each row inside checkValidation.
     */
    Pattern validationPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityGenericReportCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because it reads and fills the bound toolbar and list views.
        setViews();
    }


    @Override
    protected void viewInitialized() {

    }

    @Override
    protected int contentViewId() {
        // The layout is inflated through view binding in onCreate, so no layout id is given here.
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        // The help-video item gets pageName and this activity so setHelpVideo can configure it.
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow reports android.R.id.home; finishing without setResult leaves the
        // caller with RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        // Guards against a missing binding or toolbar so nothing below touches null views.
        if (binding == null || binding.customToolBar == null) return;
        if (intentBundle != null) {
            reportType = intentBundle.getString("reportType");
            reportName = intentBundle.getString("reportName");
        }
        if (reportName != null) {
            binding.customToolBar.messageTitle.setText("Create " + reportName);
        } else {
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.reports));
        }
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);

        // Routes a tapped row by its input type: entity, location and date types open a picker
        // screen or dialog, "options" opens a single-choice list, "multi_select" a multi-choice
        // list. Any other type, such as free text, only re-runs validation so the save button
        // matches the row's current value.
        adapter = new GenericReportInputsAdapter(mContextActivity, new SelectedInputInterFace() {
            @Override
            public void select(GenericInput genericInput) {
                selectedInput = genericInput;
                if (genericInput.getInputType().equalsIgnoreCase("customer") || selectedInput.getInputType().equalsIgnoreCase("driver")
                        || selectedInput.getInputType().equalsIgnoreCase("supplier")
                        || selectedInput.getInputType().equalsIgnoreCase("vehicle")
                        || selectedInput.getInputType().equalsIgnoreCase("shop")
                        || selectedInput.getInputType().equalsIgnoreCase("location")
                        || selectedInput.getInputType().equalsIgnoreCase("date")) {
                    openSelectInput(selectedInput);
                } else if (selectedInput.getInputType().equalsIgnoreCase("options")) {
                    openOptionSelector(selectedInput);
                } else if (selectedInput.getInputType().equalsIgnoreCase("multi_select")) {
                    openMultiOptionSelector(selectedInput);
                } else {
                    changeDoneButtonBackground();
                }
            }
        }, null);
        // The list must have its layout manager and adapter before getInputs fills the adapter.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createReport();
            }
        });
        // Called last so the adapter already exists when the response calls setData.
        getInputs();
    }

    /**
     * Enables the save button and gives it the accent tint only when the whole input tree passes
     * checkValidation; otherwise it is disabled and greyed.
     */
    private void changeDoneButtonBackground() {
        if (checkValidation(inputs)) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e4e4e4)));
        }
    }

    /**
     * Walks the list and returns false on the first failing row, recursing into the dependent
     * inputs of each row's selected option. An optional row with a null or blank value is skipped
     * along with its dependents; any other blank value fails. A non-blank value must match the
     * row's regex in full via matches(). Example: required value "12a" with regex "\d+" fails,
     * while an optional blank row passes untouched.
     */
    private boolean checkValidation(ArrayList<GenericInput> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isOptional()) {
                if (list.get(i).getInputValue() == null || list.get(i).getInputValue().trim().length() <= 0) {
                    continue;
                }
            }
            if (list.get(i).getInputValue() == null || list.get(i).getInputValue().trim().length() <= 0) {
                return false;
            }
            // Reset for each row so the previous row's regex is not applied to a row that has
            // none.
            validationPattern = null;
            if (list.get(i).getRegexValidation() != null && list.get(i).getRegexValidation().trim().length() > 0) {
                validationPattern = Pattern.compile(list.get(i).getRegexValidation());
            }
            if (validationPattern != null) {
                if (!validationPattern.matcher(list.get(i).getInputValue()).matches()) {
                    return false;
                }
            }
            // Only the dependents of the option actually chosen are checked; dependents of other
            // options are ignored.
            if (list.get(i).getSelectedOption() != null && list.get(i).getSelectedOption().getDependentInputs() != null && list.get(i).getSelectedOption().getDependentInputs().size() > 0) {
                if (!checkValidation(list.get(i).getSelectedOption().getDependentInputs())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the body as {"reportKey": type, "inputs": [{"inputKey", "inputValue"}, ...]} and
     * posts it. It returns without a request while another call is pending or the device has no
     * connection.
     */
    private void createReport() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> jsonPrams = new HashMap<>();
        jsonPrams.put("reportKey", reportType);
        ArrayList<HashMap<String, Object>> inputList = new ArrayList<>();
        HashMap<String, Object> inputValueMap = new HashMap<>();
        for (int i = 0; i < inputs.size(); i++) {
            HashMap<String, Object> mapInput = new HashMap<>();
            mapInput.put("inputKey", inputs.get(i).getInputKey());
            // Plain value first; option types overwrite it below with a structured value.
            mapInput.put("inputValue", inputs.get(i).getInputValue());
            if (inputs.get(i).getInputType().equalsIgnoreCase("options")) {
                // For "options" the stored value is the option key, wrapped with its dependent
                // inputs by getOptionValue.
                mapInput.put("inputValue", getOptionValue(inputs.get(i).getInputValue(), inputs.get(i)));
            } else if (inputs.get(i).getInputType().equalsIgnoreCase("multi_select")) {
                // For "multi_select" the summary text shown in the row is replaced by a list of
                // {"optionKey"} maps, one per option flagged selected. Example: two selected
                // options produce two maps, not the text "Red + 1".
                ArrayList<HashMap<String, Object>> optionList = new ArrayList<>();
                HashMap<String, Object> optionKeyMap;
                for (int j = 0; j < inputs.get(i).getOptions().size(); j++) {
                    if (inputs.get(i).getOptions().get(j).isSelected()) {
                        optionKeyMap = new HashMap<>();
                        optionKeyMap.put("optionKey", inputs.get(i).getOptions().get(j).getOptionKey());
                        optionList.add(optionKeyMap);
                    }
                }
                mapInput.put("inputValue", optionList);
            }
            inputList.add(mapInput);
        }
        jsonPrams.put("inputs", inputList);
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).create_reports_form(jsonPrams).enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(PDFResponse model) {
                    // UI work happens only while isOnScreen holds, but the flag below is cleared
                    // either way.
                    if (isOnScreen) {
                        // A body status other than 200 or 202 counts as failure even when the HTTP
                        // call succeeded: its message is shown and Utils.onSuccessCode handles the
                        // status.
                        if (model.getStatus().getCode() != 200 && model.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, model.getStatus().getMessage());
                            Utils.onSuccessCode(model.getStatus(), mContextActivity);
                        } else {
                            Bundle resultIntent = new Bundle();
                            if (model.getResponse() != null) {
                                // The link is put only when the response has a body, so the caller
                                // may get an intent with no "s3Link".
                                resultIntent.putString("s3Link", model.getResponse().getS3Link());
                            }
                            Intent intent = new Intent();
                            intent.putExtras(resultIntent);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    // Each callback clears isOnProcess, because while it stays true both
                    // createReport and getInputs return without doing anything.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<PDFResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the field list for reportType with the same busy-flag and connectivity guard as
     * createReport.
     */
    private void getInputs() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            return;
        }
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).reports_form(reportType).enqueue(new RetroCustumCallBack<GetGenericReportInputsResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetGenericReportInputsResponse model) {
                    if (isOnScreen) {
                        if (model.getStatus().getCode() != 200 && model.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, model.getStatus().getMessage());
                            Utils.onSuccessCode(model.getStatus(), mContextActivity);
                        } else {
                            if (model.getResponse() != null) {
                                // The list is replaced only when the response has a body;
                                // otherwise the adapter gets the existing list again.
                                inputs = model.getResponse().getInputs();
                            }
                            adapter.setData(inputs);
                            // Save becomes visible only once fields have loaded, and its enabled
                            // state is set right away from validation.
                            binding.btnSave.setVisibility(View.VISIBLE);
                            changeDoneButtonBackground();
                        }
                    }
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetGenericReportInputsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds {"optionKey": value, "dependentInputs": [...]} for a single-choice input, where value
     * is the option key stored by openOptionSelector. Each dependent input takes the same shape as
     * a top-level input, recursing for nested "options" and listing selected keys for
     * "multi_select". "dependentInputs" is added only when the selected option and its dependent
     * list exist; an empty list gives an empty array.
     */
    private HashMap<String, Object> getOptionValue(String inputValue, GenericInput input) {
        HashMap<String, Object> mapInput = new HashMap<>();
        mapInput.put("optionKey", inputValue);
        if (input.getSelectedOption() != null && input.getSelectedOption().getDependentInputs() != null) {
            ArrayList<HashMap<String, Object>> dependentInputList = new ArrayList<>();
            HashMap<String, Object> dependentInputMap;
            for (int i = 0; i < input.getSelectedOption().getDependentInputs().size(); i++) {
                dependentInputMap = new HashMap<>();
                dependentInputMap.put("inputKey", input.getSelectedOption().getDependentInputs().get(i).getInputKey());
                dependentInputMap.put("inputValue", input.getSelectedOption().getDependentInputs().get(i).getInputValue());
                if (input.getSelectedOption().getDependentInputs().get(i).getInputType().equalsIgnoreCase("options")) {
                    dependentInputMap.put("inputValue", getOptionValue(input.getSelectedOption().getDependentInputs().get(i).getInputValue(), input.getSelectedOption().getDependentInputs().get(i)));
                } else if (input.getSelectedOption().getDependentInputs().get(i).getInputType().equalsIgnoreCase("multi_select")) {
                    ArrayList<HashMap<String, Object>> optionList = new ArrayList<>();
                    HashMap<String, Object> optionKeyMap;
                    for (int j = 0; j < input.getSelectedOption().getDependentInputs().get(i).getOptions().size(); j++) {
                        if (input.getSelectedOption().getDependentInputs().get(i).getOptions().get(j).isSelected()) {
                            optionKeyMap = new HashMap<>();
                            optionKeyMap.put("optionKey", input.getSelectedOption().getDependentInputs().get(i).getOptions().get(j).getOptionKey());
                            optionList.add(optionKeyMap);
                        }
                    }
                    dependentInputMap.put("inputValue", optionList);
                }
                dependentInputList.add(dependentInputMap);
            }
            mapInput.put("dependentInputs", dependentInputList);
        }
        return mapInput;
    }

    private void openMultiOptionSelector(GenericInput input) {
        // Without options there is nothing to pick, so no dialog opens.
        if (input.getOptions() == null) return;

        FragmentListItemMultiSelect itemSelection = new FragmentListItemMultiSelect(input.getOptions(), new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The callback ignores the position and rebuilds the summary from the selected
                // flags on input's options. Example: Red, Blue and Green selected gives "Red + 2";
                // none selected gives "", which fails validation unless the input is optional.
                String optionValue = "";
                int selectedInt = 0;
                for (int i = 0; i < input.getOptions().size(); i++) {
                    if (input.getOptions().get(i).isSelected()) {
                        if (selectedInt == 0) {
                            optionValue = input.getOptions().get(i).getOptionDisplayText();
                        }
                        selectedInt++;
                    }
                }
                if (selectedInt > 1) {
                    optionValue = optionValue + " + " + (selectedInt - 1);
                }
                // The summary becomes the input's value so validation sees it as filled;
                // createReport sends the selected keys instead.
                input.setInputValue(optionValue);
                input.setInputValueDispaly(optionValue);
                adapter.notifyDataSetChanged();
                changeDoneButtonBackground();
            }
        }, input.getDisplayText());
        itemSelection.show(getSupportFragmentManager(), itemSelection.getTag());
    }

    private void openOptionSelector(GenericInput input) {
        if (input.getOptions() == null) return;

        // Labels follow option order, so the index the dialog returns indexes the same options
        // list.
        String[] strings = new String[input.getOptions().size()];
        int selectedIndex = -1;
        for (int i = 0; i < input.getOptions().size(); i++) {
            strings[i] = input.getOptions().get(i).getOptionDisplayText();
            // Preselects the option whose key matches the current value, ignoring case;
            // selectedIndex stays -1 when nothing matches or no value is set.
            if (input.getInputValue() != null && input.getInputValue().equalsIgnoreCase(input.getOptions().get(i).getOptionKey())) {
                selectedIndex = i;
            }
        }
        FragmentListItemSelect dateSelection = new FragmentListItemSelect(selectedIndex, new DateSelectionInterFace() {
            @Override
            public void onSelected(int variation, Calendar dateFrom, Calendar dateTo) {
                // The chosen index arrives as "variation". The key becomes the value, the label is
                // shown, and the option is kept as selectedOption so its dependent inputs are
                // validated and sent. Picking another option switches to that option's dependents.
                input.setInputValue(input.getOptions().get(variation).getOptionKey());
                input.setInputValueDispaly(input.getOptions().get(variation).getOptionDisplayText());
                input.setSelectedOption(input.getOptions().get(variation));
                changeDoneButtonBackground();
                adapter.notifyDataSetChanged();
            }
        }, strings, input.getDisplayText(), null, false);
        dateSelection.show(getSupportFragmentManager(), dateSelection.getTag());
    }

    /**
     * Result launchers are registered as field initializers because the Activity Result API
     * requires registration before the activity is started. This one reads a Gson-encoded
     * "customer" extra and stores the customer id as text with the name shown.
     */
    private ActivityResultLauncher<Intent> pickParty = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            String customerJson = result.getData().getExtras().getString("customer");
            if (customerJson != null) {
                Customer customer = GsonUtility.getInstance().fromJson(customerJson, new TypeToken<Customer>() {
                }.getType());
                if (customer != null) {
                    selectedInput.setInputValue(customer.getCustomerId() + "");
                    selectedInput.setInputValueDispaly(customer.getName());
                    adapter.notifyDataSetChanged();
                    changeDoneButtonBackground();
                }
            }
        }
    });

    /**
     * Reads a Gson-encoded "driver" extra; the driver id is stored as the value and the name
     * shown.
     */
    private ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            String driverString = result.getData().getExtras().getString("driver");
            if (driverString != null) {
                Driver driver = GsonUtility.getInstance().fromJson(driverString, new TypeToken<Driver>() {
                }.getType());
                if (driver != null) {
                    selectedInput.setInputValue(driver.getId());
                    selectedInput.setInputValueDispaly(driver.getName());
                    adapter.notifyDataSetChanged();
                    changeDoneButtonBackground();
                }
            }
        }
    });
    /**
     * Reads a Gson-encoded "vendor" extra and stores the vendor id as text with the vendor name
     * shown.
     */
    private ActivityResultLauncher<Intent> pickSupplier = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            String vendorJson = result.getData().getExtras().getString("vendor");
            if (vendorJson != null) {
                Vendor vendor = GsonUtility.getInstance().fromJson(vendorJson, new TypeToken<Vendor>() {
                }.getType());
                if (vendor != null) {
                    selectedInput.setInputValue(vendor.getId() + "");
                    selectedInput.setInputValueDispaly(vendor.getName());
                    adapter.notifyDataSetChanged();
                    changeDoneButtonBackground();
                }
            }
        }
    });
    /**
     * Reads a Gson-encoded "vehicle" extra; the truck id is the value and its vehicle number is
     * shown.
     */
    private ActivityResultLauncher<Intent> pickVehicle = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            String truckJson = result.getData().getExtras().getString("vehicle");
            if (truckJson != null) {
                Truck truck = GsonUtility.getInstance().fromJson(truckJson, new TypeToken<Truck>() {
                }.getType());
                if (truck != null) {
                    selectedInput.setInputValue(truck.getId() + "");
                    selectedInput.setInputValueDispaly(truck.getVehicleNumber());
                    adapter.notifyDataSetChanged();
                    changeDoneButtonBackground();
                }
            }
        }
    });
    /**
     * The picked address text is both value and display; a missing or empty address leaves the
     * input unchanged.
     */
    private ActivityResultLauncher<Intent> pickLocation = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            String address = result.getData().getExtras().getString("address");
            if (address != null && address.length() > 0) {
                selectedInput.setInputValue(address);
                selectedInput.setInputValueDispaly(address);
                adapter.notifyDataSetChanged();
                changeDoneButtonBackground();
            }
        }
    });

    /**
     * The shop comes back as a Serializable extra rather than JSON; its id becomes the value and
     * its name is shown.
     */
    private ActivityResultLauncher<Intent> pickShop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            ShopContactItem shopContactItem = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
            if (shopContactItem != null) {
                selectedInput.setInputValue(shopContactItem.getId());
                selectedInput.setInputValueDispaly(shopContactItem.getName());
                adapter.notifyDataSetChanged();
                changeDoneButtonBackground();
            }
        }
    });

    /**
     * Opens the picker matching the input type, each paired with the launcher whose callback fills
     * selectedInput. The driver screen gets "hideAddLayout" true and the location screen gets the
     * input's display text as "hint_text". Dates open a dialog instead of a screen.
     */
    private void openSelectInput(GenericInput genericInput) {
        if (genericInput.getInputType().equalsIgnoreCase("customer")) {
            Intent intent = new Intent(mContextActivity, ActivityCustomerSelection.class);
            Bundle bundle = new Bundle();
            pickParty.launch(intent.putExtras(bundle));
        } else if (genericInput.getInputType().equalsIgnoreCase("driver")) {
            Intent intent = new Intent(mContextActivity, ActivitySelectDriverFromContacts.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("hideAddLayout", true);
            pickDriver.launch(intent.putExtras(bundle));
        } else if (genericInput.getInputType().equalsIgnoreCase("supplier")) {
            Intent intent = new Intent(mContextActivity, ActivitySelectVendor.class);
            Bundle bundle = new Bundle();
            pickSupplier.launch(intent.putExtras(bundle));

        } else if (genericInput.getInputType().equalsIgnoreCase("vehicle")) {
            Intent intent = new Intent(mContextActivity, ActivityVehicleSelection.class);
            Bundle bundle = new Bundle();
            pickVehicle.launch(intent.putExtras(bundle));
        } else if (genericInput.getInputType().equalsIgnoreCase("shop")) {
            Intent intent = new Intent(mContextActivity, ActivityShops.class);
            Bundle bundle = new Bundle();
            pickShop.launch(intent.putExtras(bundle));
        } else if (genericInput.getInputType().equalsIgnoreCase("location")) {
            Intent intent = new Intent(mContextActivity, ActivityGoogleLocations.class);
            Bundle bundle = new Bundle();
            bundle.putString("hint_text", genericInput.getDisplayText());
            pickLocation.launch(intent.putExtras(bundle));
        } else if (genericInput.getInputType().equalsIgnoreCase("date")) {
            Calendar calendar = Calendar.getInstance();
            // Date values are stored as epoch seconds in text, so a saved value is multiplied by
            // 1000 to seed the picker; a blank value leaves it at the current time.
            if (genericInput.getInputValue() != null && genericInput.getInputValue().trim().length() > 0) {
                calendar.setTimeInMillis(Utils.convertStingToLong(genericInput.getInputValue().trim()) * 1000L);
            }
            FragmentDateSelection fragmentDateTimpPicker = new FragmentDateSelection(null, new CalenderSelection() {
                @Override
                public void selectedCalender(Calendar calendar1) {
                    // The picked day passes through Utils.setCalenderToStart before being shown
                    // through Utils.getDateList.
                    calendar.setTimeInMillis(Utils.setCalenderToStart(calendar1));
                    genericInput.setInputValueDispaly(Utils.getDateList(calendar.getTimeInMillis()));
                    // Integer division by 1000 stores whole seconds, matching the ×1000 used when
                    // the picker reopens.
                    genericInput.setInputValue(calendar.getTimeInMillis() / 1000L + "");
                    changeDoneButtonBackground();
                    adapter.notifyDataSetChanged();
                }
            }, calendar, Calendar.getInstance(), null, false);
            fragmentDateTimpPicker.show(getSupportFragmentManager(), fragmentDateTimpPicker.getTag());
        }
    }
}
