/*
 * Collects the trip inputs: both cities come back from ActivityCitySelection through result
 * launchers, the axle names come from the remote config, and the mileage comes from a text field.
 * calculate checks all three together, posts them in one request and, on a good answer, passes the
 * estimate through the application object and the form values through the intent. The protected
 * fields and setters let EditInputActivity reuse this form, and the instanceof checks change how
 * it navigates. isOnProcess allows one request at a time, and done clears it on every outcome.
 */
package com.cydaren.app.ui.tripCostEstimator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.VehicleTypeTollGuru;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.ui.tripCostEstimator.estimate.EstimateDetailsActivity;
import com.cydaren.app.ui.tripCostEstimator.models.EstimationResponseDTO;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityInputFormTripCostBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Trip cost estimator form: axle type, from and to city and mileage. Calculate asks the back end
 * for the estimate, keeps it in FullTruckload.estimationResponse and opens EstimateDetailsActivity
 * with the form values (which its edit button hands to EditInputActivity).
 */
public class InputFormActivity extends BaseActivity {

    protected ActivityInputFormTripCostBinding mBinding;
    protected PlaceDTO origin;
    protected PlaceDTO destination;
    /**
     * Index into vehicleTypes. It defaults to 0, so the first type is used when the user never
     * picks one; it is range-checked before each use because the list may still be empty.
     */
    protected int selectedAxlePosition = 0;
    /**
     * Empty until the config answers; while it is empty, the request is sent without a
     * vehicleType.
     */
    private List<VehicleTypeTollGuru> vehicleTypes = new ArrayList<>();

