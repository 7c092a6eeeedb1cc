/*
 * Binds the views of the MultiScannerActivity layout to the activity's fields and later clears
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each required id under the
 * root and assigns the typed view to the matching field. unbind nulls the same fields and the
 * stored target, so each binding instance can be cleared only once. The binding must be built
 * after the layout is set, because every lookup here is required and throws when its id cannot be
 * found.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class MultiScannerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null marks the binding as
     * already cleared.
     */
    private MultiScannerActivity target;

    @UiThread
    public MultiScannerActivity_ViewBinding(MultiScannerActivity target) {
        // Searches the whole window decor view, so the activity's content must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiScannerActivity_ViewBinding(MultiScannerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // string names the field in that error.
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
        target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.zbarScannerView = Utils.findRequiredViewAsType(source, R.id.zbar_scanner_view, "field 'zbarScannerView'", ZXingScannerView.class);
        target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
        target.textViewAwbCount = Utils.findRequiredViewAsType(source, R.id.text_view_awb_count, "field 'textViewAwbCount'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // Bound as a plain View, so no class check is made for this field.
        target.viewTransperant = Utils.findRequiredView(source, R.id.view_transperant, "field 'viewTransperant'");
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.webTv = Utils.findRequiredViewAsType(source, R.id.web_tv, "field 'webTv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiScannerActivity target = this.target;
        // A second unbind reaches this throw, because the first call nulls target before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTitle = null;
        target.messageRightTitle = null;
        target.subMessageTitle = null;
        target.toolbar = null;
        target.zbarScannerView = null;
        target.textViewAwb = null;
        target.textViewAwbCount = null;
        target.btnDone = null;
        target.bottomLayout = null;
        target.viewTransperant = null;
        target.topLayout = null;
        target.webTv = null;
    }
}
