/*
 * Connects a GoogleLocationsAdapter.SimpleViewHolder to the six views of a location row: the code
 * and place texts, the favourite and location icons, the ripple container and the divider. The
 * constructor looks each one up by id in source and assigns it to the holder. unbind nulls every
 * field and drops the target.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class GoogleLocationsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private GoogleLocationsAdapter.SimpleViewHolder target;

  @UiThread
  public GoogleLocationsAdapter$SimpleViewHolder_ViewBinding(GoogleLocationsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'textViewCode'", TextView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'favIcon'", ImageView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // The divider is looked up as a plain View, so no class check is made for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleLocationsAdapter.SimpleViewHolder target = this.target;
    // Clearing the target before the fields makes any later unbind throw, so the bindings are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCode = null;
    target.textViewPlace = null;
    target.favIcon = null;
    target.detailsView = null;
    target.lineView = null;
    target.locationIv = null;
  }
}
