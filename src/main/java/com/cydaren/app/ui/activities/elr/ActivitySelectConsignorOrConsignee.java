/*
 * Lists saved parties of one kind, fetched once with get_consignors as "consignee" or "consignor"
 * according to the consigneeMode extra. select ends the screen: it returns the chosen party as
 * JSON under "consignee" with RESULT_OK and finishes. Adding or editing goes through
 * openAddConsignor, whose sheet calls select when it saves, so a newly saved party is returned at
 * once. Both methods are public, so other classes can call them.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.elr.SelectConsignorOrConsigneeAdapter;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.datamodels.reponse.GetConsinorsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.elr.FragmentAddConsignorOrConsignee;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityAddConsignorOrConsigneeBinding;

/**
 * Picks a saved consignor (or, with "consigneeMode", a consignee) for an e-LR, or adds/edits one
 * in FragmentAddConsignorOrConsignee. The choice goes back as JSON in the "consignee" extra.
 */
public class ActivitySelectConsignorOrConsignee extends BaseActivity {

    ActivityAddConsignorOrConsigneeBinding binding;
    SelectConsignorOrConsigneeAdapter adapter;
    boolean consigneeMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddConsignorOrConsigneeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to consignor mode when the extra is absent. The same flag drives the labels,
        // the list request and the sheet.
        consigneeMode = getIntent().getBooleanExtra("consigneeMode", false);
        binding.addButtonTv.setText(consigneeMode ? R.string.add_consignee : R.string.add_consignor);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(consigneeMode ? "Consignee" : "Consignor");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Both the icon and its label open an empty add sheet.
        binding.addButton.setOnClickListener(v -> openAddConsignor(null, false));
        binding.addButtonTv.setOnClickListener(v -> openAddConsignor(null, false));
        adapter = new SelectConsignorOrConsigneeAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_consignors(consigneeMode ? "consignee" : "consignor")
                .enqueue(new RetroCustumCallBack<GetConsinorsResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetConsinorsResponse response) {
                        // Views are only touched while the screen is showing. The progress
                        // indicator hides on any 200 reply, with or without a body.
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                            if (response.getResponse() != null) {
                                adapter.setData(response.getResponse());
                            } else if (response.getStatus() != null && response.getStatus().getCode() != 200) {
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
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
     * Opens the add sheet, filled with the consignee when editing; the saved record is selected.
     */
    public void openAddConsignor(Consignee consignee, boolean edit) {
        // With edit false, the passed party is dropped and the sheet opens empty. Its save
        // callback is select, so saving also closes this screen with that record as the result.
        FragmentAddConsignorOrConsignee sheet = new FragmentAddConsignorOrConsignee(edit ? consignee : null, consigneeMode, this::select);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    public void select(Consignee consignee) {
        Intent intent = new Intent();
        // The party is serialized with GsonUtility, the form that the step-2 launchers parse back
        // from the "consignee" extra.
        intent.putExtra("consignee", GsonUtility.fromObjToStr(consignee));
        setResult(RESULT_OK, intent);
        finish();
    }
}
