/*
 * Binds the four views of a SupplierTripsAdapter.SuttledHolder, the settled-trips toggle row, and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.cydaren.app.adapters.suppliers;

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

public class SupplierTripsAdapter$SuttledHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor, cleared by unbind.
   */
  private SupplierTripsAdapter.SuttledHolder target;

  @UiThread
  public SupplierTripsAdapter$SuttledHolder_ViewBinding(
      SupplierTripsAdapter.SuttledHolder target, View source) {
    this.target = target;

    target.settledTipd = Utils.findRequiredViewAsType(source, R.id.settled_tipd, "field 'settledTipd'", TextView.class);
    target.extendImage = Utils.findRequiredViewAsType(source, R.id.extend_image, "field 'extendImage'", ImageView.class);
    target.settledButton = Utils.findRequiredViewAsType(source, R.id.settled_button, "field 'settledButton'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierTripsAdapter.SuttledHolder target = this.target;
    // Fails if the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settledTipd = null;
    target.extendImage = null;
    target.settledButton = null;
    target.parentLayout = null;
  }
}
