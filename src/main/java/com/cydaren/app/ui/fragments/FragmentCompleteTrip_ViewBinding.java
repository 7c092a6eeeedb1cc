/*
 * Connects FragmentCompleteTrip to its layout. The constructor finds each bound view by id under
 * the given root and writes it straight into the fragment's package-visible fields, and unbind
 * clears them all again. The bind call in onCreateView must run before any of those fields is
 * used. Each binding can be unbound only once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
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

public class FragmentCompleteTrip_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null so that a second unbind can be detected.
     */
    private FragmentCompleteTrip target;

    @UiThread
    public FragmentCompleteTrip_ViewBinding(FragmentCompleteTrip target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class. The quoted field name goes into that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
        target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
        target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
        target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
        target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
        target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
        target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
        target.driverLyt = Utils.findRequiredViewAsType(source, R.id.driver_lyt, "field 'driverLyt'", LinearLayout.class);
        target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
        target.vendorLyt = Utils.findRequiredViewAsType(source, R.id.vendor_lyt, "field 'vendorLyt'", LinearLayout.class);
        target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
        // endTimeDot is declared as a plain View, so it is looked up without a type check.
        target.endTimeDot = Utils.findRequiredView(source, R.id.end_time_dot, "field 'endTimeDot'");
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.detialsLayout = Utils.findRequiredViewAsType(source, R.id.detials_layout, "field 'detialsLayout'", LinearLayout.class);
        target.endKmEt = Utils.findRequiredViewAsType(source, R.id.end_km_et, "field 'endKmEt'", CustomEditTextNew.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second call throws IllegalStateException
        // instead of clearing the fields again.
        FragmentCompleteTrip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer holds the views after they are torn
        // down.
        target.titleTv = null;
        target.closeButton = null;
        target.receiveDateEt = null;
        target.btnGetStarted = null;
        target.partyNameTv = null;
        target.truckNumberTv = null;
        target.truckLastNumberTv = null;
        target.typeTv = null;
        target.hiredTv = null;
        target.driverNameTv = null;
        target.driverLyt = null;
        target.vendorNameTv = null;
        target.vendorLyt = null;
        target.startLocationTv = null;
        target.startTimeTv = null;
        target.endLocationTv = null;
        target.endTimeDot = null;
        target.endTimeTv = null;
        target.detialsLayout = null;
        target.endKmEt = null;
    }
}
