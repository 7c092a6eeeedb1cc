/*
 * Binds the insurance form fragment's views into its fields and clears them again. The constructor
 * looks up each required view by id in the inflated source and casts it to the field's type.
 * unbind nulls every field and can run once per binding. Create it after the layout is inflated,
 * and unbind it when that view is torn down.
 */
package com.cydaren.app.ui.fragments.elr;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmnetAddInsurance_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind; null afterwards marks the binding as already cleared.
	 */
	private FragmnetAddInsurance target;

	@UiThread
	public FragmnetAddInsurance_ViewBinding(FragmnetAddInsurance target, View source) {
		this.target = target;

		// If the id is absent or the view has another type, the lookup fails and its error uses
		// the quoted field description.
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
		target.insuranceProviderEt = Utils.findRequiredViewAsType(source, R.id.insurance_provider_et, "field 'insuranceProviderEt'", CustomDropDownNew.class);
		target.insurancePolicyEt = Utils.findRequiredViewAsType(source, R.id.insurance_policy_et, "field 'insurancePolicyEt'", CustomEditTextNew.class);
		target.insuredOnEt = Utils.findRequiredViewAsType(source, R.id.insured_on_et, "field 'insuredOnEt'", CustomDropDownNew.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.insuredAmountEt = Utils.findRequiredViewAsType(source, R.id.insured_amount_et, "field 'insuredAmountEt'", CustomEditTextNew.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmnetAddInsurance target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropped before the fields are nulled, so a later call sees the cleared state even though
		// the fields are cleared after it.
		this.target = null;

		target.titleTv = null;
		target.closeButton = null;
		target.insuranceProviderEt = null;
		target.insurancePolicyEt = null;
		target.insuredOnEt = null;
		target.recyclerView = null;
		target.insuredAmountEt = null;
		target.progressBar = null;
		target.btnSave = null;
	}
}
