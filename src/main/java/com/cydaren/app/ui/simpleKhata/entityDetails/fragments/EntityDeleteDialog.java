/*
 * Shows a confirmation dialog asking whether to delete the entity named by mEntityLabel. A tap on
 * delete reports true through the callback that was passed in, and cancel only closes the dialog.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogDeleteConfirmationSimpleKhataBinding;

public class EntityDeleteDialog {

    /**
     * The callback gets clickonButton(true) only from the delete button; cancel never calls it.
     */
    private final CustomDialoInterface mDialogInterface;
    private final String mEntityLabel;

    public EntityDeleteDialog(CustomDialoInterface dialogInterface, String entityLabel) {
        this.mDialogInterface = dialogInterface;
        this.mEntityLabel = entityLabel;
    }

    public void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogDeleteConfirmationSimpleKhataBinding binding = DialogDeleteConfirmationSimpleKhataBinding.inflate(activity.getLayoutInflater());
        // Back press and outside taps do not close the dialog, so it closes only through its two
        // buttons.
        builder.setCancelable(false);
        builder.setView(binding.getRoot());
        binding.textView5.setText(binding.textView5.getContext().getString(R.string.dialog_description_delete_simple_khata, mEntityLabel));
        // Each dialog's buttons dismiss that dialog itself.
        AlertDialog dialog = builder.create();
        binding.btnDelete.setOnClickListener(view -> {
            // The callback runs before dismiss.
            mDialogInterface.clickonButton(true);
            dialog.dismiss();
        });
        binding.btnCancel.setOnClickListener(view -> dialog.dismiss());

        // The transparent window background is set only once show() has run.
        dialog.show();
        // Sets a transparent background to the dialog window
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
