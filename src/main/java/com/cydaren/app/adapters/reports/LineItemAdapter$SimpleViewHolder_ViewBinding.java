/*
 * Attaches a LineItemAdapter.SimpleViewHolder's name and amount text views, found by id in the row
 * view, and detaches them on unbind. The binder holds the holder only until unbind is called.
 */
package com.cydaren.app.adapters.reports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class LineItemAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private LineItemAdapter.SimpleViewHolder target;

  @UiThread
  public LineItemAdapter$SimpleViewHolder_ViewBinding(LineItemAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineItemAdapter.SimpleViewHolder target = this.target;
    // Because the target reference is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
  }
}
