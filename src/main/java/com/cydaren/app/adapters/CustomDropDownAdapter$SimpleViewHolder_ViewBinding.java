/*
 * Fills the five view fields of a CustomDropDownAdapter.SimpleViewHolder (name, tap area, tick,
 * and two extra text lines) from views found by id in the source view. unbind() sets them back to
 * null. The target reference is cleared first, so unbind() works once, and any later call throws
 * IllegalStateException.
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

public class CustomDropDownAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CustomDropDownAdapter.SimpleViewHolder target;

  @UiThread
  public CustomDropDownAdapter$SimpleViewHolder_ViewBinding(CustomDropDownAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the row layout must
    // contain all five views.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.tickImage = Utils.findRequiredViewAsType(source, R.id.tick_image, "field 'tickImage'", ImageView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    target.rightMessageTv = Utils.findRequiredViewAsType(source, R.id.right_message_tv, "field 'rightMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDropDownAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views go even if the holder object stays referenced.
    target.textViewName = null;
    target.topLayout = null;
    target.tickImage = null;
    target.textViewPlace = null;
    target.rightMessageTv = null;
  }
}
