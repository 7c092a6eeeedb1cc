/*
 * Collects a truck registration number, enables the confirm button only while the whole text
 * matches a regex, and hands the number to the host's Controller before dismissing. The regex
 * comes from shared preferences when a value is stored, with the field's initial pattern as
 * fallback.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.truckDocuments.Controller;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.BottomSheetAddTruckBinding;

import java.util.regex.Pattern;

public class AddTruckBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetAddTruckBinding mBinding;
    private Controller mController;
    /**
     * This default pattern is replaced in onViewCreated. It is also the fallback when no stored
     * pattern exists.
     */
    private Pattern pattern = Pattern.compile("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[ -]?[0-9]{4}$");

    private void checkValidInput() {
        // matches() needs the whole text to fit rather than a substring, so an empty field or
        // trailing characters disable confirm.
        mBinding.btnConfirm.setEnabled(pattern.matcher(mBinding.etTruckNumber.getText()).matches());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetAddTruckBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pattern is read from shared preferences under "vehicleRegex", falling back to the
        // default pattern when nothing is stored.
        pattern = Pattern.compile(sharedPrefUtils.getValue("vehicleRegex", pattern.pattern()));
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        // The AllCaps filter uppercases typed letters so they can satisfy the [A-Z] classes of the
        // pattern.
        mBinding.etTruckNumber.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBinding.etTruckNumber.inputEt.setAllCaps(true);
        mBinding.etTruckNumber.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mBinding.etTruckNumber.setISvehicele();
        mBinding.etTruckNumber.setOnTextChangeInterface(charSequence -> {
            mBinding.etTruckNumber.setErrorEnabled(false);
            checkValidInput();
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            // setController must be called by the host before the sheet is shown; without it the
            // sheet stays open and only shows a toast.
            if (mController == null)
                BaseUtitlity.showToast(getContext(), "Please try again");
            else {
                mController.addTruckWithDocuments(mBinding.etTruckNumber.getText());
                dismiss();
            }
        });
        // Focus and keyboard wait 200 ms after the view is created, and the keyboard opens only if
        // the field accepted focus.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mBinding.etTruckNumber.inputEt.requestFocus()) {
                Utils.showSoftKeyboard(mBinding.etTruckNumber);
                scrollAllView();
            }
        }, 200);
    }

    public void setController(Controller controller) {
        this.mController = controller;
    }
}
