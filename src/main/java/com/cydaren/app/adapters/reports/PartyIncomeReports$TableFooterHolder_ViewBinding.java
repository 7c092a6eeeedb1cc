/*
 * Attaches the PartyIncomeReports footer holder to the trip count and amount text views of the
 * footer row, and releases both on unbind.
 */
package com.cydaren.app.adapters.reports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class PartyIncomeReports$TableFooterHolder_ViewBinding implements Unbinder {
  private PartyIncomeReports.TableFooterHolder target;

  @UiThread
  public PartyIncomeReports$TableFooterHolder_ViewBinding(PartyIncomeReports.TableFooterHolder target,
      View source) {
    this.target = target;

    target.tripCountTv = Utils.findRequiredViewAsType(source, R.id.trip_count_tv, "field 'tripCountTv'", TextView.class);
    // The customer row uses these same ids, but each lookup searches only this footer's source
    // view, so the two layouts do not clash.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyIncomeReports.TableFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a second unbind call throws.
    this.target = null;

    target.tripCountTv = null;
    target.amountTv = null;
  }
}
