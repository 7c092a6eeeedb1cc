/*
 * Connects the nine views of a driver row to the fields of
 * TripCreateDriverSelectionAdapter.SimpleViewHolder, covering both the header label and the driver
 * details section. The constructor looks up each id in the row view and assigns it. lineView is
 * taken as a plain View, and the rest are cast to their declared types. unbind nulls every field
 * the constructor set, and it refuses to run a second time.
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

public class TripCreateDriverSelectionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TripCreateDriverSelectionAdapter.SimpleViewHolder target;

  @UiThread
  public TripCreateDriverSelectionAdapter$SimpleViewHolder_ViewBinding(
      TripCreateDriverSelectionAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.colourChangeLayout = Utils.findRequiredViewAsType(source, R.id.colour_change_layout, "field 'colourChangeLayout'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // findRequiredView skips the type check because the holder field is a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCreateDriverSelectionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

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
