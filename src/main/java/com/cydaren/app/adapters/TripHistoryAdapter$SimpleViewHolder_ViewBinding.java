/*
 * Binds the twelve view fields of a TripHistoryAdapter.SimpleViewHolder to child views of an item
 * view by resource id, and nulls them all in unbind. Fields typed as plain View go through
 * findRequiredView. The rest go through findRequiredViewAsType, which also checks the class. A
 * missing or mistyped view fails with an error naming the field.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class TripHistoryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it, and that is what makes a second unbind
   * detectable.
   */
  private TripHistoryAdapter.SimpleViewHolder target;

  @UiThread
  public TripHistoryAdapter$SimpleViewHolder_ViewBinding(TripHistoryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The marker views are RelativeLayouts despite their names, and the lookup checks for that
    // class.
    target.currentPointIv = Utils.findRequiredViewAsType(source, R.id.current_point_iv, "field 'currentPointIv'", RelativeLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.startPointIv = Utils.findRequiredViewAsType(source, R.id.start_point_iv, "field 'startPointIv'", RelativeLayout.class);
    // lineView, timeDot, topView, botamview and extraSpaceLyt are plain Views, so no cast is
    // needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.timeDot = Utils.findRequiredView(source, R.id.time_dot, "field 'timeDot'");
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.botamview = Utils.findRequiredView(source, R.id.botamview, "field 'botamview'");
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.extraSpaceLyt = Utils.findRequiredView(source, R.id.extra_space_lyt, "field 'extraSpaceLyt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripHistoryAdapter.SimpleViewHolder target = this.target;
    // Clearing twice is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbind.
    target.currentPointIv = null;
    target.numberTv = null;
    target.startPointIv = null;
    target.lineView = null;
    target.dateTv = null;
    target.timeDot = null;
    target.timeTv = null;
    target.parentLayout = null;
    target.topView = null;
    target.botamview = null;
    target.locationTv = null;
    target.extraSpaceLyt = null;
  }
}
