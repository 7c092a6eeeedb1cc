/*
 * Binds the seven annotated view fields of FragmentAddPastEmi to views in its inflated layout by
 * id, and clears them again on unbind.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddPastEmi_ViewBinding implements Unbinder {
    private FragmentAddPastEmi target;

    @UiThread
    public FragmentAddPastEmi_ViewBinding(FragmentAddPastEmi target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given type; otherwise it fails,
        // naming the quoted field, so the layout and the fields must change together.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
        target.emiDateEt = Utils.findRequiredViewAsType(source, R.id.emi_date_et, "field 'emiDateEt'", CustomDropDownNew.class);
        target.amountPaidEt = Utils.findRequiredViewAsType(source, R.id.amount_paid_et, "field 'amountPaidEt'", CustomEditTextNew.class);
        target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentAddPastEmi target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the exception above.
        this.target = null;

        // Clearing the fields drops the fragment's references to the old views.
        target.titleTv = null;
        target.closeButton = null;
        target.emiDateEt = null;
        target.amountPaidEt = null;
        target.dateEt = null;
        target.progressBar = null;
        target.btnSave = null;
    }
}
