/*
 * A ButterKnife binding, created by the fragment's ButterKnife.bind call. Its constructor looks up
 * each of the thirteen views by id in the inflated layout and stores it in the fragment's matching
 * field, and unbind sets every one of them back to null. The target reference is held between
 * these two calls and is cleared by unbind.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentCollectAmount_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; a null value marks the bindings as already cleared.
     */
    private FragmentCollectAmount target;

    @UiThread
    public FragmentCollectAmount_ViewBinding(FragmentCollectAmount target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or its view is not
        // of the given class, naming the field in the message, so the layout must contain all
        // thirteen ids.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.approveIv = Utils.findRequiredViewAsType(source, R.id.approve_iv, "field 'approveIv'", ImageView.class);
        target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
        target.ifscCodeTv = Utils.findRequiredViewAsType(source, R.id.ifsc_code_tv, "field 'ifscCodeTv'", TextView.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.changeButton = Utils.findRequiredViewAsType(source, R.id.change_button, "field 'changeButton'", MaterialRippleLayout.class);
        target.accountIsNotVerifiedTv = Utils.findRequiredViewAsType(source, R.id.account_is_not_verified_tv, "field 'accountIsNotVerifiedTv'", TextView.class);
        target.banckAccountLayout = Utils.findRequiredViewAsType(source, R.id.banck_account_layout, "field 'banckAccountLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCollectAmount target = this.target;
        // A second call to unbind throws instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.titleTv = null;
        target.closeButton = null;
        target.nameTv = null;
        target.approveIv = null;
        target.accountNumberTv = null;
        target.ifscCodeTv = null;
        target.bankNameTv = null;
        target.cityTv = null;
        target.changeButton = null;
        target.accountIsNotVerifiedTv = null;
        target.banckAccountLayout = null;
        target.progressBar = null;
        target.btnSave = null;
    }
}
