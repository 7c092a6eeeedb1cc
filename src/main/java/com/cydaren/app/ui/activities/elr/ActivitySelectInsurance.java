/*
 * Lists the saved insurance providers and hands the chosen one back to the caller. onCreate asks
 * get_insurance_providers for the list and clears the progress view on any 200 reply, even one
 * with an empty body. The add button and its label both open FragmentAddInsuranceProvider, which
 * gets select as its callback. Whatever provider reaches select is turned into JSON, set as the
 * RESULT_OK data, and the activity closes, so a provider created in the sheet comes back at once
 * with no extra tap in the list.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.elr.SelectInsuranceProvider;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.reponse.GetInsuranceProviderResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.elr.FragmentAddInsuranceProvider;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityAddConsignorOrConsigneeBinding;

/**
 * Picks an insurance provider for the e-LR insurance sheet (FragmnetAddInsurance, request code 9),
 * or adds one; the choice goes back as JSON in the "insurance" extra.
 */
public class ActivitySelectInsurance extends BaseActivity {

    ActivityAddConsignorOrConsigneeBinding binding;
    SelectInsuranceProvider adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddConsignorOrConsigneeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.addButtonTv.setText(R.string.add_insurance_provider);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Insurance provider");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.addButton.setOnClickListener(v -> openAddConsignor(null, false));
        binding.addButtonTv.setOnClickListener(v -> openAddConsignor(null, false));
        adapter = new SelectInsuranceProvider(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // The adapter starts empty and is filled only when this request answers. The callbacks
        // touch views only while isOnScreen is true, because the reply can arrive after the
        // activity has gone.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_insurance_providers()
                .enqueue(new RetroCustumCallBack<GetInsuranceProviderResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetInsuranceProviderResponse response) {
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                            // A 200 reply whose list is null only hides the progress view and
                            // leaves the adapter unchanged.
                            if (response.getResponse() != null) {
                                adapter.setData(response.getResponse());
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The provider reaches the sheet only when edit is true. Both add buttons pass null and false,
     * so from this screen the sheet always opens blank.
     */
    public void openAddConsignor(Insurance insurance, boolean edit) {
        FragmentAddInsuranceProvider sheet = new FragmentAddInsuranceProvider(edit ? insurance : null, this::select);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    public void select(Insurance insurance) {
        // The result holds only the JSON string, so the caller must parse it back into an
        // Insurance.
        Intent intent = new Intent();
        intent.putExtra("insurance", GsonUtility.fromObjToStr(insurance));
        setResult(RESULT_OK, intent);
        finish();
    }
}
