/*
 * Shows a bottom sheet where the user adds or edits a trip's vehicle hire cost, either as a fixed
 * amount or as a rate times a unit count for a chosen billing type. onViewCreated parses the
 * cached config into a map of extra billing types, wires the text and selection listeners, and
 * fills the inputs from the trip. Each edit recomputes the derived amount and retints the save
 * button. On save, the inputs become both a Charges and a VendorTransaction, and addCharges sends
 * one of them depending on whether an existing transaction is being edited. The fields billingType
 * and amount are shared state read by the calculation, validation and save code.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.trip.TripCreateBillingTypeAdapter;
import com.cydaren.app.datamodels.BillingDetails;
import com.cydaren.app.datamodels.BillingType;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.VendorTransaction;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmnetUpdateHireCost extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.billing_type_freight_amount)
    TextView billingTypeFreightAmount;
    @BindView(R.id.billing_type_freight_tv)
    TextView billingTypeFreightTv;
    @BindView(R.id.billing_type_lyt)
    LinearLayout billingTypeLyt;
    @BindView(R.id.total_et)
    CustomEditTextNew totalEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.total_billing_count_et)
    CustomEditTextNew totalBillingCountEt;
    @BindView(R.id.total_billing_type_et)
    CustomEditTextNew totalBillingTypeEt;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Parsed from the JSON cached in shared preferences under CONFIG_RESPONSE; stays null when
     * nothing is cached.
     */
    Config config;
    @BindView(R.id.disable_glass_layout)
    View glassLayout;
    /**
     * Cleared in onDestroy so network callbacks that arrive after the sheet is gone skip every
     * view update.
     */
    boolean active = true;
    TripCreateBillingTypeAdapter billingTypeAdapter;
    /**
     * Extra billing types keyed by their unit display text; null unless the config lists at least
     * one. A later entry with the same key replaces an earlier one.
     */
    HashMap<String, BillingType> billingTypeMap;
    SharedPrefUtils sharedPrefUtils;
    Context context;
    BaseActivity activity;
    Trip trip;
    AddTripTransactionInterFace transactionListener;
    VendorTransaction vendorTransaction;
    /**
     * amount holds the rounded rate-times-count as text and is written only by calculateAmount;
     * billingType is the current selection and is compared case-insensitively with "Fixed"
     * throughout.
     */
    String amount, billingType;
    /**
     * Null means add mode: the title, the request sent by addCharges and the analytics event name
     * all switch on it.
     */
    TripTransaction tripTransaction;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip,
     * listener and hire cost were the caller's, so the sheet closes; the caller's button opens it
     * again.
     */
    public FragmnetUpdateHireCost() {}

    /**
     * All three values live only in fields, so they exist only when this constructor was used.
     */
    public FragmnetUpdateHireCost(Trip trip, AddTripTransactionInterFace transactionListener, TripTransaction tripTransaction) {
        this.transactionListener = transactionListener;
        this.trip = trip;
        this.tripTransaction = tripTransaction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // With the no-arg constructor trip is null, so the sheet closes at once.
        if (trip == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills every @BindView field, so no view is
        // touched before this. The host activity must be a BaseActivity or the cast throws.
        View view = View.inflate(getContext(), R.layout.fragment_update_truck_hire_cost, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs here because the dialog and its bottom-sheet container exist by onStart.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String configJson = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        // A blank or missing cache skips parsing, leaving config and billingTypeMap null; later
        // code checks the map for null before use.
        if (configJson != null && configJson.trim().length() > 0) {
            Type listType = new TypeToken<Config>() {
            }.getType();
            config = GsonUtility.getInstance().fromJson(configJson, listType);
            if (config.getTrip_billing_types() != null && config.getTrip_billing_types().getMore_billing_types() != null && config.getTrip_billing_types().getMore_billing_types().size() > 0) {
                billingTypeMap = new HashMap<>();
                for (int i = 0; i < config.getTrip_billing_types().getMore_billing_types().size(); i++) {
                    billingTypeMap.put(config.getTrip_billing_types().getMore_billing_types().get(i).getUnit_display(), config.getTrip_billing_types().getMore_billing_types().get(i));
                }
            }
        }

        progressBar.setVisibility(View.GONE);

        // Only add mode changes the title; edit mode keeps the one from the layout.
        if (tripTransaction == null) {
            titleTv.setText(context.getResources().getString(R.string.add_truck_hire_cost));
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validity is checked again on click because the button stays enabled even when
                // inputs are invalid; failure shows field errors instead.
                if (checkDoneButton()) {
                    Charges charges = new Charges();
                    charges.setBillable(false);
                    charges.setExpenseType("Vehicle_Hire_Cost");
                    charges.setTransactionParentType("FREIGHT");
                    if (tripTransaction != null) {
                        // The id is set only in edit mode and is what update_vendor_expense
                        // targets.
                        charges.setId(Utils.convertStingToLong("" + tripTransaction.getId()));
                    }
                    charges.setVendorBillingType(billingType);
                    // For a per-unit type the saved amount is the derived one, e.g. count 12.5 and
                    // rate 800 give "10000"; for Fixed it is the total field's text.
                    if (billingType != null && !billingType.equalsIgnoreCase("Fixed")) {
                        BillingDetails billingDetails = new BillingDetails();

                        billingDetails.setTotalUnits(totalBillingCountEt.getText());
                        billingDetails.setUnitPrice(totalBillingTypeEt.getText());
                        charges.setVendorBillingDetails(billingDetails);
                        charges.setAmount(Utils.convertStingToFloat(amount));
                    } else {
                        charges.setAmount(Utils.convertStingToFloat(totalEt.getText()));
                    }
                    charges.setFleetOwnerId(Utils.convertStingToLong(sharedPrefUtils.getValue("FLEET_OWNER_ID", "")));

                    // The VendorTransaction carries the same values as the Charges, with the hire
                    // cost as text and billing details set to null for Fixed. Only the add request
                    // sends it.
                    vendorTransaction = new VendorTransaction();
                    vendorTransaction.setVendorBillingType(billingType);
                    if (billingType != null && !billingType.equalsIgnoreCase("Fixed")) {
                        vendorTransaction.setVehicleHireCost(amount);
                        BillingDetails billingDetails = new BillingDetails();

                        billingDetails.setTotalUnits(totalBillingCountEt.getText());
                        billingDetails.setUnitPrice(totalBillingTypeEt.getText());
                        vendorTransaction.setVendorBillingDetails(billingDetails);
                    } else {
                        vendorTransaction.setVehicleHireCost(totalEt.getText());
                        vendorTransaction.setVendorBillingDetails(null);
                    }

                    // The vendor id is attached only when the trip has a vendor.
                    if (trip.getVendor() != null) {
                        vendorTransaction.setVendorId(trip.getVendor().getId());
                    }

                    addCharges(charges, false);
                } else {
                    displayErrors();
                }
            }
        });
        // Editing the rate or the count clears that field's error and recomputes the derived
        // amount and its label.
        totalBillingTypeEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
                totalBillingTypeEt.setErrorEnabled(false);
                calculateAmount();
            }
        });
        totalBillingCountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
                totalBillingCountEt.setErrorEnabled(false);
                calculateAmount();
            }
        });
        // The fixed total has no derived value, so an edit only retints the save button.
        totalEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        // The adapter reports a tap and exposes the chosen type in its public billingType field.
        // setBillingType then clears the inputs for that type.
        billingTypeAdapter = new TripCreateBillingTypeAdapter(context, false, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {
                billingType = billingTypeAdapter.billingType;
                setBillingType();
            }
        }, root, SharedPrefUtils.getConfig());
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, billingTypeAdapter);
        billingTypeAdapter.notifyDataSetChanged();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The tooltip lists "Fixed" first, then one line per config billing type. HashMap
        // iteration order decides the order of those lines, so it can vary.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getLayoutInflater().inflate(R.layout.billing_type_info_v2_layout, null);
                TextView name = view1.findViewById(R.id.name);
                String text = "Fixed : Amount agreed to party";
                if (billingTypeMap != null && billingTypeMap.size() > 0) {
                    for (String key : billingTypeMap.keySet()) {
                        text = text + "\n" + key + " : Rate per " + (billingTypeMap.get(key).getDisplay()) + " agreed to party";
                    }
                }
                name.setText(text);
                new Tooltip.Builder(context)
                        .anchor(view, 1)
                        .withTip(new Tooltip.Tip(view1.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                                view1.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                                view1.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(view1)
                        .cancelable(true)
                        .into(root)
                        .show();

            }
        });
        // Starts from the trip's saved billing type when it is non-blank, else "Fixed".
        billingType = "Fixed";
        if (trip.getVendorBillingType() != null && trip.getVendorBillingType().trim().length() > 0) {
            billingType = trip.getVendorBillingType();
        }
        // Pushing the type into the adapter keeps its highlighted chip in step with the inputs.
        billingTypeAdapter.billingType = billingType;
        billingTypeAdapter.notifyDataSetChanged();
        // setBillingType clears every input, so the trip's saved values must be restored after it
        // and not before.
        setBillingType();
        totalEt.setIsPrice();
        // The saved hire cost is shown with a currency symbol, even when a per-unit type hides
        // this field.
        if (trip.getVehicleHireCost() != null) {
            totalEt.setText(Utils.getPriceWithSymboal(trip.getVehicleHireCost() + ""));
        }
        // Rate and count are restored only for a per-unit type with saved details; calculateAmount
        // then rebuilds the derived amount from them.
        if (!billingType.equalsIgnoreCase("Fixed")) {
            if (trip.getVendorBillingDetails() != null) {
                totalBillingTypeEt.setText(trip.getVendorBillingDetails().getUnitPrice());
                totalBillingCountEt.setText(trip.getVendorBillingDetails().getTotalUnits());
                calculateAmount();
            }
        }
        // Sets the initial tint so a sheet opened with valid saved values shows the active colour.
        changeDoneButtonBackground();
    }

    /**
     * Shows the spinner and then picks the request. Add mode posts vendorTransaction against the
     * trip id; edit mode sends charges to update the expense with its own id.
     */
    private void addCharges(final Charges charges, final boolean executeToday) {
        try {
            progressBar.setVisibility(View.VISIBLE);

            Call<GeneralResponse> call;
            if (tripTransaction == null) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).vendor_transactions(vendorTransaction, trip.getId());
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_vendor_expense(charges, charges.getId());
            }

            // Every callback hides the spinner only while active is true, because the views may
            // already be gone.
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, true, "", "") {

                @Override
                protected void onSuccessStatus200Null() {
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (active) {
                        // Success is judged by the status code inside the body: 200 and 202 count;
                        // any other code shows the server's message and logs an error event.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                // The event payload reads the trip's customer and vehicle. Any
                                // exception there is swallowed, so refresh and dismiss still run.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("trip_id", trip.getId());
                                jsonObject.put("customer_name", trip.getCustomer().getName());
                                jsonObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                                jsonObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                                jsonObject.put("driver-name", trip.getVehicle().getDriverName());
                                jsonObject.put("driver-number", trip.getVehicle().getDriverNumber());
                                jsonObject.put("is_vendor", true);
                                jsonObject.put("amount", charges.getAmount());
                                jsonObject.put("note", charges.getDescription());
                                jsonObject.put("type", charges.getType());
                                jsonObject.put("balance_pending", trip.getFinalAmountRemaining());

                                if (tripTransaction == null) {
                                    Utils.trackEvent(context, "STP Truck Hire Cost Added", jsonObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "STP Truck Hire Cost Updated", jsonObject, trip, null, null);
                                }
                            } catch (Exception e) {
                            }
                            // The listener refreshes the caller's data before this sheet closes
                            // itself.
                            transactionListener.refresh();
                            FragmnetUpdateHireCost.this.dismiss();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error_message", response.getStatus().getMessage());
                                Utils.trackEvent(context, "Vendor Charges Edited Error", jsonObject, trip, null, null);
                            } catch (Exception e) {
                            }
                        }
                        // Runs after both success and failure so the spinner never stays up once a
                        // body arrives.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A per-unit type shows the rate and count inputs and hides the total, clearing all values so
     * nothing from the previous type carries over. The count hint comes from the config's plural
     * display when the type is known there. Otherwise it is fixed text for Per Tonne, Per Kg and
     * Per KM, or is derived by dropping "Per": "Per Litre" gives "Total  Litres", with two spaces.
     * Fixed does the reverse and clears the total.
     */
    public void setBillingType() {
        if (billingType != null && !billingType.equalsIgnoreCase("Fixed")) {
            billingTypeLyt.setVisibility(View.VISIBLE);
            totalEt.setVisibility(View.GONE);
            billingTypeFreightAmount.setText("");
            billingTypeFreightTv.setText("");
            totalBillingTypeEt.setText("");
            totalBillingCountEt.setText("");
            totalBillingTypeEt.setHinText("Rate " + billingType);
            if (billingTypeMap != null && billingTypeMap.containsKey(billingType)) {
                totalBillingCountEt.setHinText("Total " + (billingTypeMap.get(billingType).getPlural_display()));
            } else if (billingType.equalsIgnoreCase("Per Tonne")) {
                totalBillingCountEt.setHinText("Total Tonnes");
            } else if (billingType.equalsIgnoreCase("Per Kg")) {
                totalBillingCountEt.setHinText("Total Kgs");
            } else if (billingType.equalsIgnoreCase("Per KM")) {
                totalBillingCountEt.setHinText("Total KMs");
            } else {
                totalBillingCountEt.setHinText("Total " + (billingType.replace("Per", "")) + "s");
            }
        } else {
            billingTypeLyt.setVisibility(View.GONE);
            totalEt.setVisibility(View.VISIBLE);
            totalEt.setText("");
        }
        // Runs for both branches, so after a switch the empty inputs give an amount of "0".
        calculateAmount();
    }

    /**
     * Multiplies count by rate and rounds half up to a whole number, e.g. 3.5 × 99.9 = 349.65
     * gives "350". The label checks the three built-in types before the config map, unlike the
     * hint in setBillingType, which checks the map first. billingType must be non-null here.
     */
    private void calculateAmount() {
        float totalBillingType = Utils.convertStingToFloat(totalBillingCountEt.getText());
        float rate = Utils.convertStingToFloat(totalBillingTypeEt.getText());

        float amount = totalBillingType * rate;

        this.amount = Math.round(amount) + "";
        if (billingType.equalsIgnoreCase("Per Tonne")) {
            billingTypeFreightTv.setText("Hire Cost (Rate * Number of Tonnes)");
        } else if (billingType.equalsIgnoreCase("Per Kg")) {
            billingTypeFreightTv.setText("Hire Cost (Rate * Number of Kgs)");
        } else if (billingType.equalsIgnoreCase("Per KM")) {
            billingTypeFreightTv.setText("Hire Cost (Rate * Number of KMs)");
        } else {
            if (billingTypeMap != null && billingTypeMap.containsKey(billingType)) {
                billingTypeFreightTv.setText("Hire Cost (Rate * Number of " + (billingTypeMap.get(billingType).getPlural_display()) + ")");
            } else {
                billingTypeFreightTv.setText("Hire Cost (Rate * Number of " + (billingType.replace("Per", "")) + "s)");
            }
        }
        // The shown amount is the rounded value, matching what save sends.
        Utils.setPrice(billingTypeFreightAmount, this.amount, context);
    }

    /**
     * The button stays enabled in both branches; only its tint tells the user whether the inputs
     * pass checkDoneButton. Each call also re-fits the sheet to its new content height.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
        scrollAllView();
    }

    /**
     * For Fixed, the total must be above 0 and at most 2,500,000. For a per-unit type, the rate
     * and count must each be above 0 and the derived amount at most 2,500,000; e.g. rate 5000 and
     * count 600 give 3,000,000, which fails. amount must be set beforehand, which setBillingType
     * ensures by calling calculateAmount.
     */
    private boolean checkDoneButton() {
        boolean isGood = true;
        if (billingType.equalsIgnoreCase("Fixed")) {
            if (Utils.convertStingToFloat(totalEt.getText().trim()) <= 0) {
                isGood = false;
            }
            if (totalEt.getText().trim().length() > 0 && Utils.convertStingToFloat(totalEt.getText().trim()) > 2500000) {
                isGood = false;
            }
        } else {
            if (Utils.convertStingToFloat(totalBillingTypeEt.getText().trim()) <= 0) {
                isGood = false;
            }
            if (Utils.convertStingToFloat(totalBillingCountEt.getText().trim()) <= 0) {
                isGood = false;
            }
            if (amount.trim().length() > 0 && Utils.convertStingToFloat(amount.trim()) > 2500000) {
                isGood = false;
            }
        }
        return isGood;
    }


    /**
     * Shows messages for empty fields and for the 2,500,000 cap. For a per-unit type the cap
     * message goes on the rate field, since the derived amount has no input of its own.
     */
    private void displayErrors() {
        if (billingType.equalsIgnoreCase("Fixed")) {
            if (totalEt.getText().trim().length() <= 0) {
                totalEt.setErrorEnabled(true);
                totalEt.setError(context.getResources().getString(R.string.please_enter_total_amount));
            } else {
                if (totalEt.getText().trim().length() > 0 && Utils.convertStingToFloat(totalEt.getText().trim()) > 2500000) {
                    totalEt.setErrorEnabled(true);
                    totalEt.setError(getResources().getString(R.string.amount_warning));
                }
            }
        } else {
            if (totalBillingTypeEt.getText().trim().length() <= 0) {
                totalBillingTypeEt.setErrorEnabled(true);
                totalBillingTypeEt.setError("Please enter rate");
            } else {
                if (amount.trim().length() > 0 && Utils.convertStingToFloat(amount) > 2500000) {
                    totalBillingTypeEt.setErrorEnabled(true);
                    totalBillingTypeEt.setError(getResources().getString(R.string.amount_warning));
                }
            }
            if (totalBillingCountEt.getText().trim().length() <= 0) {
                totalBillingCountEt.setErrorEnabled(true);
                totalBillingCountEt.setError("Please enter quantity");
            }
        }
        // Error text changes the layout height, so the sheet is re-fitted.
        scrollAllView();
    }

    /**
     * Needs both the dialog and the fragment view to exist, which holds from onStart onward. Sets
     * the sheet container to wrap its content and makes the parent background transparent. The
     * peek height is set in a post so it uses the height measured after the next layout pass,
     * which opens the sheet fully showing its content.
     */
    private void scrollAllView() {

        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View rootView = getView();
        ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        rootView.post(() -> {
            View parent = (View) rootView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(rootView.getMeasuredHeight());
        });

    }

    /**
     * Builds the basic trip payload used by the other events and logs it under the given name. Any
     * exception, such as a trip without a customer or vehicle, is swallowed.
     */
    private void sendEvent(String eventName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", trip.getId());
            jsonObject.put("customer_name", trip.getCustomer().getName());
            jsonObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            jsonObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            jsonObject.put("driver-name", trip.getVehicle().getDriverName());
            jsonObject.put("driver-number", trip.getVehicle().getDriverNumber());
            Utils.trackEvent(context, eventName, jsonObject, trip, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Sorts ExpensesType items by display order, ascending, by subtracting the two values.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType first_iteam, ExpensesType second_iteam) {
            return first_iteam.getDisplay_order() - second_iteam.getDisplay_order();
        }
    }
}
