/*
 * Finds the six child views of a progress row by id, casts each to its field's type and stores it
 * in the matching SimpleViewHolder field. unbind later sets all six fields to null and can succeed
 * only once per instance.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class TripProgressDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TripProgressDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public TripProgressDetailsAdapter$SimpleViewHolder_ViewBinding(TripProgressDetailsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_image, "field 'doneImage'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.doneImageGray = Utils.findRequiredViewAsType(source, R.id.done_image_gray, "field 'doneImageGray'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripProgressDetailsAdapter.SimpleViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneImage = null;
    target.lineView = null;
    target.recyclerView = null;
    target.statusTv = null;
    target.dateTv = null;
    target.doneImageGray = null;
  }
}
