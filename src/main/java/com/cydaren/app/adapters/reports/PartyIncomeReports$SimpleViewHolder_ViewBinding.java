/*
 * Attaches a PartyIncomeReports.SimpleViewHolder to its customer row by looking up three text
 * views and the top_layout container by id, then nulls all four references on unbind.
 */
package com.cydaren.app.adapters.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class PartyIncomeReports$SimpleViewHolder_ViewBinding implements Unbinder {
  private PartyIncomeReports.SimpleViewHolder target;

  @UiThread
  public PartyIncomeReports$SimpleViewHolder_ViewBinding(PartyIncomeReports.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is absent from the
    // source view or the view found has a different type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tripCountTv = Utils.findRequiredViewAsType(source, R.id.trip_count_tv, "field 'tripCountTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyIncomeReports.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws instead of clearing
    // the holder twice.
    this.target = null;

    target.nameTv = null;
    target.tripCountTv = null;
    target.amountTv = null;
    target.topLayout = null;
  }
}
