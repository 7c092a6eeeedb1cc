/*
 * Wires a banner row's holder to its layout: the constructor fills the icon, title and container
 * fields, and unbind sets them back to null. Because unbind clears its target, a second call
 * throws.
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

import com.cashfree.pg.R;

public class BannersAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private BannersAdapter.SimpleViewHolder target;

  @UiThread
  public BannersAdapter$SimpleViewHolder_ViewBinding(BannersAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // The image id comes from a different library's R class than the title and container ids, so
    // both resource sets must define these ids for the lookups to succeed.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannersAdapter.SimpleViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.titleTv = null;
    target.topLayout = null;
  }
}
