/*
 * Bottom sheet that edits a trip's freight amount and billing type and sends the change to the
 * server. When the view is created, it reads the saved config to build a map of extra billing
 * units, wires the billing-type list, the text fields and the save button, and fills the inputs
 * from the trip. Each edit to rate or quantity recomputes totalAmount and rechecks the inputs.
 * Save runs checkDoneButton, then either createTrip, which posts an update for the trip id, or
 * displayErrors. On a 200 or 202 reply it sets a refresh flag in shared preferences, calls the
 * listener and closes; the active flag keeps late replies from touching views after onDestroy.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Dialog;
import android.content.Context;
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
import com.cydaren.app.datamodels.BillingType;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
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

import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentUpdateFrightAmount extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    AddTripTransactionInterFace refreshListener;
    TripCreateBillingTypeAdapter billingTypeAdapter;
    /**
     * Set false in onDestroy; every network callback checks it before hiding the progress bar or
     * reacting, so a reply after the sheet is gone does nothing.
     */
    boolean active = true;
    /**
     * Last product of rate and quantity, rounded and kept as text; it is sent as the total for
     * unit-based billing and checked against the 2,500,000 limit.
     */
    String totalAmount;
    Config config;
    /**
     * Extra billing units from the config, keyed by unit_display; it stays null when the config
     * has none, and every reader checks for that before use.
     */
    HashMap<String, BillingType> billingTypeMap;
    Trip trip;
    /**
     * Selected billing type: "Fixed" means one total is typed, any other value means rate times
     * quantity.
     */
    String billingType;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_billing_type_et)
    CustomEditTextNew totalBillingTypeEt;
    @BindView(R.id.total_billing_count_et)
    CustomEditTextNew totalBillingCountEt;
    @BindView(R.id.billing_type_freight_tv)
    TextView billingTypeFreightTv;
    @BindView(R.id.billing_type_freight_amount)
    TextView billingTypeFreightAmount;
    @BindView(R.id.billing_type_lyt)
    LinearLayout billingTypeLyt;
    @BindView(R.id.total_et)
    CustomEditTextNew totalEt;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.disable_glass_layout)
    View glassLayout;

    /**
     * Only this constructor sets trip and refreshListener; after recreation through the empty
     * constructor both stay null and the sheet closes in onCreate.
     */
    public FragmentUpdateFrightAmount(Trip trip, AddTripTransactionInterFace refreshListener) {
        this.refreshListener = refreshListener;
        this.trip = trip;

    }

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip and
     * listener were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentUpdateFrightAmount() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because a dialog fragment only applies it before its dialog is
        // built; the dismiss stops a trip-less sheet, since onViewCreated reads trip fields
        // without a check.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (trip == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_update_fright_amount, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The host activity must be a BaseActivity, or this cast throws.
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
        // The dialog and view both exist by onStart, which scrollAllView needs to size the sheet.
        scrollAllView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar.setVisibility(View.GONE);

        String config_str = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (config_str != null && config_str.trim().length() > 0) {
            // The config JSON is parsed only when the stored string is non-blank.
            config = GsonUtility.getInstance().fromJson(config_str, new TypeToken<Config>() {
            }.getType());
            if (config.getTrip_billing_types() != null && config.getTrip_billing_types().getMore_billing_types() != null && config.getTrip_billing_types().getMore_billing_types().size() > 0) {
                billingTypeMap = new HashMap<>();
                for (int i = 0; i < config.getTrip_billing_types().getMore_billing_types().size(); i++) {
                    // A later entry with the same unit_display replaces an earlier one.
                    billingTypeMap.put(config.getTrip_billing_types().getMore_billing_types().get(i).getUnit_display(), config.getTrip_billing_types().getMore_billing_types().get(i));
                }
            }
        }

        sharedPrefUtils = SharedPrefUtils.getInstance(context);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs again on click, so a button left enabled with bad input only
                // shows errors.
                if (checkDoneButton()) {
                    createTrip();
                } else {
                    displayErrors();
                }
            }
        });

        totalBillingTypeEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String value) {
                // Both inputs share this flow: recheck, clear the field's error, then recompute
                // the total shown.
                changeDoneButtonBackground();
                totalBillingTypeEt.setErrorEnabled(false);
                calculateAmount();
            }
        });
        totalBillingCountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String value) {
                changeDoneButtonBackground();
                totalBillingCountEt.setErrorEnabled(false);
                calculateAmount();
            }
        });

        billingTypeAdapter = new TripCreateBillingTypeAdapter(context, true, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter holds the picked type; setBillingType then clears all inputs for the
                // new type.
                billingType = billingTypeAdapter.billingType;
                setBillingType();
            }
        }, root, SharedPrefUtils.getConfig());
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, billingTypeAdapter);
        // Marks the trip's current type as selected in the list.
        billingTypeAdapter.billingType = trip.getBillingType();
        billingTypeAdapter.notifyDataSetChanged();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = getLayoutInflater().inflate(R.layout.billing_type_info_v2_layout, null);
                TextView tv = view1.findViewById(R.id.name);
                String text = "Fixed : Amount agreed to party";
                if (billingTypeMap != null && billingTypeMap.size() > 0) {
                    // HashMap gives no fixed key order, so the tooltip lines after "Fixed" may
                    // come in any order.
                    for (String key : billingTypeMap.keySet()) {
                        text += "\n" + key + " : Rate per " + billingTypeMap.get(key).getDisplay() + " agreed to party";
                    }
                }
                tv.setText(text);
                new Tooltip.Builder(context)
                        .anchor(v, 1)
                        .withTip(new Tooltip.Tip(view1.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), view1.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), view1.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(view1)
                        .cancelable(true)
                        .into(root)
                        .show();
            }
        });

        // A blank type on the trip leaves billingType unchanged.
        if (trip.getBillingType() != null && trip.getBillingType().trim().length() > 0) {
            billingType = trip.getBillingType();
        }

        // setBillingType clears the inputs, so the trip's saved values are written only after it.
        setBillingType();

        totalEt.setIsPrice();
        totalEt.setText(Utils.getPriceWithSymboal("" + trip.getTotalAmount()));

        // Rate and quantity are refilled only for unit billing with saved details; calculateAmount
        // then shows the stored product.
        if (!billingType.equalsIgnoreCase("Fixed")) {
            if (trip.getBillingDetails() != null) {
                totalBillingTypeEt.setText(trip.getBillingDetails().getUnitPrice());
                totalBillingCountEt.setText(trip.getBillingDetails().getTotalUnits());
                calculateAmount();
            }
        }


    }

    public void setBillingType() {
        // A null type is handled like "Fixed": only the single total field shows.
        if (billingType == null || billingType.equalsIgnoreCase("Fixed")) {
            billingTypeLyt.setVisibility(View.GONE);
            totalEt.setVisibility(View.VISIBLE);
            totalEt.setText("");
        } else {
            billingTypeLyt.setVisibility(View.VISIBLE);
            totalEt.setVisibility(View.GONE);

            // Switching type clears the old rate, quantity and result so no figures from another
            // unit carry over.
            billingTypeFreightAmount.setText("");
            billingTypeFreightTv.setText("");
            totalBillingTypeEt.setText("");
            totalBillingCountEt.setText("");

            totalBillingTypeEt.setHinText("Rate " + billingType);
            if (billingTypeMap != null && billingTypeMap.containsKey(billingType)) {
                totalBillingCountEt.setHinText("Total " + billingTypeMap.get(billingType).getPlural_display());
            } else {
                if (billingType.equalsIgnoreCase("Per Tonne")) {
                    totalBillingCountEt.setHinText("Total Tonnes");
                } else if (billingType.equalsIgnoreCase("Per Kg")) {
                    totalBillingCountEt.setHinText("Total Kgs");
                } else if (billingType.equalsIgnoreCase("Per KM")) {
                    totalBillingCountEt.setHinText("Total KMs");
                } else {
                    // For an unknown type such as "Per Litre", removing "Per" and adding "s" gives
                    // the hint "Total  Litres", with two spaces.
                    totalBillingCountEt.setHinText("Total " + billingType.replace("Per", "") + "s");
                }
            }

        }
        calculateAmount();
    }

    private void calculateAmount() {
        float totalBillingTypeAmount = Utils.convertStingToFloat(totalBillingCountEt.getText());
        float billingType = Utils.convertStingToFloat(totalBillingTypeEt.getText());
        // Quantity 12.5 and rate 800 give "10000"; quantity 1001 and rate 2.5 give 2502.5, which
        // Math.round takes to "2503".
        totalAmount = "" + Math.round(billingType * totalBillingTypeAmount);
        if (this.billingType.equalsIgnoreCase("Per Tonne")) {
            billingTypeFreightTv.setText("Freight Amount (Rate * Number of Tonnes)");
        } else if (this.billingType.equalsIgnoreCase("Per Kg")) {
            billingTypeFreightTv.setText("Freight Amount (Rate * Number of Kgs)");
        } else if (this.billingType.equalsIgnoreCase("Per KM")) {
            billingTypeFreightTv.setText("Freight Amount (Rate * Number of KMs)");
        } else {
            // Units from the config use their plural name; other types fall back to the same
            // "Per"-stripping rule as the hint.
            if (billingTypeMap != null && billingTypeMap.containsKey(this.billingType)) {
                billingTypeFreightTv.setText("Freight Amount (Rate * Number of " + billingTypeMap.get(this.billingType).getPlural_display() + ")");
            } else {
                billingTypeFreightTv.setText("Freight Amount (Rate * Number of " + this.billingType.replace("Per", "") + "s)");
            }
        }

        Utils.setPrice(billingTypeFreightAmount, totalAmount, context);

    }


    /**
     * Tells whether the inputs can be saved; it sets no errors itself.
     */
    private boolean checkDoneButton() {
        if (billingType.equalsIgnoreCase("Fixed")) {
            // For Fixed the total must be above zero and at most 2,500,000: 2500000 passes,
            // 2500001 fails.
            return Utils.convertStingToFloat(totalEt.getText().trim()) > 0 && !(totalEt.getText().trim().length() > 0 && Utils.convertStingToFloat(totalEt.getText().trim()) > 2500000.0f);
        } else {
            // For unit billing both inputs must be above zero and the computed total at most
            // 2,500,000: rate 5000 times 600 units gives 3,000,000 and fails.
            return Utils.convertStingToFloat(totalBillingTypeEt.getText().trim()) > 0
                    && Utils.convertStingToFloat(totalBillingCountEt.getText().trim()) > 0
                    && !(totalAmount.trim().length() > 0 && Utils.convertStingToFloat(totalAmount.trim()) > 2500000.0f);
        }

    }

    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        scrollAllView();
    }

    private void displayErrors() {
        if (billingType.equalsIgnoreCase("Fixed")) {
            if (totalEt.getText().trim().length() <= 0) {
                totalEt.setErrorEnabled(true);
                totalEt.setError(context.getResources().getString(R.string.please_enter_total_amount));
            } else if ((totalEt.getText().trim().length() > 0 && Utils.convertStingToFloat(totalEt.getText().trim()) > 2500000.0f)) {
                totalEt.setErrorEnabled(true);
                totalEt.setError(getResources().getString(R.string.amount_warning));
            }
        } else {
            // An over-limit product is shown on the rate field, since the total has no field of
            // its own in this mode.
            if (totalBillingTypeEt.getText().trim().length() <= 0) {
                totalBillingTypeEt.setErrorEnabled(true);
                totalBillingTypeEt.setError("Please enter rate");
            } else if (totalAmount.trim().length() > 0 && Utils.convertStingToFloat(totalAmount) > 2500000.0f) {
                totalBillingTypeEt.setErrorEnabled(true);
                totalBillingTypeEt.setError(getResources().getString(R.string.amount_warning));
            }
            // Checked apart from the rate, so both messages can show at once.
            if (totalBillingCountEt.getText().trim().length() <= 0) {
                totalBillingCountEt.setErrorEnabled(true);
                totalBillingCountEt.setError("Please enter quantity");
            }
        }
        // Resizes the sheet so newly shown error lines are not cut off.
        scrollAllView();
    }

    private void scrollAllView() {
        final Dialog dialog = getDialog();
        // Makes the sheet's height wrap its content and clears the background behind the layout,
        // so the layout's own background shows.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        int id = com.cashfree.pg.R.id.design_bottom_sheet;
        dialog.findViewById(id).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Once laid out, let the bottom sheet peek at the full content height
        view.post(() -> {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            ((BottomSheetBehavior) lp.getBehavior()).setPeekHeight(view.getMeasuredHeight());
        });
    }

    private void createTrip() {
        try {
            HashMap<String, Object> body = new HashMap<>();
            // Owner id comes from shared preferences, 0 when none is stored.
            body.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            if (!billingType.equalsIgnoreCase("Fixed")) {
                HashMap billingDetails = new HashMap();
                // Rate and quantity go as the typed text; only the total is the computed, rounded
                // value.
                billingDetails.put("totalUnits", totalBillingCountEt.getText());
                billingDetails.put("unitPrice", totalBillingTypeEt.getText());
                body.put("billingDetails", billingDetails);
                body.put("totalAmount", totalAmount);
            } else {
                body.put("totalAmount", totalEt.getText());
            }
            body.put("billingType", billingType);


            // The body is built first, but no request goes out without a trip id.
            if (trip == null || trip.getId() == null) {
                return;
            }

            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_trip(body, trip.getId());
            progressBar.setVisibility(View.VISIBLE);
            // Each outcome hides the progress bar only while the sheet is still active.
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (active)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    if (active)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        // Only codes 200 and 202 in the body count as success; other codes show
                        // the server message and keep the sheet open.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Other screens can read this flag to reload trip data.
                            sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            // An error while building or sending the analytics event is caught
                            // here so the refresh and dismiss below still run.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("trip_id", response.getResponse().getId());
                                jsonObject.put("total-amount", totalEt.getText());
                                if (trip != null) {
                                    String event = "STP Freight Amount Updated";
                                    Utils.trackEvent(context, event, jsonObject, response.getResponse(), null, null);
                                } else {
                                    Utils.trackEvent(context, "Trip Create", jsonObject, response.getResponse(), null, null);
                                }
                            } catch (Exception e) {
                            }
                            refreshListener.refresh();
                            dismiss();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * Sends an analytics event with the trip's id, customer and vehicle details; any exception,
     * such as a null customer or vehicle, is caught and the event is dropped.
     */
    private void sendEvent(String event) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", trip.getId());
            jsonObject.put("customer_name", trip.getCustomer().getName());
            jsonObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            jsonObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            jsonObject.put("driver-name", trip.getVehicle().getDriverName());
            jsonObject.put("driver-number", trip.getVehicle().getDriverNumber());
            Utils.trackEvent(context, event, jsonObject, trip, null, null);
        } catch (Exception e) {

        }
    }

    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            // Orders expense types by display order, lowest first.
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }
}
