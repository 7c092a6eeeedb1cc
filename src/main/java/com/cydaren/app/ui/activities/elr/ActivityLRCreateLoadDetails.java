/*
 * Shows the trip the LR belongs to, read-only, and collects the load details that Save sends
 * through saveLR under "load_details". The trip is fetched from get_trip_v3 at the end of
 * viewInitialized and drawn by showTrip. The editable part is filled by showLR from lr. The
 * material comes back from ActivitySelectMaterialCategory as a JSON Product, and the unit is kept
 * as an index into UNITS. The two payer radio groups are mapped to and from PAYERS by position. A
 * material must be chosen before anything is saved.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.LoadDetails;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import in.cydaren.app.R;

import java.util.HashMap;

/**
 * e-LR step 3: the trip's party, route and freight (read-only, from get_trip_v3) and the load:
 * material category (ActivitySelectMaterialCategory), bags, weight and unit, who pays the freight
 * and the GST, and the GST percentage.
 */
public class ActivityLRCreateLoadDetails extends ActivityLRCreateBase {

    /**
     * Units offered in the picker. The chosen one is kept as unitIndex and saved by name.
     */
    static final String[] UNITS = {"Kg", "Tonne", "Quintal", "Litre"};
    /**
     * Saved payer values, in the same order as the consignor, consignee and agent radio buttons
     * that payer and check pair them with.
     */
    static final String[] PAYERS = {"consignor", "consignee", "agent"};

    TextView partyNameTv;
    TextView driverNameTv;
    LinearLayout driverLyt;
    TextView vendorNameTv;
    LinearLayout vendorLyt;
    TextView startLocationTv;
    TextView startTimeTv;
    TextView endLocationTv;
    View endTimeDot;
    TextView endTimeTv;
    TextView billingTypeTv;
    TextView billingUnitCostTv;
    TextView infoButton;
    TextView freightAmountTv;
    TextView billingDetailsTv;
    TextView balancePendingTv;
    CustomDropDownNew materialCategoryEt;
    CustomEditTextNew bagsCountEt;
    RadioGroup freightPaidRadioButtonGroup;
    RadioGroup gstAidByRadioButtonGroup;
    CustomEditTextNew gsPercentageEt;
    NestedScrollView topLayout;
    MaterialButton btnSave;
    LinearLayout billingDetailsLayout;
    MaterialRadioButton consignorFreightRb;
    MaterialRadioButton consigneeFreightRb;
    MaterialRadioButton agnetFreightRb;
    MaterialRadioButton consignorGstPaidRb;
    MaterialRadioButton consigneeGstPaidRb;
    MaterialRadioButton agnetGstPaidRb;
    LinearLayout partyChanrgesLayout;
    LinearLayout gstPaidByLayout;
    CustomEditTextNew weightEt;
    CustomDropDownNew unitsEt;
    RecyclerView recyclerView;

    /**
     * The chosen material. While it is null, Save shows an error on the category field and sends
     * nothing.
     */
    Product product;
    /**
     * Index into UNITS. It is 0, meaning Kg, until a pick or showLR changes it.
     */
    int unitIndex = 0;

