/*
 * Finds each required view of a TruckTypesAdapter.SimpleViewHolder in its item view by resource
 * id, checks its type, and assigns it to the matching holder field; ButterKnife.bind in the holder
 * constructor is what triggers this. unbind nulls those fields and the stored target, so the
 * holder stops referencing its views.
 */
package com.cydaren.app.ui.postTruck.fragments;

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

public class TruckTypesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TruckTypesAdapter.SimpleViewHolder target;

  @UiThread
  public TruckTypesAdapter$SimpleViewHolder_ViewBinding(TruckTypesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is missing or has another
    // type, so layout ids and holder field types must stay in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckTypesAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws because target was already cleared, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTv = null;
    target.imageLayout = null;
    target.imageButton = null;
    target.parentLayout = null;
  }
}
