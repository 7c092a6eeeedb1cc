/*
 * Non-cancelable dialog shown after contacts are uploaded. It picks either a mutual-connections
 * layout or an empty-state layout from the mutual connections count in the upload result kept on
 * the application object. The views are first set from that result alone, and the two popup
 * configs fetched by CommonWebServices.config later fill in the icon, title and description. Close
 * and View both log the clicked button's label, clear the stored "contactSyncWorkerId" on the app
 * executor and dismiss; View also opens ReferencesActivity.
 */
package com.cydaren.app.ui.directory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ContactSyncPopupConfig;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.models.ContactSyncResponseDTO;
import com.cydaren.app.ui.directory.references.ReferencesActivity;
import com.cydaren.app.ui.homeV2.fragments.directory.DirectoriesFragment;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.DialogContactSyncSuccessfulBinding;

import org.json.JSONObject;

public class ContactSyncSuccessfulDialog extends DialogFragment {


    private DialogContactSyncSuccessfulBinding mBinding;
    private DirectoriesFragment parentFragment;
    private ContactSyncPopupConfig contactSyncEmptyStateConfig;
    private ContactSyncPopupConfig contactSyncedPopupConfig;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof DirectoriesFragment) {
            parentFragment = (DirectoriesFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DialogContactSyncSuccessfulBinding.inflate(inflater, container, false);
        ViewUtils.setRoundedBg(Color.WHITE, 16, mBinding.getRoot());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keys request the two popup configs used below. The callback branches on the same
        // count check as the code after it, so the contacts line and the View button match whether
        // or not the config has arrived yet.
        CommonWebServices.config(view.getContext(), config -> {
            // Closed by Close or View before config arrived: there is no dialog left to fill in.
            if (!isAdded()) {
                return;
            }

            // Must be assigned before the subtext is trimmed, because the trim writes back into
            // this same config object.
            this.contactSyncedPopupConfig = config.getContactSyncedPopup();
            // Keep only the first line of the subtext
            String subtext = this.contactSyncedPopupConfig.getSubtext();
            // Example: for the subtext "Found 12 friends\nTap to view" the newline is at index 16,
            // so only "Found 12 friends" is kept; with no newline indexOf returns -1 and the text
            // stays as it is.
            int lineEnd = subtext.indexOf("\n");
            if (lineEnd >= 0) {
                this.contactSyncedPopupConfig.setSubtext(subtext.substring(0, lineEnd));
            }
            this.contactSyncEmptyStateConfig = config.getContactSyncedPopupEmptyState();

            ContactSyncResponseDTO contactUploadResult = ((FullTruckload) view.getContext().getApplicationContext()).contactUploadResult;

            // A count of zero or less takes the empty-state branch, which hides the contacts line
            // and the View button, leaving Close as the only button.
            if (contactUploadResult.getMutualConnectionsCount() > 0) {

                // The icon is requested at 80dp, e.g. 240 px at a density of 3.0.
                ImageUtils.setImage(this.contactSyncedPopupConfig.getIcon(), mBinding.imageView34, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics())));

                this.mBinding.tvTitle.setText(this.contactSyncedPopupConfig.getText());

                this.mBinding.tvDescription.setText(this.contactSyncedPopupConfig.getSubtext());

                this.mBinding.tvContactsInfo.setText(contactUploadResult.getMutualConnection());
            } else {

                ImageUtils.setImage(this.contactSyncEmptyStateConfig.getIcon(), mBinding.imageView34, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics())));

                this.mBinding.tvTitle.setText(this.contactSyncEmptyStateConfig.getText());

                this.mBinding.tvDescription.setText(this.contactSyncEmptyStateConfig.getSubtext());

                this.mBinding.tvContactsInfo.setVisibility(View.GONE);

                this.mBinding.btnView.setVisibility(View.GONE);
            }

        }, new String[]{"contact_synced_popup", "contact_synced_popup_empty_state"});

        // With cancel turned off, back presses and outside taps cannot close the dialog, so the
        // Close or View handler, which also clears the worker id, is the only way out.
        getDialog().setCancelable(false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This synchronous pass fills the contacts line and hides View right away, so the dialog
        // is usable before the config request returns.
        ContactSyncResponseDTO contactUploadResult = ((FullTruckload) view.getContext().getApplicationContext()).contactUploadResult;

        if (contactUploadResult.getMutualConnectionsCount() > 0) {
            mBinding.tvContactsInfo.setText(contactUploadResult.getMutualConnection());
        } else{
            mBinding.tvContactsInfo.setVisibility(View.GONE);

            mBinding.btnView.setVisibility(View.GONE);
        }

        mBinding.btnClose.setOnClickListener(v -> {
            // The fallback label is logged only when the view is not a MaterialButton; otherwise
            // the button's displayed text is sent as cta_clicked.
            String text = "Close";
            if (v instanceof MaterialButton) {
                text = ((MaterialButton) v).getText().toString();
            }
            JSONObject jsonObject = Utils.getJSONWithProp("cta_clicked", text);
            Utils.trackEvent(v.getContext(), "Directory - Contacts Sync Success Pop Up Viewed", jsonObject);

            FullTruckload fullTruckload = ((FullTruckload) v.getContext().getApplicationContext());
            // The empty "contactSyncWorkerId" is saved off the main thread on the app executor,
            // and dismissal does not wait for it.
            fullTruckload.getAppExecutor().execute(() ->
                    SharedPrefUtils.getInstance(v.getContext()).saveValue("contactSyncWorkerId", ""));

            dismiss();
        });

        mBinding.btnView.setOnClickListener(v -> {
            String text = "View";
            if (v instanceof MaterialButton) {
                text = ((MaterialButton) v).getText().toString();
            }
            JSONObject jsonObject = Utils.getJSONWithProp("cta_clicked", text);
            Utils.trackEvent(v.getContext(), "Directory - Contacts Sync Success Pop Up Viewed", jsonObject);

            FullTruckload fullTruckload = ((FullTruckload) v.getContext().getApplicationContext());
            fullTruckload.getAppExecutor().execute(() ->
                    SharedPrefUtils.getInstance(v.getContext()).saveValue("contactSyncWorkerId", ""));

            dismiss();

            // Only View opens ReferencesActivity; it is started after dismiss has been requested.
            startActivity(new Intent(getContext(), ReferencesActivity.class));
        });

    }

}
