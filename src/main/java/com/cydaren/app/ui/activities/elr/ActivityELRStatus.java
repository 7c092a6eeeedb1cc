/*
 * Shows which of the four LR steps for "tripId" are done and opens them. The LR is fetched again
 * with next_lr_info in every onResume, so coming back from a step refreshes the marks; until the
 * first response lr is null and Save does nothing. openStep sets both buttons of a step to open it
 * in edit mode with the LR id current at click time. Save opens the first step not yet done or,
 * when overall_status holds, opens the PDF screen (unless the screen came from one) and closes.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydaren.app.datamodels.CompletionStatus;
import com.cydaren.app.datamodels.LR;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityElrStatusBinding;

/**
 * Status of a trip's e-LR: which of the four steps are done (completion_status of next_lr_info).
 * Each step opens for editing and comes back here; Save shows the LR once all steps are done
 * ("isFromLRPDF" only goes back to the preview it came from).
 */
public class ActivityELRStatus extends BaseActivity {

    ActivityElrStatusBinding binding;
    String tripId;
    boolean fromPdf;
    /**
     * Null until next_lr_info first answers; a step opened before then gets a null "lrId".
     */
    LR lr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElrStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            // False when the extra is absent.
            fromPdf = intentBundle.getBoolean("isFromLRPDF");
        }
        openStep(binding.companyCreateButton, binding.companyEditButton, ActivityLRCreateCompanyDetails.class);
        openStep(binding.consignerCreateButton, binding.consignerEditButton, ActivityLRCreateConsignorDetails.class);
        openStep(binding.loadCreateButton, binding.loadEditButton, ActivityLRCreateLoadDetails.class);
        openStep(binding.insuranceAndSignatureCreateButton, binding.insuranceAndSignatureEditButton, ActivityLRCreateInsuranceDetails.class);
        binding.moreButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityLROnBoarding.class);
            intent.putExtra("tripId", tripId);
            intent.putExtra("isViewMore", true);
            startActivity(intent);
        });
        binding.btnSave.setOnClickListener(v -> {
            if (lr == null) {
                return;
            }
            // A missing status is replaced by a new CompletionStatus, so its getters can be read
            // without a null check.
            CompletionStatus status = lr.getCompletion_status() != null ? lr.getCompletion_status() : new CompletionStatus();
            // Only overall_status decides. If it is false, the chain below picks the first step
            // whose flag is false; with basic details done and consignor not done, the consignor
            // button is clicked. If every flag ahead is true, it falls through to insurance.
            if (!status.isOverall_status()) {
                // Opens the first step that is not done yet.
                (!status.isBasic_details() ? binding.companyCreateButton : !status.isConsignor_consignee_details()
                        ? binding.consignerCreateButton : !status.isLoad_details_done()
                        ? binding.loadCreateButton : binding.insuranceAndSignatureCreateButton).performClick();
                return;
            }
            // When opened from the preview, finishing returns to that preview instead of opening a
            // second one.
            if (!fromPdf) {
                Intent intent = new Intent(mContextActivity, ActivityLRPdf.class);
                intent.putExtra("tripId", tripId);
                startActivity(intent);
            }
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return from a step screen, which is how the done
        // marks update.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).next_lr_info(tripId).enqueue(new RetroCustumCallBack<CreateLRResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateLRResponse response) {
                // A null response body shows the server's message and leaves lr as it was.
                if (isOnScreen && response.getResponse() != null) {
                    lr = response.getResponse();
                    showStatus();
                } else if (isOnScreen) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void openStep(View create, View edit, Class<?> step) {
        View.OnClickListener open = v -> {
            Intent intent = new Intent(mContextActivity, step);
            intent.putExtra("tripId", tripId);
            // lr is read when the button is tapped, not when it is wired, so a tap after loading
            // carries the id.
            intent.putExtra("lrId", lr != null ? lr.getId() : null);
            // In edit mode the step's next() starts nothing and only finishes, which brings this
            // screen back.
            intent.putExtra("isCreate", false);
            startActivity(intent);
        };
        create.setOnClickListener(open);
        edit.setOnClickListener(open);
    }

    private void showStatus() {
        CompletionStatus status = lr.getCompletion_status() != null ? lr.getCompletion_status() : new CompletionStatus();
        show(status.isBasic_details(), binding.companyCountTv, "1", binding.imgae1, binding.companyCreateButton, binding.companyEditButton);
        show(status.isConsignor_consignee_details(), binding.consignerCountTv, "2", binding.imgae2, binding.consignerCreateButton, binding.consignerEditButton);
        show(status.isLoad_details_done(), binding.loadCountTv, "3", binding.imgae3, binding.loadCreateButton, binding.loadEditButton);
        show(status.isInsurance_signature_details_done(), binding.insuranceAndSignatureCountTv, "4", binding.imgae4,
                binding.insuranceAndSignatureCreateButton, binding.insuranceAndSignatureEditButton);
    }

    /**
     * A done step hides its number and create button and shows the check and edit button; step 2
     * not done shows "2" with the create button.
     */
    private void show(boolean done, TextView count, String number, ImageView image, View create, View edit) {
        count.setText(number);
        count.setVisibility(done ? View.GONE : View.VISIBLE);
        // The drawable is the same for every step; only its visibility changes.
        image.setImageResource(R.drawable.check_circle_outline);
        image.setVisibility(done ? View.VISIBLE : View.GONE);
        create.setVisibility(done ? View.GONE : View.VISIBLE);
        edit.setVisibility(done ? View.VISIBLE : View.GONE);
    }
}
