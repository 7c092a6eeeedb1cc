/*
 * Shows a bottom sheet where the user enters a UPI address and returns it through the
 * AddDriverInterface callback as a Driver. The text is checked against a regex from shared
 * preferences, or only for an "@" when none is stored. All listeners and validation are wired in
 * onViewCreated, and only when a callback was passed in. onStart then sizes the sheet to its
 * content. The save button's look and its click handler apply the same check.
 */
package com.cydaren.app.ui.fragments.pg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddNewApiBinding;

import java.util.regex.Pattern;

public class FragmentAddNewApi extends BottomSheetDialogFragment {

    Context context;
    BaseActivity activity;
    FragmentAddNewApiBinding binding;
    boolean active = true;
    /**
     * Stays null when the "upiIdRegex" preference is blank, and validateUPI then falls back to the
     * "@" check.
     */
    Pattern upiPattern;
    AddDriverInterface callback;
    SharedPrefUtils prefUtils;

    public FragmentAddNewApi(AddDriverInterface callback) {
        this.callback = callback;
    }

    public FragmentAddNewApi() {
    }

    /**
     * Runs once at setup and after every text change, so the button follows the current text. For
     * example, "ab@" has length 3 and stays disabled even when it matches.
     */
    private void changeDoneButtonBackground() {
        if (binding.upiEt.getText().toString().length() > 3 && validateUPI()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Called from onStart, once the dialog and view exist. It keeps the keyboard visible, makes
     * the sheet wrap its content and clears the parent's background.
     */
    private void scrollAllView() {
        Dialog dialog = this.getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        View view = this.getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        // Once laid out, show the whole sheet by peeking at its measured height
        view.post(() -> {

            View parent1 = (View) view.getParent();

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent1.getLayoutParams();

            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            // The measured height is known only after layout, which is why this runs in post.
            // Using it as the peek height opens the whole sheet at once.
            int peekHeight = view.getMeasuredHeight();


            behavior.setPeekHeight(peekHeight);

        });
    }

    /**
     * With a pattern, the trimmed text must match it in full. Without one, the untrimmed text only
     * needs to contain "@". A pattern mismatch fails even when the text contains "@".
     */
    private boolean validateUPI() {

        if (upiPattern != null && upiPattern.matcher(binding.upiEt.getText().trim()).matches()) {
            return true;
        } else {
            return (upiPattern == null && binding.upiEt.getText().contains("@"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddNewApiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();

        activity = (BaseActivity) context;
        prefUtils = SharedPrefUtils.getInstance(context);
        // With the no-argument constructor the callback is null, so nothing below runs: no click
        // listeners, no text watcher and no keyboard.
        if (callback != null) {
            if (prefUtils.getValue("upiIdRegex", "") != null && prefUtils.getValue("upiIdRegex", "").trim().length() > 0) {
                // Compiles whatever is stored; a malformed regex would throw
                // PatternSyntaxException here.
                upiPattern = Pattern.compile(prefUtils.getValue("upiIdRegex", ""));
            }

            binding.upiEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the text again instead of relying on the button's enabled state. On
                    // failure it shows the invalid-address error under the field.
                    if (binding.upiEt.getText().toString().length() > 3 && validateUPI()) {
                        Driver driver = new Driver();
                        driver.setId(binding.upiEt.getText());
                        driver.setName(binding.upiEt.getText());
                        callback.onSelect(driver);
                        dismiss();
                    } else {
                        binding.upiEt.setErrorEnabled(true);
                        binding.upiEt.setError(context.getResources().getString(R.string.invalid_upi_address));
                    }
                }
            });

            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing also reports back, with a Driver that carries the typed text as its
                    // name but has no id set.
                    Driver driver = new Driver();
                    driver.setName(binding.upiEt.getText());
                    callback.onSelect(driver);
                    dismiss();
                }
            });

            binding.upiEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String s) {
                    // Clears any error left from a failed save as soon as the text is edited.
                    binding.upiEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });


            binding.upiEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Shows the keyboard only if the field actually took focus.
            if (binding.upiEt.inputEt.requestFocus()) {
                Utils.showSoftKeyboard(binding.upiEt.inputEt, requireContext());
            }
            // Sets the button's initial state for whatever text the field already holds.
            changeDoneButtonBackground();
        }
    }
}
