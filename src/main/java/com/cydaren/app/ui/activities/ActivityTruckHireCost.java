/*
 * Edits a trip's supplier figures in one of two modes, chosen by tripId. Without tripId, the
 * values come from the trip and vendorTransaction extras, and save hands them back whole to the
 * caller. With tripId, getTrip loads the trip, and save posts only the entries that have no id
 * yet. setDetails fills the hire cost, the billing type and the three entry lists from
 * vendorTransaction when present, else from the trip. The billing type chips, the two rate fields
 * and calculateAmount keep the shown amount in step, and hireCost() yields the same figure for the
 * add sheets and for save.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.AddAdvanceAdapter;
import com.cydaren.app.adapters.AddChargesAdapter;
import com.cydaren.app.adapters.AddDeductionsAdapter;
import com.cydaren.app.adapters.BillingTypeAdapterHireCost;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.BillingDetails;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.VendorTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentAddAdvance;
import com.cydaren.app.ui.fragments.FragmentAddCharges;
import com.cydaren.app.ui.fragments.FragmentAddDeduction;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.ArrayList;

/**
 * The supplier side of a trip: truck hire cost (fixed, or rate times units of a billing type) and
 * the advances, charges and deductions of the supplier. In the trip-creation flow it takes "trip"
 * and "vendorTransaction" (JSON) and returns the edited "vendorTransaction"; with "tripId" it loads
 * the trip and saves the hire cost and the new entries to it, returning RESULT_OK.
 */
public class ActivityTruckHireCost extends BaseActivity {

    TextView messageTitle;
    TextView messageSubTitle;
    TextView truckNumberHeaderTv;
    TextView truckNumberHeaderTvSecond;
    TextView hiredHeaderTv;
    LinearLayout headerBottamLayout;
    Toolbar toolbar;
    RecyclerView advanceRecyclerView;
    MaterialRippleLayout addAdvanceButton;
    LinearLayout advanceLayout;
    RecyclerView deductionRecyclerView;
    MaterialRippleLayout addDeductionButton;
    LinearLayout deductionsLayout;
    RecyclerView chargesRecyclerView;
    MaterialRippleLayout addChargesButton;
    LinearLayout chargesLayout;
    NestedScrollView topLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView vendorBalanceAmountTv;
    MaterialRippleLayout settleAmountButton;
    LinearLayout balanceLayout;
    MaterialButton btnSave;
    LinearLayout bottamLayout;
    CustomEditTextNew truckHireCostEt;
    RecyclerView paymentsRecyclerView;
    MaterialRippleLayout addPaymentButton;
    LinearLayout paymentsLayout;
    TextView vendorNameTv;
    TextView tuckNumber;
    TextView tuckNumber1;
    MaterialRippleLayout editButtonHire;
    MaterialRippleLayout saveHire;
    TextView infoButton;
    LinearLayout infoLayout;
    RecyclerView recyclerView;
    CustomEditTextNew totalBillingTypeEt;
    CustomEditTextNew totalBillingCountEt;
    TextView billingTypeFreightTv;
    TextView billingTypeFreightAmount;
    LinearLayout billingTypeLyt;
    RelativeLayout root;

    /** Read and set by BillingTypeAdapterHireCost. */
    public String[] billingTypes = {"Fixed", "Per Tonne", "Per KG", "Per KM"};
    /**
     * Any value other than "Fixed" (ignoring case) takes the rate-times-units path; setBillingType
     * turns null back into "Fixed".
     */
    public String billingType = "Fixed";
    public boolean isCosteditable = true;

    /**
     * Null means the trip-creation flow, which has no reload and returns its result by intent.
     */
    String tripId;
    Trip trip;
    VendorTransaction vendorTransaction;
    /**
     * These list objects are never replaced, only cleared and refilled, because the remove
     * listeners and adapters are bound to them.
     */
    ArrayList<Advance> advances = new ArrayList<>();
    ArrayList<Deduction> deductions = new ArrayList<>();
    ArrayList<Charges> charges = new ArrayList<>();
    AddAdvanceAdapter advanceAdapter;
    AddDeductionsAdapter deductionsAdapter;
    AddChargesAdapter chargesAdapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Its sheets are not put back after a recreate (the advance, charges and deduction sheets have no
        // empty constructor, so the app closed): the page loads anew from its extras.
        super.onCreate(null);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_truck_hire_cost;
    }