    /**
     * Registered as field initializers because launchers must be registered before the activity
     * starts. A cancelled pick or missing data keeps the previous city.
     */
    private final ActivityResultLauncher<Intent> pickOrigin = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            origin = (PlaceDTO) result.getData().getSerializableExtra("result");
            setOrigin();
        }
    });
    private final ActivityResultLauncher<Intent> pickDestination = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            destination = (PlaceDTO) result.getData().getSerializableExtra("result");
            setDestinationText();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInputFormTripCostBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
        // Only the "tollguru_vehicle_types" key is requested; a null list leaves the axle dropdown
        // empty.
        CommonWebServices.config(this, config -> {
            if (config.getTollguruVehicleTypes() != null) {
                vehicleTypes = config.getTollguruVehicleTypes();
                setAxles();
            }
        }, new String[]{"tollguru_vehicle_types"});
        Utils.trackEvent(this, "Trip Cost Calculator opened", null);
    }

    private void setViews() {
        mBinding.customToolBar.messageTitle.setText(R.string.trip_cost_title);
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.customToolBar.toolbar);
        mBinding.layoutProgress.setVisibility(View.GONE);
        mBinding.etMileage.setIsDecimalPrice();
        mBinding.dropDownFrom.setOnClickListener(v -> pickOrigin.launch(citySelection()));
        mBinding.dropDownTo.setOnClickListener(v -> pickDestination.launch(citySelection()));
        mBinding.btnCalculate.setOnClickListener(v -> calculate());
    }

    /**
     * Both pickers use the same intent, and the chosen field is told apart only by which launcher
     * handles the result.
     */
    private Intent citySelection() {
        Intent intent = new Intent(this, ActivityCitySelection.class);
        intent.putExtra(ActivityCitySelection.TITLE_STRING_RES, R.string.trip_cost_title);
        return intent;
    }

    private void setAxles() {
        List<String> names = new ArrayList<>();
        // Names are added in the same order as vehicleTypes, so a dropdown position indexes
        // vehicleTypes directly.
        for (VehicleTypeTollGuru type : vehicleTypes) {
            names.add(type.getName());
        }
        // Without an AutoCompleteTextView, no adapter is set and selectedAxlePosition keeps its
        // current value.
        if (!(mBinding.dropDownAxles.getEditText() instanceof AutoCompleteTextView)) {
            return;
        }
        AutoCompleteTextView axles = (AutoCompleteTextView) mBinding.dropDownAxles.getEditText();
        axles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        axles.setOnItemClickListener((parent, view, position, id) -> selectedAxlePosition = position);
        if (selectedAxlePosition < names.size()) {
            // Passing false sets the text without filtering or popping up the list. For example, a
            // preset position of 2 with five types shows the third name, while a position of 7
            // shows nothing.
            axles.setText(names.get(selectedAxlePosition), false);
        }
    }

    /**
     * Protected so a subclass can prefill the form; a null place clears the field.
     */
    protected void setOrigin() {
        mBinding.dropDownFrom.setText(origin != null ? origin.getCity() : null);
    }

    protected void setDestinationText() {
        mBinding.dropDownTo.setText(destination != null ? destination.getCity() : null);
    }

    protected void setMileageText(String mileage) {
        mBinding.etMileage.setText(mileage);
    }

    private void calculate() {
        // Blank or unparseable text such as "abc" becomes 0, and so does a negative value such as
        // "-3" in effect, since both fail the check below; " 12.5 " is trimmed and parsed to 12.5.
        String mileage = mBinding.etMileage.getText();
        float mileageValue = 0;
        try {
            mileageValue = StringUtils.isValidString(mileage) ? Float.parseFloat(mileage.trim()) : 0;
        } catch (NumberFormatException ignored) {
        }
        // Every check runs before returning, so all missing fields show their errors at once.
        boolean valid = true;
        if (origin == null) {
            mBinding.dropDownFrom.setError("Select the starting city");
            mBinding.dropDownFrom.setErrorEnabled(true);
            valid = false;
        }
        if (destination == null) {
            mBinding.dropDownTo.setError("Select the destination city");
            mBinding.dropDownTo.setErrorEnabled(true);
            valid = false;
        }
        if (mileageValue <= 0) {
            mBinding.etMileage.setError("Enter the mileage in km per litre");
            mBinding.etMileage.setErrorEnabled(true);
            valid = false;
        }
        // The in-flight check comes after validation, so errors still appear while a request is
        // running.
        if (!valid || isOnProcess) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("source", origin);
        body.put("destination", destination);
        body.put("mileage", mileageValue);
        if (selectedAxlePosition < vehicleTypes.size()) {
            body.put("vehicleType", vehicleTypes.get(selectedAxlePosition).getType());
        }
        isOnProcess = true;
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getTripCostEstimate(body).enqueue(new RetroCustumCallBack<BaseResponse<EstimationResponseDTO>>(this, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(BaseResponse<EstimationResponseDTO> response) {
                // Called first so the flag and the overlay are cleared whatever the outcome.
                done();
                // Both a body code of 200 and a non-null estimate are required; anything else
                // shows the status message.
                if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    ((FullTruckload) getApplicationContext()).estimationResponse = response.getResponse();
                    // Only the form values go in the intent. Mileage is the raw typed text, not
                    // the parsed float, so the edit form can show it exactly as entered.
                    Intent intent = new Intent(InputFormActivity.this, EstimateDetailsActivity.class);
                    intent.putExtra(EditInputActivity.MILEAGE_ARG, mileage);
                    intent.putExtra(EditInputActivity.ORIGIN_ARG, origin);
                    intent.putExtra(EditInputActivity.DESTINATION_ARG, destination);
                    intent.putExtra(EditInputActivity.SELECTED_AXLE_POSITION, selectedAxlePosition);
                    // The edit screen is opened on top of the estimate: the new estimate takes the
                    // place of that one (which, left under it, read the first inputs and, once the
                    // new one was left, had no estimate for its diesel prices), and the form closes.
                    if (InputFormActivity.this instanceof EditInputActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    startActivity(intent);
                    if (InputFormActivity.this instanceof EditInputActivity) {
                        finish();
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                done();
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                done();
            }

            @Override
            public void onFailure(Call<BaseResponse<EstimationResponseDTO>> call, Throwable t) {
                super.onFailure(call, t);
                done();
            }
        });
    }

    /**
     * isOnProcess is always cleared, but the overlay is hidden only while the inherited isOnScreen
     * flag is set.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            mBinding.layoutProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
