/*
 * Shows a dialog with an HTML message and OK and Cancel buttons, and reports the choice through
 * CustomDialoInterface.clickonButton: true for OK, false for Cancel. onCreateView inflates the
 * layout through view binding. onViewCreated sets the title, makes the dialog non-cancelable, sets
 * the transparent window and rounded white background, fills the message and wires both buttons.
 */
package com.cydaren.app.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.PartySendSmsDialogBinding;

public class PartySampleSmsDialog extends DialogFragment {

    private PartySendSmsDialogBinding mBinding;
    /**
     * callback, message and showTitle are set only by the three-argument constructor; the
     * no-argument constructor leaves them null and false.
     */
    CustomDialoInterface callback;

    String message;

    private ContactPermissionDialogConfig mConfig;

    public PartySampleSmsDialog(){

    }

    /**
     * When false, the title is replaced with fixed supplier text; when true, the layout's own
     * title stays.
     */
    boolean showTitle;

    public PartySampleSmsDialog(String message, CustomDialoInterface dialogInterface,boolean showTitle) {
        this.callback = dialogInterface;
        this.message = message;
        this.showTitle=showTitle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = PartySendSmsDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!showTitle){
                mBinding.titleTv.setText("Send this SMS to Supplier");
        }

        getDialog().setCancelable(false);
        // The transparent window background lets the rounded white background set on the root
        // below show its corners.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewUtils.setRoundedBg(Color.WHITE, 16f, mBinding.getRoot());
        mBinding.messageTv.setText(Html.fromHtml(message));


            mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the callback runs while the dialog is already
                    // closing.
                    dismiss();
                    callback.clickonButton(false);
                }
            });
            mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callback.clickonButton(true);
                }
            });

    }
}