    @Override
    protected void viewInitialized() {
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            // In the creation flow these two extras carry the whole state; on a saved trip getTrip
            // later replaces trip and drops vendorTransaction.
            trip = GsonUtility.fromStrToObj(intentBundle.getString("trip"), Trip.class);
            vendorTransaction = GsonUtility.fromStrToObj(intentBundle.getString("vendorTransaction"), VendorTransaction.class);
        }
        messageTitle.setText("Truck Hire Cost");
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        paymentsLayout.setVisibility(View.GONE);
        balanceLayout.setVisibility(View.GONE);
        editButtonHire.setVisibility(View.GONE);
        saveHire.setVisibility(View.GONE);
        // Pull-to-refresh is only on for a saved trip, since the creation flow has nothing to
        // reload.
        swipeRefreshLayout.setEnabled(tripId != null);
        swipeRefreshLayout.setOnRefreshListener(this::getTrip);
        truckHireCostEt.setIsPrice();
        // A change to either rate field recomputes the shown amount.
        totalBillingTypeEt.setOnTextChangeInterface(value -> calculateAmount());
        totalBillingCountEt.setOnTextChangeInterface(value -> calculateAmount());
        BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerView, new BillingTypeAdapterHireCost(mContextActivity));

        // Each adapter's remove listener is bound to its own list, so a delete edits that list
        // directly.
        advanceAdapter = new AddAdvanceAdapter(mContextActivity, false, false, removeListener(advances));
        deductionsAdapter = new AddDeductionsAdapter(mContextActivity, false, false, removeListener(deductions));
        chargesAdapter = new AddChargesAdapter(mContextActivity, false, false, removeListener(charges));
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, advanceRecyclerView, advanceAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, deductionRecyclerView, deductionsAdapter);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, chargesRecyclerView, chargesAdapter);
        addAdvanceButton.setOnClickListener(v -> {
            // The advance and deduction sheets get the hire cost as it stands at the tap, and
            // every sheet gets the trip's status or the trip if one is known; the entry each
            // returns is appended and the lists redrawn.
            FragmentAddAdvance sheet = new FragmentAddAdvance((advance, position, body) -> {
                advances.add(advance);
                showLists();
            }, -1, null, false, hireCost(), trip != null ? trip.getStatus() : null, trip, true);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        addDeductionButton.setOnClickListener(v -> {
            FragmentAddDeduction sheet = new FragmentAddDeduction((deduction, position, body) -> {
                deductions.add(deduction);
                showLists();
            }, -1, null, hireCost(), trip != null ? trip.getStatus() : null, trip, true);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        addChargesButton.setOnClickListener(v -> {
            FragmentAddCharges sheet = new FragmentAddCharges((charge, position) -> {
                charges.add(charge);
                showLists();
            }, -1, null, trip, true);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        btnSave.setOnClickListener(v -> save());

        // A saved trip is loaded first; otherwise the extras already hold everything to show.
        if (tripId != null) {
            getTrip();
        } else {
            setDetails();
        }
    }

    /** Entries can only be removed here, and on a saved trip only new ones; the trip page edits saved ones. */
    private ChargesAdapterInterface removeListener(ArrayList<?> list) {
        return new ChargesAdapterInterface() {
            @Override
            public void onDelete(int position) {
                // A position beyond the end of the list is ignored.
                if (position < list.size()) {
                    // On a saved trip, an entry that has an id is kept and the lists are redrawn
                    // unchanged; in the creation flow any entry can be removed.
                    if (tripId != null && savedId(list.get(position)) != null) {
                        showLists();
                        BaseUtitlity.showToast(mContextActivity, "Saved entries can be removed from the trip page");
                        return;
                    }
                    list.remove(position);
                    showLists();
                }
            }

            @Override
            public void onEdit(int position) {
            }
        };
    }

    /**
     * Gives the id of an advance, deduction or charge; any other object gives null and so counts
     * as new.
     */
    private static Object savedId(Object item) {
        if (item instanceof Advance) {
            return ((Advance) item).getId();
        }
        if (item instanceof Deduction) {
            return ((Deduction) item).getId();
        }
        if (item instanceof Charges) {
            return ((Charges) item).getId();
        }
        return null;
    }

    private void getTrip() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                if (!isOnScreen) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Only code 200 with a trip counts here; vendorTransaction is dropped so that
                // setDetails reads the fresh trip instead of values from the caller.
                if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    trip = response.getResponse();
                    vendorTransaction = null;
                    setDetails();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setDetails() {
        if (trip != null) {
            if (trip.getVehicle() != null) {
                tuckNumber.setText(trip.getVehicle().getVehicleNumber());
                messageSubTitle.setText(trip.getVehicle().getVehicleNumber());
            }
            if (trip.getVendor() != null) {
                vendorNameTv.setText(trip.getVendor().getName());
            }
        }
        String hireCost = null;
        BillingDetails billingDetails = null;
        // The lists are cleared first so a refresh replaces the entries instead of adding them
        // twice.
        advances.clear();
        deductions.clear();
        charges.clear();
        // The caller's vendorTransaction wins over the trip's own values.
        if (vendorTransaction != null) {
            hireCost = vendorTransaction.getVehicleHireCost();
            billingType = vendorTransaction.getVendorBillingType();
            billingDetails = vendorTransaction.getVendorBillingDetails();
            addAll(advances, vendorTransaction.getAdvances());
            addAll(deductions, vendorTransaction.getDeductions());
            addAll(charges, vendorTransaction.getExpenses());
        } else if (trip != null) {
            hireCost = trip.getVehicleHireCost();
            billingType = trip.getVendorBillingType();
            billingDetails = trip.getVendorBillingDetails();
            addAll(advances, trip.getVendorAdvances());
            addAll(deductions, trip.getVendorDeductions());
            addAll(charges, trip.getVendorCharges());
        }
        // Order matters here: setBillingType empties the rate and unit fields, so they are filled
        // only after it, and the chips adapter is then redrawn to show the restored type.
        setBillingType();
        recyclerView.getAdapter().notifyDataSetChanged();
        if ("Fixed".equalsIgnoreCase(billingType)) {
            truckHireCostEt.setText(hireCost);
        } else if (billingDetails != null) {
            totalBillingTypeEt.setText(billingDetails.getUnitPrice());
            totalBillingCountEt.setText(billingDetails.getTotalUnits());
            calculateAmount();
        }
        showLists();
    }

    private static <T> void addAll(ArrayList<T> list, ArrayList<T> items) {
        if (items != null) {
            list.addAll(items);
        }
    }

    private void showLists() {
        advanceAdapter.setData(advances);
        deductionsAdapter.setData(deductions);
        chargesAdapter.setData(charges);
    }

    /** Called by BillingTypeAdapterHireCost when the user picks a billing type. */
    public void setBillingType() {
        if (billingType == null || billingType.equalsIgnoreCase("Fixed")) {
            billingType = "Fixed";
            billingTypeLyt.setVisibility(View.GONE);
            truckHireCostEt.setVisibility(View.VISIBLE);
        } else {
            billingTypeLyt.setVisibility(View.VISIBLE);
            truckHireCostEt.setVisibility(View.GONE);
            // Picking a rate type clears both fields, so switching types never carries a rate
            // across.
            totalBillingTypeEt.setText("");
            totalBillingCountEt.setText("");
            totalBillingTypeEt.setHinText("Rate " + billingType);
            // The unit comes from the type's name: "Per Tonne" becomes "Tonne" plus "s", so
            // "Tonnes", giving the hints "Rate Per Tonne" and "Total Tonnes"; "Per KM" gives
            // "KMs".
            String unit = billingType.replace("Per", "").trim() + "s";
            totalBillingCountEt.setHinText("Total " + unit);
            billingTypeFreightTv.setText("Hire Cost (Rate * Number of " + unit + ")");
        }
        calculateAmount();
    }

    private void calculateAmount() {
        // Rate times units, rounded to the nearest whole amount: 1250.5 times 12 gives 15006.
        Utils.setPrice(billingTypeFreightAmount, "" + Math.round(Utils.convertStingToFloat(totalBillingTypeEt.getText()) * Utils.convertStingToFloat(totalBillingCountEt.getText())), mContextActivity);
    }

    /**
     * Returns the same rounded product that is shown for rate types, and for Fixed the typed hire
     * cost as a float.
     */
    private float hireCost() {
        if ("Fixed".equalsIgnoreCase(billingType)) {
            return Utils.convertStingToFloat(truckHireCostEt.getText());
        }
        return Math.round(Utils.convertStingToFloat(totalBillingTypeEt.getText()) * Utils.convertStingToFloat(totalBillingCountEt.getText()));
    }

    private void save() {
        // A result of zero or below blocks saving and marks the field or fields that cause it.
        if (hireCost() <= 0) {
            if ("Fixed".equalsIgnoreCase(billingType)) {
                truckHireCostEt.setErrorEnabled(true);
                truckHireCostEt.setError("Please enter truck hire cost");
            } else {
                // rate and units stand in the hire cost's place, which this billing type hides
                if (Utils.convertStingToFloat(totalBillingTypeEt.getText()) <= 0) {
                    totalBillingTypeEt.setErrorEnabled(true);
                    totalBillingTypeEt.setError("Please enter rate");
                }
                if (Utils.convertStingToFloat(totalBillingCountEt.getText()) <= 0) {
                    totalBillingCountEt.setErrorEnabled(true);
                    totalBillingCountEt.setError("Please enter quantity");
                }
            }
            return;
        }
        VendorTransaction transaction = new VendorTransaction();
        // The vendor id is sent only when the trip has a vendor.
        if (trip != null && trip.getVendor() != null) {
            transaction.setVendorId(trip.getVendor().getId());
        }
        // Written from the float, so a hire cost of 15006 is sent as "15006.0".
        transaction.setVehicleHireCost("" + hireCost());
        transaction.setVendorBillingType(billingType);
        // Unit price and units are sent as typed, and only for rate types.
        if (!"Fixed".equalsIgnoreCase(billingType)) {
            BillingDetails details = new BillingDetails();
            details.setUnitPrice(totalBillingTypeEt.getText());
            details.setTotalUnits(totalBillingCountEt.getText());
            transaction.setVendorBillingDetails(details);
        }
        // In the creation flow the full lists, including entries with ids, go back as JSON and
        // nothing is posted.
        if (tripId == null) {
            transaction.setAdvances(advances);
            transaction.setDeductions(deductions);
            transaction.setExpenses(charges);
            Intent intent = new Intent();
            intent.putExtra("vendorTransaction", GsonUtility.fromObjToStr(transaction));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // A saved trip keeps its entries; only the ones added here are sent.
        ArrayList<Advance> newAdvances = new ArrayList<>();
        for (Advance advance : advances) {
            if (advance.getId() == null) {
                newAdvances.add(advance);
            }
        }
        ArrayList<Deduction> newDeductions = new ArrayList<>();
        for (Deduction deduction : deductions) {
            if (deduction.getId() == null) {
                newDeductions.add(deduction);
            }
        }
        ArrayList<Charges> newCharges = new ArrayList<>();
        for (Charges charge : charges) {
            if (charge.getId() == null) {
                newCharges.add(charge);
            }
        }
        transaction.setAdvances(newAdvances);
        transaction.setDeductions(newDeductions);
        transaction.setExpenses(newCharges);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_transactions(transaction, tripId).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                if (!isOnScreen) {
                    return;
                }
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    // REFRESH_NEED makes the truck page reload when it resumes; a 202 counts as
                    // success here too.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            // A reply with no body leaves the page open.
            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow acts; every item is reported as handled without calling super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
