/*
 * Shows the same confirmation dialog layout as the done prompt, with its title and confirm button
 * changed to ask about marking a reminder undone. It writes the checkbox state to the same
 * reminderConfirmationPromptSuppressed key, so one choice covers both prompts, and reports
 * confirmation through the supplied CustomDialoInterface.
 */
package com.cydaren.app.ui.reminders;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogReminderConfirmationBinding;

public class ReminderUndoneConfirmationPrompt {
    private final CustomDialoInterface dialogInterface;

    public ReminderUndoneConfirmationPrompt(CustomDialoInterface dialogInterface) {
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

        // Same binding as the done prompt; only the title and the confirm button's text and color
        // are changed below.
        TextView tvTitle = binding.tvTitle;
        CheckBox chkSavePreference = binding.cbSavePreference;
        TextView btnNo = binding.btnNo, btnMarkDone = binding.btnMarkDone;

        // Update UI if Mark undone
        btnMarkDone.setText(R.string.reminder_btn_mark_undone);
        btnMarkDone.setTextColor(Color.RED);
        tvTitle.setText(R.string.reminder_mark_undone_prompt_title);

        // Set up listeners
        btnNo.setOnClickListener(v -> {
            sharedPrefUtils.saveValue("reminderConfirmationPromptSuppressed", dialogSuppressed);

            // close dialog
            dialog.dismiss();
        });

        btnMarkDone.setOnClickListener(v -> {
            // True is passed here just as in the done prompt, before the preference is saved and
            // the dialog is dismissed.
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
