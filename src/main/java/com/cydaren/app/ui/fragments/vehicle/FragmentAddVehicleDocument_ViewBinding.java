/*
 * Connects the eighteen annotated view fields of FragmentAddVehicleDocument to views in its
 * inflated layout by id, and clears them again on unbind. The constructor assigns every field at
 * once, so the fragment can use its views right after binding. Unbind may run only once, after
 * which every field is null.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.LinearLayout;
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
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public class FragmentAddVehicleDocument_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private FragmentAddVehicleDocument target;

    @UiThread
    public FragmentAddVehicleDocument_ViewBinding(FragmentAddVehicleDocument target, View source) {
        this.target = target;

        // Each lookup demands that the id exist in source with the named type; a missing view or a
        // wrong type fails here with the quoted field name, so the layout and the fields must
        // change together.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
        target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
        target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        // The text inputs are bound as CustomEditTextNew while dateEt is a CustomDropDownNew, so
        // the field types declared in the fragment must match these classes.
        target.expiryDateEt = Utils.findRequiredViewAsType(source, R.id.expiry_date_et, "field 'expiryDateEt'", CustomEditTextNew.class);
        target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", CustomEditTextNew.class);
        target.addPermitExpensesButton = Utils.findRequiredViewAsType(source, R.id.add_permit_expenses_button, "field 'addPermitExpensesButton'", MaterialRippleLayout.class);
        target.expensesAmountEt = Utils.findRequiredViewAsType(source, R.id.expenses_amount_et, "field 'expensesAmountEt'", CustomEditTextNew.class);
        target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
        target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
        // The reminder views are looked up like the rest, whatever their visibility, so they must
        // be present in every layout used with this fragment.
        target.daysValueTv = Utils.findRequiredViewAsType(source, R.id.days_value_tv, "field 'daysValueTv'", TextView.class);
        target.daysValueButton = Utils.findRequiredViewAsType(source, R.id.days_value_button, "field 'daysValueButton'", MaterialRippleLayout.class);
        target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
        target.documentNameEt = Utils.findRequiredViewAsType(source, R.id.document_name_et, "field 'documentNameEt'", CustomEditTextNew.class);
        target.addPermittTv = Utils.findRequiredViewAsType(source, R.id.add_permitt_tv, "field 'addPermittTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentAddVehicleDocument target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the old view tree; the fragment
        // must not touch these fields after unbind.
        target.titleTv = null;
        target.closeButton = null;
        target.truckNumberTv = null;
        target.truckLastNumberTv = null;
        target.typeTv = null;
        target.expiryDateEt = null;
        target.numberEt = null;
        target.addPermitExpensesButton = null;
        target.expensesAmountEt = null;
        target.dateEt = null;
        target.imageUploader = null;
        target.progressBar = null;
        target.btnSave = null;
        target.daysValueTv = null;
        target.daysValueButton = null;
        target.reminderLayout = null;
        target.documentNameEt = null;
        target.addPermittTv = null;
    }
}
