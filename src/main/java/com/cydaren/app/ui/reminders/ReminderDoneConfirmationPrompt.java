/*
 * Shows a non-cancelable dialog that asks for confirmation before a reminder is marked done, and
 * records the checkbox state under the reminderConfirmationPromptSuppressed preference. The
 * mark-done button reports the confirmation through the supplied CustomDialoInterface; both
 * buttons save the checkbox state and dismiss.
 */
package com.cydaren.app.ui.reminders;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.databinding.DialogReminderConfirmationBinding;

public class ReminderDoneConfirmationPrompt {
    private final CustomDialoInterface dialogInterface;

    public ReminderDoneConfirmationPrompt(CustomDialoInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Mirrors the checkbox and lives on the instance, so the click listeners read its value at
     * click time.
     */
    private boolean dialogSuppressed = false;

    public void showDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(activity);

        DialogReminderConfirmationBinding binding = DialogReminderConfirmationBinding.inflate(activity.getLayoutInflater());

        // With cancel disabled, back presses and outside taps cannot close the dialog, so it
        // closes only through the two buttons.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setView(binding.getRoot());
        AlertDialog dialog = dialogBuilder.create();
        CheckBox chkSavePreference = binding.cbSavePreference;
        TextView btnNo = binding.btnNo, btnMarkDone = binding.btnMarkDone;

        // Set up listeners
        btnNo.setOnClickListener(v -> {
            sharedPrefUtils.saveValue("reminderConfirmationPromptSuppressed", dialogSuppressed);

            // close dialog
            dialog.dismiss();
        });

        btnMarkDone.setOnClickListener(v -> {
            // The caller is told before the preference is saved and the dialog is dismissed, and
            // true is passed in every case.
            dialogInterface.clickonButton(true);

            sharedPrefUtils.saveValue("reminderConfirmationPromptSuppressed", dialogSuppressed);

            // close dialog
            dialog.dismiss();

        });

        chkSavePreference.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dialogSuppressed = isChecked;
        });


        // set dialog and show
        dialog.show();
    }


}
