/*
 * Drives a trip's money screen in two modes chosen from the launch extras: a create step that
 * collects advances, deductions, payments and expenses in memory for a trip passed as JSON, and a
 * payment-summary mode that loads an existing trip by tripId. In create mode the list callbacks
 * edit local ArrayLists, calculateFinalAmount refreshes the pending balance, and addTrip sends
 * everything in one request. In summary mode changes go to the server item by item, and getTrip
 * then reloads the trip so setTripDetails can rebuild every list and adapter. Hire cost and
 * multi-trip payments are edited in other activities that report back through onActivityResult.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.AddAdvanceAdapter;
import com.cydaren.app.adapters.AddChargesAdapter;
import com.cydaren.app.adapters.AddDeductionsAdapter;
import com.cydaren.app.adapters.AddExpnesesAdapter;
import com.cydaren.app.adapters.AddPaymentAdapter;
import com.cydaren.app.adapters.VendorSummeryAdapter;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.VendorTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.interfaces.AddAdvanceInterface;
import com.cydaren.app.interfaces.AddChargesInterface;
import com.cydaren.app.interfaces.AddDeductionInterface;
import com.cydaren.app.interfaces.AddExpensesInterface;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentAddAdvance;
import com.cydaren.app.ui.fragments.FragmentAddCharges;
import com.cydaren.app.ui.fragments.FragmentAddDeduction;
import com.cydaren.app.ui.fragments.FragmentAddExpness;
import com.cydaren.app.ui.fragments.FragmentChangeVehicleType;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityCreateTripAddAdvance extends ImageCaptureActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.add_advance_button)
    MaterialRippleLayout addAdvanceButton;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.party_name_tv)
    TextView partyNameTv;
    @BindView(R.id.party_balance_hd_tv1)
    TextView partyBalanceHdTv1;
    @BindView(R.id.vendor_lyt)
    LinearLayout vendorLyt;
    @BindView(R.id.vendor_name_tv)
    TextView vendorNameTv;
    @BindView(R.id.hired_tv)
    TextView hiredTv;
    @BindView(R.id.truck_hire_cost_layout)
    LinearLayout truckHireCostLayout;
    @BindView(R.id.vendor_balance_hd_tv)
    TextView vendorBalanceHdTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.start_location_tv)
    TextView startLocationTv;
    @BindView(R.id.end_location_tv)
    TextView endLocationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_dot)
    View endTimeDot;
    @BindView(R.id.freight_amount_tv)
    TextView freightAmountTv;
    @BindView(R.id.start_km_tv)
    TextView startKmTv;
    @BindView(R.id.start_km_layout)
    LinearLayout startKmLayout;
    @BindView(R.id.end_km_tv)
    TextView endKmTv;
    @BindView(R.id.end_km_layout)
    LinearLayout endKmLayout;
    @BindView(R.id.party_balance_hd_tv)
    TextView partyBalanceHdTv;
    @BindView(R.id.freight_amount_hd_tv)
    TextView freightAmountHdTv;
    @BindView(R.id.balance_pending_tv)
    TextView balancePendingTv;
    @BindView(R.id.advance_recyclerView)
    RecyclerView advanceRecyclerView;
    @BindView(R.id.add_deduction_button)
    MaterialRippleLayout addDeductionButton;
    @BindView(R.id.deduction_recyclerView)
    RecyclerView deductionRecyclerView;
    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.notes_lyt)
    LinearLayout notesLyt;
    @BindView(R.id.add_charges_button)
    MaterialRippleLayout addChargesButton;
    @BindView(R.id.charges_recyclerView)
    RecyclerView chargesRecyclerView;
    @BindView(R.id.trip_details_layout)
    LinearLayout tripDetailsLayout;
    @BindView(R.id.send_sms_sw)
    SwitchMaterial sendSmsSw;
    @BindView(R.id.sms_layout)
    LinearLayout smsLayout;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.top_step_layout)
    LinearLayout topStepLayout;
    @BindView(R.id.add_payment_button)
    MaterialRippleLayout addPaymentButton;
    @BindView(R.id.payments_recyclerView)
    RecyclerView paymentsRecyclerView;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.hire_balance_layout)
    LinearLayout hireBalanceLayout;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.party_balance_view_tv)
    TextView partyBalanceViewTv;
    @BindView(R.id.payments_layout)
    LinearLayout paymentsLayout;
    @BindView(R.id.deductions_layout)
    LinearLayout deductionsLayout;
    @BindView(R.id.charges_layout)
    LinearLayout chargesLayout;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.advance_layout)
    LinearLayout advanceLayout;
    @BindView(R.id.truck_number_header_tv)
    TextView truckNumberHeaderTv;
    @BindView(R.id.truck_number_header_tv_second)
    TextView truckNumberHeaderTvSecond;
    @BindView(R.id.header_bottam_layout)
    LinearLayout headerBottamLayout;
    @BindView(R.id.hired_header_tv)
    TextView hiredHeaderTv;
    @BindView(R.id.remaining_character_count_tv)
    TextView remainingCharacterCountTv;
    @BindView(R.id.vendor_delete_button)
    MaterialRippleLayout vendorDeleteButton;
    @BindView(R.id.manage_truck_hire_cost_button)
    MaterialRippleLayout manageTruckHireCostButton;
    @BindView(R.id.truck_hire_cost_tv)
    TextView truckHireCostTv;
    @BindView(R.id.vendor_edit_button)
    MaterialRippleLayout vendorEditButton;
    @BindView(R.id.driver_lyt)
    LinearLayout driverLyt;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.hire_cost_line)
    View hireCostLine;
    @BindView(R.id.add_expenses_button)
    MaterialRippleLayout addExpensesButton;
    @BindView(R.id.expenses_layout)
    LinearLayout expensesLayout;
    @BindView(R.id.expenses_recyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.add_truck_hire_cost_button)
    MaterialRippleLayout addTruckHireCostButton;
    @BindView(R.id.hire_cost_summery_recyclerView)
    RecyclerView hireCostSummeryRecyclerView;

    /**
     * The trip on screen. Create mode parses it once from the "trip" extra; summary mode swaps in
     * a new object from the server on every successful getTrip, so anything that captured the old
     * reference, such as a form fragment still open, keeps reading the previous object after a
     * refresh.
     */
    Trip trip;
    /**
     * Overwritten from the "tripId" extra when extras exist; a missing extra yields null, which
     * selects create mode, while a non-blank id selects summary mode. A blank id takes the summary
     * branch of viewInitialized but fails its inner check, so the trip details are hidden and
     * nothing is loaded.
     */
    String tripId = "";
    /**
     * Working lists behind the five adapters. In create mode they are edited in place and read by
     * addTrip and calculateFinalAmount; in summary mode setTripDetails replaces them with fresh
     * lists built from trip.getTripTransactions(), and the positions passed to the delete and edit
     * methods index into whichever lists are current.
     */
    private ArrayList<Advance> advanceArrayList = new ArrayList<>();
    private ArrayList<Deduction> deductionArrayList = new ArrayList<>();
    private ArrayList<Charges> chargesArrayList = new ArrayList<>();
    /**
     * Payments reuse the Advance model and FragmentAddAdvance; the payment calls pass false where
     * editAdvance passes true as the fourth fragment argument, and payments are never counted by
     * calculateFinalAmount.
     */
    private ArrayList<Advance> paymentsArrayList = new ArrayList<>();
    private ArrayList<Expenses> expensesArrayList = new ArrayList<>();
    AddAdvanceAdapter advanceAdapter;
    AddDeductionsAdapter deductionsAdapter;
    AddChargesAdapter chargesAdapter;
    AddExpnesesAdapter expensesAdapter;
    AddPaymentAdapter paymentsAdapter;
    /**
     * Label reported with the addTrip and tripCancelEvent events; viewInitialized replaces this
     * default with the "mode" extra, which is null when that extra is absent.
     */
    String mode = "ledger-listing";
    /**
     * Only reported as "vehicle created" in tracked events; nothing on the screen depends on it.
     */
    boolean vehicleCreated = false;
    /**
     * Millisecond time from the launching screen. addTrip subtracts it from the current time and
     * divides by 1000, so 95000 ms spent here is reported as "95" for the trip creation time.
     */
    long enteredTime = 0;
    /**
     * Stays null until addTrip finds text in noteEt; it is then created once, filled from the
     * field, and also put into the success event.
     */
    Note tripNote;

    float unusedAmount = 0;
    /**
     * Chooses between local editing and server calls in the add, edit and delete paths. It is set
     * in viewInitialized for a non-blank tripId and by setTripDetails when the hire cost parses
     * below zero, and nothing in this class sets it back to false.
     */
    boolean isPaymentSummaryMode = false;
    /**
     * Set after a successful server change or a RESULT_OK from a child screen; in summary mode
     * checkDatBack sets RESULT_OK only when it is true, otherwise the screen finishes with the
     * default result.
     */
    boolean isDataChanged = false;
    /**
     * Becomes true when the status is PAYMENT_RECEIVED or the server marks the trip not editable,
     * and is never cleared here, so a lock survives later refreshes. It is passed to every adapter
     * and hides the add buttons.
     */
    boolean isTripLocked = false;
    /**
     * Defaults to true for create mode; getTrip copies the server's is_trip_editable value into it
     * before setTripDetails reads it.
     */
    boolean isTripEditable = true;
    /**
     * Makes getTrip send the "Trip Payment Summary View" event once per activity instance, even
     * though pull-to-refresh and every saved change call getTrip again.
     */
    boolean isSummaryTracked = false;

    /**
     * Hire-cost data returned by ActivityTruckHireCost in create mode; addTrip sends it as
     * "vendorTransactions" when present, and the create-mode vendor delete sets it back to null so
     * nothing is sent.
     */
    VendorTransaction vendorTransaction;
    @Override
    protected int contentViewId() {
        return R.layout.actiivty_create_trip_advances;
    }

    /**
     * Reads the launch extras and chooses the mode before wiring listeners. With no tripId it
     * renders the passed trip for local editing; with a non-blank tripId it hides the
     * creation-only sections, switches to summary mode and starts getTrip, whose reply fills the
     * screen. The click listeners below are shared by both modes and check isPaymentSummaryMode
     * each time they fire, so the flag can still change after setup.
     */
    @Override
    protected void viewInitialized() {
        isCrop = true;
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Without extras, trip stays null and no mode setup happens; only the toolbar and
        // listeners are set up.
        if (intentBundle != null) {
            mode = intentBundle.getString("mode");
            enteredTime = intentBundle.getLong("enteredTime");
            vehicleCreated = intentBundle.getBoolean("vehicle_created");
            tripId = intentBundle.getString("tripId");
            String tripS = intentBundle.getString("trip");
            if (tripS != null && tripS.trim().length() > 0) {
                // The anonymous TypeToken subclass keeps Trip as a reflective Type so Gson can
                // build the object from the JSON string.
                trip = GsonUtility.getInstance().fromJson(tripS, new TypeToken<Trip>() {
                }.getType());
            }

            // This early return leaves the method before the toolbar and every listener below are
            // attached, not just before the view updates.
            if (!isOnScreen) {
                return;
            }
            messageTitle.setText(getResources().getString(R.string.add_trip));

            // A null tripId marks creation of a new trip; editing stays on and pull-to-refresh is
            // disabled because there is no server copy to reload yet.
            if (tripId == null) {
                isTripEditable = true;

                swipeRefreshLayout.setEnabled(false);
                pageName = "add_trip";
                // setTripDetails reads trip without a null check after its first branch, so this
                // path expects the "trip" extra to have been present.
                setTripDetails();
                try {
                    // The event is wrapped so that a failure while tracking cannot stop the rest
                    // of the setup.
                    JSONObject mixpanelObject = new JSONObject();
                    Utils.trackEvent(mContextActivity, "Trip create initiated step: 2", mixpanelObject, trip, null, null);
                } catch (Exception e) {

                }
                // The SMS switch only appears when the customer has a non-blank mobile number, and
                // then starts from the customer's isSmsEnabled setting; addTrip reads the switch
                // to decide which SMS events to request.
                if (trip != null && trip.getCustomer() != null && trip.getCustomer().getMobileNumber() != null && trip.getCustomer().getMobileNumber().trim().length() > 0) {
                    if (trip.getCustomer() != null && trip.getCustomer().isSmsEnabled()) {
                        sendSmsSw.setChecked(true);
                    } else {
                        sendSmsSw.setChecked(false);
                    }
                } else {
                    smsLayout.setVisibility(View.GONE);
                }
            } else {
                // Any non-null tripId lands here: the create-time trip details are hidden and the
                // help video key switches to the payment summary page.
                tripDetailsLayout.setVisibility(View.GONE);
                pageName = "single_trip_payment_summary";
                if (tripId != null && tripId.trim().length() > 0) {
                    smsLayout.setVisibility(View.GONE);
                    notesLyt.setVisibility(View.GONE);

                    topStepLayout.setVisibility(View.GONE);
                    // The flag must be set before getTrip so that setTripDetails, run from the
                    // reply, lays out the summary headers and later edits are sent to the server.
                    isPaymentSummaryMode = true;

                    messageTitle.setText(mContextActivity.getResources().getString(R.string.expenses_and_payments));
                    // The same button now closes the screen through checkDatBack instead of
                    // calling addTrip.
                    btnGetStarted.setText("Done");
                    // Content stays hidden until the trip arrives; getTrip's success handler and
                    // setTripDetails both make it visible again.
                    topLayout.setVisibility(View.GONE);
                    getTrip();
                }
            }
        }
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        addAdvanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens the deduction form with -1 and null for a new item, plus the pending amount parsed
        // to float, the status and the trip. In summary mode a non-null tripBody from the form
        // means a status change is requested and goes to callStatusAPI instead of saving a
        // deduction; in create mode the deduction is appended and the balance recomputed.
        addDeductionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentAddDeduction addDeduction = new FragmentAddDeduction(new AddDeductionInterface() {
                    @Override
                    public void onSelect(Deduction deduction, int position, HashMap<String, Object> tripBody) {
                        if (isPaymentSummaryMode) {
                            if (tripBody != null) {
                                callStatusAPI(tripBody);
                            } else {
                                addDeduction(deduction, false);
                            }
                        } else {
                            deductionArrayList.add(deduction);
                            deductionsAdapter.notifyDataSetChanged();
                            calculateFinalAmount();
                        }
                    }
                }, -1, null, Utils.convertStingToFloat(trip.getFinalAmountRemaining()), trip.getStatus(),trip,false);
                addDeduction.show(getSupportFragmentManager(), addDeduction.getTag());
            }
        });

        // One button serving both modes: summary mode only closes through checkDatBack, while
        // create mode submits the whole trip with addTrip.
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPaymentSummaryMode) {
                    checkDatBack();
                } else {
                    addTrip();
                }
            }
        });
        addChargesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new charge goes to addCharges in summary mode, or is appended locally in
                // create mode, where calculateFinalAmount runs before the adapter is told the list
                // changed.
                FragmentAddCharges fragmentAddAdvance = new FragmentAddCharges(new AddChargesInterface() {
                    @Override
                    public void onSelect(Charges charges, int position) {
                        if (isPaymentSummaryMode) {
                            addCharges(charges, false);
                        } else {
                            chargesArrayList.add(charges);
                            calculateFinalAmount();
                            chargesAdapter.notifyDataSetChanged();
                        }
                    }
                }, -1, null, trip,false);
                fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
            }
        });
        remainingCharacterCountTv.setVisibility(View.GONE);
        // Shows a character count against a limit of 150 once the note has any non-space text. The
        // count uses the untrimmed length, so typing "hi " shows "3/150", while a note of only
        // spaces hides the counter.
        noteEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                if (noteEt.getText().trim().length() > 0) {
                    remainingCharacterCountTv.setVisibility(View.VISIBLE);
                    remainingCharacterCountTv.setText(noteEt.getText().length() + "/150");
                } else {
                    remainingCharacterCountTv.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern as deductions: a non-null tripBody means a status update through
        // callStatusAPI, otherwise addPayment saves it. In create mode the payment is only
        // appended, with no balance recompute, because calculateFinalAmount ignores payments.
        addPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddAdvance fragmentAddAdvance = new FragmentAddAdvance(new AddAdvanceInterface() {
                    @Override
                    public void onSelect(Advance advance, int position, HashMap<String, Object> tripBody) {

                        if (isPaymentSummaryMode) {
                            if (tripBody != null) {
                                callStatusAPI(tripBody);
                            } else {
                                addPayment(advance, false);
                            }
                        } else {
                            paymentsArrayList.add(advance);
                            paymentsAdapter.notifyDataSetChanged();
                        }
                    }
                }, -1, null, false, Utils.convertStingToFloat(trip.getFinalAmountRemaining()), trip.getStatus(),trip,false);
                fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
            }
        });

        // The refresh spinner cycles through these six colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the reload while another request has set isOnProcess, and whenever tripId
                // is null.
                if (!ActivityCreateTripAddAdvance.this.isOnProcess) {
                    if(tripId!=null)
                    getTrip();
                }
            }
        });
        // The expense form also receives this activity as its last argument. Summary mode saves
        // through addExpenses; create mode appends and recomputes, since billable expenses raise
        // the pending balance in calculateFinalAmount.
        addExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentAddExpness fragmentAddAdvance = new FragmentAddExpness(new AddExpensesInterface() {
                    @Override
                    public void onSelect(Expenses expenses, int position) {

                        if (isPaymentSummaryMode) {
                            addExpenses(expenses, false);
                        } else {
                            expensesArrayList.add(expenses);
                            expensesAdapter.notifyDataSetChanged();
                            calculateFinalAmount();
                        }
                    }
                }, -1, null,trip,false, ActivityCreateTripAddAdvance.this);
                fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
            }
        });
        // The add, edit and manage hire-cost buttons all open the same screen through
        // goToHireTruck.
        addTruckHireCostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHireTruck();
            }
        });

        // Create mode drops the hire cost and the pending vendorTransaction locally and redraws;
        // summary mode asks for confirmation and deletes the hire cost on the server through
        // deleteVendorCharge.
        vendorDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPaymentSummaryMode) {
                    trip.setVehicleHireCost(null);
                    vendorTransaction = null;
                    setTripDetails();
                }else{
                    deleteVendorCharge();
                }
            }
        });
        vendorEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHireTruck();
            }
        });
        manageTruckHireCostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHireTruck();
            }
        });
        // Builds a small tooltip describing non-fixed billing: the rate label includes the billing
        // type, the unit price comes from billing details and the unit label depends on the type.
        // For example "Per Kg" shows "No. of Kgs : ", while any other non-fixed type keeps the
        // layout's own label. The button is only visible when billing details exist, as set by
        // setTripDetails.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View layout = getLayoutInflater().inflate(R.layout.billing_type_details_info_layout, null);
                ((TextView)layout.findViewById(R.id.unit_cost_tv)).setText("Rate "+trip.getBillingType()+" : ");
                Utils.setPrice(layout.findViewById(R.id.unit_cost_value_tv),trip.getBillingDetails().getUnitPrice(),mContextActivity);
                TextView unitTV = layout.findViewById(R.id.unit_tv);
                if(trip.getBillingType()!=null&&trip.getBillingType().equalsIgnoreCase("Per Tonne"))
                    unitTV.setText("No. of Tonnes : ");
                else if(trip.getBillingType()!=null&&trip.getBillingType().equalsIgnoreCase("Per Kg"))
                    unitTV.setText("No. of Kgs : ");
                else if(trip.getBillingType()!=null&&trip.getBillingType().equalsIgnoreCase("Per KM"))
                    unitTV.setText("No. of Kms : ");

                ((TextView)layout.findViewById(R.id.unit_value_tv)).setText(""+trip.getBillingDetails().getTotalUnits());



                // Anchored below the tapped button and drawn inside the root layout, with a tip
                // sized from the small tip dimension on both sides.
                new Tooltip.Builder(mContextActivity)
                        .anchor(v, Tooltip.BOTTOM)
                        .withTip(new Tooltip.Tip(
                                mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                                mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                                mContextActivity.getResources().getColor(R.color.colour_336b778c),
                                4)
                        )
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(layout)
                        .cancelable(true)
                        .into(root)
                        .show();
            }
        });
    }

    /**
     * Back always goes through checkDatBack so the mode-specific result and data are returned
     * instead of a plain finish.
     */
    @Override
    public void onBackPressed() {
        checkDatBack();
    }

    /**
     * Summary mode finishes with RESULT_OK only if something changed on the server. Create mode
     * returns the trip JSON in the "trip" extra with RESULT_CANCELED, after copying the advance
     * and deduction lists back into it; payments and expenses collected here are not written into
     * the trip. With no trip it just finishes.
     */
    private void checkDatBack() {
        if (isPaymentSummaryMode) {
            if (isDataChanged) {
                setResult(RESULT_OK);
            }
            finish();

        } else {
            if (trip != null) {
                trip.setAdvances(advanceArrayList);
                trip.setDeductions(deductionArrayList);
                Bundle bundle = new Bundle();
                bundle.putString("trip", GsonUtility.fromObjToStr(trip));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                finish();
            }
        }
    }
    /**
     * The size check ignores positions at or beyond the list end. Summary mode confirms first and
     * then sends the item to addAdvance with isDelete true; create mode removes it, recomputes the
     * balance and rebinds the adapter.
     */
    public void deleteAdvance(int position) {
        if (advanceArrayList.size() > position) {
            if(isPaymentSummaryMode){
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message), mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if(isPositive){

                            addAdvance(advanceArrayList.get(position),true);
                        }
                    }
                });
            }else {
                advanceArrayList.remove(position);
                calculateFinalAmount();
                advanceAdapter.setData(advanceArrayList);
            }
        }
    }

    /**
     * Opens the advance form on the existing item with the position negated. Summary mode sends
     * the edited advance to addAdvance, which updates when it carries an id; create mode does not
     * replace the list entry and only recomputes and rebinds.
     */
    public void editAdvance(int position) {
        if (advanceArrayList.size() > position) {
            FragmentAddAdvance fragmentAddAdvance = new FragmentAddAdvance(new AddAdvanceInterface() {
                @Override
                public void onSelect(Advance advance, int position, HashMap<String, Object> tripBody) {

                    if (isPaymentSummaryMode) {
                        addAdvance(advance, false);
                    } else {
                        calculateFinalAmount();
                        advanceAdapter.setData(advanceArrayList);
                    }

                }
            }, -position, advanceArrayList.get(position), true, Utils.convertStingToFloat(trip.getFinalAmountRemaining()), trip.getStatus(),trip,false);
            fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
        }
    }

    /**
     * Same flow as deleteAdvance but for charges; in create mode the adapter is rebound before the
     * balance is recomputed.
     */
    public void deleteCharge(int position) {
        if (chargesArrayList.size() > position) {
            if(isPaymentSummaryMode){
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message), mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if(isPositive){

                            addCharges(chargesArrayList.get(position),true);
                        }
                    }
                });
            }else {
                chargesArrayList.remove(position);
                chargesAdapter.setData(chargesArrayList);
                calculateFinalAmount();
            }
        }
    }

    /**
     * Same flow for deductions: confirmation and a server delete in summary mode, local removal,
     * recompute and rebind in create mode.
     */
    public void deleteDeduction(int position) {
        if (deductionArrayList.size() > position) {
            if(isPaymentSummaryMode){
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message), mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if(isPositive){

                            addDeduction(deductionArrayList.get(position),true);
                        }
                    }
                });
            }else {
                deductionArrayList.remove(position);
                calculateFinalAmount();
                deductionsAdapter.setData(deductionArrayList);
            }
        }
    }
    public void deleteExpenses(int position) {
        if (expensesArrayList.size() > position) {
            if(isPaymentSummaryMode){
                // The confirmation names the expense: its displayName when non-blank, otherwise a
                // label from Utils.getStringValue for its type, appended to the prompt with a
                // trailing question mark.
                String tag = (expensesArrayList.get(position).getDisplayName() != null && expensesArrayList.get(position).getDisplayName().trim().length() > 0) ? expensesArrayList.get(position).getDisplayName() : Utils.getStringValue(expensesArrayList.get(position).getType(), mContextActivity);
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message_expenses)+" "+tag+"?", mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if(isPositive){

                            addExpenses(expensesArrayList.get(position),true);
                        }
                    }
                });
            }else {
                expensesArrayList.remove(position);

                expensesAdapter.setData(expensesArrayList);
                calculateFinalAmount();
            }
        }
    }

    /**
     * Only offered when Utils.getHireCostObject finds a hire-cost entry on the trip. The object is
     * looked up again when the user confirms, so a getTrip that finished while the dialog was open
     * is reflected; deleteVendor then removes it through the vendor expense endpoint.
     */
    public void deleteVendorCharge() {
            if(Utils.getHireCostObject(trip)!=null) {
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message_expenses)+" Truck Hire Cost?", mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if (isPositive) {

                            deleteVendor(Utils.getHireCostObject(trip), true);

                        }
                    }
                });
        }
    }

    /**
     * Like the other deletes, but create mode only removes and rebinds, since payments do not
     * enter the pending balance.
     */
    public void deletePayment(int position) {
        if (paymentsArrayList.size() > position) {

            if(isPaymentSummaryMode){
                Utils.showCustomDialog(mContextActivity, null, "" + mContextActivity.getResources().getString(R.string.delete_deduction_message), mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if(isPositive){

                            addPayment(paymentsArrayList.get(position),true);
                        }
                    }
                });
            }else {
                paymentsArrayList.remove(position);


                paymentsAdapter.setData(paymentsArrayList);
            }
        }
    }

    /**
     * Payments flagged as multi-trip are not edited here: getPaymnet loads them for
     * ActivityAddPayment. Others open the advance form with the negated position and false in the
     * fourth argument; create mode only rebinds afterwards.
     */
    public void editPayment(int position) {
        if (paymentsArrayList.size() > position) {

            if (paymentsArrayList.get(position).isMultiTripPayment()) {
                getPaymnet("" + paymentsArrayList.get(position).getId());
            } else {

                FragmentAddAdvance fragmentAddAdvance = new FragmentAddAdvance(new AddAdvanceInterface() {
                    @Override
                    public void onSelect(Advance advance, int position, HashMap<String, Object> tripBody) {
                        if (isPaymentSummaryMode) {
                            addPayment(advance, false);
                        } else {
                            paymentsAdapter.setData(paymentsArrayList);
                        }
                    }
                }, -position, paymentsArrayList.get(position), false, Utils.convertStingToFloat(trip.getFinalAmountRemaining()), trip.getStatus(),trip,false);
                fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
            }
        }
    }

    /**
     * Unlike editAdvance, the position goes to the charge form unchanged. Summary mode updates
     * through addCharges; create mode rebinds and recomputes.
     */
    public void editCharge(int position) {
        if (chargesArrayList.size() > position) {

            FragmentAddCharges fragmentAddAdvance = new FragmentAddCharges(new AddChargesInterface() {
                @Override
                public void onSelect(Charges charges, int position) {

                    if (isPaymentSummaryMode) {
                        addCharges(charges, false);
                    } else {
                        chargesAdapter.setData(chargesArrayList);
                        calculateFinalAmount();
                    }
                }
            }, position, chargesArrayList.get(position), trip,false);
            fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());

        }
    }

    /**
     * The deduction form receives the position as is, together with the pending amount and status;
     * summary mode updates through addDeduction.
     */
    public void editDeduction(int position) {
        if (deductionArrayList.size() > position) {

            FragmentAddDeduction fragmentAddAdvance = new FragmentAddDeduction(new AddDeductionInterface() {
                @Override
                public void onSelect(Deduction deduction, int position, HashMap<String, Object> tripBody) {
                    if (isPaymentSummaryMode) {
                        addDeduction(deduction, false);
                    } else {
                        calculateFinalAmount();
                        deductionsAdapter.setData(deductionArrayList);
                    }
                }
            }, position, deductionArrayList.get(position), Utils.convertStingToFloat(trip.getFinalAmountRemaining()), trip.getStatus(),trip,false);
            fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
        }
    }

    /**
     * Fuel expenses take their own form. One without an id exists only in the local list, so it is
     * opened directly; a saved one is first fetched by id with getExpenses so the form edits the
     * server copy. Matching on "Fuel_Expense" ignores case. Other expenses use FragmentAddExpness
     * with the position unchanged.
     */
    public void editExpenses(int position) {
        if (expensesArrayList.size() > position) {
            if(expensesArrayList.get(position).getExpenseType()!=null&&expensesArrayList.get(position).getExpenseType().equalsIgnoreCase("Fuel_Expense")){
                if(expensesArrayList.get(position).getId()==null){
                    openFuelModel(expensesArrayList.get(position));
                }else {
                    getExpenses(""+expensesArrayList.get(position).getId());
                }

            }else {
                FragmentAddExpness fragmentAddAdvance = new FragmentAddExpness(new AddExpensesInterface() {
                    @Override
                    public void onSelect(Expenses expenses, int position) {
                        if (isPaymentSummaryMode) {
                            addExpenses(expenses, false);
                        } else {
                            expensesAdapter.setData(expensesArrayList);
                            calculateFinalAmount();
                        }
                    }
                }, position, expensesArrayList.get(position), trip,false, ActivityCreateTripAddAdvance.this);
                fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
            }
        }
    }

    /**
     * Toolbar home behaves like back; true is returned for every item, so none falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            checkDatBack();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The help-video item is keyed by pageName, which viewInitialized sets to "add_trip" or
     * "single_trip_payment_summary"; otherwise it keeps whatever value it already had.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    /**
     * Sends a status change requested by the deduction or payment form, keyed by trip.getId(). On
     * a 200 or 202 body status it saves refresh flags to shared preferences, tracks the change,
     * flags isDataChanged, starts getTrip and then finishes with RESULT_OK, so the reload's reply
     * arrives after finish has been called.
     */
    private void callStatusAPI(HashMap<String, Object> map) {
        try {
            isOnProcess = true;
            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).updateTripStatus(map, trip.getId());
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    // Success is judged by the status code inside the response body; only 200 and
                    // 202 count, anything else is shown as a toast.
                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        topLayout.setVisibility(View.VISIBLE);
                        mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                        mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            // A body without "status" makes toString throw here; the catch then
                            // skips isDataChanged and getTrip, yet the code below still finishes
                            // with RESULT_OK.
                            mixpanelObject.put("trip-updated-status",  map.get("status").toString());
                            mixpanelObject.put("party name", trip.getCustomer().getName());
                            mixpanelObject.put("party-mobile", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("mode", "trip progress page");
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            Utils.trackEvent(mContextActivity, "Trip Status Update", mixpanelObject, trip, null, null);
                            isDataChanged = true;
                            getTrip();
                        } catch (Exception e) {
                        }
                        setResult(RESULT_OK);
                        finish();
                        
                    } else {
                        BaseUtitlity.showToast(mContextActivity, createTripResponse.getStatus().getMessage());
                    }

                }

            });

        } catch (Exception e) {

        }
    }



    /**
     * Loads the trip by tripId and is the common end of the summary-mode changes. Each callback
     * clears isOnProcess; the failure callbacks and a successful load stop the refresh spinner
     * when the screen is showing. On success it replaces trip, copies its editable flag, sends the
     * one-time summary event and hands the new trip to setTripDetails; a non-success body code
     * shows the message and passes the status to Utils.onSuccessCode.
     */
    private void getTrip() {

        isOnProcess = true;
        Call<CreateTripResponse> call;
        try {
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip(tripId);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    // After this return no view is touched, so a reply that arrives once the
                    // screen is gone changes nothing but isOnProcess.
                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        topLayout.setVisibility(View.VISIBLE);
                        trip = createTripResponse.getResponse();
                        // Read before setTripDetails so its lock check sees the server's value.
                        isTripEditable = trip.isIs_trip_editable();
                        if(!isSummaryTracked) {
                            try {
                                JSONObject mixpanelObject = new JSONObject();
                                if (trip.getCustomer() != null) {
                                    mixpanelObject.put("party name", trip.getCustomer().getName());
                                }
                                mixpanelObject.put("trip_id", trip.getId());
                                mixpanelObject.put("trip_status", trip.getStatus());
                                Utils.trackEvent(mContextActivity, "Trip Payment Summary View", mixpanelObject, trip, null, null);
                            } catch (Exception e) {

                            }
                            isSummaryTracked = true;
                        }
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        setTripDetails();
                    } else {
                        BaseUtitlity.showToast(mContextActivity, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), mContextActivity);
                    }
                }

            });

        } catch (Exception e) {

        }
    }
    /**
     * Images delivered through the base class's capture callback are ignored on this screen.
     */
    @Override
    protected void selectedImage(Attachment attachment) {

    }

    /**
     * Picks the endpoint from its arguments: isDelete calls delete_advance, an existing id calls
     * update_advance, and no id calls create_advance, all scoped to tripId. The tracked event name
     * follows the same three cases. Success sets isDataChanged and reloads with getTrip; the
     * screen's lists change only through that reload.
     */
    private void addAdvance(Advance advance1, boolean isDelete) {
        try {
            Call<CreateTripResponse> call;
            if (isDelete) {
                // Deletion dereferences the item directly, so it needs a non-null advance with an
                // id; the null check in the next branch only separates update from create.
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_advance(tripId, advance1.getId());
            } else if (advance1 != null && advance1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_advance(advance1, tripId, advance1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_advance(advance1, tripId);
            }


            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        // A null customer or vehicle throws inside this try and only loses the
                        // event; getTrip after the catch still runs.
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("amount", advance1.getAmount());
                            mixpanelObject.put("note", advance1.getDescription());
                            mixpanelObject.put("payment_mode", advance1.getPaymentMode());
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, "advance deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (advance1 != null && advance1.getId() != null) {
                                    Utils.trackEvent(context, "advance edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "advance added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }

                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), context);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Same three-way choice for deductions: delete_deduction, update_deduction when an id exists,
     * otherwise create_deduction, each scoped to tripId; success tracks the action with the
     * deduction type, flags isDataChanged and reloads.
     */
    private void addDeduction(Deduction deduction1, boolean isDelete) {
        try {
            Call<CreateTripResponse> call;
            if (isDelete) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_deduction(tripId, deduction1.getId());
            } else if (deduction1 != null && deduction1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_deduction(deduction1, tripId, deduction1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_deduction(deduction1, tripId);
            }


            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("amount", deduction1.getAmount());
                            mixpanelObject.put("note", deduction1.getDescription());
                            mixpanelObject.put("type", deduction1.getType());
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, "deductions deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (deduction1 != null && deduction1.getId() != null) {
                                    Utils.trackEvent(context, "deductions edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "deductions added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), context);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Charges follow the same pattern with delete_charge, update_charges and create_charges under
     * tripId; the tracked event also records the charge type.
     */
    private void addCharges(Charges charges1, boolean isDelete) {
        try {
            Call<CreateTripResponse> call;
            if (isDelete) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_charge(tripId, charges1.getId());
            } else if (charges1 != null && charges1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_charges(charges1, tripId, charges1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_charges(charges1, tripId);
            }


            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("amount", charges1.getAmount());
                            mixpanelObject.put("note", charges1.getDescription());
                            mixpanelObject.put("type", charges1.getType());
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, "charges deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (charges1 != null && charges1.getId() != null) {
                                    Utils.trackEvent(context, "charges edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "charges added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), context);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Expenses use the vendor expense endpoints, which take only the expense id or body and not
     * tripId, and reply with GeneralResponse instead of a trip. Success still ends in getTrip so
     * the screen is redrawn from the server.
     */
    private void addExpenses(Expenses expenses1, boolean isDelete) {
        try {
            Call<GeneralResponse> call;
            if (isDelete) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_vendor_expense(expenses1.getId());
            } else if (expenses1 != null && expenses1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_vendor_expense(expenses1, expenses1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_vendor_expense(expenses1);
            }


            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(GeneralResponse generalResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (generalResponse.getStatus().getCode() == 200 || generalResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("amount", expenses1.getAmount());
                            mixpanelObject.put("note", expenses1.getDescription());
                            mixpanelObject.put("type", expenses1.getType());
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, "expenses deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (expenses1 != null && expenses1.getId() != null) {
                                    Utils.trackEvent(context, "expenses edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "expenses added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, generalResponse.getStatus().getMessage());
                        Utils.onSuccessCode(generalResponse.getStatus(), context);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Sends a hire-cost Charges object through the same vendor expense endpoints; for delete the
     * id is turned into a string first. Callers here only pass isDelete true. Unlike the other
     * savers, a non-success body status also sends an error event named for the attempted action.
     */
    private void deleteVendor(Charges charges1, boolean isDelete) {
        try {
            Call<GeneralResponse> call;
            if (isDelete) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_vendor_expense( "" + charges1.getId());
            } else if (charges1 != null && charges1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_vendor_expense( charges1, charges1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_vendor_expense(charges1);
            }


            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(GeneralResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("is_vendor", true);
                            mixpanelObject.put("amount", charges1.getAmount());
                            mixpanelObject.put("note", charges1.getDescription());
                            mixpanelObject.put("type", charges1.getType());
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, "Vendor Charges Deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (charges1 != null && charges1.getId() != null) {
                                    Utils.trackEvent(context, "Vendor Charges Edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "Vendor Charges Added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), context);
                        // The error event carries only the server message and is named Deleted,
                        // Edited or Added Error by the same rules as the success event.
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("error_message", createTripResponse.getStatus().getMessage());

                            if (isDelete) {
                                Utils.trackEvent(context, "Vendor Charges Deleted Error", mixpanelObject, trip, null, null);
                            } else {
                                if (charges1 != null && charges1.getId() != null) {
                                    Utils.trackEvent(context, "Vendor Charges Edited Error", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "Vendor Charges Added Error", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Payment counterpart of addAdvance using delete_payment, update_payment and create_payment
     * under tripId; its event also records the payment date formatted by Utils.getDateList.
     */
    private void addPayment(Advance advance1, boolean isDelete) {
        try {
            Call<CreateTripResponse> call;
            if (isDelete) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_payment(tripId, advance1.getId());
            } else if (advance1 != null && advance1.getId() != null) {

                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_payment(advance1, tripId, advance1.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_payment(advance1, tripId);
            }


            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                        isDataChanged = true;
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", trip.getId());
                            mixpanelObject.put("customer_name", trip.getCustomer().getName());
                            mixpanelObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("amount", advance1.getAmount());
                            mixpanelObject.put("note", advance1.getDescription());
                            mixpanelObject.put("payment_mode", advance1.getPaymentMode());
                            mixpanelObject.put("payment_date", Utils.getDateList(advance1.getPaymentDate()));
                            mixpanelObject.put("balance_pending", trip.getFinalAmountRemaining());
                            if (isDelete) {
                                Utils.trackEvent(context, " payment deleted", mixpanelObject, trip, null, null);
                            } else {
                                if (advance1 != null && advance1.getId() != null) {
                                    Utils.trackEvent(context, "payment edited", mixpanelObject, trip, null, null);
                                } else {
                                    Utils.trackEvent(context, "payment added", mixpanelObject, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getTrip();
                    } else {
                        BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), context);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Opens ActivityTruckHireCost with request code 359. Summary mode passes only tripId; create
     * mode passes the trip and the current vendorTransaction as JSON, and onActivityResult copies
     * the returned vendorTransaction back into the trip.
     */
    public void goToHireTruck() {
        Bundle bundle = new Bundle();
        if(isPaymentSummaryMode)
        {
            bundle.putString("tripId",tripId);
        }else{
            bundle.putString("trip", GsonUtility.fromObjToStr(trip));
            bundle.putString("vendorTransaction", GsonUtility.fromObjToStr(vendorTransaction));
        }
        Intent intent2 = new Intent(mContextActivity, ActivityTruckHireCost.class);
        intent2.putExtras(bundle);
        startActivityForResult(intent2, 359);
    }

    /**
     * Lets the user change the trip's vehicle through FragmentChangeVehicleType, seeded with the
     * current vehicle and its id. Only a chosen truck that has a vendor replaces trip's vehicle
     * and leads on to the hire-cost screen; one without a vendor is dropped, and nothing happens
     * if the screen is no longer showing.
     */
    public void gotoTruckUpdate() {


        FragmentChangeVehicleType fragmentAddAdvance = new FragmentChangeVehicleType(new AddTruckInterFace() {
            @Override
            public void onSelect(Truck truck) {
                if (isOnScreen) {
                    if (truck.getVendor() != null) {
                        trip.setVehicle(truck);
                        goToHireTruck();
                    }
                }
            }
        }, "" + trip.getVehicle().getId(), trip.getVehicle());
        fragmentAddAdvance.show(getSupportFragmentManager(), fragmentAddAdvance.getTag());
    }
    /**
     * Renders trip into the header, summary totals and all five lists, and rebuilds every adapter
     * from scratch. It runs on first display, after each getTrip and after local hire-cost
     * changes, and each run builds new adapters with the current isTripLocked value.
     */
    private void setTripDetails() {

        if (trip != null) {
            // Odometer rows start hidden and show only for readings that parse above zero, so "0"
            // stays hidden and "1250" shows as "1250 KMs".
            startKmLayout.setVisibility(View.GONE);
            endKmLayout.setVisibility(View.GONE);

            if (trip.getStartOdometerReading() != null && trip.getStartOdometerReading().trim().length() > 0) {
                if (Utils.convertStingToDouble(trip.getStartOdometerReading()) > 0) {
                    startKmLayout.setVisibility(View.VISIBLE);
                    startKmTv.setText(trip.getStartOdometerReading() + " KMs");
                }
            }
            if (trip.getEndOdometerReading() != null && trip.getEndOdometerReading().trim().length() > 0) {
                if (Utils.convertStingToDouble(trip.getEndOdometerReading()) > 0) {
                    endKmLayout.setVisibility(View.VISIBLE);
                    endKmTv.setText(trip.getEndOdometerReading() + " KMs");
                }
            }
            // Both conditions only ever set the lock; isTripLocked is not reset when neither
            // holds.
            if (trip.getStatus() != null && Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
                isTripLocked = true;
            }
            if (!isTripEditable) {
                isTripLocked = true;
            }
            // A hire cost that parses below zero switches the screen to summary mode from here on,
            // even in create mode.
            if (Utils.convertStingToFloat(trip.getVehicleHireCost()) < 0 ) {
                isPaymentSummaryMode = true;
            }
            driverLyt.setVisibility(View.GONE);
            if (trip.getDriver() != null) {
                driverLyt.setVisibility(View.VISIBLE);
                driverNameTv.setText(trip.getDriver().getName());
            }
            infoButton.setVisibility(View.GONE);
            // The billing info button shows for any billing type other than "Fixed", and only when
            // billing details are present for the tooltip to read.
            if(trip.getBillingType()!=null&&!trip.getBillingType().equalsIgnoreCase("Fixed") ) {
                if(trip.getBillingDetails()!=null)
                infoButton.setVisibility(View.VISIBLE);
            }
            hiredHeaderTv.setVisibility(View.GONE);
            if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                hiredHeaderTv.setVisibility(View.VISIBLE);
            } else {
                hiredHeaderTv.setVisibility(View.GONE);
            }
            // Summary header: for a hired vehicle it shows freight, party balance, vendor balance
            // and hire cost, relabelling one row as hire cost; for other vehicles only freight and
            // party balance.
            if (isPaymentSummaryMode) {
                messageSubTitle.setText(trip.getStartLocation() + " - " + trip.getDestinationLocation());
                chargesLayout.setVisibility(View.GONE);
                paymentsLayout.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.VISIBLE);


                if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                    hireBalanceLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(freightAmountHdTv, "" + trip.getTotalAmount(), mContextActivity);
                    Utils.setPrice(partyBalanceHdTv1, "" + trip.getFinalAmountRemaining(), mContextActivity);
                    Utils.setPrice(vendorBalanceHdTv, "" + trip.getVendorBalance(), mContextActivity);
                    Utils.setPrice(partyBalanceHdTv, "" + Utils.hireCost(trip), mContextActivity);
                    partyBalanceViewTv.setText(mContextActivity.getResources().getString(R.string.hire_cost));
                } else {
                    hireBalanceLayout.setVisibility(View.GONE);
                    Utils.setPrice(freightAmountHdTv, "" + trip.getTotalAmount(), mContextActivity);
                    Utils.setPrice(partyBalanceHdTv, "" + trip.getFinalAmountRemaining(), mContextActivity);
                }
                chargesLayout.setVisibility(View.GONE);
                paymentsLayout.setVisibility(View.VISIBLE);
            }
            topLayout.setVisibility(View.VISIBLE);

            // With transactions present, the four lists are rebuilt as new objects from them;
            // expenses are only replaced when getNonVendorCharges is non-null. Without
            // transactions every list keeps its current contents.
            if (trip.getTripTransactions() != null) {
                advanceArrayList = Utils.getTripAdvances(trip.getTripTransactions());
                deductionArrayList = Utils.getTripDeductions(trip.getTripTransactions());
                chargesArrayList = Utils.getTripCharges(trip.getTripTransactions());
                paymentsArrayList = Utils.getTripPayments(trip.getTripTransactions());

                if (trip.getNonVendorCharges() != null) {
                    expensesArrayList = trip.getNonVendorCharges();
                }

            }


            // Customer and vehicle are read without null checks here, so trip must carry both.
            Utils.setCapitalize(partyNameTv, trip.getCustomer().getName());
            Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(), truckNumberTv, truckLastNumberTv);


            if (isPaymentSummaryMode) {
                headerBottamLayout.setVisibility(View.VISIBLE);
                Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(), truckNumberHeaderTv, truckNumberHeaderTvSecond);
            }
            // The vendor row follows trip.getVendor() on every render, so it hides again after a
            // refresh returns no vendor.
            if (trip.getVendor() != null) {
                vendorLyt.setVisibility(View.VISIBLE);
                vendorNameTv.setText(trip.getVendor().getName());
            }else{
                vendorLyt.setVisibility(View.GONE);
            }

            // For a hired vehicle with a hire cost above zero, the hire-cost card shows a
            // VendorSummeryAdapter list and the total from Utils.hireCost; edit and delete hide
            // only when the trip is locked and the vendor is settled. With a cost of zero or less
            // the card hides and addTruckHireCostButton keeps its current visibility, the one case
            // where it is not set to GONE.
            if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                hiredTv.setVisibility(View.VISIBLE);
                if(Utils.convertStingToFloat(trip.getVehicleHireCost())>0){
                    truckHireCostLayout.setVisibility(View.VISIBLE);
                    addTruckHireCostButton.setVisibility(View.GONE);

                    VendorSummeryAdapter hireCostSummeryAdapter = new VendorSummeryAdapter(mContextActivity,trip);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, hireCostSummeryRecyclerView, hireCostSummeryAdapter);

                    Utils.setPrice(truckHireCostTv,""+Utils.hireCost(trip),mContextActivity);
                    if(isTripLocked&&trip.isVendorSettled()){
                        vendorEditButton.setVisibility(View.GONE);
                        vendorDeleteButton.setVisibility(View.GONE);
                    }else{
                        vendorEditButton.setVisibility(View.VISIBLE);
                        vendorDeleteButton.setVisibility(View.VISIBLE);
                    }
                    if(expensesArrayList.size()>0)
                      hireCostLine.setVisibility(View.VISIBLE);
                    else
                        hireCostLine.setVisibility(View.GONE);
                }else{
                    truckHireCostLayout.setVisibility(View.GONE);
                }
            } else {
                truckHireCostLayout.setVisibility(View.GONE);
                hiredTv.setVisibility(View.GONE);
                addTruckHireCostButton.setVisibility(View.GONE);
            }
        } else {
            hiredTv.setVisibility(View.GONE);
            truckHireCostLayout.setVisibility(View.GONE);
            addTruckHireCostButton.setVisibility(View.GONE);
        }


        // This part runs whether or not trip was null above, so every caller needs a loaded trip
        // with a vehicle.
        typeTv.setText(trip.getVehicle().getVehicleType());
        Utils.setCapitalize(startLocationTv, trip.getStartLocation());
        Utils.setCapitalize(endLocationTv, trip.getDestinationLocation());

        // Start and completion dates arrive as numeric strings converted with
        // Utils.convertStingToLong; the end date and its dot show only for a non-blank
        // completedDate.
        startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
        endTimeTv.setVisibility(View.GONE);
        endTimeDot.setVisibility(View.GONE);
        Utils.setPrice(freightAmountTv, "" + trip.getTotalAmount(), mContextActivity);
        Utils.setPrice(balancePendingTv, "" + trip.getFinalAmountRemaining(), mContextActivity);
        if (trip.getCompletedDate() != null && trip.getCompletedDate().trim().length() > 0) {
            endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getCompletedDate())));
            endTimeTv.setVisibility(View.VISIBLE);
            endTimeDot.setVisibility(View.VISIBLE);
        }
        // New adapters are built on every call so they pick up the current isTripLocked; each
        // callback passes a row position to the matching delete or edit method, which checks it
        // against the current list size.
        advanceAdapter = new AddAdvanceAdapter(mContextActivity, isTripLocked, false, new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                deleteAdvance(position);
            }

            @Override
            public void onEdit(int position) {
                editAdvance(position);
            }
        });
        deductionsAdapter = new AddDeductionsAdapter(mContextActivity, isTripLocked, false, new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                deleteDeduction(position);
            }

            @Override
            public void onEdit(int position) {
                editDeduction(position);
            }
        });
        chargesAdapter = new AddChargesAdapter(mContextActivity, isTripLocked, false, new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                deleteCharge(position);
            }

            @Override
            public void onEdit(int position) {
                editCharge(position);
            }
        });
        expensesAdapter = new AddExpnesesAdapter(mContextActivity, isTripLocked, false, new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                deleteExpenses(position);
            }

            @Override
            public void onEdit(int position) {
                editExpenses(position);
            }
        });
        paymentsAdapter = new AddPaymentAdapter(mContextActivity, isTripLocked, false, new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                deletePayment(position);
            }

            @Override
            public void onEdit(int position) {
                editPayment(position);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, deductionRecyclerView, deductionsAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, chargesRecyclerView, chargesAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, expensesRecyclerView, expensesAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, paymentsRecyclerView, paymentsAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, advanceRecyclerView, advanceAdapter);
        // Data is set after the layout managers are attached, using the lists chosen above.
        advanceAdapter.setData(advanceArrayList);
        deductionsAdapter.setData(deductionArrayList);
        chargesAdapter.setData(chargesArrayList);
        expensesAdapter.setData(expensesArrayList);
        paymentsAdapter.setData(paymentsArrayList);


        // A locked trip hides the add buttons and any empty section; the charges button hides only
        // once the vendor is settled. An empty expense section stays visible when the trip has a
        // vendor and a hire cost above zero.
        if (isTripLocked) {
            addPaymentButton.setVisibility(View.GONE);
            addAdvanceButton.setVisibility(View.GONE);
            if(trip.isVendorSettled())
            addChargesButton.setVisibility(View.GONE);
            addDeductionButton.setVisibility(View.GONE);
            if (advanceArrayList == null || advanceArrayList.size() <= 0) {
                advanceLayout.setVisibility(View.GONE);
            }
            if (deductionArrayList == null || deductionArrayList.size() <= 0) {
                deductionsLayout.setVisibility(View.GONE);
            }
            if (chargesArrayList == null || chargesArrayList.size() <= 0) {
                chargesLayout.setVisibility(View.GONE);
            }
            if (expensesArrayList == null || expensesArrayList.size() <= 0) {
                if(trip.getVendor()!=null&&Utils.convertStingToFloat(trip.getVehicleHireCost())>0){
                    expensesLayout.setVisibility(View.VISIBLE);
                }else {
                    expensesLayout.setVisibility(View.GONE);
                }
            }
            if (paymentsArrayList == null || paymentsArrayList.size() <= 0) {
                paymentsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the create or update request from trip and the local lists, then submits it. The body
     * carries the fleet owner, vehicle, customer, optional driver, route, amounts, billing,
     * optional vendorTransaction, SMS events, start date in seconds and notes. A trip that already
     * has an id is updated with update_trip, otherwise create_trip is used; any exception while
     * building the body is swallowed and nothing is sent.
     */
    private void addTrip() {

        try {
            HashMap<String, Object> tripBody = new HashMap<>();
            // The fleet owner id comes from shared preferences, with 0 passed as the default.
            tripBody.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            if (trip != null && trip.getId() != null) {
                tripBody.put("vehicleId", trip.getVehicle().getId());
            } else {
                tripBody.put("vehicleId", trip.getVehicle().getId());
            }
            tripBody.put("material", trip.getMaterial());
            tripBody.put("lrNumber", trip.getElr_number());
            // customerId is preferred and the customer's id is the fallback; without either the
            // key is left out.
            if (trip.getCustomer() != null && trip.getCustomer().getCustomerId() != null) {
                tripBody.put("customerId", trip.getCustomer().getCustomerId());
            } else if (trip.getCustomer() != null && trip.getCustomer().getId() != null) {
                tripBody.put("customerId", trip.getCustomer().getId());
            }
            if (trip.getDriver() != null) {
                tripBody.put("driverId", trip.getDriver().getId());
            }

            tripBody.put("sourceLocation", trip.getStartLocation());
            tripBody.put("destinationLocation", trip.getDestinationLocation());
            // The start odometer reading is sent only when it is present and not blank.
            if (trip.getStartOdometerReading() != null && trip.getStartOdometerReading().trim().length() > 0) {
                tripBody.put("startOdometerReading", trip.getStartOdometerReading());
            }

            tripBody.put("totalAmount", Utils.convertStingToFloat(trip.getTotalAmount()));


            // The local lists go into the body as they are; charges and payments collected in
            // create mode are not part of the body.
            tripBody.put("advances", advanceArrayList);
            tripBody.put("deductions", deductionArrayList);
            tripBody.put("expenses", expensesArrayList);

            tripBody.put("totalAmount", Utils.convertStingToFloat(trip.getTotalAmount()));
            tripBody.put("billingType", trip.getBillingType());
            // Billing details are only sent for types other than "Fixed"; billingType must be
            // non-null here, or the exception ends the method before anything is sent.
            if(!trip.getBillingType().equalsIgnoreCase("Fixed")){
                HashMap<String,Object> billingDetails = new HashMap<>();
                billingDetails.put("totalUnits",trip.getBillingDetails().getTotalUnits());
                billingDetails.put("unitPrice",trip.getBillingDetails().getUnitPrice());
                tripBody.put("billingDetails",billingDetails);
            }
            if(vendorTransaction!=null){
                tripBody.put("vendorTransactions",vendorTransaction);
            }
            // A checked switch asks for customer SMS on the STARTED and PAYMENT_RECEIVED events;
            // an unchecked one sends an empty array, so the key is always present.
            if (sendSmsSw.isChecked()) {
                String isSendSMS[] = new String[]{"STARTED", "PAYMENT_RECEIVED"};
                tripBody.put("sendCustomerSMSEvents", isSendSMS);
            } else {
                String isSendSMS[] = new String[]{};
                tripBody.put("sendCustomerSMSEvents", isSendSMS);
            }

            // The start date string is in milliseconds and is sent in seconds, e.g. 1234567890123
            // becomes 1234567890 after integer division.
            tripBody.put("tripStartDate", Utils.convertStingToLong(trip.getStartDate()) / 1000);
            // The trip's own note is added first, but a non-blank note field below overwrites the
            // same "notes" key, so at most one note is sent.
            if (trip.getNote() != null && trip.getNote().trim().length() > 0) {

                ArrayList<Note> notes = new ArrayList<>();
                Note notesM = new Note();
                notesM.setNote(trip.getNote());
                notes.add(notesM);
                tripBody.put("notes", notes);
            }

            if (noteEt.getText().trim().length() > 0) {

                if (tripNote == null) {
                    tripNote = new Note();
                }
                tripNote.setNote(noteEt.getText());
                tripNote.setS3Link("");
                Calendar calendar = Calendar.getInstance();

                // The received date is the calendar after Utils.setCalenderToStart, converted from
                // milliseconds to seconds; the S3 link is sent empty.
                calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                tripNote.setNoteReceivedDate(calendar.getTimeInMillis() / 1000);


                ArrayList<Note> tripNotes2 = new ArrayList<>();

                tripNotes2.add(tripNote);
                tripBody.put("notes", tripNotes2);
            }
            Call<CreateTripResponse> call2;
            if (trip != null && trip.getId() != null) {
                call2 = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_trip(tripBody, trip.getId());
            } else {
                call2 = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_trip(tripBody);
            }
            call2.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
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

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {

                    isOnProcess = false;


                    if (!isOnScreen) {
                        return;
                    }

                    // On success the refresh flags are saved, the creation event is tracked and
                    // the new id is stored on trip; then, for a new trip, the trip details screen
                    // opens with the journey id and total trip count, followed by the animation
                    // screen, RESULT_OK and finish.
                    if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                        try {
                            JSONObject mixpanelObject = new JSONObject();
                            mixpanelObject.put("trip_id", createTripResponse.getResponse().getId());
                            mixpanelObject.put("mode", mode);
                            mixpanelObject.put("total_trip_count", createTripResponse.getResponse().getTotalTripCount());

                            mixpanelObject.put("party name", trip.getCustomer().getName());
                            mixpanelObject.put("party-mobile", trip.getCustomer().getMobileNumber());
                            mixpanelObject.put("vehicle", trip.getVehicle().getVehicleNumber());
                            mixpanelObject.put("vehicle created", vehicleCreated);
                            mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                            mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
                            mixpanelObject.put("send_sms_to_party", sendSmsSw.isChecked());
                            mixpanelObject.put("origin", trip.getStartLocation());
                            mixpanelObject.put("destination", trip.getDestinationLocation());
                            mixpanelObject.put("total-amount", trip.getTotalAmount());

                            mixpanelObject.put("note", tripNote);
                            mixpanelObject.put("due", trip.getFinalAmountRemaining());
                            mixpanelObject.put("trip-start-time", Utils.getDateStringList(Utils.convertStingToLong(trip.getStartDate())));
                            // Elapsed seconds since enteredTime and since the trip start, e.g.
                            // 300000 ms becomes "300".
                            mixpanelObject.put("trip-creation-total-time",""+(Utils.getRealTimeCalender().getTimeInMillis()-enteredTime)/1000);
                            mixpanelObject.put("trip-start-time-diff",""+(Utils.getRealTimeCalender().getTimeInMillis()-Utils.convertStingToLong(trip.getStartDate()))/1000);
                            // Each advance gets its own numbered keys, such as advance_amount0 and
                            // advance_amount1 for two advances; deductions below use the same
                            // scheme.
                            if (advanceArrayList != null && advanceArrayList.size() > 0) {
                                for (int i = 0; i < advanceArrayList.size(); i++) {
                                    mixpanelObject.put("advance_amount" + i, advanceArrayList.get(i).getAmount());
                                    mixpanelObject.put("advance_note" + i, advanceArrayList.get(i).getDescription());
                                    mixpanelObject.put("advance_payment_mode" + i, advanceArrayList.get(i).getPaymentMode());
                                    mixpanelObject.put("advance_payment_date" + i, Utils.getDateList(advanceArrayList.get(i).getPaymentDate()));
                                }
                            }
                            if (deductionArrayList != null && deductionArrayList.size() > 0) {
                                for (int i = 0; i < deductionArrayList.size(); i++) {
                                    mixpanelObject.put("deduction_amount" + i, deductionArrayList.get(i).getAmount());
                                    mixpanelObject.put("deduction_note" + i, deductionArrayList.get(i).getDescription());
                                    mixpanelObject.put("deduction_type" + i, deductionArrayList.get(i).getType());
                                }
                            }
                            trip.setId(createTripResponse.getResponse().getId());

                        } catch (Exception e) {
                        }
                        // Only a launch without a tripId opens the trip details screen.
                        if (tripId == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("journeyIdArg", createTripResponse.getResponse().getJourneyId());
                            bundle.putBoolean("isFromTripCreation", true);
                            bundle.putInt("totalTripCount", createTripResponse.getResponse().getTotalTripCount());
                            bundle.putString("mode", "add_trip");
                            Utils.gotoTripDetails(bundle, mContextActivity, -1);
                        }
                        mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                           mSharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                        startActivity(new Intent(mContextActivity, ActivityAnimation.class));
                        screenAnimation();
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        // A failed submit keeps the screen open, tracks the failure with the
                        // entered trip data and shows the server message.
                        tripCancelEvent("Create Trip Final Page Submit Failed");
                        BaseUtitlity.showToast(mContextActivity, createTripResponse.getStatus().getMessage());
                        Utils.onSuccessCode(createTripResponse.getStatus(), mContextActivity);
                    }

                }

            });

        } catch (Exception e) {

        }
    }

    /**
     * Sends a named event with whatever trip data is available; customer and vehicle fields are
     * added only when present, and nothing is sent without a trip. Unlike the other trackEvent
     * calls here, the trip itself is not passed along.
     */
    private void tripCancelEvent(String event) {
        if (trip == null) {
            return;
        }

        try {
            JSONObject mixpanelObject = new JSONObject();
            mixpanelObject.put("mode", mode);

            if (trip.getCustomer() != null) {
                mixpanelObject.put("party name", trip.getCustomer().getName());
                mixpanelObject.put("party id", trip.getCustomer().getId());
                mixpanelObject.put("party-mobile", trip.getCustomer().getMobileNumber());
            }
            if (trip.getVehicle() != null) {
                mixpanelObject.put("vehicle", trip.getVehicle().getVehicleNumber());
                mixpanelObject.put("vehicle created", vehicleCreated);
                mixpanelObject.put("driver-name", trip.getVehicle().getDriverName());
                mixpanelObject.put("driver-number", trip.getVehicle().getDriverNumber());
            }
            mixpanelObject.put("send_sms_to_party", sendSmsSw.isChecked());
            mixpanelObject.put("origin", trip.getStartLocation());
            mixpanelObject.put("destination", trip.getDestinationLocation());
            mixpanelObject.put("total-amount", trip.getTotalAmount());

            Utils.trackEvent(mContextActivity, event, mixpanelObject, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Recomputes the party's pending amount from the local lists: trip total plus billable
     * expenses, minus advances and deductions. With total 10000, billable expenses 500, advances
     * 3000 and deductions 200 the result is 7300, stored on trip as the string "7300.0" and shown
     * in balancePendingTv. Charges and payments are not counted, and trip must be non-null.
     */
    private void calculateFinalAmount() {
        double totalDue = 0;
        if (advanceArrayList != null) {
            totalDue = totalDue + Utils.getTotalAdvanceAmount(advanceArrayList);
        }
        if (deductionArrayList != null) {
            totalDue = totalDue + Utils.getTotalDeductionAmount(deductionArrayList);
        }
        double billableCharges = 0;
        if (expensesArrayList != null) {
            billableCharges = Utils.getTotalBillabelCharges(expensesArrayList);
        }
        totalDue = Utils.convertStingToFloat(trip.getTotalAmount()) + billableCharges - totalDue;
        trip.setFinalAmountRemaining("" + totalDue);
        Utils.setPrice(balancePendingTv, "" + trip.getFinalAmountRemaining(), mContextActivity);

    }


    /**
     * Fetches a saved fuel expense by id and opens the fuel form on the server copy; failures only
     * clear isOnProcess, and a non-success body status shows a toast.
     */
    private void getExpenses(String id) {

        isOnProcess = true;
        Call<GetFuelExpenseResponse> call;
        try {


            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_expense(id);
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse getFuelResponse) {
                    isOnProcess = false;
                    if (!isOnScreen) {
                        return;
                    }
                    if (getFuelResponse.getStatus().getCode() == 200 || getFuelResponse.getStatus().getCode() == 202) {
                        openFuelModel(getFuelResponse.getResponse());
                    } else {
                        BaseUtitlity.showToast(mContextActivity, getFuelResponse.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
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
     * Opens the fuel form for a new (null) or existing expense. The trip id is passed as a Long
     * when trip has one and as null otherwise, along with the vehicle. When the form reports an
     * expense, summary mode reloads the trip, while create mode updates the local list and
     * balance.
     */
    public void openFuelModel(Expenses existingExpense) {
        FragmentAddFuelExpenses fragmentAddFuelExpenses = new FragmentAddFuelExpenses(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses expenses) {

                if (isPaymentSummaryMode) {
                    getTrip();
                } else {
                    // a new fuel expense is appended; an edited one is already in the list
                    if (existingExpense == null) {
                        expensesArrayList.add(expenses);
                    }

                    expensesAdapter.setData(expensesArrayList);
                    calculateFinalAmount();
                }
            }

            @Override
            public void onTruck(Truck truck) {

            }
        }, existingExpense, null, (trip.getId()!= null ? Long.valueOf(Utils.convertStingToLong(trip.getId())) : null),true,trip.getVehicle());
        fragmentAddFuelExpenses.show(getSupportFragmentManager(), fragmentAddFuelExpenses.getTag());
    }




    /**
     * Loads a multi-trip payment for the trip's customer and opens ActivityAddPayment on it with
     * request code 5656; a RESULT_OK from there reloads this trip.
     */
    private void getPaymnet(String id) {

        isOnProcess = true;
        Call<GetPartyPaymentResponse> call;
        try {
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerPayment("" + trip.getCustomer().getCustomerId(), id);
            call.enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPartyPaymentResponse customerLedgerResponse) {
                    isOnProcess = false;
                    if (!isOnScreen) {
                        return;
                    }
                    if (customerLedgerResponse.getStatus().getCode() == 200 || customerLedgerResponse.getStatus().getCode() == 202) {
                        Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PartyPayment", GsonUtility.fromObjToStr(customerLedgerResponse.getResponse()));
                        // getCustomerId is unboxed into a long here, so the customer must have
                        // one.
                        bundle.putLong("customerId", trip.getCustomer().getCustomerId());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 5656);
                    } else {
                        BaseUtitlity.showToast(mContextActivity, customerLedgerResponse.getStatus().getMessage());
                        Utils.onSuccessCode(customerLedgerResponse.getStatus(), mContextActivity);
                    }
                }

                @Override
                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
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
     * Handles the two child screens. Request 359 is the hire-cost screen: summary mode marks a
     * change and reloads, while create mode reads the returned vendorTransaction JSON into the
     * trip and redraws. Request 5656 is the multi-trip payment screen and leads to a reload.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 359 && resultCode == RESULT_OK) {
            if(isPaymentSummaryMode){
                isDataChanged = true;
                getTrip();
            }else {
                // In create mode a RESULT_OK must carry extras; a blank or missing
                // vendorTransaction leaves the trip and screen unchanged.
                String vendorTransactionS = data.getExtras().getString("vendorTransaction");
                if (vendorTransactionS != null && vendorTransactionS.trim().length() > 0) {
                    vendorTransaction = GsonUtility.getInstance().fromJson(vendorTransactionS, new TypeToken<VendorTransaction>() {
                    }.getType());

                    if (vendorTransaction != null) {

                        // The returned hire cost, vendor advances, expenses as vendor charges, and
                        // deductions are copied onto trip so setTripDetails can show them; the
                        // vendorTransaction itself is kept for the addTrip request body.
                        trip.setVehicleHireCost(vendorTransaction.getVehicleHireCost());


                        trip.setVendorAdvances(vendorTransaction.getAdvances());
                        trip.setVendorCharges(vendorTransaction.getExpenses());
                        trip.setVendorDeductions(vendorTransaction.getDeductions());

                        trip.setVendorDeductions(vendorTransaction.getDeductions());

                    }
                    setTripDetails();
                }
            }

        }else if (requestCode == 5656 && resultCode == RESULT_OK) {
            isDataChanged = true;
            getTrip();
        }
    }

}
