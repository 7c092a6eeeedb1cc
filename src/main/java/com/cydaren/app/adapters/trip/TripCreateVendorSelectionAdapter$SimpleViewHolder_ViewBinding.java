/*
 * Fills the view fields of a vendor selection SimpleViewHolder from an inflated row and clears
 * them again. The constructor looks up each view by id inside the source view. unbind nulls those
 * fields so the holder no longer refers to the row's views, and it may run only once per binding.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class TripCreateVendorSelectionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get written. unbind sets this to null, and that null marks the binding
   * as cleared.
   */
  private TripCreateVendorSelectionAdapter.SimpleViewHolder target;

  @UiThread
  public TripCreateVendorSelectionAdapter$SimpleViewHolder_ViewBinding(
      TripCreateVendorSelectionAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // type, and the quoted field name is put into that error. lineView uses findRequiredView
    // because it stays a plain View.
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.colourChangeLayout = Utils.findRequiredViewAsType(source, R.id.colour_change_layout, "field 'colourChangeLayout'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCreateVendorSelectionAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released even while the holder itself is still
    // referenced.
    target.imageTv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.colourChangeLayout = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.headerTv = null;
    target.contactImage = null;
  }
}
