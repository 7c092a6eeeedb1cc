/*
 * Non-cancelable dialog explaining why contact access is needed, with a privacy note rendered from
 * an HTML string resource. It reports the user's choice to a ContactSyncParent: accept asks it to
 * request the contact permission, and close tells it the dialog was dismissed. The listener is
 * looked up in onAttach, so the host must implement the interface for either callback to reach it.
 */
package com.cydaren.app.ui.directory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogContactsPermissionRationaleBinding;

public class DialogContactPermissionRationale extends DialogFragment {

    /**
     * The tag the home screens show it under, so a screen restored with it open shows no second.
     */
    public static final String TAG = "contact_permission_rationale";

    private DialogContactsPermissionRationaleBinding mBinding;

    /**
     * Callbacks the host implements; each is called only after this dialog has been dismissed.
     */
    public interface ContactSyncParent {
        void requestContactPermission();

        void onDismiss();
    }

    private ContactSyncParent syncParent;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements the interface takes priority over the activity; if
        // neither does, syncParent stays null and both buttons only dismiss.
        if (getParentFragment() instanceof ContactSyncParent) {
            syncParent = (ContactSyncParent) getParentFragment();
        } else if (context instanceof ContactSyncParent) {
            syncParent = (ContactSyncParent) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DialogContactsPermissionRationaleBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Since back presses and outside taps cannot close the dialog, it can only be closed
        // through accept or close, each of which fires its callback when a listener was found.
        getDialog().setCancelable(false);


        ViewUtils.setRoundedBg(Color.WHITE, 12, mBinding.getRoot());

        // Legacy mode separates block-level HTML elements with blank lines.
        mBinding.tvPrivacy.setText(HtmlCompat.fromHtml(getString(R.string.security_contact_permission_rationale), HtmlCompat.FROM_HTML_MODE_LEGACY));
        mBinding.btnAccept.setOnClickListener(v -> {
            dismiss();

            if (syncParent == null) return;
            syncParent.requestContactPermission();
        });

        mBinding.closeButton.setOnClickListener(v -> {
            dismiss();

            if (syncParent == null) return;
            syncParent.onDismiss();
        });
    }

}