    /**
     * Registered as a field initializer so it exists before the activity starts. A cancelled pick
     * keeps the current product.
     */
    private final ActivityResultLauncher<Intent> pickMaterial = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            product = GsonUtility.fromStrToObj(result.getData().getStringExtra("product"), Product.class);
            materialCategoryEt.setText(product.getMaterial_category());
        }
    });

    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_create_load_details;
    }

    @Override
    protected int step() {
        return 3;
    }

    @Override
    protected Class<?> nextStep() {
        return ActivityLRCreateInsuranceDetails.class;
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        bagsCountEt.setISNumber();
        // the weight takes a decimal point as typed (setIsDecimalPrice regroups a value over 100 as it is typed and drops the point: 112.5 read 1,125)
        weightEt.inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        gsPercentageEt.setIsDecimalPrice();
        // The unit field shows the default unit before any LR is loaded.
        unitsEt.setText(UNITS[unitIndex]);
        materialCategoryEt.setOnClickListener(v -> pickMaterial.launch(new Intent(mContextActivity, ActivitySelectMaterialCategory.class)));
        unitsEt.setOnClickListener(v -> {
            // The picker opens on the current unit, and its callback updates the index and the
            // label together.
            FragmentListItemSelect select = new FragmentListItemSelect(unitIndex, (position, start, end) -> {
                unitIndex = position;
                unitsEt.setText(UNITS[position]);
            }, UNITS, unitsEt.getHint(), null, false);
            select.show(getSupportFragmentManager(), select.getTag());
        });
        btnSave.setOnClickListener(v -> {
            // Nothing is sent without a material. The other load fields may be empty.
            if (product == null) {
                materialCategoryEt.setError(R.string.please_select_material_category);
                materialCategoryEt.setErrorEnabled(true);
                return;
            }
            LoadDetails load = new LoadDetails();
            load.setProduct_id(product.getId());
            load.setProduct_details(product);
            load.setNumber_of_bags(bagsCountEt.getText());
            load.setProduct_weight(weightEt.getText());
            // The unit is saved by name: unitIndex 1 sends "Tonne".
            load.setProduct_weight_unit(UNITS[unitIndex]);
            load.setFreight_paid_by(payer(freightPaidRadioButtonGroup.getCheckedRadioButtonId(), consignorFreightRb, consigneeFreightRb));
            load.setGst_paid_by(payer(gstAidByRadioButtonGroup.getCheckedRadioButtonId(), consignorGstPaidRb, consigneeGstPaidRb));
            load.setGst_percent(gsPercentageEt.getText());
            HashMap<String, Object> request = new HashMap<>();
            request.put("load_details", load);
            saveLR(request);
        });
        // The trip is fetched after the listeners are set, once per call to viewInitialized.
        loadTrip();
    }

    private String payer(int checkedId, View consignorRb, View consigneeRb) {
        // Maps the checked id to a payer. The consignor button gives "consignor" and the consignee
        // button gives "consignee". No selection (NO_ID) gives null. Any other checked id, such as
        // the agent button, gives "agent".
        return checkedId == consignorRb.getId() ? PAYERS[0] : checkedId == consigneeRb.getId() ? PAYERS[1] : checkedId == View.NO_ID ? null : PAYERS[2];
    }

    private void loadTrip() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip_v3(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                // isOnScreen keeps views from being touched once the screen is gone. With no trip
                // in the body, the server's status message is toasted.
                if (isOnScreen && response.getResponse() != null) {
                    showTrip(response.getResponse());
                } else if (isOnScreen) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            // An empty body leaves the trip card as it is.
            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void showTrip(Trip trip) {
        partyNameTv.setText(trip.getPartyName());
        // The driver and vendor rows are hidden when the trip has none.
        driverLyt.setVisibility(trip.getDriverName() != null ? View.VISIBLE : View.GONE);
        driverNameTv.setText(trip.getDriverName());
        vendorLyt.setVisibility(trip.getVendor() != null ? View.VISIBLE : View.GONE);
        if (trip.getVendor() != null) {
            vendorNameTv.setText(trip.getVendor().getName());
        }
        startLocationTv.setText(trip.getStartLocation());
        endLocationTv.setText(trip.getDestinationLocation());
        startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
        boolean completed = trip.getCompletedDate() != null;
        endTimeDot.setVisibility(completed ? View.VISIBLE : View.GONE);
        // A trip with no completion date shows no end dot and an empty end time.
        endTimeTv.setText(completed ? Utils.getDateList(Utils.convertStingToLong(trip.getCompletedDate())) : "");
        billingTypeTv.setText(trip.getBillingType());
        if (trip.getBillingDetails() != null) {
            // Shown as units times price: 10 units at 500 reads "10 x 500". Without billing
            // details, the label keeps its layout text.
            billingUnitCostTv.setText(trip.getBillingDetails().getTotalUnits() + " x " + trip.getBillingDetails().getUnitPrice());
        }
        Utils.setPrice(freightAmountTv, trip.getTotalAmount(), mContextActivity);
        Utils.setPrice(balancePendingTv, trip.getFinalAmountRemaining(), mContextActivity);
    }

    @Override
    protected void showLR() {
        LoadDetails load = lr.getLoad_details();
        // An LR with no load yet leaves the defaults in place, including the Kg unit.
        if (load == null) {
            return;
        }
        product = load.getProduct_details();
        if (product != null) {
            materialCategoryEt.setText(product.getMaterial_category());
        }
        bagsCountEt.setText(load.getNumber_of_bags());
        weightEt.setText(load.getProduct_weight());
        // Matches the stored unit by name, ignoring case. An unknown or null unit leaves unitIndex
        // and its label as they were.
        for (int i = 0; i < UNITS.length; i++) {
            if (UNITS[i].equalsIgnoreCase(load.getProduct_weight_unit())) {
                unitIndex = i;
                unitsEt.setText(UNITS[i]);
            }
        }
        gsPercentageEt.setText(load.getGst_percent());
        check(freightPaidRadioButtonGroup, load.getFreight_paid_by(), consignorFreightRb, consigneeFreightRb, agnetFreightRb);
        check(gstAidByRadioButtonGroup, load.getGst_paid_by(), consignorGstPaidRb, consigneeGstPaidRb, agnetGstPaidRb);
    }

    private void check(RadioGroup group, String payer, View... buttons) {
        // buttons must be passed in PAYERS order. A null or unknown payer matches nothing, which
        // leaves the group as it was.
        for (int i = 0; i < PAYERS.length; i++) {
            if (PAYERS[i].equalsIgnoreCase(payer)) {
                group.check(buttons[i].getId());
            }
        }
    }
}
