/*
 * Binds the signature sheet's views: the constructor looks up each of the seven views by id in the
 * given root and stores it in the matching fragment field, and unbind nulls those fields again.
 * findRequiredViewAsType fails when an id is missing or has the wrong type.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.signature.InkView;

import in.cydaren.app.R;

public class FragmentSignature_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a null value marks the bindings as already released.
     */
    private FragmentSignature target;

    @UiThread
    public FragmentSignature_ViewBinding(FragmentSignature target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when a lookup fails.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
        target.clearButtonButton = Utils.findRequiredViewAsType(source, R.id.clear_button_button, "field 'clearButtonButton'", MaterialRippleLayout.class);
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", InkView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.drawSignatureTv = Utils.findRequiredViewAsType(source, R.id.draw_signature_tv, "field 'drawSignatureTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSignature target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeButton = null;
        target.clearButtonButton = null;
        target.signaturePad = null;
        target.btnSave = null;
        target.progressBar = null;
        target.drawSignatureTv = null;
    }
}
