/*
 * Looks up each view of one trip-progress row in its inflated layout and stores it into the
 * matching field of the holder; unbind later clears those fields and the held reference. A binding
 * object serves one holder and can be unbound just once.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class TripProgressAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings already cleared.
     */
    private TripProgressAdapter.SimpleViewHolder target;

    @UiThread
    public TripProgressAdapter$SimpleViewHolder_ViewBinding(TripProgressAdapter.SimpleViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error.
        target.line1 = Utils.findRequiredView(source, R.id.left_line, "field 'line1'");
        target.image = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'image'", ImageView.class);
        target.line2 = Utils.findRequiredView(source, R.id.right_line, "field 'line2'");
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.statusImageGray = Utils.findRequiredViewAsType(source, R.id.status_image_gray, "field 'statusImageGray'", ImageView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripProgressAdapter.SimpleViewHolder target = this.target;
        // A second unbind call lands here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line1 = null;
        target.image = null;
        target.line2 = null;
        target.statusTv = null;
        target.statusImageGray = null;
        target.topLayout = null;
    }
}
